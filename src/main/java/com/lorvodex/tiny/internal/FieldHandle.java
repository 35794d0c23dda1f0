package com.lorvodex.tiny.internal;

import java.lang.reflect.Field;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class FieldHandle {

    public Field field;
}
