/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

import java.lang.reflect.Field;

import java.lang.reflect.Method;

public final class ClassLoaderHelper {

    public static Object classInterfacesCache;

    public static <R> R defaultHandle(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.defaultHandle");
    }

    public static Object fieldCache;

    public static <R> R findClass(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.findClass");
    }

    public static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static <R> R findFieldByBytes(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.findFieldByBytes");
    }

    public static Method getDeclaredFieldsMethod;

    public static Method getInterfacesMethod;

    public static <R> R getStaticField(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.getStaticField");
    }

    public static <R> R invokeMethod(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.invokeMethod");
    }

    public static <R> R invokeMethodBytes(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.invokeMethodBytes");
    }

    public static <R> R invokeNamed(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.invokeNamed");
    }

    public static <R> R invokeWithBytes(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.invokeWithBytes");
    }

    public static Invoker<Object> invoker;

    public static boolean isCacheEnabled() {
        return fieldCache != null;
    }

    public static <R> R loadHandle(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.loadHandle");
    }

    public static <R> R prepareContext(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.prepareContext");
    }

    public static <R> R resolveClasses(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.resolveClasses");
    }

    public static <R> R wrapException(Object... args) {
        throw new UnsupportedOperationException("ClassLoaderHelper.wrapException");
    }
}
