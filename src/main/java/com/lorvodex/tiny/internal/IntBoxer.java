package com.lorvodex.tiny.internal;

public final class IntBoxer {
    public static Integer box(int value) {
        return value;
    }
}
