package com.lorvodex.tiny.internal;

public final class ActivityNames {
    public static Class<?> toClass(Object value) {
        return value.getClass();
    }

    public static String stringify(Object value) {
        return String.valueOf(value);
    }

    public static String toText(Object value) {
        return String.valueOf(value);
    }
}
