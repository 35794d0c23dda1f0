package com.lorvodex.tiny.internal;

import android.os.Looper;

/** The loopers the SDK posts its work on. */
public final class LooperHandles {
    public static Looper obtainLooper() {
        return Looper.getMainLooper();
    }

    /** Looper.myLooper, called through a handle. */
    public static final Invoker<Looper> currentLooper;

    static {
        try {
            currentLooper = new Invoker<>(Looper.class.getMethod("myLooper"));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
