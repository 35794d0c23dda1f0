package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class MediaTypeHolder {
    @ReflectTarget(name = @EncodedString(bytes = {105, -80, 107, -94, 124}, key = {25, -47}), paramTypes = @EncodedString(bytes = {4, 43, 24, 43, 64, 38, 15, 36, 9, 100, 61, 62, 28, 35, 0, 45}, key = {110, 74}), optional = true)
    public static LazyValue<MediaType> mediaType;

    static {
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.transformer.transform(encoded, bytes);
        decoded[12] = (byte) (decoded[12] - 24);
        decoded[2] = (byte) (decoded[2] ^ 0x4a);
        decoded[7] = (byte) (decoded[7] - 109);
        decoded[0] = (byte) (decoded[0] ^ 0xde);
        int value16 = decoded[16] & 0xff;
        decoded[16] = (byte) ((value16 >>> 5) | (value16 << 3));
        decoded[8] = (byte) (decoded[8] ^ 0x6d);
        decoded[15] = (byte) (decoded[15] ^ 0xe8);
        int value14 = decoded[14] & 0xff;
        decoded[14] = (byte) ((value14 >>> 5) | (value14 << 3));
        decoded[6] = (byte) (decoded[6] + 74);
        int value4 = decoded[4] & 0xff;
        decoded[4] = (byte) ((value4 >>> 7) | (value4 << 1));
        decoded[11] = (byte) (decoded[11] + 74);
        decoded[3] = (byte) (decoded[3] ^ 0xde);
        int value9 = decoded[9] & 0xff;
        decoded[9] = (byte) ((value9 >>> 7) | (value9 << 1));
        decoded[13] = (byte) (decoded[13] ^ 0xe8);
        decoded[5] = (byte) (decoded[5] + 34);
        decoded[1] = (byte) (decoded[1] - 109);
        int value10 = decoded[10] & 0xff;
        decoded[10] = (byte) ((value10 >>> 2) | (value10 << 6));
        Registrar.injectByName(MediaTypeHolder.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
