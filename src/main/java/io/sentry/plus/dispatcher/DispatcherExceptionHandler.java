/*
 * Routes a thread's exception through plugins registered once at class load. If any plugin claims
 * it, the exception is dropped; otherwise it goes to the default uncaught exception handler.
 */
package io.sentry.plus.dispatcher;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pluginapi.ExceptionHandlerPlugin;

/**
 * 异常处理
 */
@Keep
class DispatcherExceptionHandler {
    private static final List<ExceptionHandlerPlugin> SENTRY_PLUS_PLUGINS = new ArrayList<>();

    static {
        SENTRY_PLUS_PLUGINS.add(new pluginimpl.ExceptionPluginImplA());
        SENTRY_PLUS_PLUGINS.add(new pluginimpl.ExceptionPluginImplB());
    }

    public DispatcherExceptionHandler() {
    }

    /**
     * If no default handler is installed, an unclaimed exception is discarded as well.
     */
    public static void handleException(Thread t, Throwable e) {
        if (shouldIgnoreException(t, e)) {
            return;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(t, e);
        }
    }

    private static boolean shouldIgnoreException(Thread t, Throwable e) {
        // The class lock serializes the scan across threads. Plugins are asked in registration
        // order, and the first one returning true ends the scan, so later plugins never see that
        // exception.
        synchronized (DispatcherExceptionHandler.class) {
            Iterator<ExceptionHandlerPlugin> iter = SENTRY_PLUS_PLUGINS.iterator();
            while (iter.hasNext()) {
                ExceptionHandlerPlugin plugin = iter.next();
                if (plugin.handleException(e)) {
                    return true;
                }
            }
        }
        return false;
    }
}
