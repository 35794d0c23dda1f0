/*
 * Wraps an engine clip behind the handle m_internalObject, inherited through XavFilterOperations,
 * which also supplies the effect operations that clips share with tracks. The two public getters
 * first check invalidObject() and return a fixed fallback instead of calling into native code;
 * otherwise they pass the handle to a native method. Every native method here takes that handle as
 * its first argument, so the Java object holds no clip state beyond it.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

/**
 * @brief: clip重在一些属性的修改
 */
public class XavEditClip extends XavFilterOperations {

    /**
     * Returns -1 as the type when the object is not usable, otherwise the value reported by
     * nativeGetClipType, so callers should treat -1 as no type rather than as a real one.
     */
    public final int getClipType() {
        if (invalidObject()) {
            return -1;
        }

        return nativeGetClipType(m_internalObject);
    }

    /* @brief
     * 获取Clip的真实地址
     */
    public final String getFilePath() {
        // The empty string stands in for an unusable object, so callers cannot tell it apart from
        // a native result that is itself empty.
        if (invalidObject()) {
            return "";
        }
        return nativeGetFilePath(m_internalObject);
    }

    private native int nativeGetClipType(long internalObject);

    private native int nativeGetClipTrackType(long internalObject);

    private native String nativeGetFilePath(long internalObject);

    /*
     * @return int
     * @brief 获取clip的混合模式
     */
    private native int nativeGetBlendMode(long internalObject);

    private native void nativeSetBlendMode(long internalObject, int blendMode);

    /*
     * 设置一个clip的volume
     */
    private native void nativeSetVolume(long internalObject, int volume);

    /*
     * 获取一个clip的volume
     */
    private native int nativeGetVolume(long internalObject);

    /*
     * @return long
     * @brief 获取clip在timeline上的位置
     */
    private native long nativeGetSequencePosition(long internalObject, boolean isTrimmed);

    private native long nativeSetTrimPosition(long internalObject, boolean needSleepClear, long position);

    /*
     * @param  isTrimmed 是否按照trim后的数据去处理
     * @brief 获取trim后的clip的起止位置
     */
    private native long nativeGetTrimPosition(long internalObject, boolean isTrimmed);

    /*
     * 获取一个Clip的时长信息
     */
    private native long nativeGetClipLength(long internalObject);

    /*
     * 获取这个Clip的真实时长
     */
    private native long nativeGetClipMediaLength(long internalObject);

    /*
     * 冻结视频设置
     */
    private native boolean nativeSetFreezeFramePosition(long internalObject, long position);

    private native boolean nativeSetFreezeFrameLength(long internalObject, long length);

    private native boolean nativeSetSpeed(long internalObject, float speed);

    private native float nativeGetSpeed(long internalObject);

    private native void nativeSetLoop(long internalObject, boolean loop);

    /**
     * Unlike nativeSetLoop, this takes the loop start position and loop duration together with the
     * flag, and it reports success.
     */
    private native boolean nativeSetLoopMode(long internalObject, boolean isLoop, long loopPositon, long loopDuration);

    private native int nativeGetClipIndex(long internalObject);

    private native int nativeGetClipTrackIndex(long internalObject);

    /**
     * The ratios go in as a float array together with an index and an id; nativeRemoveSegmentInfo
     * takes the same kind of index to drop one entry, and nativeClearSegmentInfos takes no index
     * at all.
     */
    private native boolean nativeSetSegmentInfo(long internalObject, int index, String id, float[] ratios);

    private native void nativeRemoveSegmentInfo(long internalObject, int index);

    private native void nativeClearSegmentInfos(long internalObject);

    /*
     * @brief 设置视频裁剪区域
     */
    private native boolean nativeSetClipFitMode(long internalObject, boolean isFitToOutput);

    private native boolean nativeIsClipFitOutput(long internalObject);

    //添加动态虚拟clip功能
    private native boolean nativeModifyVirtualClip(long internalObject, Bitmap virtualBitmap);

    //更新clip在轨道上的权重
    private native int nativeGetClipWeight(long internalObject);

    private native boolean nativeSetClipWeight(long internalObject, int weight);

    //设置视频的BlurRadius(模糊程度)
    private native boolean nativeSetBlurRadius(long internalObject, float radius);

    //设置视频clip的反转预览
    private native boolean nativeSetReverse(long internalObject, boolean reverse);

    private native boolean nativeSetBackground(long internalObject, String imagePath);

    private native boolean nativeSetBackgroundColor(long internalObject, String color);

    private native boolean nativeClearBackground(long internalObject);

    /**
     * nativeGetExtraCapacity takes the capability number and returns a boolean, while
     * nativeSetExtraCapacity switches the same number on or off through isOpen.
     */
    private native boolean nativeGetExtraCapacity(long internalObject, int extraCap);

    private native boolean nativeSetExtraCapacity(long internalObject, int extraCap, boolean isOpen);

    private native boolean nativeSetExtraCapacityParam(long internalObject, String objname, float value);

    private native float nativeGetExtraCapacityParam(long internalObject, String obj2Name);

    /**
     * Float and int attribute values are read and written by name through separate native pairs,
     * and the getters return the bare value with no success flag.
     */
    private native boolean nativeSetAttributeFxParamValue(long internalObject, String objname, float floatValue);

    private native float nativeGetAttributeFxParamValue(long internalObject, String objname);

    private native boolean nativeSetAttributeFxParamIntValue(long internalObject, String objname, int intvalue);

    private native int nativeGetAttributeFxParamIntValue(long internalObject, String objname);
}
