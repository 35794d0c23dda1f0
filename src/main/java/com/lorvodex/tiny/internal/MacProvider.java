package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;

public class MacProvider {
    @Encoded(name = @Fragment(data = {114, 80, 80, 86, 120, 94, 122}, key = {22, 63}),
            parameterTypes = @Fragment(data = {94, -86}, key = {5, -24}), accessible = true)
    public static MethodInvoker<byte[]> keyBytesGetter;

    @Encoded(name = @Fragment(data = {-126, 110, -96, 104, -120, 96, -118}, key = {-26, 1}), parameterTypes = {},
            accessible = true)
    public static MethodInvoker<byte[]> ivGetter;

    @Encoded(name = @Fragment(data = {-56, -60, -56, -34}, key = {-95, -86}),
            parameterTypes = @Fragment(data = {74, 27, 86, 27, 14, 9, 69, 25, 85, 8, 73, 14, 89, 84, 107, 31, 89},
                    key = {32, 122}), accessible = true)
    public static MethodInvoker<Void> macInitializer;

    @Encoded(name = @Fragment(data = {62, -12, 47, -27, 63, -31}, key = {75, -124}),
            parameterTypes = {@Fragment(data = {3, 94}, key = {88, 28}),
            @Fragment(data = {3, 84, 30}, key = {106, 58}), @Fragment(data = {48, 50, 45}, key = {89, 92})},
            accessible = true)
    public static MethodInvoker<Void> macUpdater;

    @Encoded(name = @Fragment(data = {-73, 15, -92, 39, -79, 9, -100, 15, -66, 13, -92, 2}, key = {-48, 106}),
            parameterTypes = {}, accessible = true)
    public static MethodInvoker<Integer> macLengthGetter;

    @Encoded(name = @Fragment(data = {-44, 110, -57, 66, -35, 120, -57, 106, -35, 104, -42}, key = {-77, 11}),
            parameterTypes = @Fragment(data = {58, -57, 38, -57, 126, -54, 49, -56, 55, -120, 3, -46, 34, -49, 62, -63},
                    key = {80, -90}), accessible = true)
    public static MethodInvoker2<Mac> macFactory;

    @Encoded(name = @Fragment(data = {-70, -83, -85, -68, -69, -72}, key = {-49, -35}),
            parameterTypes = @Fragment(data = {-63, -117}, key = {-102, -55}), accessible = true)
    public static MethodInvoker<Void> macFinalizer;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        payload[7] = (byte) (payload[7] + 0x64);
        payload[9] = (byte) (payload[9] ^ 0xf2);
        payload[0xe] = (byte) (payload[0xe] + -0x6d);
        payload[0] = (byte) (payload[0] ^ 0x46);
        int tmp = payload[0xf] & 0xff;
        payload[0xf] = (byte) ((tmp << 7) | (tmp >>> 1));
        tmp = payload[0xc] & 0xff;
        payload[0xc] = (byte) ((tmp << 5) | (tmp >>> 3));
        payload[3] = (byte) (payload[3] ^ 0x6d);
        payload[2] = (byte) (payload[2] + 0x64);
        tmp = payload[0xb] & 0xff;
        payload[0xb] = (byte) ((tmp << 3) | (tmp >>> 5));
        payload[0xd] = (byte) (payload[0xd] ^ 0xf2);
        payload[6] = (byte) (payload[6] + 0x46);
        payload[4] = (byte) (payload[4] + 0x46);
        payload[0xa] = (byte) (payload[0xa] ^ 0x9c);
        payload[1] = (byte) (payload[1] + -0xe);
        tmp = payload[8] & 0xff;
        payload[8] = (byte) ((tmp << 2) | (tmp >>> 6));
        payload[5] = (byte) (payload[5] ^ 0x6d);
        ReflectFieldInjector.injectByName(MacProvider.class, new String(payload, StandardCharsets.UTF_8));
    }

    public static int macLengthOf(Object mac) throws Throwable {
        return macLengthGetter.invoke(mac);
    }

    public static Mac getMacInstance(String algorithm) throws Throwable {
        return macFactory.invoke(algorithm);
    }
}
