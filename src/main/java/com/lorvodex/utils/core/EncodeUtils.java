package com.lorvodex.utils.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Text to bytes: UTF-8 and Base64. */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
