package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class HttpReflect {
    @HandleSpec(
            name = @ByteSpec(data = {18, 71, 30, 88, 20}, key = {113, 43}),
            params = {},
            cached = true
    )
    public static Invoker<Void> voidHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-42, -127, -33, -128, -37, -106, -51}, key = {-66, -28}),
            params = {},
            cached = true
    )
    public static Invoker<Headers> headersHandle;

    @HandleSpec(
            name = @ByteSpec(data = {65, 10, 71, 28}, key = {35, 101}),
            params = {},
            cached = true
    )
    public static Invoker<ResponseBody> bodyHandle;

    @HandleSpec(
            name = @ByteSpec(data = {20, -124, 19, -114}, key = {119, -21}),
            params = {},
            cached = true
    )
    public static Invoker<Integer> codeHandle;

    @HandleSpec(
            name = @ByteSpec(data = {31, -127, 28, -111, 8, -105, 25}, key = {109, -28}),
            params = {},
            cached = true
    )
    public static Invoker<Request> requestHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        int v2 = decoded[2] & 0xff;
        decoded[2] = (byte) (v2 >>> 1 | v2 << 7);
        decoded[13] += 54;
        decoded[5] ^= 0xffffffbb;
        decoded[3] -= 69;
        decoded[11] ^= 0x59;
        decoded[7] += 46;
        int v8 = decoded[8] & 0xff;
        decoded[8] = (byte) (v8 >>> 5 | v8 << 3);
        int v14 = decoded[14] & 0xff;
        decoded[14] = (byte) (v14 >>> 6 | v14 << 2);
        decoded[10] ^= 0x59;
        decoded[6] -= 89;
        decoded[0] += 46;
        decoded[12] -= 69;
        decoded[15] ^= 0x36;
        decoded[9] ^= 0xffffffd2;
        int v4 = decoded[4] & 0xff;
        decoded[4] = (byte) (v4 >>> 2 | v4 << 6);
        decoded[1] ^= 0x36;
        HandleBinder.bind(HttpReflect.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
