package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class TinyConfig {

    @Scrambled(name = @ScrambledBytes(data = {-60, 122, -47, 118, -59, 107, -45, 109, -9, 124, -62, 118, -64, 118, -62, 102, -6, 118, -48, 122, -43, 102, -43, 115, -45, 92, -41, 115, -38, 125, -41, 124, -35, 108}, key = {-74, 31}), arguments = @ScrambledBytes(data = {100, -47, 97, -51, 106, -42, 97, -111, 100, -49, 117, -111, 68, -49, 117, -45, 108, -36, 100, -53, 108, -48, 107, -101, 68, -36, 113, -42, 115, -42, 113, -58, 73, -42, 99, -38, 102, -58, 102, -45, 96, -4, 100, -45, 105, -35, 100, -36, 110, -52}, key = {5, -65}), hidden = true)
    public static MethodInvoker<Void> voidResult;

    static {
        byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < 23; i++) {
            bs[i] ^= 0x30;
        }
        ReflectFieldInjector.injectByName(TinyConfig.class, new String(bs, StandardCharsets.UTF_8));
    }
}
