/*
 * Declares the native interface of an effect object that can be applied to a timeline or to clips
 * and tracks. Instance methods pass the handle held by XavObject. The static creator builds a
 * filter from a JSON string, and the other static methods set engine-wide values, such as the
 * upper-info listener, the default font path, the Lua path and the maximum text size, which need
 * no handle. Parameters are read and written by name with one getter and setter per value type,
 * and the Zeus methods address loaded items by prefab id or animation item id strings.
 */
package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.callback.IXavZeusUpperInfoListener;
import com.lorvodex.library.videoedit.internal.XavObject;

/**
 * @brief: 特效，用于时间轴直接应用或者因为轨道Clip处理
 */
public class XavEditFilter extends XavObject {

    /**
     * This is static because no filter handle exists yet, and it returns the Java object directly
     * rather than a raw handle.
     */
    private static native XavEditFilter nativeCreateFilter(String filterJson);

    private native void nativeDestroy(long internalObject);

    private native String nativeGetFilterId(long internalObject);

    private native int nativeGetZOrderWeight(long internalObject);

    private native boolean nativeSetZOrderWeight(long internalObject, int weight);

    /**
     * Effect in and out points are long timestamps read and written separately, and each setter
     * reports success.
     */
    private native long nativeGetEffectIn(long internalObject);

    private native long nativeGetEffectOut(long internalObject);

    private native boolean nativeSetEffectIn(long internalObject, long ts);

    private native boolean nativeSetEffectOut(long internalObject, long ts);

    // 滤镜是否应用在背景层
    private native boolean nativeIsTrackEffectRenderBeforeBackground(long internalObject);

    // 设置是否应用滤镜在背景层
    private native void nativeSetTrackEffectRenderBeforeBackground(long internalObject, boolean walkThrough);

    private native long nativeGetParamIntValue(long internalObject, String param);

    private native float nativeGetParamFloatValue(long internalObject, String param);

    private native boolean nativeGetParamBoolValue(long internalObject, String param);

    private native String nativeGetParamStringValue(long internalObject, String param);

    /**
     * nativeSetParamIntValue takes a long despite its name, matching the long returned by
     * nativeGetParamIntValue.
     */
    private native boolean nativeSetParamIntValue(long internalObject, String param, long value);

    private native boolean nativeSetParamFloatValue(long internalObject, String param, float value);

    private native boolean nativeSetParamBoolValue(long internalObject, String param, boolean value);

    /**
     * Only the string setter takes the extra isFont flag, which marks the value as a font.
     */
    private native boolean nativeSetParamStringValue(long internalObject, String param, String value, boolean isFont);

    /*
     * @return boolean
     * @param startFrameTime
     * @param value
     */
    private native boolean nativeAddKeyFrame(long internalObject, String param, long startFrameTime, float value);

    private native boolean nativeClearKeyFrames(long internalObject);

    private native String nativeZeusLoadEffect(long internalObject, String effectId, String prefabId, int width, int height);

    private native String nativeZeusLoadText(long internalObject, String content, String fontName, String prefabId, int multiLine, int fixedWidth);

    //返回一个prefabId
    private native String nativeZeusLoadSprite(long internalObject, String imgPath, String prefabId, int anchorX, int anchorY);

    private native boolean nativeZeusSetStringPropertyValue(long internalObject, String prefabId, String property, String propertyValue);

    //返回clipId
    private native String nativeZeusLoadEmptyEffect(long internalObject);

    private native boolean nativeZeusApplyAnimation(long internalObject, String prefabId, String animationName, String animationId, int animationCycleTime);

    /**
     * Public unlike its neighbours, this returns an int instead of a boolean and takes no cycle
     * time; the index-based methods below take int positions for the same prefab.
     */
    public native int nativeZeusApplyAnimationAndReturnIndex(long internalObject, String prefabId, String animationName, String animationId);

    private native boolean nativeZeusApplyAnimationWithIndex(long internalObject, String prefabId, int fromIdx, String animationName, String animationId, int animationCycleTime);

    private native boolean nativeZeusViewerSetPrefabLayer(long internalObject, String prefabId, int layerPread);

    private native boolean nativeZeusResetAnimationToOrigin(long internalObject, String animationItemId);

    private native boolean nativeZeusContinueAnimation(long internalObject, String animationItemId);

    private native boolean nativeZeusDeleteAnimation(long internalObject, String animationItemId);

    private native boolean nativeZeusDeleteAnimationAtIndex(long internalObject, String prefabId, int atIndex);

    private native boolean nativeZeusSetPropertyValueWithIndex(long internalObject, String prefabId, int atIndex, String propertyName, String json);

    /**
     * These Zeus getters return only success and hand the result back through the RetValue
     * argument rather than the return value.
     */
    private native boolean nativeZeusGetPropertyValueWithIndex(long internalObject, String prefabId, int atIndex, String propertyName, RetValue retJson);


    /**
     * Has no members in Java, and as an inner class each instance needs an enclosing
     * XavEditFilter.
     */
    public final class RetValue {}

    private native boolean nativeZeusGetFloatPropertyValue(long internalObject, String prefabId, String propertyName, RetValue ret);

    private native boolean nativeZeusSetStartTime(long internalObject, String prefabId, int time);

    private native boolean nativeZeusSetLastTime(long internalObject, String prefabId, int time);

    private native boolean nativeZeusDeletePrefab(long internalObject, String prefabID);

    private native boolean nativeZeusSetAnimationProperty(long internalObject, String animationItemId, String key, float value, int useTimeCurve);

    //添加log打印的方法
    private static native void nativeZeusSetUpperInfoListener(IXavZeusUpperInfoListener listener);

    //设置默认的字体路径
    private static native void nativeZeusSetDefaultFontPath(String path);

    //设置lua资源的路径
    private static native void nativeZeusSetLuaPath(String path);

    private static native void nativeZeusSetHighFrequencyID(String id);

    //添加设置zeus渲染时候最大字体的大小
    private static native void nativeZeusSetMaxTextSize(int size);

    //===== ABTest相关接口 ======
    private static native void nativeZeusSetABTestKeyValue(String key, int value);
}
