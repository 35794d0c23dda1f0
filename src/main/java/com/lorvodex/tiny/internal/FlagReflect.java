package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class FlagReflect {
    @HandleSpec(
            name = @ByteSpec(data = {87, 122, 94, 118}, key = {36, 19}),
            params = {},
            cached = true
    )
    public static Invoker<Integer> countHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-93, -38, -82, -63, -95, -36, -82, -58}, key = {-64, -75}),
            params = {@ByteSpec(data = {80, 59, 76, 59, 20, 54, 91, 52, 93, 116, 117, 56, 80, 63, 89, 46}, key = {58, 90})},
            cached = true
    )
    public static Invoker<Boolean> flagHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        for (int i = 0; i < 28; i++) {
            decoded[i] ^= 0x3e;
        }
        HandleBinder.bind(FlagReflect.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
