/*
 * Declares native bindings that grab a frame from a media file or a timeline at a given time and
 * size, either as a Bitmap or written to an output path, and that create and destroy the native
 * instance the handle parameter refers to.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

import java.util.HashMap;

public class XavTimelineGrabber {
    static {
        new HashMap<Long, String>();
    }

    private native Bitmap nativeGrabberUiImageFromFile(long handle, String filePath, long time, int width, int height);

    private native Bitmap nativeGrabberUiImageFromTimeline(long handle, long timeline, long time, int width, int height);

    private native boolean nativeGrabberImageFromFile(long handle, String filePath, long time, int width, int height, String outputPath);

    private native boolean nativeGrabberImageFromTimeline(long handle, long timeline, long time, int width, int height, String outputPath);

    private native int nativeGrabberImagesFromTimeline(long handle, long timeline, Object times, int width, int height, Object callback);

    private native void nativeDestroyInstance(long handle);

    private native long nativeCreateInstance(int mode);
}
