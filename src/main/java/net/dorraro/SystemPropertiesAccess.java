/*
 * Looks up the get(String, String) method of android.os.SystemProperties by reflection once,
 * during class initialization, and publishes it as getMethod.
 */
package net.dorraro;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

/**
 * SystemProperties 非公开方法的反射访问封装。
 *
 *
 * 反射句柄在类加载时一次性解析。
 */
public final class SystemPropertiesAccess {
    @Nullable public static final Method getMethod;

    static {
        Method get = null;
        try {
            final Class<?> classType = Class.forName("android.os.SystemProperties");
            Method set = classType.getDeclaredMethod("set", String.class, String.class);
            if (set != null) {
                set.setAccessible(true);
            }
            get = classType.getDeclaredMethod("get", String.class, String.class);
            if (get != null) {
                get.setAccessible(true);
            }
        } catch (Throwable ignored) {
        }
        // A failure before the get lookup completes leaves getMethod null, so callers check it
        // before invoking.
        getMethod = get;
    }
}
