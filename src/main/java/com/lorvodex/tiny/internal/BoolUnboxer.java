package com.lorvodex.tiny.internal;

public final class BoolUnboxer {
    public static boolean unbox(Boolean value) {
        return value;
    }
}
