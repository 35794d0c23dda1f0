/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class JsonReflector {

    public static <R> R invokeJsonDouble(Object... args) {
        throw new UnsupportedOperationException("JsonReflector.invokeJsonDouble");
    }

    public static <R> R invokeJsonInt(Object... args) {
        throw new UnsupportedOperationException("JsonReflector.invokeJsonInt");
    }

    public static <R> R invokeJsonObject(Object... args) {
        throw new UnsupportedOperationException("JsonReflector.invokeJsonObject");
    }
}
