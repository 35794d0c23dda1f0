package com.lorvodex.tiny.internal;

public final class ClassNameUtils {
    public static String nameOf(Object value) {
        return value.getClass().getName();
    }
}
