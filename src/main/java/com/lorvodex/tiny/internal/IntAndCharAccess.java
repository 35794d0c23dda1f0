package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class IntAndCharAccess {
    @Encoded(name = @Fragment(data = {-47, 105, -45, 107, -55, 100}, key = {-67, 12}), parameterTypes = {},
            accessible = true)
    public static MethodInvoker<Integer> intValueGetter;
    @Encoded(name = @Fragment(data = {-45, 61, -47, 39, -15, 33}, key = {-80, 85}),
            parameterTypes = @Fragment(data = {33, 41, 60}, key = {72, 71}), accessible = true)
    public static MethodInvoker<Character> charValueGetter;
    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        for (int i = 0; i < 0x16; i++) {
            payload[i] = (byte) (payload[i] ^ 0x52);
        }
        ReflectFieldInjector.injectByName(IntAndCharAccess.class, new String(payload, StandardCharsets.UTF_8));
    }

    public static int getIntValue(Object holder) throws Throwable {
        return intValueGetter.invoke(holder);
    }
}
