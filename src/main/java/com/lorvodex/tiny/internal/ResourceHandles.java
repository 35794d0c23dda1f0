package com.lorvodex.tiny.internal;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;

/**
 * class description：资源相关句柄API汇总<br>
 */
public class ResourceHandles {

    @ReflectTarget(name = @EncodedString(bytes = {-69, 66, -88, 100, -77, 75, -77, 85}, key = {-36, 39}), paramTypes = @EncodedString(bytes = {27, 32, 6}, key = {114, 78}), optional = true)
    public static Invoker<Integer> intAccessor;
    @ReflectTarget(name = @EncodedString(bytes = {82, 101, 65, 68, 92, 109, 80, 110, 70, 105, 90, 110, 101, 105, 77, 101, 89, 83, 92, 122, 80}, key = {53, 0}), paramTypes = @EncodedString(bytes = {40, -117, 53}, key = {65, -27}), optional = true)
    public static Invoker<Integer> intGetter;
    @ReflectTarget(name = @EncodedString(bytes = {17, 106, 2, 70, 18, 106, 24, 123, 31, 105, 31, 106, 4}, key = {118, 15}), paramTypes = {@EncodedString(bytes = {6, 107, 26, 107, 66, 102, 13, 100, 11, 36, 63, 126, 30, 99, 2, 109}, key = {108, 10}), @EncodedString(bytes = {-111, -125, -115, -125, -43, -114, -102, -116, -100, -52, -88, -106, -119, -117, -107, -123}, key = {-5, -30}), @EncodedString(bytes = {89, -70, 69, -70, 29, -73, 82, -75, 84, -11, 96, -81, 65, -78, 93, -68}, key = {51, -37})}, optional = true)
    public static Invoker<Integer> identifierGetter;
    @ReflectTarget(name = @EncodedString(bytes = {-128, 70, -109, 96, -120, 77, -127, 74, -128, 86, -107, 66, -109, 74, -120, 77}, key = {-25, 35}), paramTypes = {}, optional = true)
    public static Invoker<Configuration> configurationGetter;
    @ReflectTarget(name = @EncodedString(bytes = {-45, 123, -64, 90, -35, 109, -60, 114, -43, 103, -7, 123, -64, 108, -35, 125, -57}, key = {-76, 30}), paramTypes = {}, optional = true)
    public static Invoker<DisplayMetrics> metricsGetter;
    @ReflectTarget(name = @EncodedString(bytes = {-15, -71, -30, -113, -17, -81, -30, -71, -5}, key = {-106, -36}), paramTypes = {}, optional = true)
    public static LazyValue<Resources> resourcesHandle;

    public static int getInt(Object thiz, int msg) throws Throwable {
        return intGetter.invoke(thiz, msg);
    }

    public static int getIdentifier(Object thiz, String name, String defType, String defPackage) throws Throwable {
        return identifierGetter.invoke(thiz, name, defType, defPackage);
    }

    public static Configuration getConfiguration(Object thiz) throws Throwable {
        return configurationGetter.invoke(thiz);
    }

    public static DisplayMetrics getDisplayMetrics(Object thiz) throws Throwable {
        return metricsGetter.invoke(thiz);
    }

    static {
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.transformer.transform(encoded, bytes);
        for (int i = 0; i < 29; i++) {
            decoded[i] = (byte) (decoded[i] ^ 65);
        }
        Registrar.injectByName(ResourceHandles.class, new String(decoded, StandardCharsets.UTF_8));
    }
}
