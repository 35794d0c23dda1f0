/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class ReflectiveStringAccess {

    public static <R> R getBytes(Object... args) {
        throw new UnsupportedOperationException("ReflectiveStringAccess.getBytes");
    }

    public static <R> R getBytesWithCharset(Object... args) {
        throw new UnsupportedOperationException("ReflectiveStringAccess.getBytesWithCharset");
    }

    public static <R> R getSubstring(Object... args) {
        throw new UnsupportedOperationException("ReflectiveStringAccess.getSubstring");
    }

    public static Invoker<String> valueOfHandle;
}
