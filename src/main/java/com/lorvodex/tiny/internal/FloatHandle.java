package com.lorvodex.tiny.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FloatHandle {
    @ReflectTarget(
            name = @EncodedString(
                    data = {22, -18, 5, -39, 20, -19, 3, -18, 2, -29, 35, -22, 5, -18},
                    key = {113, -117}
            ),
            parameterTypes = {},
            enabled = true
    )
    public static MethodInvoker<Float> floatHandle;

    static {
        byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = CipherUtils.engine.transform(data, key);
        for (int i = 0; i < 25; i++) {
            bs[i] ^= 0x54;
        }
        Class<FloatHandle> handleClass = FloatHandle.class;
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(handleClass, new String(bs, charset));
    }

    public static float getFloat(Object target) throws Throwable {
        return floatHandle.invoke(target).floatValue();
    }
}
