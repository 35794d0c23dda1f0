package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class VoidHandles {

    @ReflectTarget(name = @EncodedString(bytes = {-40, 16, -44, 15, -34}, key = {-69, 124}), paramTypes = {}, optional = true)
    public static Invoker<Void> voidHandle;


    public static void invokeVoid(Object thiz) {
        try {
            voidHandle.invoke(thiz);
        } catch (Throwable throwable) {
            throw (RuntimeException)((Object)$immutable_throw_UndeclaredThrowable(throwable));
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException $immutable_throw_UndeclaredThrowable(Throwable e) throws T {
        throw (T) e;
    }

    static {
        Class clazz = VoidHandles.class;
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.transformer.transform(encoded, bytes);
        decoded[14] =  (byte) (decoded[14] + 45);
        decoded[2] =  (byte) (decoded[2] ^ 45);
        int value13 = decoded[13] & 0xff;
        decoded[13] =  (byte) ((value13 >>> 7) | (value13 << 1));
        int value11 = decoded[11] & 0xff;
        decoded[11] =  (byte) ((value11 >>> 7) | (value11 << 1));
        byte value15 = decoded[15];
        decoded[15] =  (byte) (((value15  & 0xff) <<  3) | ((value15  & 0xff) >>> 5));
        decoded[8] =  (byte) (decoded[8] ^ 161);
        int value12 = decoded[12] & 0xff;
        decoded[12] =  (byte) ((value12 >>> 3) | (value12 << 5));
        decoded[0] =  (byte) (decoded[0] + 95);
        decoded[6] =  (byte) (decoded[6] ^ 236);
        decoded[1] =  (byte) (decoded[1] + 95);
        decoded[7] =  (byte) (decoded[7] ^ 236);
        decoded[4] =  (byte) (decoded[4] + 7);
        decoded[5] =  (byte) (decoded[5] + 20);
        decoded[16] =  (byte) (decoded[16] + 7);
        decoded[9] =  (byte) (decoded[9] ^ 45);
        decoded[10] =  (byte) (decoded[10] ^ 7);
        byte value3 = decoded[3];
        decoded[3] =  (byte) (((value3  & 0xff) >>> 6) | ((value3 << 2) & 0xff));
        Registrar.injectByName(clazz, new String(decoded, StandardCharsets.UTF_8));
    }
}
