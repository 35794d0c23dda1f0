package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class ClassInitHelper {
    @FieldInfo(name = @InfoValue(data = {-38, -116, -55, -116, -38, -124, -51, -108}, key = {-71, -19}), parameterTypes = {}, required = true)
    public static MethodInvoker<Integer> primaryCounter;
    @FieldInfo(name = @InfoValue(data = {-35, -92, -36, -92, -59}, key = {-79, -51}), parameterTypes = {}, required = true)
    public static MethodInvoker<Integer> secondaryCounter;

    static {
        Class<ClassInitHelper> type = ClassInitHelper.class;
        byte[] bs = CipherUtils.engine.transform("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        bs[10] += 77;
        bs[11] -= 98;
        bs[6] ^= 0x62;
        bs[3] += 34;
        bs[14] ^= 0x4d;
        bs[4] += 5;
        bs[12] ^= 0x62;
        int v1 = bs[1] & 0xff;
        bs[1] = (byte) (v1 >>> 7 | v1 << 1);
        bs[2] ^= 0xfffffffb;
        int v5 = bs[5] & 0xff;
        bs[5] = (byte) (v5 >>> 1 | v5 << 7);
        int v9 = bs[9] & 0xff;
        bs[9] = (byte) (v9 >>> 6 | v9 << 2);
        bs[8] += 5;
        int v0 = bs[0] & 0xff;
        bs[0] = (byte) (v0 >>> 6 | v0 << 2);
        bs[7] ^= 0x4d;
        bs[13] ^= 0x22;
        // binds the annotated invokers to the decoded target class
        InvokerBinder.bind(type, new String(bs, StandardCharsets.UTF_8));
    }
}
