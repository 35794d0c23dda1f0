package com.lorvodex.tiny.internal;

import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;

/**
 * 通过反射获取 PackageInfo
 */
public class PackageInfoLookup {
    public static Class <?> targetClass;
    @EncodedName(name = @EncodedPart(data = {-60, 21, -41, 32, -62, 19, -56, 17, -60, 21, -22, 30, -59, 31}, key = {-93, 112}),
            parts = {@EncodedPart(data = {-121, -74, -101, -74, -61, -69, -116, -71, -118, -7, -66, -93, -97, -66, -125, -80}, key = {-19, -41}),
                    @EncodedPart(data = {27, 19, 6}, key = {114, 125})},
            lazy = true)
    private static Invoker<PackageInfo> packageInfoBasic; // 基本调用方法
    @EncodedName(name = @EncodedPart(data = {-125, -81, -112, -102, -123, -87, -113, -85, -125, -81, -83, -92, -126, -91}, key = {-28, -54}),
            parts = {@EncodedPart(data = {-63, 101, -35, 101, -123, 104, -54, 106, -52, 42, -8, 112, -39, 109, -59, 99}, key = {-85, 4}),
                    @EncodedPart(data = {88, 13, 69}, key = {49, 99}),
                    @EncodedPart(data = {-125, -7, -98}, key = {-22, -105})},
            lazy = true)
    private static Invoker<PackageInfo> packageInfoExtended; // 带用户ID的扩展调用
    @EncodedName(name = @EncodedPart(data = {-41, -109, -60, -90, -47, -107, -37, -105, -41, -109, -7, -104, -42, -103}, key = {-80, -10}),
            parts = {@EncodedPart(data = {111, -82, 115, -82, 43, -93, 100, -95, 98, -31, 86, -69, 119, -90, 107, -88}, key = {5, -49}),
                    @EncodedPart(data = {-61, 51, -63, 59}, key = {-81, 92}),
                    @EncodedPart(data = {9, 88, 20}, key = {96, 54})},
            lazy = true)
    private static Invoker<PackageInfo> packageInfoFallback; // 备用调用方法

    public static PackageInfo getPackageInfo(Object receiver, String packageName, int flags) {
        if (receiver == null) {
            return null;
        }
        if (targetClass == null) {
            synchronized (PackageInfoLookup.class) {
                if (targetClass == null) {
                    Class<?> packageManager = ReflectValueCaster.toClass(receiver);
                    targetClass = ReflectFieldInjector.injectFields(PackageInfoLookup.class, packageManager);
                }
            }
        }

        if (packageInfoBasic != null) {
            return packageInfoBasic.invokeSafely(receiver, packageName, BoxReflect.boxValue(flags));
        }
        if (packageInfoExtended != null) {
            int userId = UserIdResolver.currentUserId();
            return packageInfoExtended.invokeSafely(receiver, packageName, BoxReflect.boxValue(flags), BoxReflect.boxValue(userId));
        }
        if (packageInfoFallback != null) {
            int userId = UserIdResolver.currentUserId();
            return packageInfoFallback.invokeSafely(receiver, packageName, BoxReflect.boxValue(flags), BoxReflect.boxValue(userId));
        }
        return null;
    }

    public static class ObjectHolder {
        public static MethodInvoker2<Object> value;

        static {
            byte[] encoded = ""
                    .getBytes(StandardCharsets.ISO_8859_1);
            byte[] encodedKey = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] decoded = ByteCodec.decoder.decode(encoded, encodedKey);
            for (int index = 0; index < 39; index++) {
                decoded[index] ^= 0x43;
            }
            ReflectFieldInjector.injectByName(ObjectHolder.class, new String(decoded, StandardCharsets.UTF_8));
        }
    }
}
