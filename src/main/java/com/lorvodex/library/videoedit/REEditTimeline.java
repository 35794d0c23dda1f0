/*
 * Declares the JNI bridge for a native edit timeline that extends XavObject. Static native
 * factories build a timeline from a size, a file, a file list, an audio file or an existing
 * timeline handle, and return the Java object. Instance methods take a native handle for track and
 * format changes.
 */
package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.internal.XavObject;

public class REEditTimeline extends XavObject {
    /**
     * Declares no fields in Java; an instance is handed to nativeGetResolution, which returns a
     * boolean.
     */
    public static final class Resolution {
    }

    private native void nativeDestroy(long nativeHandle);

    private native XavEditTrack nativeAppendTrack(long nativeHandle, int trackType);

    private native boolean nativeChangeVideoFrameRate(long nativeHandle, int frameRate, int timeBase);

    private native boolean nativeChangeVideoResolution(long nativeHandle, int newWidth, int newHeight);

    private native XavEditTrack nativeGetMainTrack(long nativeHandle);

    private native boolean nativeGetResolution(long nativeHandle,Resolution resolution);

    private static native REEditTimeline nativeCreateAudioTimeline(String filePath ,long startTime,long duration);

    private static native REEditTimeline nativeCreateFromXavEditTimeline(long timelineHandle);

    private static native REEditTimeline nativeCreateTimeline(final int width, final int height);

    private static native REEditTimeline nativeCreateTimelineWithFile(final String filePath, long totalDuration, long timeRange);

    private static native REEditTimeline nativeCreateTimelineWithFileList(final String[] filePathArray, int totalDuration, int timeRange);

    private static native REEditTimeline nativeCreateTimelineWithRes(final int totalDuration,final int timeRange);
}
