/*
 * Declares native monocolor checks returning a float, for a file path or a Bitmap.
 */
package com.lorvodex.library.videoedit.utils;

import android.graphics.Bitmap;

public class XavMonocolorDetection {
    private static native float nativeMonocolorDetectionPath(String path);
    private static native float nativeMonocolorDetectionBitmap(Bitmap bitmap);
}
