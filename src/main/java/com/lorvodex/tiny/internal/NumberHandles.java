package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

/**
 * class description：处理数字相关API封装<br>
 */
public class NumberHandles {

    @ReflectTarget(name = @EncodedString(bytes = {-23, 80, -9, 86, -5}, key = {-98, 34}), paramTypes = {@EncodedString(bytes = {-48, 122}, key = {-117, 56}), @EncodedString(bytes = {-79, 15, -84}, key = {-40, 97}), @EncodedString(bytes = {-86, -125, -73}, key = {-61, -19})}, optional = true)
    public static Invoker<Void> voidSetter;
    @ReflectTarget(name = @EncodedString(bytes = {-86, -22, -71, -21}, key = {-40, -113}), paramTypes = @EncodedString(bytes = {18, 87}, key = {73, 21}), optional = true)
    public static Invoker<Integer> intGetter;

    @ReflectTarget(name = @EncodedString(bytes = {44, 64, 63, 65}, key = {94, 37}), paramTypes = {}, optional = true)
    public static Invoker<Integer> intSetter;
    @ReflectTarget(name = @EncodedString(bytes = {-72, -102, -70, -104, -96, -105}, key = {-44, -1}), paramTypes = {}, optional = true)
    public static Invoker<Long> longGetter;
    @ReflectTarget(name = @EncodedString(bytes = {75, -66, 88, -99, 69, -73, 73, -117, 67, -78, 66, -81, 73, -87}, key = {44, -37}), paramTypes = {}, optional = true)
    public static Invoker<Long> longFactory;
    @ReflectTarget(name = @EncodedString(bytes = {-19, -51, -2, -52}, key = {-97, -88}), paramTypes = {@EncodedString(bytes = {-76, -104}, key = {-17, -38}), @EncodedString(bytes = {110, 38, 115}, key = {7, 72}), @EncodedString(bytes = {-95, -51, -68}, key = {-56, -93})}, optional = true)
    public static Invoker<Integer> intSetter_2;
    @ReflectTarget(name = @EncodedString(bytes = {-110, 84, -124, 90}, key = {-31, 49}), paramTypes = @EncodedString(bytes = {41, -92, 43, -84}, key = {69, -53}), optional = true)
    public static Invoker<Void> voidInvoker;

    static {
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.transformer.transform(encoded, bytes);
        for (int i = 0; i < 24; i++) {
            decoded[i] = (byte) (decoded[i] ^ 118);
        }
        Registrar.injectByName(NumberHandles.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
