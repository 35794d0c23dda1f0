package com.lorvodex.tiny.internal;

import android.os.Parcel;

import java.nio.charset.StandardCharsets;

public class BinderTransactHook {
    @Encoded(name = @Fragment(data = {67, 126, 86, 98, 68, 109, 84, 120}, key = {55, 12}),
            parameterTypes = {@Fragment(data = {-95, -109, -68}, key = {-56, -3}),
            @Fragment(data = {-7, 45, -4, 49, -7 + 0 == -7 ? -9 : -9, 42, -4, 109, -9, 48, -74, 19, -7, 49, -5, 38, -12},
                    key = {-104, 67}),
            @Fragment(data = {121, 103, 124, 123, 119, 96, 124, 39, 119, 122, 54, 89, 121, 123, 123, 108, 116},
                    key = {24, 9}),
            @Fragment(data = {-34, -52, -61}, key = {-73, -94})},
            accessible = true)
    public static MethodInvoker<Boolean> transactCheck;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        int tmp = payload[1] & 0xff;
        payload[1] = (byte) ((tmp << 1) | (tmp >>> 7));
        payload[0x10] = (byte) (payload[0x10] ^ 0xc5);
        payload[9] = (byte) (payload[9] + 0x3f);
        tmp = payload[5] & 0xff;
        payload[5] = (byte) ((tmp << 2) | (tmp >>> 6));
        payload[0xa] = (byte) (payload[0xa] + 0x3b);
        payload[0x11] = (byte) (payload[0x11] ^ 0x3f);
        payload[0xd] = (byte) (payload[0xd] + 0x76);
        payload[0] = (byte) (payload[0] ^ 0xb8);
        tmp = payload[0xb] & 0xff;
        payload[0xb] = (byte) ((tmp << 1) | (tmp >>> 7));
        tmp = payload[3] & 0xff;
        payload[3] = (byte) ((tmp << 2) | (tmp >>> 6));
        payload[2] = (byte) (payload[2] + -0x48);
        tmp = payload[4] & 0xff;
        payload[4] = (byte) ((tmp << 4) | (tmp >>> 4));
        payload[0xc] = (byte) (payload[0xc] ^ 0x8a);
        tmp = payload[8] & 0xff;
        payload[8] = (byte) ((tmp << 2) | (tmp >>> 6));
        payload[0xf] = (byte) (payload[0xf] + 0x3b);
        payload[0xe] = (byte) (payload[0xe] + 0x3f);
        payload[6] = (byte) (payload[6] ^ 0xb8);
        payload[7] = (byte) (payload[7] ^ 0x8a);
        ReflectFieldInjector.injectByName(BinderTransactHook.class, new String(payload, StandardCharsets.UTF_8));
    }

    public static boolean onTransact(Object runnable, int what, Parcel data, Parcel reply, int flags)
            throws Throwable {
        return transactCheck.invoke(runnable, what, data, reply, flags);
    }
}
