package com.lorvodex.library.videoedit.thumbnail;

import android.graphics.Bitmap;
import android.util.Pair;

import com.lorvodex.library.videoedit.callback.IXavThumbnailListener;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Java front for a native thumbnail getter. It reads frames from a file path or a timeline at a
 * time in milliseconds and a target width and height.
 */
public class XavThumbnialGetter {
    static {
        // The loads are independent and each failure is ignored. The C++ runtime goes first so the
        // libraries that use it can find it.
        try {
            System.loadLibrary("c++_shared");
        }
        catch (Throwable e) {

        }
        try {
            System.loadLibrary("InsightWrapper");
        }
        catch (Throwable e) {

        }

        try {
            System.loadLibrary("zeusEngine");
        }
        catch (Throwable e) {

        }

        try {
            System.loadLibrary("ares");
        }
        catch (Throwable e) {

        }
    }

    private final ReentrantReadWriteLock mLock;
    private long mHandle;

    /**
     * Native set-up runs on construction. A library that failed to load makes this throw
     * UnsatisfiedLinkError.
     */
    public XavThumbnialGetter() {
        mLock = new ReentrantReadWriteLock();
        mHandle = nativeInit();
    }

    // The function is used to init iFrame thumbnail getter
    private native long nativeInit();
    // The function is used to init iFrame thumbnail getter based on new architecture
    private native long nativeInitNew();
    // The function is used to mark is current thumbnail is need stop
    private native void nativeMarkStopThumbnail(long handle, boolean flags);
    // The function is used to release thumnail getter resource
    private native void nativeReleaseThumbnail(long handle);
    // The function is used to get thumbnail bitmap from file path
    private native Bitmap nativeGetThumbnailFromFilePath(String path, long milliseconds, long handle, int width, int height, long flag);
    // The function is used to get thumbnail bitmap from timeline
    private native Bitmap nativeGetThumbnailFromTimeline(long timeine, long milliseconds, long handle, int width, int height, long flag);
    // The function is used to get timeline thumbnail info
    private native boolean nativeGetThumbnailInfoFromTimeline(ThumbnailInfo info, long timeline, long milliseconds, long handle, int width, int height, int count, long flag);
    // The function is used to get thumbnail info with thumbnail param
    private native boolean nativeGetThumbnail(ThumbnailParam param, ThumbnailInfo info, long flag);
    // The function is used to get thumbnail from config and notify the listener
    private native int nativeGetThumbnailFromConfig(long param, ThumbnailConfig config, IXavThumbnailListener listener);
    // The function is used to return a thumbnail time list of passed timeline
    private static native ArrayList<Pair<String, Long>> nativeGetThumbnailTimelineInfoList(long timeline, ArrayList<Long> timelist);
}
