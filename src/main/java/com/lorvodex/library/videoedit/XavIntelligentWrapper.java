/*
 * Holds a pointer to a native object created in the constructor and passes it to every instance
 * native method, so that pointer field is the whole Java-side state. Sources are pushed as path
 * lists, source objects, bitmaps or paths, and the run is controlled through start, pause, resume
 * and cancel calls. The photo filter processing calls and the multi-face clearing call are static
 * and take no pointer.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

public class XavIntelligentWrapper {


    /**
     * These are empty marker types in Java: arrays of PhotoFilterEmbeddingData go to the static
     * photo filter calls, and XavIntelligentSource objects go to the push calls.
     */
    public static final class PhotoFilterEmbeddingData {}

    public static final class XavIntelligentSource {}


    public interface OnIntelligentCallback {}

    /**
     * Set only in the constructor and passed unchanged to each instance native method.
     */
    private long mIntelligentWrapperObjectPointer;

    public XavIntelligentWrapper() {
        mIntelligentWrapperObjectPointer = nativeCreateIntelligentWrapper();
    }

    private native long nativeCreateIntelligentWrapper();

    private native void nativeDestroy(long intelligentWrapperObjectPointer);

    private native void nativePushSourcePathLst(long intelligentWrapperObjectPointer, String[] sourcePathLst);

    private native void nativeCancel(long intelligentWrapperObjectPointer);

    private native void nativePause(long intelligentWrapperObjectPointer);

    private native void nativeResume(long intelligentWrapperObjectPointer);

    private native void nativeSetPerformanceMode(long intelligentWrapperObjectPointer, int isLowMemory);

    private native void nativeAccelerateAIModel(long intelligentWrapperObjectPointer, boolean accelerate);

    private native void nativeSetIntelligentCallback(long intelligentWrapperObjectPointer, OnIntelligentCallback callback);

    private native void nativeStart(long intelligentWrapperObjectPointer);

    private native int nativePushSource(long intelligentWrapperObjectPointer, XavIntelligentSource source);

    private native int nativePushSourceForAudio(long intelligentWrapperObjectPointer, XavIntelligentSource source);

    private native int nativeGetSourceCount(long intelligentWrapperObjectPointer);

    private native int nativePrepareLocalMusicRecommendForAudio(long intelligentWrapperObjectPointer, String pathAudio);

    private native int nativePrepareMainSegment(long intelligentWrapperObjectPointer, String mainSegmentPath);

    private native int nativePrepareForLocalRecommendTemplates(long intelligentWrapperObjectPointer, String modelId);

    private native int nativePushBitmap(long intelligentWrapperObjectPointer, String BitmapPath, Bitmap bitmap);

    private native int nativePrepareFroPhotoFilter(long intelligentWrapperObjectPointer, String labelPath);

    /**
     * Returns an int array computed from the embedding array alone, with no wrapper pointer.
     */
    private native static int[] nativePhotoFilterProcess(PhotoFilterEmbeddingData[] filterEmbeddingObjectPointer);

    private native static int[] nativePhotoFilterProcessGetFilterIndexAndReason(PhotoFilterEmbeddingData[] filterEmbeddingObjectPointer);

    private static native void nativeClearFilterMultiFace();

}
