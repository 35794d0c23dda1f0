package com.lorvodex.tiny.internal;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class IntUnboxer {

    public static Invoker<Object> floatHandle;

    public static <R> R unbox(Object... args) {
        throw new UnsupportedOperationException("IntUnboxer.unbox");
    }

    public static <R> R unboxInt(Object... args) {
        throw new UnsupportedOperationException("IntUnboxer.unboxInt");
    }

    public static <R> R unboxLong(Object... args) {
        throw new UnsupportedOperationException("IntUnboxer.unboxLong");
    }
}
