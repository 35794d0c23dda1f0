package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class DisplayMetricsAccess {
    @Encoded(name = @Fragment(data = {64, -19, 83}, key = {39, -120}), parameterTypes = {}, accessible = true)
    public static MethodInvoker<Integer> displayWidthGetter;

    @Encoded(name = @Fragment(data = {-24, -125, -17, -108, -23, -117, -23, -120, -8, -89, -30, -126, -53, -125, -8},
            key = {-116, -26}), parameterTypes = {}, accessible = true)
    public static MethodInvoker<Integer> displayHeightGetter;

    @Encoded(name = @Fragment(data = {53, 36, 38, 0, 60, 37, 27, 47, 49, 51, 55, 44, 55, 47, 38}, key = {82, 65}),
            parameterTypes = {}, accessible = true)
    public static MethodInvoker<Integer> displayRotationGetter;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        for (int i = 0; i < 0x29; i++) {
            payload[i] = (byte) (payload[i] ^ 0x41);
        }
        ReflectFieldInjector.injectByName(DisplayMetricsAccess.class, new String(payload, StandardCharsets.UTF_8));
    }
}
