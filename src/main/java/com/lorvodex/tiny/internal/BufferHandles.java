package com.lorvodex.tiny.internal;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class BufferHandles {
    @ReflectTarget(
            name = @EncodedString(
                    data = {63, -20, 43, -51, 56, -18, 60},
                    key = {89, -125}
            ),
            parameterTypes = @EncodedString(
                    data = {-82, -124, -78, -124, -22, -119, -91, -117, -93, -53, -105, -111, -74, -116, -86, -126},
                    key = {-60, -27}
            ),
            enabled = true
    )
    public static MethodInvoker2<Charset> charsetHandle;

    @ReflectTarget(
            name = @EncodedString(
                    data = {63, -10, 57, -9, 62, -3},
                    key = {90, -104}
            ),
            parameterTypes = @EncodedString(
                    data = {81, 85, 77, 85, 21, 90, 82, 91, 21, 119, 83, 85, 73, 118, 78, 82, 93, 81, 73},
                    key = {59, 52}
            ),
            enabled = true
    )
    public static MethodInvoker<ByteBuffer> byteBufferHandle;

    static {
        byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = CipherUtils.engine.transform(data, key);
        for (int i = 0; i < 24; i++) {
            bs[i] ^= 0x43;
        }
        Class<BufferHandles> handlesClass = BufferHandles.class;
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(handlesClass, new String(bs, charset));
    }

}
