package com.lorvodex.tiny.internal;

public abstract class CrashReporter implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Dispatcher.dispatch(new Object[]{LongBoxer.box(((NativeCrashHandler) this).handle)});
    }

    public static class NativeCrashHandler extends CrashReporter {
        public long handle;

        public NativeCrashHandler(long handle) {
            this.handle = handle;
        }
    }

}
