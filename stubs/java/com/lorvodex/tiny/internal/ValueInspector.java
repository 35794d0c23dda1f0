/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class ValueInspector {

    public static <R> R inspect(Object... args) {
        throw new UnsupportedOperationException("ValueInspector.inspect");
    }
}
