package com.lorvodex.tiny.internal;

import android.os.Handler;

public final class HandlerHelper {
    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
