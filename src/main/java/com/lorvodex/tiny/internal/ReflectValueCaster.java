package com.lorvodex.tiny.internal;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class ReflectValueCaster {

    public static <R> R hashOf(Object... args) {
        throw new UnsupportedOperationException("ReflectValueCaster.hashOf");
    }

    public static <R> R isEqual(Object... args) {
        throw new UnsupportedOperationException("ReflectValueCaster.isEqual");
    }

    public static <R> R toClass(Object... args) {
        throw new UnsupportedOperationException("ReflectValueCaster.toClass");
    }

    public static <R> R stringOf(Object... args) {
        throw new UnsupportedOperationException("ReflectValueCaster.stringOf");
    }
}
