package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class ReflectionRunner {
    @Encoded(name = @Fragment(data = {-94, 73, -68, 79, -80, 111, -70, 107, -76, 73, -74, 94, -71}, key = {-43, 59}),
            parameterTypes = {@Fragment(data = {9, -77, 12, -81, 7, -76, 12, -13, 7, -82, 70, -115, 9, -81, 11, -72, 4},
                    key = {104, -35}),
            @Fragment(data = {-15, -105, -20}, key = {-104, -7})}, accessible = true)
    public static MethodInvoker<Void> ensureInit;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        for (int i = 0; i < 0x15; i++) {
            payload[i] = (byte) (payload[i] ^ 0x3a);
        }
        ReflectFieldInjector.injectByName(ReflectionRunner.class, new String(payload, StandardCharsets.UTF_8));
    }
}
