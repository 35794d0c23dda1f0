package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestFactory {

    public static Invoker<byte[]> hashMethod;
    @HandleSpec(
            name = @ByteSpec(data = {73, -44, 74, -40, 94, -55}, key = {45, -67}),
            params = {@ByteSpec(data = {-95, -75}, key = {-6, -9})},
            cached = true
    )
    public static Invoker<byte[]> bytesHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-22, 73, -23, 69, -3, 84}, key = {-114, 32}),
            params = {},
            cached = true
    )
    public static Invoker<byte[]> dataHandle;


    @HandleSpec(
            name = @ByteSpec(data = {72, 77, 91, 97, 65, 91, 91, 73, 65, 75, 74}, key = {47, 40}),
            params = {@ByteSpec(data = {-45, -51, -49, -51, -105, -64, -40, -62, -34, -126, -22, -40, -53, -59, -41, -53}, key = {-71, -84})},
            cached = true
    )
    public static LazyValue<MessageDigest> digestHandle;

    public static MessageDigest newDigest(String algo) throws Throwable {
        return digestHandle.invoke(algo);
    }

    @HandleSpec(
            name = @ByteSpec(data = {-35, 101, -52, 116, -36, 112}, key = {-88, 21}),
            params = {@ByteSpec(data = {-59, 20}, key = {-98, 86})},
            cached = true
    )
    public static Invoker<Void> voidHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        for (int i = 0; i < 27; i++) {
            decoded[i] ^= 0x60;
        }
        HandleBinder.bind(DigestFactory.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
