package com.lorvodex.tiny.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextKeys {

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {12, -101, 10, -102, 13, -112}, salt = {105, -11}),
            parts = {@EncodedValue(data = {73, 86, 85, 86, 13, 91, 66, 89, 68, 25, 112, 67, 81, 94, 77, 80}, salt = {35, 55}), @EncodedValue(data = {-97, -111, -125, -111, -37, -100, -108, -98, -110, -34, -90, -124, -121, -103, -101, -105}, salt = {-11, -16})}
    )
    public static LazyValue<String> primaryKey;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {-104, 24, -98, 25, -103, 19}, salt = {-3, 118}),
            parts = {@EncodedValue(data = {-13, 30, -17, 30, -73, 19, -8, 17, -2, 81, -54, 11, -21, 22, -9, 24}, salt = {-103, 127})}
    )
    public static LazyValue<String> secondaryKey;

    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = StringDecoder.instance.decode(encoded, key);
        decoded[2] ^= 0x4d;
        int b6 = decoded[6] & 0xff;
        decoded[6] = (byte) (b6 >>> 6 | b6 << 2);
        decoded[7] += 77;
        decoded[10] ^= 0x1f;
        decoded[17] ^= 0x51;
        int b13 = decoded[13] & 0xff;
        decoded[13] = (byte) (b13 >>> 4 | b13 << 4);
        decoded[11] -= 31;
        int b15 = decoded[15] & 0xff;
        decoded[15] = (byte) (b15 >>> 5 | b15 << 3);
        decoded[9] ^= 0xfffffff5;
        decoded[1] ^= 0x1f;
        int b18 = decoded[18] & 0xff;
        decoded[18] = (byte) (b18 >>> 5 | b18 << 3);
        decoded[14] -= 81;
        decoded[0] -= 31;
        decoded[5] ^= 0xfffffff5;
        decoded[8] -= 11;
        decoded[16] += 77;
        int b3 = decoded[3] & 0xff;
        decoded[3] = (byte) (b3 >>> 4 | b3 << 4);
        decoded[12] ^= 0x51;
        int b4 = decoded[4] & 0xff;
        decoded[4] = (byte) (b4 >>> 4 | b4 << 4);
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(TextKeys.class, new String(decoded, charset));
    }
}
