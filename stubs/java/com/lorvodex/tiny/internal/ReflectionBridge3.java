/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

import java.util.Iterator;

public final class ReflectionBridge3 {

    public static Invoker<Boolean> emptyCheck;

    public static Invoker<Iterator> iteratorHandle;

    public static <R> R testPredicate(Object... args) {
        throw new UnsupportedOperationException("ReflectionBridge3.testPredicate");
    }
}
