package com.lorvodex.tiny.internal;

import android.os.Handler;
import android.os.Looper;

/** Calls into the SDK's native part by id (Dispatcher.a), and the main-thread handler it posts on. */
public final class ForegroundNotifier {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ForegroundNotifier() {
    }

    public static Object invokeWithId(int id, Object[] args) {
        return Dispatcher.a(id, args);
    }
}
