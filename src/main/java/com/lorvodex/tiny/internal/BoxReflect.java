package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class BoxReflect {
    @HandleSpec(
            name = @ByteSpec(data = {-126, -23, -66, -29, -114, -43, -126, -12, -97, -24, -111}, key = {-10, -122}),
            params = {@ByteSpec(data = {-2, -33, -29}, key = {-105, -79})},
            cached = true
    )
    public static LazyValue<String> nameHandle;

    @HandleSpec(
            name = @ByteSpec(data = {67, -26, 89, -14, 80, -56, 83}, key = {53, -121}),
            params = {@ByteSpec(data = {-115, 9, -112}, key = {-28, 103})},
            cached = true
    )
    public static LazyValue<Integer> valueHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-52, -71, -21, -94, -54, -65, -42, -79}, key = {-72, -42}),
            params = {@ByteSpec(data = {-61, -119, -34}, key = {-86, -25})},
            cached = true
    )
    public static LazyValue<String> typeHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-45, -1, -47, -19, -58, -41, -51, -22}, key = {-93, -98}),
            params = {@ByteSpec(data = {124, 44, 96, 44, 56, 33, 119, 35, 113, 99, 69, 57, 100, 36, 120, 42}, key = {22, 77})},
            cached = true
    )
    public static LazyValue<Integer> sizeHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        int v4 = decoded[4] & 0xff;
        decoded[4] = (byte) (v4 >>> 2 | v4 << 6);
        decoded[3] ^= 0xffffffea;
        decoded[7] ^= 0xffffffea;
        int v12 = decoded[12] & 0xff;
        decoded[12] = (byte) (v12 >>> 5 | v12 << 3);
        int v16 = decoded[16] & 0xff;
        decoded[16] = (byte) (v16 >>> 4 | v16 << 4);
        decoded[2] ^= 6;
        decoded[6] ^= 0x6c;
        int v0 = decoded[0] & 0xff;
        decoded[0] = (byte) (v0 >>> 2 | v0 << 6);
        decoded[14] += 15;
        decoded[11] += 22;
        decoded[13] ^= 0xf;
        decoded[8] -= 108;
        decoded[5] -= 108;
        decoded[1] += 6;
        int v9 = decoded[9] & 0xff;
        decoded[9] = (byte) (v9 >>> 7 | v9 << 1);
        decoded[15] += 6;
        decoded[10] ^= 0xf;
        HandleBinder.bind(BoxReflect.class, new String(decoded, StandardCharsets.UTF_8));
    }

    public static Integer boxValue(int v) {
        try {
            return valueHandle.invoke(v);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
