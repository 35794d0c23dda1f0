package com.lorvodex.tiny.internal;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class StringBuilderUtil {

    public static <R> R appendInt(Object... args) {
        throw new UnsupportedOperationException("StringBuilderUtil.appendInt");
    }

    public static <R> R appendString(Object... args) {
        throw new UnsupportedOperationException("StringBuilderUtil.appendString");
    }

    public static Invoker<Object> floatAppender;
}
