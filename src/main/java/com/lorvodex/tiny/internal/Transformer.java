package com.lorvodex.tiny.internal;

import android.os.Handler;

/**
 * class description：内置的转换类<br>
 */
public class Transformer {

    public final long handle = (long) ForegroundNotifier.invokeWithId(-109724451, new Object[0]);

    public byte[] transform(byte[] data, byte[] key) {
        Object[] args = {handle, data, key};
        Handler handler = ForegroundNotifier.handler;
        try {
            Dispatcher.dispatch(1119246409, args);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        // returns the same array that was passed in
        return data;
    }
}
