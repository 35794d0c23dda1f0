/*
 * Wraps reflective access to fields and methods that are possibly hidden. Each public helper
 * resolves its member through getFixedDeclaredField or getFixedDeclaredMethod. Those first look in
 * ReflectCache by class name. On a miss they call Class.getDeclaredField or getDeclaredMethod
 * through a Method obtained once by reflection, make the result accessible and cache it. Only
 * members declared on the exact class are found, never inherited ones. Helpers catch Throwable,
 * log it and return null or false, so callers check return values instead of catching.
 */
package io.sentry.plus.utils;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import logging.DebugLogger;

@Keep
public class SentryPlusReflectUtils {
    private static final String REFLECT_FAIL_SAMPLE_KEY = "dispatcher_reflect_fail";

    /**
     * Because className names the declaring class, this can read a field declared on a superclass
     * of obj's runtime type, which the two-argument overload cannot. A null obj reads a static
     * field.
     */
    public static Object getFieldValue(Object obj, String className, String fieldName) {
        try {
            Class c = Class.forName(className);
            Field field = getFixedDeclaredField(c, fieldName);
            // A missing field yields null from getFixedDeclaredField, and field.get then throws
            // into the catch. So a null result does not tell a missing field apart from a field
            // holding null.
            return field.get(obj);
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher getField error", e);
            reportException(e);
        }
        return null;
    }

    /**
     * Returns true only when set completes. A missing field, a wrong value type or a rejected
     * write all end in the catch and return false.
     */
    public static boolean setFieldValue(Object obj, String className, String fieldName, Object fieldValue) {
        try {
            Class c = Class.forName(className);
            Field field = getFixedDeclaredField(c, fieldName);
            field.set(obj, fieldValue);
            return true;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher setField error", e);
            reportException(e);
        }
        return false;
    }

    /**
     * obj must be non-null, since its runtime class is searched. Fields declared on a superclass
     * are not found here.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            Class c = obj.getClass();
            Field field = getFixedDeclaredField(c, fieldName);
            return field.get(obj);
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher getField error", e);
            reportException(e);
        }
        return null;
    }

    public static boolean setFieldValue(Object obj, String fieldName, Object fieldValue) {
        try {
            Class c = obj.getClass();
            Field field = getFixedDeclaredField(c, fieldName);
            field.set(obj, fieldValue);
            return true;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher setField error", e);
            reportException(e);
        }
        return false;
    }

    /**
     * get(null) succeeds only for static fields. An instance field makes it throw, and null is
     * returned.
     */
    public static Object getStaticFieldValue(String className, String fieldName) {
        try {
            Class c = Class.forName(className);
            Field field = getFixedDeclaredField(c, fieldName);
            return field.get(null);
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher getStaticField error", e);
            reportException(e);
        }
        return null;
    }

    public static boolean setStaticFieldValue(String className, String fieldName, Object fieldValue) {
        try {
            Class c = Class.forName(className);
            Field field = getFixedDeclaredField(c, fieldName);
            field.set(null, fieldValue);
            return true;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher setStaticField error", e);
            reportException(e);
        }
        return false;
    }

    /**
     * A missing field is caught inside getFixedDeclaredField, which returns null, so this returns
     * false after one log entry. An unknown class name is logged here instead.
     */
    public static boolean hasField(String className, String fieldName) {
        try {
            Class c = Class.forName(className);
            Field field = getFixedDeclaredField(c, fieldName);
            return field != null;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher hasField error", e);
            reportException(e);
        }
        return false;
    }

    /**
     * argTypes must match the declared parameter types exactly. The underlying lookup treats null
     * as no parameters, but null and an empty array are cached under different keys.
     */
    public static boolean hasMethod(String className, String methodName, Class[] argTypes) {
        try {
            Class c = Class.forName(className);
            Method m = getFixedDeclaredMethod(c, methodName, argTypes);
            return m != null;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher hasMethod error", e);
            reportException(e);
        }
        return false;
    }

    /**
     * Same lookup as hasMethod, returning the Method itself, or null on any failure.
     */
    public static Method getMethod(String className, String methodName, Class[] argTypes) {
        try {
            Class c = Class.forName(className);
            return getFixedDeclaredMethod(c, methodName, argTypes);
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher hasMethod error", e);
            reportException(e);
        }
        return null;
    }

    /**
     * A cache hit returns with no reflection. On a miss, getDeclaredField is invoked reflectively.
     * An absent field surfaces as a wrapped NoSuchFieldException, which is caught, and null is
     * returned without caching, so each later call repeats the lookup.
     */
    public static Field getFixedDeclaredField(Class aClass, String fieldName) {
        try {
            Field field = ReflectCache.getCachedField(aClass.getName(), fieldName);
            if (field != null) {
                return field;
            }
            // Fetched on the first miss and reused for every later lookup.
            if (sGetDeclaredFieldMethod == null) {
                sGetDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            }
            field = (Field) sGetDeclaredFieldMethod.invoke(aClass, fieldName);
            if (!field.isAccessible()) {
                /* only set if needed */
                field.setAccessible(true);
            }
            // Keyed by class name rather than Class object, so two classes loaded under the same
            // name share one entry.
            ReflectCache.putCachedField(aClass.getName(), fieldName, field);
            return field;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher getFixedDeclaredField error", e);
            reportException(e);
        }
        return null;
    }

    /**
     * Mirrors getFixedDeclaredField for methods, keyed by class name plus a MethodKey of name and
     * parameter types. A lookup failure returns null and caches nothing.
     */
    public static Method getFixedDeclaredMethod(Class aClass, String methodName, Class[] argTypes) {
        try {
            Method getDeclaredMethodMethod = ReflectCache.getCachedMethod(aClass.getName(), methodName, argTypes);
            if (getDeclaredMethodMethod != null) {
                return getDeclaredMethodMethod;
            }
            if (sGetDeclaredMethodMethod == null) {
                sGetDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            }
            // argTypes is passed as the varargs array of getDeclaredMethod, so its elements become
            // the parameter list.
            getDeclaredMethodMethod = (Method) sGetDeclaredMethodMethod.invoke(aClass, methodName, argTypes);
            if (!getDeclaredMethodMethod.isAccessible()) {
                /* only set if needed */
                getDeclaredMethodMethod.setAccessible(true);
            }
            ReflectCache.putCachedMethod(aClass.getName(), methodName, argTypes, getDeclaredMethodMethod);
            return getDeclaredMethodMethod;
        } catch (Throwable e) {
            DebugLogger.logError("SentryMessageDispatcher getFixedDeclaredMethod error", e);
            reportException(e);
        }
        return null;
    }

    /**
     * Both are filled lazily on first cache miss and shared across all classes.
     */
    private static Method sGetDeclaredMethodMethod;
    private static Method sGetDeclaredFieldMethod;

    private static void reportException(Throwable e) {
    }

    /**
     * A cache key whose equality compares the name and the parameter type arrays element by
     * element. Separately built but equal arrays therefore match the same cached Method.
     */
    public static final class MethodKey {
        public final String name;
        public final Class[] parameterTypes;

        public MethodKey(String n, Class[] p) {
            name = n;
            parameterTypes = p;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;

            MethodKey m = (MethodKey) other;
            if (name != null ? !name.equals(m.name) : m.name != null) return false;

            return Arrays.equals(parameterTypes, m.parameterTypes);
        }

        @Override
        public final int hashCode() {
            int code = name != null ? name.hashCode() : 0;
            // Arrays.hashCode gives 0 for null and 1 for an empty array, so a null-type key and an
            // empty-type key for the same name hash one apart and also compare unequal.
            code = code * 31 + Arrays.hashCode(parameterTypes);
            return code;
        }
    }

    /**
     * Two-level cache: classCache maps class names to per-class instances holding field and method
     * maps. Access through the static synchronized methods locks on the ReflectCache class.
     */
    public static final class ReflectCache {
        public static final HashMap<String, ReflectCache> classCache = new HashMap<>();
        public final HashMap<String, Field> fieldCache = new HashMap<>();
        public final HashMap<MethodKey, Method> methodCache = new HashMap<>();

        /**
         * A miss returns null without creating a per-class entry.
         */
        public static synchronized Field getCachedField(String clz, String fieldName) {
            ReflectCache cache = classCache.get(clz);
            if (cache == null) {
                return null;
            }
            return cache.fieldCache.get(fieldName);
        }

        public static synchronized void putCachedField(String clz, String fieldName, Field field) {
            ReflectCache cache = classCache.get(clz);
            if (cache == null) {
                cache = new ReflectCache();
                classCache.put(clz, cache);
            }
            cache.fieldCache.put(fieldName, field);
        }

        /**
         * Unlike getCachedField, a miss here creates and stores an empty per-class entry before
         * returning null.
         */
        public static synchronized Method getCachedMethod(String clz, String methodName, Class[] parameterTypes) {
            ReflectCache cache = classCache.get(clz);
            if (cache == null) {
                cache = new ReflectCache();
                classCache.put(clz, cache);
            }
            return cache.methodCache.get(new MethodKey(methodName, parameterTypes));
        }

        /**
         * Creates the per-class entry if absent, and replaces any Method already stored under an
         * equal key.
         */
        public static synchronized void putCachedMethod(String clz, String methodName, Class[] parameterTypes, Method method) {
            ReflectCache cache = classCache.get(clz);
            if (cache == null) {
                cache = new ReflectCache();
                classCache.put(clz, cache);
            }
            cache.methodCache.put(new MethodKey(methodName, parameterTypes), method);
        }
    }
}
