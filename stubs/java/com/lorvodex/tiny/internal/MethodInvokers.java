/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class MethodInvokers {

    public static <R> R call(Object... args) {
        throw new UnsupportedOperationException("MethodInvokers.call");
    }

    public static boolean check(java.util.Collection<?> stack) {
        return stack.isEmpty();
    }

    public static <R> R invokeWithArg(Object... args) {
        throw new UnsupportedOperationException("MethodInvokers.invokeWithArg");
    }
}
