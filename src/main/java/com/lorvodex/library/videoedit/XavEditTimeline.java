/*
 * Wraps an editing timeline identified by the long handle m_internalObject from XavObject; loading
 * the class first tries to load four native libraries in order. A timeline is made from a file in
 * Java: XavEngine returns a handle, which is checked for zero and stored in a new object. Position
 * and destruction also go through XavEngine, while the remaining calls are native declarations
 * that take the handle. The public methods check invalidObject() first and fall back to 0, null or
 * no action, and release() destroys the engine timeline and zeroes the handle, so it belongs at
 * the end of the object's use.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;

import com.lorvodex.library.videoedit.define.XavThemeDef;
import com.lorvodex.library.videoedit.engine.XavEngine;
import com.lorvodex.library.videoedit.internal.XavObject;

import java.util.Map;

import log.Logger2;

/**
 * @brief: 用于编辑的Timeline
 */
public class XavEditTimeline extends XavObject {

    static {
        // Each library load sits in its own try, so a failure, caught as any Throwable, neither
        // stops the later loads nor fails class initialization; a missing library shows up only
        // when a native method that needs it is first called.
        try {
            System.loadLibrary("c++_shared");
        } catch(Throwable t) {}

        try {
            System.loadLibrary("InsightWrapper");
        } catch(Throwable t) {}

        try {
            System.loadLibrary("zeusEngine");
        } catch (Throwable e) {}
        try {
            System.loadLibrary("ares");
        } catch (Throwable t) {
        }
    }

    private static native XavEditTimeline nativeCreateTimeline(int reserved, int reserved1);

    //创建一个带尺寸的临时时间轴
    private static native XavEditTimeline nativeCreateTimelineWithRes(int videoWidth, int videoHeight);

    private static native XavEditTimeline nativeCreateTimelineWithForceRes(int videoWidth, int videoHeight, boolean forceRes);

    /**
     * Returns null for a null or empty fileName after logging an error, so the engine never
     * receives an unusable path. Otherwise the start time is 0 and musicStartTime goes in as the
     * third argument, which nativeCreateTimelineByFile forwards as endTime; for example, ("a.mp4",
     * 3000) becomes XavEngine.createTimeline("a.mp4", 0, 3000).
     */
    public static XavEditTimeline createTimelineByFile(String fileName, long musicStartTime) {
        // The null check must come first, because calling isEmpty on null would throw
        // NullPointerException.
        if (fileName == null) {
            Logger2.error("XavEditTimeline", "fileUrl is null");
            return null;
        }

        if (fileName.isEmpty()) {
            Logger2.error("XavEditTimeline", "fileUrl is empty");
            return null;
        }

        return nativeCreateTimelineByFile(fileName, 0, musicStartTime);
    }

    /**
     * Despite its native prefix this is plain Java: a handle of 0 from XavEngine means creation
     * failed and yields null, and any other value is stored in a fresh XavEditTimeline through
     * setInternalObject.
     */
    private static XavEditTimeline nativeCreateTimelineByFile(String fileName, long startTime,long endTime) {
        long handle = XavEngine.createTimeline(fileName, startTime, endTime);
        if (handle == 0) return null;
        XavEditTimeline timeline = new XavEditTimeline();
        timeline.setInternalObject(handle);
        return timeline;
    }

    private static native XavEditTimeline nativeCreateAudioTimeline(String fileName, long startTime, long endTime);

    private static native XavEditTimeline nativeCreateTimelineByFileList(String[] fileName, int videoWidth, int videoHeight);

    private static native XavEditTimeline nativeClone(long internalObject);

    /**
     * Destruction also goes through XavEngine; here release() is its caller, and it clears the
     * handle afterwards.
     */
    private static void nativeDestroy(long internalObject) { XavEngine.destroyTimeline(internalObject); }

    private static native boolean nativeAppendTimeline(long internalObject, long otherTimeline);

    private static native boolean nativeDeleteRange(long internalObject, long start, long end);

    private native boolean nativeApplyMV(long internalObject, String mvPath);

    private static native int nativeGetTimelineId(long internalObject);

    private native boolean nativeAddMainPartProtect(long internalObject, String start, String end);

    private native boolean nativeRemoveMainPartProtect(long internalObject, String start, String end);

    private native boolean nativeClearMainPartProtect(long internalObject, String reserved);

    /**
     * @brief 获取真实的时长信息
     * @return 真实的时长信息
     */
    private native long nativeGetActualDuration(long internalObject);

    /*
     * @brief 获取时间轴上的主轨
     * @return XavEditTrack
     */
    private static native XavEditTrack nativeGetMainTrack(long internalObject);

    private static native int nativeGetMainTrackVolume(long internalObject);

    private static native boolean nativeSetMainTrackVolume(long internalObject, int volume);

    /*
     * @brief 获取虚拟轨道
     * @return XavEditTrack
     */
    private static native XavEditTrack nativeGetVirtualVideoTrack(long internalObject);

    /*
     * @brief 轨道个数
     */
    private static native int nativeGetTrackCount(long internalObject, int trackType);

    /*
     * @brief 新增空的轨道
     */
    private static native XavEditTrack nativeAppendTrack(long internalObject, int trackType);

    /*
     * @brief 获取具体位置上的轨道
     * @return XavEditTrack
     */
    private static native XavEditTrack nativeGetTrack(long internalObject, int trackType, int trackIndex);

    /*
     * @brief 查找指定位置上独占的空轨道
     */
    private static native int nativeFindEmptyTrackIndexForRegion(long internalObject, int trackType, long start, long end, int minIndex);

    private static native boolean nativeRemoveTrack(long internalObject, int trackType, int trackIndex);

    private static native boolean nativeTrackClear(long internalObject, int trackType, int trackIndex);
    /*
     * @brief 查找指定位置上Clip的数量
     */
    private static native int nativeGetClipCountByPosition(long internalObject, int trackType, long searchPosition);

    /*
     * @brief 查找指定位置上的Clip
     */
    private static native XavEditClip nativeFindClipByPosition(long internalObject, int trackType, int skip, long searchPosition);

    /*
     * @brief 查找指定轨道上的Clip数量
     */
    private static native int nativeGetClipCount(long internalObject, int trackType, int trackIndex);
    /**
     * A clip is addressed by track type, track index and clip index together, and
     * nativeGetClipCount gives the count for one type and track index.
     */
    private static native XavEditClip nativeGetClipByIndex(long internalObject, int trackType, int trackIndex, int clipIndex);

    /*
     * @return boolean
     * @param filter
     * @brief 添加特效到时间轴上
     */
    private native boolean nativeAddFilter(long internalObject, XavEditFilter filter);

    /*
     * @return XavEditFilter
     * @param filterIndex
     * @brief 根据位置获取特效指针
     */
    private native XavEditFilter nativeGetFilterByIndex(long internalObject, boolean sorted, int filterIndex);

    /**
     * @return 过滤特效的数量
     */
    private native int nativeGetFilterCount(long internalObject, boolean sorted);

    /**
     * @param filter
     * @return 返回具体filter对象在序列的index
     */
    private native int nativeGetIndexByFilter(long internalObject, XavEditFilter filter);

    /*
     * @return boolean
     * @brief 清空特效
     */
    private native boolean nativeClearFilters(long internalObject, boolean includeSysFx);

    /*
     * @param index
     * @param XavEditFilter
     * 插入指定位置特效
     */
    private native boolean nativeInsertFilter(long internalObject, int position,  XavEditFilter filter);

    //modify
    private native boolean nativeModifyFilter(long internalObject, int position,  XavEditFilter filter);

    //removeCurveFilterMode
    private native boolean nativeRemoveFilter(long internalObject, boolean sorted,  int filterIndex);

    /**
     * Does nothing on an unusable object; otherwise it destroys the engine timeline and sets the
     * handle to 0, so the destroyed handle is never passed to the engine again, not even by a
     * second release().
     */
    public final void release() {
        if (invalidObject())  {
            return;
        }

        nativeDestroy(m_internalObject);
        m_internalObject = 0;
    }

    /*
     * @brief 判断自己是否和其他Timeline内容完全一致
     */
    private native boolean nativeIsEqual(long internalObject, long other);

    /*
    * @brief 查看一个Timeline的描述信息
    */
    private native String nativeDescribe(long internalObject);

    private native boolean nativeSetBackground(long internalObject, String image);

    private native boolean nativeSetBackgroundBitmap(long internalObject, Bitmap bitmap);

    private native boolean nativeInoperativeEffect(long internalObject, long postion, boolean enable);

    private native Map<String, String> nativeGetProperties(long internalObject, String key, String[] names, int flag);

    private native void nativeSetTimeAdapt(long internalObject, boolean adapt);

    /**
     * This is static and reports success as a boolean, while the width and height come back
     * through the given Resolution object.
     */
    private static native boolean nativeGetResolution(long internalObject, Resolution resolution);

    private native boolean nativeChangeVideoResolution(long internalObject, int videoWidth, int videoHeight);

    private native boolean nativeChangeVideoResolutionForce(long internalObject, int videoWidth, int videoHeight, boolean force);

    /**
     * The frame rate is given as a num/den pair, for example 30000/1001 for a rate just under 30
     * frames per second.
     */
    private native boolean nativeChangeVideoFrameRate(long internalObject, int num, int den);

    private native boolean nativeChangeAudioResolution(long internalObject, int sampleRate, int channelCount, int bitrate);

    /**
     * A mutable holder of a width and height that is filled in place rather than returned, which
     * is why nativeGetResolution takes it as an argument.
     */
    public static class Resolution {
        public int width;
        public int height;
    }


    //theme api
    private native XavThemeDef.XavThemeClipsAction nativeGetThemeConfig(long internalObject, String themePath);

    private native int nativeThemePathCheck(long internalObject, String themePath, XavThemeDef.XavThemeConfigs configs);

    private native int nativeApplyTheme(long internalObject, String path, XavThemeDef.XavThemeConfigs configs, int themeApplyFlag);

    private native XavThemeDef.XavThemeTimeRanges nativeGetThemeClipsRange(long internalObject);

    // get the count of sticker animation in time line
    private native int nativeGetVideoStickerFilterCount(long internalObject, long position);

    //dump the timeline
    private native boolean nativeDump(long internalObject, long type);

    //serialize the timeline
    private native String nativeSerialize(long internalObject);

    //deserialize a timeline
    private static native XavEditTimeline nativeDeserialize(String serializeString);

    // timeline img grabber
    private static native boolean nativeGrabberImageFromTimeline(long timelineInternalObject, long postionMS, int destWidth, int destHeight, String filename);

    private static native boolean nativeGrabberImageFromFile(String filename, long postionMS, int destWidth, int destHeight, String outputPath);

    private static native Bitmap nativeGrabberUiImageFromTimeline(long timelineInternalObject, long postionMS, int destWidth, int destHeight);

    private static native Bitmap nativeGrabberUiImageFromFile(String fileName, long positon, int w, int h);

    private static native String nativeGetBackgroundFilePath(long internalObject);

    /**
     * The position is read through XavEngine rather than through a native method of this class.
     */
    private static long nativeGetCurrentPosition(long internalObject) { return XavEngine.timelinePosition(internalObject); }

    private static native long nativeGetDuration(long internalObject);

    private static native float nativeGetFrameRate(long internalObject);

    /**
     * Returns 0 for an unusable object, which looks the same as a timeline sitting at its start.
     */
    public final long getCurrentPosition() {
        if (invalidObject())  {
            return 0L;
        }

        return nativeGetCurrentPosition(m_internalObject);
    }

    /**
     * Returns null instead of throwing CloneNotSupportedException when the object is unusable;
     * otherwise the copy comes from nativeClone as a new timeline object, and callers must cast
     * the Object result.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        if (invalidObject())  {
            return null;
        }

        return nativeClone(m_internalObject);
    }

    /**
     * Yields null for an unusable object, so callers must check the result before using the track.
     */
    public final XavEditTrack getMainTrack() {

        if (invalidObject())  {
            return null;
        }



        return nativeGetMainTrack(m_internalObject);
    }

    /**
     * Takes serialized data as a byte array and reports success, whereas nativeSerialize and
     * nativeDeserialize work with a String.
     */
    private static native boolean nativeUpdateFromProtobuf(long internalObject, byte[] data);
}
