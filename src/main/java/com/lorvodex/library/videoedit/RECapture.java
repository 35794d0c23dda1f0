/*
 * Declares the JNI bridge to a native capture engine. The constructor asks native code for an
 * instance and stores the returned handle. Every instance method below takes that handle as its
 * first argument, so the native side knows which instance to act on. The methods cover photo and
 * live-photo capture, recording with start, stop and cancel, and frame input. They also cover
 * display window attach and detach, background and foreground notices, listeners, and accessors
 * that return Java objects built natively.
 */
package com.lorvodex.library.videoedit;

import android.media.Image;

import com.lorvodex.library.videoedit.callback.IXavCaptureLivePhotoListener;
import com.lorvodex.library.videoedit.callback.IXavCapturePerformanceListener;
import com.lorvodex.library.videoedit.callback.IXavCaptureRecordListener;
import com.lorvodex.library.videoedit.callback.IXavCaptureTakePictureListener;
import com.lorvodex.library.videoedit.callback.IXavErrorReportListener;
import com.lorvodex.library.videoedit.callback.IXavRenderInfoReportListener;
import com.lorvodex.library.videoedit.capture.XavAudioManager;
import com.lorvodex.library.videoedit.capture.XavBeauty;
import com.lorvodex.library.videoedit.capture.XavCameraFilterManager;
import com.lorvodex.library.videoedit.capture.XavCaptureMessageManager;
import com.lorvodex.library.videoedit.capture.XavZeusCaptureFilter;
import com.lorvodex.library.videoedit.define.XavPreviewDetectedInfo;

public class RECapture {
    /**
     * Handle returned by nativeCreateInstance; it is opaque to Java and is the same value
     * nativeDestroyInstance takes.
     */
    private long mNativeHandle;

    public RECapture() {
        mNativeHandle = nativeCreateInstance();
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nativeHandle);

    private native void nativeTakePicture(long nativeHandle, String filePath);

    private native boolean nativeStartRecording(long nativeHandle, String filePath, int maxDuration);

    private native void nativeStopRecording(long nativeHandle);

    private native void nativeCancelRecording(long nativeHandle);

    private native void nativeSetCaptureRecordListener(long nativeHandle, IXavCaptureRecordListener recordListener);

    private native void nativeSetCaptureTakePictureListener(long nativeHandle, IXavCaptureTakePictureListener takePictureListener);

    /**
     * Takes one frame as both a byte array and an Image parameter, along with its format and size
     * and a separate preview size. It also takes a flip flag, camera id, orientation and rotation
     * values, a crop ratio type and a float matrix.
     */
    private native void nativeProcessVideoFrame(long nativeHandle, byte[] data, int format, int imageWidth, int imageHeight, int previewWidth, int previewHeight, boolean flip,String cameraId,int orientation,final int maskOrientation, int previewCropRatioType,int cameraDirection, final float[] matrix, int imageRotation, Image image);

    /**
     * The window is passed as a long value rather than a Java object, and attach and detach take
     * the same pair of arguments.
     */
    private native boolean nativeAttachVideoDisplayWindow(long nativeHandle, long windowDisplay);

    private native boolean nativeDetachVideoDisplayWindow(long nativeHandle, long windowDisplay);

    private native void nativeWillEnterBackground(long nativeHandle);

    private native void nativeWillEnterForeground(long nativeHandle);

    private native void nativeClearCaptureCache(long nativeHandle);

    private native void nativeStartCaptureCache(long nativeHandle);

    private native void nativeSetCaptureTime(long nativeHandle, long recordTime, long duration);

    private native boolean nativeTakeLivePhoto(long nativeHandle, String path, int mode, String clearFrameName);

    private native void nativeSetCaptureLivePhotoListener(long nativeHandle, IXavCaptureLivePhotoListener listener);

    /**
     * Static, so this listener and the one set by nativeSetZeusReportListener are registered
     * without any instance handle.
     */
    private static native void nativeSetErrorReportListener(IXavErrorReportListener listener);

    private native boolean nativeSetLivePhotoCachePath(long nativeHandle, String cachePath, String extraDiff);

    private native XavZeusCaptureFilter nativeGetZeusCaptureFilter(long nativeHandle);

    private native XavPreviewDetectedInfo nativeGetZeusPreviewDetectedInfo(long nativeHandle);

    private static native void nativeSetZeusReportListener(IXavRenderInfoReportListener listener);

    private native void nativeSetCapturePerformanceListener(long nativeHandle, IXavCapturePerformanceListener listener, float reportRenderFpsInterval, float adjustRenderPerformanceInterval);

    private native XavBeauty nativeGetBeauty(long nativeHandle);

    private native XavCaptureMessageManager nativeGetMessageManager(long nativeHandle);

    private native XavAudioManager nativeGetAudioManager(long nativeHandle);

    private native XavCameraFilterManager nativeGetCameraFilterManager(long nativeHandle);

    private native int nativeGetCaptureMode(long nativeHandle);

    private native void nativeSetCaptureMode(long nativeHandle, int captureMode);

    private native boolean nativeChangeVideoResolution(long nativeHandle, int width, int height);

    /**
     * Frame rate is given as a pair, frameRate and frameRateBase.
     */
    private native boolean nativeChangeVideoFrameRate(long nativeHandle, int frameRate, int frameRateBase);

    private native void nativeEnableZeusEffect(long nativeHandle, boolean enable);
}
