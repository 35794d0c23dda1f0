package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;

public class CallHandleHolder {
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {18, 118, 11, 80, 29, 127, 16}, key = {124, 19}),
            secondary = @ByteArraySpec(data = {51, -54, 52, -43, 40, -47, 111, -113, 14, -60, 45, -44, 57, -46, 40}, key = {92, -95}),
            cached = true)
    public static Invoker<Call> callHandle;

    static {
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
        int i = bs[4] & 0xff;
        bs[4] = (byte) (i >>> 5 | i << 3);
        bs[3] ^= 0x30;
        bs[15] ^= 0x30;
        bs[1] -= 101;
        bs[16] ^= 0xffffff9b;
        bs[17] -= 31;
        bs[2] -= 101;
        bs[18] ^= 0xffffff93;
        int i1 = bs[19] & 0xff;
        bs[19] = (byte) (i1 >>> 5 | i1 << 3);
        bs[8] ^= 0xffffff9b;
        bs[9] += 109;
        int i2 = bs[5] & 0xff;
        bs[5] = (byte) (i2 >>> 7 | i2 << 1);
        bs[10] += 48;
        int i3 = bs[0] & 0xff;
        bs[0] = (byte) (i3 >>> 5 | i3 << 3);
        bs[6] -= 31;
        bs[13] ^= 0xffffff93;
        bs[7] ^= 0x1f;
        bs[14] ^= 0x1f;
        int i4 = bs[12] & 0xff;
        bs[12] = (byte) (i4 >>> 4 | i4 << 4);
        int i5 = bs[11] & 0xff;
        bs[11] = (byte) (i5 >>> 7 | i5 << 1);
        Registrar.injectByName(CallHandleHolder.class, new String(bs, StandardCharsets.UTF_8));
    }
}
