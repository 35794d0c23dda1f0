/*
 * Sets up native hooks for the given libraries at most once, gated by a flag that enable sets.
 * proxySigaction forwards to the synchronized hookSigaction, which returns early if it already
 * succeeded, is disabled, or gets no libraries. Otherwise it calls ByteHook.a, and on a zero
 * return loads sentry-hook and passes the three lists to nativeHook. notifyJavaCrashed, called
 * from SentryJCrashProxy's chain, reaches native code only after that success.
 */
package com.lorvodex.hook;

import android.util.Log;

import androidx.annotation.Keep;

import com.bytedance.android.bytehook.ByteHook;

import crashhook.CrashChecker;

@Keep
public class SentryNCrashProxy {
    private static final String TAG = "sentry_hook_tag";

    private static Boolean nEnable = false;

    public static void enable(Boolean enable) {
        nEnable = enable;
    }
    /**
     * Set only on success, so after a nonzero return from ByteHook.a a later call tries again.
     */
    private static boolean hashInit = false;
    private static synchronized void hookSigaction(String[] hookLibs, String[] ignoreLibs, String[] ignoreSigs) {

        if(hashInit){
            return;
        }

        if(!nEnable){
            return;
        }

        if(hookLibs == null || hookLibs.length == 0){
            return;
        }

        long beginTime = System.currentTimeMillis();
        int mode = ByteHook.b_2.AUTOMATIC.getValue();
        ByteHook.a_2 cfg = new ByteHook.a_2();
        cfg.a = mode;
        cfg.b = false;

        int ret =  ByteHook.a(cfg);
        long endTime = System.currentTimeMillis();
        // sentry-hook must be loaded before nativeHook is called, or the native method has no
        // implementation to bind to.
        if (ret == 0) {
            System.loadLibrary("sentry-hook");
            nativeHook(hookLibs, ignoreLibs, ignoreSigs);
            hashInit = true;
        } else {
            Log.e(TAG, "bytehook init error, return: " + ret);
        }
        // Runs after both outcomes, but its body is empty.
        traceHookCallback();
    }


    public static native void nativeHook(String[] hookLibs, String[] ignoreLibs, String[] ignoreSigs);

    private static void traceHookCallback(){

    }

    private static native void nativeNotifyJavaCrashed();
    public static void notifyJavaCrashed(){
        // The guard stops a native call before sentry-hook is loaded, which would otherwise throw
        // UnsatisfiedLinkError.
        if(hashInit){
            nativeNotifyJavaCrashed();
        }
    }

    private static CrashChecker checkerCallback;
    public static void proxySigaction(String[] hookLibs, String[] ignoreLibs, String[] ignoreSigs, CrashChecker checker){
        hookSigaction(hookLibs, ignoreLibs, ignoreSigs);
    }
}
