package com.lorvodex.tiny.internal;

import android.os.UserHandle;

import java.nio.charset.StandardCharsets;

/**
 * 获取用户ID
 */
public class UserIdAccess {
    @EncodedName(name = @EncodedPart(data = {
            61, 3, 5, 19, 52
    }, key = {
            80, 122
    }),
            parts = {},
            lazy = true)
    public static MethodInvoker2<Integer> userIdInvoker; // 获取当前用户ID

    @EncodedName(name = @EncodedPart(data = {
            87, 94, 111, 84, 95, 85, 114, 70, 84, 67, 86, 66
    }, key = {
            58, 39
    }),
            parts = {},
            lazy = true)
    public static MethodInvoker2<UserHandle> userHandleInvoker; // 获取 UserHandle 对象

    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] encodedKey = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = ByteCodec.decoder.decode(encoded, encodedKey);
        int value;
        decoded[9] -= 58;
        decoded[5] += 108;
        decoded[16] ^= 0x3f;
        decoded[10] ^= 0x53;
        decoded[6] -= 58;
        value = decoded[15] & 0xff;
        decoded[15] = (byte) (value >>> 7 | value << 1);
        value = decoded[14] & 0xff;
        decoded[14] = (byte) (value >>> 3 | value << 5);
        value = decoded[1] & 0xff;
        decoded[1] = (byte) (value >>> 6 | value << 2);
        value = decoded[3] & 0xff;
        decoded[3] = (byte) (value >>> 3 | value << 5);
        value = decoded[2] & 0xff;
        decoded[2] = (byte) (value >>> 7 | value << 1);
        decoded[12] -= 83;
        decoded[0] += 63;
        decoded[8] += 108;
        decoded[17] ^= 0x6c;
        decoded[11] ^= 0x53;
        decoded[4] ^= 0x3a;
        value = decoded[13] & 0xff;
        decoded[13] = (byte) (value >>> 6 | value << 2);
        decoded[7] ^= 0x3f;
        ReflectFieldInjector.injectByName(UserIdAccess.class, new String(decoded, StandardCharsets.UTF_8));
    }


    public static int getUserId() throws Throwable {
        return userIdInvoker.invoke().intValue();
    }
}
