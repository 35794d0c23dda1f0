/*
 * Starts the native editing runtime once per process. start checks the started flag, forces
 * REGlobalConfig to load its libraries, then rechecks the flag under LOCK, builds a resource path
 * under the app's files directory and calls nativeStart, whose result becomes started. The same
 * four libraries are also loaded in this class's static block, so the native methods here resolve
 * whichever class initializes first.
 */
package com.lorvodex.library.videoedit.globalModel;

import android.app.Service;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLObjectHandle;

import com.lorvodex.library.videoedit.callback.IXavErrorReportListener;
import com.lorvodex.library.videoedit.callback.IXavLogListener;
import com.lorvodex.library.videoedit.callback.IXavRenderInfoReportListener;
import com.lorvodex.library.videoedit.define.XavDebugInfo;
import com.lorvodex.library.videoedit.define.XavTranscodeConfig;
import com.lorvodex.library.videoedit.engine.XavEngine;

import java.io.File;

import log.Logger2;

public class RERunTime {
    /**
     * Guards the second started check, so concurrent start calls run nativeStart at most once.
     */
    private static final Object LOCK;

    /**
     * Set only from nativeStart's result, so a false result lets a later start call try again.
     */
    public static boolean started;

    static {
        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable th) {
        }
        try {
            System.loadLibrary("InsightWrapper");
        } catch (Throwable th) {
        }
        try {
            System.loadLibrary("zeusEngine");
        } catch (Throwable th) {
        }
        try {
            System.loadLibrary("ares");
        } catch (Throwable th) {
        }
        LOCK = new Object();
        started = false;
    }

    private static native boolean nativeActiveZeusPlugin();

    private static native boolean nativeDestroy();

    private static native void nativeDestroyZeus();

    private static native void nativeGetDebugInfo(XavDebugInfo xavDebugInfo);

    private static native String nativeGetDumpPath();

    private static native boolean nativeIsActiveZeusPlugin();

    private static native int nativeNeedCompress(String str, XavTranscodeConfig xavTranscodeConfig);

    private static native boolean nativeNeedTranscode(String str);

    private static native void nativeOpenZeusVerboseStack(boolean enable);

    private static native void nativeReclaimResources();

    private static native String nativeResourceMonitorGetInfo();

    private static native void nativeSetAiModelPathWithStringType(String str, String str2, int i);

    private static native void nativeSetErrorReportListener(IXavErrorReportListener iXavErrorReportListener);

    private static native boolean nativeSetLogLevel(int level);

    private static native void nativeSetLogListener(IXavLogListener iXavLogListener, boolean z);

    private static native void nativeSetZeusReportListener(IXavRenderInfoReportListener iXavRenderInfoReportListener);

    /**
     * Despite its name this is Java code: it forwards only context and resPath to XavEngine.start,
     * so the mode, EGL handle and service arguments have no effect.
     */
    private static boolean nativeStart(Context context, int i, long eglContextHandle, String resPath, Service service) { return XavEngine.start(context, resPath); }


    public static void start(Context context) {
        if (started) {
            Logger2.error("RERunTime", "/videoedit: Ares has been started!");
            return;
        }
        // A null context returns without logging and leaves started false.
        if (context == null) {
            return;
        }
        EGLObjectHandle eglContext = EGL14.EGL_NO_CONTEXT;
        if (started) {
            Logger2.error("RERunTime", "resdk has been started!");
        } else {
            // Reading the field makes sure REGlobalConfig has loaded the native libraries
            int defaultValue = REGlobalConfig.defaultValue;
            Logger2.error("REGlobalConfig", "exp and log unregister, that will lead unknown error");
            // Threads that passed the unlocked check wait here; the first one in starts the
            // runtime, and the rest see started as true and only log.
            synchronized (LOCK) {
                if (started) {
                    Logger2.error("RERunTime", "resdk has been started!");
                } else {
                    // Stays empty if filesDir is null or throws; for a files dir of
                    // /data/app/files the path becomes /data/app/files/revesdk.
                    String resPath = "";
                    try {
                        File filesDir = context.getFilesDir();
                        if (filesDir != null) {
                            resPath = filesDir.getPath() + "/revesdk";
                        }
                    } catch (Exception e) {
                        Logger2.errorThrowable("RERunTime", "Load internal res is failed! \nmessage: " + e.getMessage(), e);
                    }
                    // eglContext is EGL_NO_CONTEXT at this point, so the EGL error query is
                    // skipped and the handle passed on is that of EGL_NO_CONTEXT.
                    if (eglContext != null && eglContext != EGL14.EGL_NO_CONTEXT) {
                        int eglError = EGL14.eglGetError();
                        if (eglError != EGL14.EGL_SUCCESS) {
                            Logger2.error("RERunTime", "EGL Error! error code = " + eglError);
                        }
                    }
                    started = nativeStart(context, 1, eglContext == null ? 0L : eglContext.getNativeHandle(), resPath, null);
                    Logger2.debug("RERunTime", "resdk load complete");
                }
            }
        }
    }
}
