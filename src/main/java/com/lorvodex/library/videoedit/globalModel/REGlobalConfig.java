/*
 * Loads the engine's native libraries when the class initializes and declares native entry points
 * for HDR values, experiment flags, the version id and the device level. Only getHdrLightValue is
 * public, and it forwards the native HDR light value.
 */
package com.lorvodex.library.videoedit.globalModel;

import android.util.Pair;

import com.lorvodex.library.videoedit.callback.IXavLogListener;

import java.util.ArrayList;

public class REGlobalConfig {
    // Assigned in the static block so that reading it loads the native libraries
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Each load has its own try, so a failure such as UnsatisfiedLinkError is swallowed and
        // the remaining libraries are still tried in this order.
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
    }

    private static native void nativeLoadLogListener(IXavLogListener xavLogListener, boolean z, int i);

    /**
     * If its library failed to load in the static block, this call throws UnsatisfiedLinkError
     * instead of returning a value.
     */
    public static float getHdrLightValue() {
        return nativeGetHDRLightValue();
    }

    private static native boolean nativeEnableHDRPreview();

    private static native float nativeGetHDRLightValue();

    private static native ArrayList<String> nativeGetExperimentFlag(int i);

    private static native ArrayList<Pair<String, String>> nativeGetExperimentFlagAndValue(int i);

    private static native String nativeGetExperimentValue(int i, String key);

    private static native String nativeGetVersionId();

    private static native void nativeSetDeviceLevel(int level);

    private static native void nativeSetExperimentKeyValue(String key, String value, int i);

}
