package com.lorvodex.tiny.internal;

/** StringBuilder calls of the SDK, and its reflective float appender. */
public final class StringBuilderUtil {
    public static Invoker<StringBuilder> floatAppender;

    public static StringBuilder appendString(StringBuilder builder, String value) {
        return builder.append(value);
    }

    public static StringBuilder appendInt(StringBuilder builder, int value) {
        return builder.append(value);
    }

    public static StringBuilder appendObject(StringBuilder builder, Object value) {
        return builder.append(value);
    }
}
