package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class SystemReflect {
    @HandleSpec(
            name = @ByteSpec(data = {-74, 24, -91, 11, -82, 9, -72, 26, -82}, key = {-41, 106}),
            params = {
                    @ByteSpec(data = {2, -92, 30, -92, 70, -87, 9, -85, 15, -21, 39, -89, 2, -96, 11, -79}, key = {104, -59}),
                    @ByteSpec(data = {-80, 88, -83}, key = {-39, 54}),
                    @ByteSpec(data = {73, 127, 85, 127, 13, 114, 66, 112, 68, 48, 108, 124, 73, 123, 64, 106}, key = {35, 30}),
                    @ByteSpec(data = {-113, -116, -110}, key = {-26, -30}),
                    @ByteSpec(data = {-76, 10, -87}, key = {-35, 100})
            },
            cached = true
    )
    public static LazyValue<Void> arrayCopyHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-95, -113, -80, -120, -89, -108, -74, -82, -85, -105, -89, -73, -85, -106, -82, -109, -79}, key = {-62, -6}),
            params = {},
            cached = true
    )
    public static LazyValue<Long> timeHandle;

    @HandleSpec(
            name = @ByteSpec(data = {0, -50, 19, -5, 21, -60, 23, -50, 21, -33, 30}, key = {103, -85}),
            params = {@ByteSpec(data = {-36, -36, -64, -36, -104, -47, -41, -45, -47, -109, -27, -55, -60, -44, -40, -38}, key = {-74, -67})},
            cached = true
    )
    public static LazyValue<String> stringHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        decoded[14] ^= 0xffffffc9;
        decoded[13] ^= 0xfffffffe;
        decoded[7] += 76;
        decoded[11] ^= 0x6a;
        decoded[2] ^= 0x4c;
        int v5 = decoded[5] & 0xff;
        decoded[5] = (byte) (v5 >>> 2 | v5 << 6);
        decoded[9] ^= 0xfffffffe;
        int v3 = decoded[3] & 0xff;
        decoded[3] = (byte) (v3 >>> 7 | v3 << 1);
        decoded[4] -= 106;
        int v12 = decoded[12] & 0xff;
        decoded[12] = (byte) (v12 >>> 2 | v12 << 6);
        int v8 = decoded[8] & 0xff;
        decoded[8] = (byte) (v8 >>> 3 | v8 << 5);
        decoded[6] -= 55;
        decoded[10] += 2;
        decoded[0] -= 106;
        decoded[1] ^= 0xffffffc9;
        decoded[15] += 76;
        HandleBinder.bind(SystemReflect.class, new String(decoded, StandardCharsets.UTF_8));
    }

    public static long currentTime() {
        try {
            return timeHandle.invoke();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String lookupName(String name) throws Throwable {
        return stringHandle.invoke(name);
    }

    public static void arrayCopy(Object src, int srcOff, Object dst, int dstOff, int len) {
        try {
            arrayCopyHandle.invoke(src, srcOff, dst, dstOff, len);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
