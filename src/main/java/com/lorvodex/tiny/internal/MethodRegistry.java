package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * class description：Method 操作的注册器<br>
 */
public class MethodRegistry {
    public static void invokeWithInt(Object thiz, String method, int arg) throws Throwable{
        voidHandleC.invoke(thiz, method, arg);
    }

    @ReflectTarget(name = @EncodedString(bytes = {42, -10, 56, -64, 36, -25}, key = {65, -109}), paramTypes = {}, optional = true)
    public static Invoker<Set> setHandle;
    @ReflectTarget(name = @EncodedString(bytes = {79, 13, 75, 52, 80, 22, 88}, key = {63, 120}), paramTypes = {@EncodedString(bytes = {54, 48, 42, 48, 114, 61, 61, 63, 59, 127, 15, 37, 46, 56, 50, 54}, key = {92, 81}), @EncodedString(bytes = {32, -69, 34, -77}, key = {76, -44})}, optional = true)
    public static Invoker<Void> voidHandleB;
    @ReflectTarget(name = @EncodedString(bytes = {59, -39, 63, -27, 37, -40}, key = {75, -84}), paramTypes = {@EncodedString(bytes = {-28, 92, -8, 92, -96, 81, -17, 83, -23, 19, -35, 73, -4, 84, -32, 90}, key = {-114, 61}), @EncodedString(bytes = {15, -67, 18}, key = {102, -45})}, optional = true)
    public static Invoker<Void> voidHandleC;
    @ReflectTarget(name = @EncodedString(bytes = {-21, 81, -8, 103, -8, 70, -27, 90, -21}, key = {-116, 52}), paramTypes = @EncodedString(bytes = {-31, 105, -3, 105, -91, 100, -22, 102, -20, 38, -40, 124, -7, 97, -27, 111}, key = {-117, 8}), optional = true)
    public static Invoker<String> stringHandle;
    @ReflectTarget(name = @EncodedString(bytes = {61, 52, 57, 18, 57, 51, 36, 47, 42}, key = {77, 65}), paramTypes = {@EncodedString(bytes = {-102, -43, -122, -43, -34, -40, -111, -38, -105, -102, -93, -64, -126, -35, -98, -45}, key = {-16, -76}), @EncodedString(bytes = {-127, -60, -99, -60, -59, -55, -118, -53, -116, -117, -72, -47, -103, -52, -123, -62}, key = {-21, -91})}, optional = true)
    public static Invoker<Void> voidHandleE;
    @ReflectTarget(name = @EncodedString(bytes = {-6, 66, -2, 100, -2, 69, -29, 89, -19, 118, -8, 69, -21, 78}, key = {-118, 55}), paramTypes = {@EncodedString(bytes = {-69, 29, -89, 29, -1, 16, -80, 18, -74, 82, -126, 8, -93, 21, -65, 27}, key = {-47, 124}), @EncodedString(bytes = {19, -13, 34, -34, 62, -34, 102, -45, 41, -47, 47, -111, 27, -53, 58, -42, 38, -40, 115}, key = {72, -65})}, optional = true)
    public static Invoker<Void> voidHandleF;
    @ReflectTarget(name = @EncodedString(bytes = {-110, -11, -127, -39, -101, -28}, key = {-11, -112}), paramTypes = {@EncodedString(bytes = {-42, -114, -54, -114, -110, -125, -35, -127, -37, -63, -17, -101, -50, -122, -46, -120}, key = {-68, -17}), @EncodedString(bytes = {-52, -87, -47}, key = {-91, -57})}, optional = true)
    public static Invoker<Integer> intHandle;
    @ReflectTarget(name = @EncodedString(bytes = {61, 7, 46}, key = {90, 98}), paramTypes = @EncodedString(bytes = {11, 26, 23, 26, 79, 23, 0, 21, 6, 85, 50, 15, 19, 18, 15, 28}, key = {97, 123}), optional = true)
    public static Invoker<Object> objectHandle;

    static {
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.transformer.transform(encoded, bytes);
        for (int i = 0; i < 21; i++) {
            decoded[i] = (byte) (decoded[i] ^ 85);
        }
        Registrar.injectByName(MethodRegistry.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
