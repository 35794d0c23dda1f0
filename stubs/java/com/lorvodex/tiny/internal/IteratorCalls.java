/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class IteratorCalls {

    public static <R> R hasNext(Object... args) {
        throw new UnsupportedOperationException("IteratorCalls.hasNext");
    }

    public static <R> R next(Object... args) {
        throw new UnsupportedOperationException("IteratorCalls.next");
    }
}
