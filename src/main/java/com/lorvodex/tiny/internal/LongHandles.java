package com.lorvodex.tiny.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LongHandles {
    @ReflectTarget(
            name = @EncodedString(
                    data = {99, 121, 112, 93, 106, 120, 77, 114, 103, 110, 97, 113, 97, 114, 112},
                    key = {4, 28}
            ),
            parameterTypes = {},
            enabled = true
    )
    public static MethodInvoker<Long> longHandleA;

    @ReflectTarget(
            name = @EncodedString(
                    data = {-108, 53, -111, 16, -101, 53, -78, 52, -127},
                    key = {-11, 81}
            ),
            parameterTypes = @EncodedString(
                    data = {-26, -61, -28, -53},
                    key = {-118, -84}
            ),
            enabled = true
    )
    public static MethodInvoker<Long> longHandleB;

    static {
        byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = CipherUtils.engine.transform(data, key);
        for (int i = 0; i < 38; i++) {
            bs[i] ^= 0x73;
        }
        Class<LongHandles> handlesClass = LongHandles.class;
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(handlesClass, new String(bs, charset));
    }
}
