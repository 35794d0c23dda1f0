package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class ReflectionBridge {
    @HandleSpec(
            name = @ByteSpec(data = {44, 111, 63, 110}, key = {94, 10}),
            params = {@ByteSpec(data = {6, 113}, key = {93, 51})},
            cached = true
    )
    public static Invoker<Integer> invokeHandle;

    public static int invokeInt(Object obj, byte[] payload) {
        try {
            return invokeHandle.invoke(obj, new Object[]{payload});
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @HandleSpec(
            name = @ByteSpec(data = {-120, 24, -101, 25}, key = {-6, 125}),
            params = {
                    @ByteSpec(data = {-76, -48}, key = {-17, -110}),
                    @ByteSpec(data = {-81, 71, -78}, key = {-58, 41}),
                    @ByteSpec(data = {117, -121, 104}, key = {28, -23})
            },
            cached = true
    )
    public static Invoker<Integer> callHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-118, -97, -122, -128, -116}, key = {-23, -13}),
            params = {},
            cached = true
    )
    public static Invoker<Void> voidHandle;

    @HandleSpec(
            name = @ByteSpec(data = {-121, -23, -99, -14}, key = {-12, -126}),
            params = {@ByteSpec(data = {118, 107, 116, 99}, key = {26, 4})},
            cached = true
    )
    public static Invoker<Long> longHandle;

    // decrypt and unscramble the descriptor, then bind the annotated handles
    static {
        byte[] encrypted = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.cipher.decrypt(encrypted, key);
        decoded[12] ^= 0xffffff87;
        decoded[15] += 121;
        decoded[1] -= 62;
        decoded[3] -= 62;
        int v4 = decoded[4] & 0xff;
        decoded[4] = (byte) (v4 >>> 1 | v4 << 7);
        int v5 = decoded[5] & 0xff;
        decoded[5] = (byte) (v5 >>> 3 | v5 << 5);
        decoded[6] ^= 0xffffff87;
        decoded[0] ^= 0x38;
        int v9 = decoded[9] & 0xff;
        decoded[9] = (byte) (v9 >>> 2 | v9 << 6);
        decoded[11] += 121;
        decoded[8] -= 47;
        decoded[2] ^= 0xffffffd1;
        int v18 = decoded[18] & 0xff;
        decoded[18] = (byte) (v18 >>> 3 | v18 << 5);
        decoded[10] -= 56;
        int v13 = decoded[13] & 0xff;
        decoded[13] = (byte) (v13 >>> 3 | v13 << 5);
        decoded[14] ^= 0xffffffd1;
        int v16 = decoded[16] & 0xff;
        decoded[16] = (byte) (v16 >>> 1 | v16 << 7);
        decoded[7] ^= 0x38;
        decoded[17] ^= 0xffffffc2;
        HandleBinder.bind(ReflectionBridge.class, new String(decoded, StandardCharsets.UTF_8));
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
