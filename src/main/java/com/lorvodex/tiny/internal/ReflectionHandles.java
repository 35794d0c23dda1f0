package com.lorvodex.tiny.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * class description：反射的API<br>
 */
public class ReflectionHandles {

    public static Invoker<Class> forNameHandle;

    @ReflectTarget(name = @EncodedString(bytes = {-57, 47, -25, 50, -35, 40, -49, 50, -51, 57}, key = {-82, 92}), paramTypes = @EncodedString(bytes = {-119, -87, -107, -87, -51, -92, -126, -90, -124, -26, -84, -86, -119, -83, -128, -68}, key = {-29, -56}), optional = true)
    public static Invoker<Boolean> booleanInvoker;

    public static Constructor getConstructor(Object thiz, Class[] params) throws NoSuchMethodException {
        try {
            return constructorHandle.invoke(thiz, new Object[]{params});
        } catch (Throwable throwable) {
            throw (RuntimeException)((Object)$immutable_throw_UndeclaredThrowable(throwable));
        }
    }

    public static boolean invokeBoolean(Object thiz, Object method) {
        try {
            return booleanInvoker.invoke(thiz, method).booleanValue();
        } catch (Throwable throwable) {
            throw (RuntimeException)((Object)$immutable_throw_UndeclaredThrowable(throwable));
        }
    }

    public static String getName(Object thiz) {
        try {
            return classNameField.invoke(thiz);
        } catch (Throwable throwable) {
            throw (RuntimeException)((Object)$immutable_throw_UndeclaredThrowable(throwable));
        }
    }

    @ReflectTarget(name = @EncodedString(bytes = {1, 23, 18, 49, 9, 28, 21, 6, 20, 7, 5, 6, 9, 0}, key = {102, 114}), paramTypes = @EncodedString(bytes = {27, -3, 42, -48, 54, -48, 110, -35, 33, -33, 39, -97, 3, -35, 33, -62, 51, -118}, key = {64, -79}), optional = true)
    public static Invoker<Constructor> constructorHandle;
    @ReflectTarget(name = @EncodedString(bytes = {-15, -46, -30, -28, -1, -38, -26, -37, -13, -7, -9, -38, -13}, key = {-106, -73}), paramTypes = {}, optional = true)
    public static Invoker<String> classNameField;
    @ReflectTarget(name = @EncodedString(bytes = {-93, 16, -80, 56, -95, 1, -84, 26, -96}, key = {-60, 117}), paramTypes = {@EncodedString(bytes = {26, 60, 6, 60, 94, 49, 17, 51, 23, 115, 35, 41, 2, 52, 30, 58}, key = {112, 93}), @EncodedString(bytes = {-92, -51, -107, -32, -119, -32, -47, -19, -98, -17, -104, -81, -68, -19, -98, -14, -116, -70}, key = {-1, -127})}, optional = true)
    public static Invoker<Method> methodHandle;

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException $immutable_throw_UndeclaredThrowable(Throwable e) throws T {
        throw (T) e;
    }


    @ReflectTarget(name = @EncodedString(bytes = {-29, 22, -16, 48, -27, 29, -21, 29, -19, 16, -27, 31, -54, 18, -23, 22}, key = {-124, 115}), paramTypes = {}, optional = true)
    public static Invoker<String> fieldNameHandle;

    @ReflectTarget(name = @EncodedString(bytes = {-118, -82, -103, -123, -116, -90, -120}, key = {-19, -53}), paramTypes = {}, optional = true)
    public static Invoker<String> packageNameHandle;

    @ReflectTarget(name = @EncodedString(bytes = {47, -113, 59, -82, 40, -115, 44}, key = {73, -32}), paramTypes = @EncodedString(bytes = {-25, 74, -5, 74, -93, 71, -20, 69, -22, 5, -34, 95, -1, 66, -29, 76}, key = {-115, 43}), optional = true)
    public static LazyValue<Class> classHandle;

    @ReflectTarget(name = @EncodedString(bytes = {-79, -31, -94, -57, -70, -27, -91, -9, -102, -21, -73, -32, -77, -10}, key = {-42, -124}), paramTypes = {}, optional = true)
    public static Invoker<ClassLoader> classLoaderHandle;

    public static ClassLoader getClassLoader(Object thiz) {
        try {
            return classLoaderHandle.invoke(thiz);
        } catch (Throwable throwable) {
            throw (RuntimeException)((Object)$immutable_throw_UndeclaredThrowable(throwable));
        }
    }

    @ReflectTarget(name = @EncodedString(bytes = {71, -14, 84, -45, 69, -12, 76, -10, 82, -14, 68, -47, 73, -14, 76, -13, 83}, key = {32, -105}), paramTypes = {}, optional = true)
    public static Invoker<Field[]> fieldsHandle;

    static {
        byte[] stringKey = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] valueKey = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] methodName = CipherUtils.transformer.transform(stringKey, valueKey);
        methodName[11] = (byte) (methodName[11] - 121);
        int value0 = methodName[0] & 0xff;
        methodName[0] = (byte) ((value0 >>> 7) | (value0 << 1));
        methodName[7] = (byte) (methodName[7] ^ 0x87);
        methodName[10] = (byte) (methodName[10] - 120);
        methodName[1] = (byte) (methodName[1] ^ 0x48);
        int value6 = methodName[6] & 0xff;
        methodName[6] = (byte) ((value6 >>> 6) | (value6 << 2));
        methodName[5] = (byte) (methodName[5] ^ 0xb9);
        methodName[13] = (byte) (methodName[13] + 71);
        methodName[4] = (byte) (methodName[4] ^ 0x87);
        methodName[12] = (byte) (methodName[12] + 71);
        int value3 = methodName[3] & 0xff;
        methodName[3] = (byte) ((value3 >>> 2) | (value3 << 6));
        methodName[9] = (byte) (methodName[9] ^ 0x48);
        methodName[14] = (byte) (methodName[14] - 72);
        methodName[2] = (byte) (methodName[2] ^ 0x88);
        int value8 = methodName[8] & 0xff;
        methodName[8] = (byte) ((value8 >>> 3) | (value8 << 5));
        Registrar.injectByName(ReflectionHandles.class, new String(methodName, StandardCharsets.UTF_8));
    }
    
    

}
