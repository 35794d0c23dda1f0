package com.lorvodex.tiny.internal;

public final class LongBoxer {
    public static Long box(long value) {
        return value;
    }
}
