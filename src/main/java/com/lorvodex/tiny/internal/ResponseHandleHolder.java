package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

import okhttp3.Response;

public class ResponseHandleHolder {
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {7, 88, 7, 67, 23, 84, 7}, key = {98, 32}),
            secondary = {},
            cached = true)
    public static Invoker<Response> responseHandle;

    static {
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
        int i = bs[4] & 0xff;
        bs[4] = (byte) (i >>> 2 | i << 6);
        int i1 = bs[3] & 0xff;
        bs[3] = (byte) (i1 >>> 5 | i1 << 3);
        int i2 = bs[0] & 0xff;
        bs[0] = (byte) (i2 >>> 5 | i2 << 3);
        bs[5] -= 57;
        bs[10] ^= 0xffffffef;
        bs[2] ^= 0xffffff9a;
        int i3 = bs[8] & 0xff;
        bs[8] = (byte) (i3 >>> 6 | i3 << 2);
        bs[6] += 102;
        bs[11] -= 17;
        bs[7] ^= 0x39;
        bs[1] += 28;
        bs[9] ^= 0x1c;
        Registrar.injectByName(ResponseHandleHolder.class, new String(bs, StandardCharsets.UTF_8));
    }
}
