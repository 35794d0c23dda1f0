package com.lorvodex.tiny.internal;

public abstract class CrashReporter implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Dispatcher.a(0, LongBoxer.box(((NativeCrashHandler) this).handle), t, e);
    }

    public static class NativeCrashHandler extends CrashReporter {
        public long handle;

        public NativeCrashHandler(long handle) {
            this.handle = handle;
        }
    }

}
