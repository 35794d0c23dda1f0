package com.lorvodex.spi.service.base;

import java.util.List;

/**
 * A lookup of the implementations registered for one service interface.
 */
public interface IService<T> {
	T getService();

	List<T> getAllServices();
}
