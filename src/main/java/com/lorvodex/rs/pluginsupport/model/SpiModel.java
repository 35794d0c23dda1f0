package com.lorvodex.rs.pluginsupport.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A service a plugin declares: the interfaces it implements and its alias.
 */
public class SpiModel {
	public final List<String> interfaces = new ArrayList<>();
	public String alias;
}
