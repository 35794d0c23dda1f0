package com.lorvodex.utils.core;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
public final class ThreadUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }
}
