package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class DeflaterBindings {
    @Encoded(name = @Fragment(data = {-100, 55, -101, 27, -127, 34, -102, 38}, key = {-17, 82}),
            parameterTypes = {@Fragment(data = {71, 26}, key = {28, 88}),
            @Fragment(data = {-47, -35, -52}, key = {-72, -77}), @Fragment(data = {57, -63, 36}, key = {80, -81})},
            accessible = true)
    public static MethodInvoker<Void> setInputInvoker;

    @Encoded(name = @Fragment(data = {-8, -7, -6, -16, -3, -24, -7}, key = {-100, -100}),
            parameterTypes = {@Fragment(data = {-31, 41}, key = {-70, 107}),
            @Fragment(data = {-61, -80, -34}, key = {-86, -34}), @Fragment(data = {-127, -32, -100}, key = {-24, -114})},
            accessible = true)
    public static MethodInvoker<Integer> deflateInvoker;

    @Encoded(name = @Fragment(data = {20, 26, 28, 26, 1, 27}, key = {114, 115}), parameterTypes = {}, accessible = true)
    public static MethodInvoker<Void> finishInvoker;

    @Encoded(name = @Fragment(data = {-52, -50, -51}, key = {-87, -96}), parameterTypes = {}, accessible = true)
    public static MethodInvoker<Void> endInvoker;

    @Encoded(name = @Fragment(data = {-114, 35, -122, 35, -101, 34, -115, 46}, key = {-24, 74}), parameterTypes = {},
            accessible = true)
    public static MethodInvoker<Boolean> isFinished;

    @Encoded(name = @Fragment(data = {-38, 29, -47, 28, -57, 49, -38, 8, -63, 12}, key = {-76, 120}),
            parameterTypes = {}, accessible = true)
    public static MethodInvoker<Boolean> needsInput;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        for (int i = 0; i < 0x16; i++) {
            payload[i] = (byte) (payload[i] ^ 0x36);
        }
        ReflectFieldInjector.injectByName(DeflaterBindings.class, new String(payload, StandardCharsets.UTF_8));
    }
}
