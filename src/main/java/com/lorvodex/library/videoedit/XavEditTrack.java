/*
 * Wraps a track of clips behind the handle from XavObject and shares the effect operations of
 * XavFilterOperations with clips. Its two public methods check invalidObject() and otherwise
 * forward to native code, and getClipCount and getClipByIndex pair up for walking clips by index
 * from 0 to the count minus one. The native declarations cover clip insertion, moving, splitting
 * and deletion; stickers, bitmaps and raw frames; Zeus filters addressed by long pointers; and
 * transitions addressed by int index.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

import com.lorvodex.library.videoedit.zeus.filter.XavZeusBaseFilter;

import java.nio.ByteBuffer;

/**
 * @brief: 轨道，暂时用于时间轴对Clip的管理
 */
public class XavEditTrack extends XavFilterOperations {

    private native int nativeGetTrackType(long internalObject);

    private native int nativeGetTrackIndex(long internalObject);

    private native boolean nativeAddZeusFilter(long internalObject, long filterPtr);

    private native void nativeRemoveZeusFilter(long internalObject, long filterPtr);

    private native void nativeClearZeusFilters(long internalObject);

    /**
     * Unlike the other track methods, the volume pair is static and takes the handle as an
     * explicit argument.
     */
    private static native int nativeGetVolume(long internalObject);

    private static native boolean nativeSetVolume(long internalObject, int volume);

    private native XavZeusBaseFilter nativeGetZeusFilter(long internalObject, int index);

    private native int nativeGetZeusFiltersCount(long internalObject);

    private native int nativeGetZeusFilterIndex(long internalObject, long ptr);

    private native boolean nativeClear(long internalObject);


    private native long nativeGetTrackDuration(long internalObject);

    private native int nativeGetClipCount(long internalObject);

    /**
     * Returns 0 for an unusable object, so a loop over clip indexes simply runs zero times.
     */
    public final int getClipCount() {

        if (invalidObject()) {
            return 0;
        }

        return nativeGetClipCount(m_internalObject);
    }

    /**
     * Returns null for an unusable object; a valid object forwards index to native code unchecked,
     * so range checks against getClipCount are up to the caller.
     */
    public final XavEditClip getClipByIndex(int index) {

        if (invalidObject()) {
            return null;
        }

        return nativeGetClipByIndex(m_internalObject, index);
    }

    private native XavEditClip nativeFindClipByPosition(long internalObject, long position);

    /*
     * @brief 添加静态贴纸和动态贴纸
     */
    private static native XavEditClip nativeAddSticker(long internalObject, String stickerPath, long startTime, long gapTime, float positionX, float positionY, float scaleX, float scaleY, int rotate);

    private static native XavEditClip nativeAddBitmap(long internalObject, Bitmap bitmap, long startTimeInMs, long gapTime, float x, float y, int zOrderWeight);

    /**
     * Raw frame data arrives as a ByteBuffer with its own width, height and int format code,
     * separate from the Bitmap path that nativeAddBitmap takes.
     */
    private static native XavEditClip nativeAddObject(long internalObject, ByteBuffer byteBuffer, int videoWidth, int videoHeight, int format, long startTimeInMs, long gapTime, float x, float y, int zOrderWeight);

    private static native XavEditClip nativeAddImageSequence(long internalObject, String path, int total, int fps, long startTime, float x, float y, float startScale, float endScale, int zOrderWeight);

    private native XavEditFilter nativeAddStickerAnimation(long internalObject, String jsonData, int layerIndex);

    private native boolean nativeDeleteStickerAnimation(long internalObject, int filterIndex);

    private native boolean nativeClearStickerAnimation(long internalObject);

    private native XavEditClip nativeInsertClip(long internalObject, String insertFilePath, long insertPostion,long fileStartTime, long fileGapTime);

    private native XavEditClip nativeGetClipByIndex(long internalObject, int index);

    private native XavEditClip nativeInsertAnimationClip(long internalObject, String insertFilePath, long insertPostion, long fileStartTime, long fileGapTime);

    /*
     * clip移动
     */
    private native long nativeMoveClip(long internalObject, int index, long position);

    private native boolean nativeSplitClip(long internalObject, long splitPostion);

    private native boolean nativeDeleteTrackRange(long internalObject, long inPosition, long outPosition, boolean deleteClipAndTransition);

    private native XavEditClip nativeDuplicateClip(long internalObject, int trackIndex);

    private native boolean nativeDeleteClip(long internalObject, int index);

    private native XavEditClip nativeSetFreezeFrameClip(long internalObject, long position, long length);


    /**
     * Transitions are looked up, changed and removed by the same kind of int index given to
     * nativeAddTransition, and adding one returns the transition object.
     */
    private native XavEditTransition nativeAddTransition(long internalObject, int index, String transitionId);

    private native boolean nativeModifyTransition(long internalObject, int index, String transitionId);

    private native boolean nativeRemoveTransition(long internalObject, int index);

    private native boolean nativeClearTransitions(long internalObject);

    private native XavEditTransition nativeGetTransition(long internalObject, int index);
}
