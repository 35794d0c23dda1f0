package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class CollectionReflect {
    @HandleSpec(
            name = @ByteSpec(data = {109, 29, 114, 23, 105, 29}, key = {31, 120}),
            params = {@ByteSpec(data = {42, -98, 54, -98, 110, -109, 33, -111, 39, -47, 15, -99, 42, -102, 35, -117}, key = {64, -1})},
            cached = true
    )
    public static Invoker<Boolean> isEmptyHandle;

    @HandleSpec(
            name = @ByteSpec(data = {42, 78, 39, 85, 40, 72, 39, 82}, key = {73, 33}),
            params = {@ByteSpec(data = {120, -35, 100, -35, 60, -48, 115, -46, 117, -110, 93, -34, 120, -39, 113, -56}, key = {18, -68})},
            cached = true
    )
    public static Invoker<Boolean> removeHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-70, 50, -77, 62}, key = {-55, 91}),
            params = {},
            cached = true
    )
    public static Invoker<Integer> sizeHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-18, 29, -62, 3, -9, 26, -2}, key = {-121, 110}),
            params = {},
            cached = true
    )
    public static Invoker<Boolean> hasNextHandle;

    @HandleSpec(
            name = @ByteSpec(data = {2, -76, 7}, key = {99, -48}),
            params = {@ByteSpec(data = {88, -37, 68, -37, 28, -42, 83, -44, 85, -108, 125, -40, 88, -33, 81, -50}, key = {50, -70})},
            cached = true
    )
    public static Invoker<Boolean> equalsHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-99, -83, -88, -80, -101, -93, -112}, key = {-23, -62}),
            params = {@ByteSpec(data = {87, -118, 102, -89, 122, -89, 34, -86, 109, -88, 107, -24, 67, -92, 102, -93, 111, -78, 55}, key = {12, -58})},
            cached = true
    )
    public static Invoker<Object[]> toArrayHandle;

    @HandleSpec(
            name = @ByteSpec(data = {43, 42, 46, 15, 38, 34}, key = {74, 78}),
            params = {@ByteSpec(data = {22, -103, 10, -103, 82, -115, 8, -111, 16, -42, 63, -105, 16, -108, 25, -101, 8, -111, 19, -106}, key = {124, -8})},
            cached = true
    )
    public static Invoker<Boolean> containsHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-99, 41, -101, 36, -116}, key = {-2, 69}),
            params = {},
            cached = true
    )
    public static Invoker<Void> clearHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-108, -22, -104, -20, -100, -22, -110, -20}, key = {-3, -98}),
            params = {},
            cached = true
    )
    public static Invoker<Iterator> iteratorHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        decoded[14] -= 57;
        decoded[8] ^= 0x4c;
        decoded[2] += 79;
        decoded[10] ^= 0xffffffb1;
        decoded[5] ^= 0xffffffb7;
        decoded[1] -= 76;
        decoded[17] ^= 0xffffffb7;
        decoded[7] ^= 0xffffffc7;
        int v12 = decoded[12] & 0xff;
        decoded[12] = (byte) (v12 >>> 7 | v12 << 1);
        decoded[16] ^= 0xffffffb1;
        int v6 = decoded[6] & 0xff;
        decoded[6] = (byte) (v6 >>> 5 | v6 << 3);
        decoded[0] += 79;
        int v4 = decoded[4] & 0xff;
        decoded[4] = (byte) (v4 >>> 5 | v4 << 3);
        decoded[19] -= 57;
        int v15 = decoded[15] & 0xff;
        decoded[15] = (byte) (v15 >>> 7 | v15 << 1);
        decoded[11] ^= 0x4c;
        decoded[18] -= 73;
        decoded[13] ^= 0xffffffc7;
        int v9 = decoded[9] & 0xff;
        decoded[9] = (byte) (v9 >>> 7 | v9 << 1);
        int v3 = decoded[3] & 0xff;
        decoded[3] = (byte) (v3 >>> 3 | v3 << 5);
        HandleBinder.bind(CollectionReflect.class, new String(decoded, StandardCharsets.UTF_8));
    }

    public static boolean hasNext(Object col) throws Throwable {
        return hasNextHandle.invoke(col);
    }

    public static boolean equal(Object src, Object dst) {
        try {
            return equalsHandle.invoke(src, dst);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static Iterator iterator(Object col) {
        try {
            return iteratorHandle.invoke(col);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int size(Object col) {
        try {
            return sizeHandle.invoke(col);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
