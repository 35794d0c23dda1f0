// Stand-in for Huawei CameraKit's live-photo SDK (not served by any registry): this device has no
// CameraKit, so nothing is supported and saving reports failure; callers then use their own format.
package com.huawei.camerakit.livephotosdk;

import android.content.Context;

import java.io.OutputStream;

public final class LivePhotoUtils {
    private LivePhotoUtils() {}

    public static boolean isDeviceSupportLivePhoto(Context context) {
        return false;
    }

    /** Returns 1 on success; this stand-in has no CameraKit and returns -1. */
    public static int saveLivePhoto(Context context, OutputStream out, String imagePath, String videoPath) {
        return -1;
    }

    public static boolean isLivePhoto(Context context, String path, boolean checkVideo) {
        return false;
    }
}
