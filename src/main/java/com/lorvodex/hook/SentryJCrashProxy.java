/*
 * Routes uncaught Java exceptions through a chain of handlers. First use of the class creates the
 * static CrashHandlerChain, which saves the current default handler and installs itself. When
 * enabled through init, registered handlers join the chain instead of replacing the default, and
 * getDefaultUncaughtExceptionHandler hands out a lazily created NativeCrashHandler. On a crash the
 * chain notifies SentryNCrashProxy, runs each registered handler and then the saved default.
 */
package com.lorvodex.hook;

import androidx.annotation.Keep;

import com.facebook.imagepipeline.cache.m;
import com.lorvodex.android.instrument.ProxyClass;

import crashhook.NativeCrashHandler;

import crashinfo.CrashSource;
import crashinfo.CrashStage;

import java.util.ArrayList;

@Keep
@ProxyClass
public class SentryJCrashProxy {
    private static final String TAG = "sentry_hook_tag_java";
    private static CrashHandlerChain sentryHandler = new CrashHandlerChain();

    @ProxyClass
    public static final class CrashHandlerChain implements Thread.UncaughtExceptionHandler {
        public final ArrayList<Thread.UncaughtExceptionHandler> handlers = new ArrayList<Thread.UncaughtExceptionHandler>();

        public final Thread.UncaughtExceptionHandler defaultHandler;
        /**
         * Once set, any later uncaught exception exits with status 1 without running handlers.
         * This also covers a handler that crashes on the same thread, since the class lock is
         * reentrant.
         */
        public boolean crashing = false;

        public NativeCrashHandler nativeHandler = null;

        public CrashHandlerChain() {
            // The previous default must be read before installing this chain; otherwise
            // defaultHandler would be the chain itself and the final call would recurse.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        @Override
        public final void uncaughtException(Thread crashedThread, Throwable error) {
            synchronized (CrashHandlerChain.class) {
                if (crashing) {
                    System.exit(1);
                } else {
                    crashing = true;
                    // The native side is told first, and the following call is wrapped so that its
                    // failure cannot stop the chain.
                    SentryNCrashProxy.notifyJavaCrashed();
                    try {
                        m.i(CrashSource.CRASH_UNCAUGHT_EXCEPTION_HANDLER, CrashStage.CRASH_HOOK);
                    }catch (Throwable t){
                    }

                    try {
                        // Each handler's exception is swallowed so later handlers and the default
                        // still run; the outer catch covers failures of the iteration itself.
                        for (Thread.UncaughtExceptionHandler handler : handlers) {
                            log("uncaughtException: " + handler.getClass().getName());
                            try {
                                handler.uncaughtException(crashedThread, error);
                            } catch (Throwable e) {
                            }
                        }
                    }catch (Throwable e){
                    }
                    // The saved default runs last, and only if one existed when the chain was
                    // installed.
                    if (defaultHandler != null) {
                        defaultHandler.uncaughtException(crashedThread, error);
                    }
                }
            }
        }
    }

    private static String SENTRY_HANDLER_CLASS_NAME = "io.sentry.core.UncaughtExceptionHandlerIntegration";
    private static Boolean enable = false;

    /**
     * Registrations made before init see enable as false and go straight to Thread.
     */
    public static void init(Boolean _enable,String _sentry_handler_class_name) {
        enable = _enable;
        SENTRY_HANDLER_CLASS_NAME = _sentry_handler_class_name;
    }

    public static void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        if(handler != null){

            if(enable){
                String hander_cls_str = handler.getClass().getName();
                // The match is on the exact class name; registering handlers A, then the Sentry
                // integration, then B gives the order [Sentry, A, B].
                if (SENTRY_HANDLER_CLASS_NAME.equals(hander_cls_str)) {
                    log("setDefaultUncaughtExceptionHandler i0 " + hander_cls_str);
                    sentryHandler.handlers.add(0, handler);
                } else {
                    log("setDefaultUncaughtExceptionHandler " + hander_cls_str);
                    sentryHandler.handlers.add(handler);
                }
            }else{
                // When disabled, this replaces the process default outright, displacing the chain
                // that was installed at class load.
                Thread.setDefaultUncaughtExceptionHandler(handler);
            }
        }
    }
    public static Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {

        Thread.UncaughtExceptionHandler result = null;

        if(enable){

            // One NativeCrashHandler is created on the first enabled call and returned on every
            // later one.
            if (sentryHandler.nativeHandler == null) {
                sentryHandler.nativeHandler = new NativeCrashHandler();
            }

            result = sentryHandler.nativeHandler;
        }else{
            // When disabled, returns whatever handler is currently the process default, which may
            // be the chain itself.
            result = Thread.getDefaultUncaughtExceptionHandler();
        }

        return result;
    }
    /**
     * Messages are dropped because the body is empty.
     */
    private static void log(String msg){
    }
}
