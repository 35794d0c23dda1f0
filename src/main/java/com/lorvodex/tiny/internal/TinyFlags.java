package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class TinyFlags {

    @Scrambled(name = @ScrambledBytes(data = {-76, -53, -76, -43, -95}, key = {-43, -68}), arguments = {@ScrambledBytes(data = {1, -2, 3, -10}, key = {109, -111}), @ScrambledBytes(data = {69, -73, 89, -73, 1, -93, 91, -65, 67, -8, 76, -71, 65, -75, 90, -92, 93, -77, 65, -94, 1, -126, 70, -69, 74, -125, 65, -65, 91}, key = {47, -42})}, hidden = true)
    public static MethodInvoker<Boolean> booleanResult;

    @Scrambled(name = @ScrambledBytes(data = {-106, -36, -128, -35, -127, -9, -102, -60, -101}, key = {-11, -77}), arguments = {}, hidden = true)
    public static MethodInvoker<Void> voidResult;

    static {
        byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < 35; i++) {
            bs[i] ^= 0x35;
        }
        ReflectFieldInjector.injectByName(TinyFlags.class, new String(bs, StandardCharsets.UTF_8));
    }
}
