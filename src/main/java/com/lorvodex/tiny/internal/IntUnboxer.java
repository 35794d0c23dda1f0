package com.lorvodex.tiny.internal;

/** Unboxing calls of the SDK, and its reflective float getter. */
public final class IntUnboxer {
    public static Invoker<Float> floatHandle;

    public static int unbox(Integer value) {
        return value;
    }

    public static long unbox(Long value) {
        return value;
    }

    public static int unboxInt(Integer value) {
        return value;
    }

    public static long unboxLong(Long value) {
        return value;
    }
}
