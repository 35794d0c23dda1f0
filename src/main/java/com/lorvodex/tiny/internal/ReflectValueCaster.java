package com.lorvodex.tiny.internal;

import java.util.Objects;

public final class ReflectValueCaster {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static Class<?> toClass(Object value) {
        return value.getClass();
    }

    public static int hashOf(Object value) {
        return Objects.hashCode(value);
    }

    public static String stringOf(Object value) {
        return String.valueOf(value);
    }
}
