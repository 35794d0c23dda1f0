package com.lorvodex.tiny.internal;

import android.os.Handler;

public final class BooleanAccessor {
    public static boolean postRunnable(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
