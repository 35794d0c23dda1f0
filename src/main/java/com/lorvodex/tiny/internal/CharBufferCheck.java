package com.lorvodex.tiny.internal;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class CharBufferCheck {
    @Encoded(name = @Fragment(data = {-112, -44, -122, -42}, key = {-25, -90}),
            parameterTypes = @Fragment(data = {44, -116}, key = {119, -49}), accessible = true)
    public static MethodInvoker2<CharBuffer> charBufferInvoker;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        int c = payload[11] & 0xff;
        payload[11] = (byte) ((c << 2) | (c >>> 6));
        c = payload[0] & 0xff;
        payload[0] = (byte) ((c << 3) | (c >>> 5));
        c = payload[0x12] & 0xff;
        payload[0x12] = (byte) ((c << 3) | (c >>> 5));
        payload[5] = (byte) (payload[5] ^ 0xf7);
        c = payload[3] & 0xff;
        payload[3] = (byte) ((c << 2) | (c >>> 6));
        payload[1] = (byte) (payload[1] ^ 0xfc);
        payload[0xc] = (byte) (payload[0xc] ^ 0xf7);
        payload[9] = (byte) (payload[9] ^ 0xa9);
        payload[4] = (byte) (payload[4] + -0x3b);
        payload[6] = (byte) (payload[6] ^ 0xfc);
        payload[0xf] = (byte) (payload[0xf] + 0x4);
        payload[0x11] = (byte) (payload[0x11] + 0x57);
        payload[0xd] = (byte) (payload[0xd] + 0x57);
        payload[2] = (byte) (payload[2] ^ 0xa9);
        payload[10] = (byte) (payload[10] + -0x3b);
        c = payload[8] & 0xff;
        payload[8] = (byte) ((c << 3) | (c >>> 5));
        payload[7] = (byte) (payload[7] + -0x9);
        c = payload[0xe] & 0xff;
        payload[0xe] = (byte) ((c << 4) | (c >>> 4));
        payload[0x10] = (byte) (payload[0x10] ^ 0xc5);
        ReflectFieldInjector.injectByName(CharBufferCheck.class, new String(payload, StandardCharsets.UTF_8));
    }
}
