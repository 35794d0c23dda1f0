package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;
import java.security.Signature;

public class SignatureHandles {
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {-66, 5, -83, 41, -73, 19, -83, 1, -73, 3, -68}, key = {-39, 96}),
            secondary = {@ByteArraySpec(data = {-79, -26, -83, -26, -11, -21, -70, -23, -68, -87, -120, -13, -87, -18, -75, -32}, key = {-37, -121}), @ByteArraySpec(data = {44, -101, 48, -101, 104, -119, 35, -103, 51, -120, 47, -114, 63, -44, 22, -120, 41, -116, 47, -98, 35, -120}, key = {70, -6})},
            cached = true)
    public static LazyValue<Signature> signInstanceHandle;
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {41, 75, 58, 103, 32, 93, 58, 79, 32, 77, 43}, key = {78, 46}),
            secondary = @ByteArraySpec(data = {105, 3, 117, 3, 45, 14, 98, 12, 100, 76, 80, 22, 113, 11, 109, 5}, key = {3, 98}),
            cached = true)
    public static LazyValue<Signature> getInstanceHandle;
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {-93, 7, -93, 29, -103, 0, -83, 7}, key = {-54, 105}),
            secondary = @ByteArraySpec(data = {26, -114, 6, -114, 94, -100, 21, -116, 5, -99, 25, -101, 9, -63, 32, -99, 25, -103, 17, -101, 21, -92, 21, -106}, key = {112, -17}),
            cached = true)
    public static Invoker<Void> initVerifyHandle;
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {-62, 64, -42, 71}, key = {-79, 41}),
            secondary = {},
            cached = true)
    public static Invoker<byte[]> digestHandle;
    @EncodedAnnotation(
            primary = @ByteArraySpec(data = {29, -55, 12, -40, 28, -36}, key = {104, -71}),
            secondary = @ByteArraySpec(data = {3, 60}, key = {88, 126}),
            cached = true)
    public static Invoker<Void> updateHandle;

    static {
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
        for (int i = 0; i < 23; i++) {
            bs[i] ^= 0x49;
        }
        Registrar.injectByName(SignatureHandles.class, new String(bs, StandardCharsets.UTF_8));
    }
}
