package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class ObjectMethodBridge {
    @EncodedName(name = @EncodedPart(data = {
            44, 16, 63, 62, 46, 12
    }, key = {
            75, 117
    }),
            parts = {},
            lazy = true)
    public static Invoker<Object> primaryInvoker;

    @EncodedName(name = @EncodedPart(data = {
            -116, 17, -97, 34, -118, 24, -98, 17
    }, key = {
            -21, 116
    }),
            parts = {},
            lazy = true)
    public static Invoker<Object> secondaryInvoker;

    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] encodedKey = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = ByteCodec.decoder.decode(encoded, encodedKey);
        int value;
        decoded[12] += 55;
        decoded[15] ^= 0xffffffc9;
        value = decoded[17] & 0xff;
        decoded[17] = (byte) (value >>> 2 | value << 6);
        decoded[13] += 95;
        value = decoded[8] & 0xff;
        decoded[8] = (byte) (value >>> 7 | value << 1);
        decoded[0] ^= 0xffffffd7;
        decoded[18] ^= 0x5f;
        decoded[5] ^= 0xffffffd7;
        decoded[10] ^= 0xffffffb7;
        decoded[4] += 41;
        decoded[1] += 95;
        decoded[14] -= 73;
        value = decoded[2] & 0xff;
        decoded[2] = (byte) (value >>> 5 | value << 3);
        decoded[3] ^= 0xffffffb7;
        value = decoded[9] & 0xff;
        decoded[9] = (byte) (value >>> 7 | value << 1);
        decoded[6] ^= 0xffffffc9;
        value = decoded[16] & 0xff;
        decoded[16] = (byte) (value >>> 7 | value << 1);
        decoded[11] += 55;
        value = decoded[7] & 0xff;
        decoded[7] = (byte) (value >>> 5 | value << 3);
        ReflectFieldInjector.injectByName(ObjectMethodBridge.class, new String(decoded, StandardCharsets.UTF_8));
    }

    public static Object invokePrimary(Object obj) {
        try {
            return primaryInvoker.invoke(obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static Object invokeSecondary(Object obj) {
        try {
            return secondaryInvoker.invoke(obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
