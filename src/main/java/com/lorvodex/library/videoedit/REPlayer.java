/*
 * Declares the JNI bridge to a native player: nativeCreatePlayer returns a handle for a player
 * type, and every other method takes that handle first. Prepare, playback and seek each come in
 * two forms, one for a plain edit timeline and one for an RE edit timeline, and both take the
 * timeline as a long handle.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

import com.lorvodex.library.videoedit.callback.IXavExtraSourceListener;
import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;
import com.lorvodex.library.videoedit.callback.IXavPreviewDetectionListener;
import com.lorvodex.library.videoedit.callback.IXavREEditNotifyListener;

public class REPlayer {
    private native long nativeCreatePlayer(int playerType);

    /**
     * Beyond the time range and cache size that the RE form also takes, this form adds
     * startOffset.
     */
    private native boolean nativePlaybackEditTimeline(long nativeHandle, long handle, long startTime, long endTime, int playerCacheSize,long startOffset);

    private native boolean nativePlaybackREEditTimeline(long nativeHandle, long handle, long startTime, long endTime, int playerCacheSize);

    private native void nativeDestroyInstance(long nativeHandle);

    private native boolean nativeAttachVideoDisplayWindow(long nativeHandle, long windowDisplay);

    private native boolean nativeDetachVideoDisplayWindow(long nativeHandle, long windowDisplay);

    private native void nativeReclaimResources(long nativeHandle);

    private native boolean nativePrepareEditTimeline(long nativeHandle, long timelineHandle, long startTime, long endTime);

    private native boolean nativePrepareREEditTimeline(long nativeHandle, long timelineHandle, long startTime, long endTime);

    private native void nativeSetPlaybackListener(long nativeHandle, IXavPlaybackListener playbackListener);

    private native void nativeSetEditNotifyListener(long nativeHandle, IXavREEditNotifyListener editNotifyListener);

    private native void nativeSetExtraSourceListener(long nativeHandle, IXavExtraSourceListener extraSourceListener);

    private native boolean nativeSeekREEditTimeline(long nativeHandle, long handle, long seekPosition, int flags);

    /**
     * Takes an extra long named width that nativeSeekREEditTimeline lacks.
     */
    private native boolean nativeSeekEditTimeline(long nativeHandle, long handle, long seekPosition, int flags,long width);

    private native void nativeStop(long nativeHandle);
    private native void nativeSetFirstFrameCallBackData(long nativeHandle,boolean enable);
    private native boolean nativeRefresh(long nativeHandle, long handle);

    private native int nativeGetState(long nativeHandle);

    private native void nativeSetSceneInfo(long nativeHandle, String sceneInfo);

    private native void nativeSetVolume(long nativeHandle, long volume);

    /**
     * Returns a plain Object for a long image type, so a caller must cast it to whatever that type
     * produces.
     */
    private native Object nativeGetCurrentDisplayImage(long nativeHandle, long imageType);

    private native void nativeClearCachedFrame(long nativeHandle);


    /**
     * Returns the cached frame as a Bitmap; nativeClearCachedFrame takes only the handle.
     */
    private native Bitmap nativeGetCachedFrame(long nativeHandle);

    private native void nativeSetPreviewDetectInfoListener(long nativeHandle, IXavPreviewDetectionListener listener);
}
