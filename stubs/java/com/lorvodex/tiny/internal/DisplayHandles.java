/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

import android.view.DisplayCutout;

public final class DisplayHandles {

    public static Invoker<DisplayCutout> cutoutHandle;

    public static Invoker<Float> floatHandle;

    public static <R> R getModes(Object... args) {
        throw new UnsupportedOperationException("DisplayHandles.getModes");
    }

    public static Invoker<Object> metricsHandle;
}
