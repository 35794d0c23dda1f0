package com.lorvodex.tiny.internal;

public final class Boxing {
    public static Integer box(int value) {
        return value;
    }
}
