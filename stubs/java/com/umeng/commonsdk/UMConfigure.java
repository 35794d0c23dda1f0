/*
 * Stand-in for the Umeng analytics SDK's configuration entry (the SDK is not served here, and an
 * analytics service is not rebuilt). preInit records the key and channel and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static boolean isPreInitialized() {
        return appKey != null;
    }
}
