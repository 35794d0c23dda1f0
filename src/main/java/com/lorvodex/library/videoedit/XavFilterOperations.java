/*
 * Holds the effect calls that both clips and tracks inherit, all of which take the handle from
 * XavObject. JSON effects are added and then addressed by int index. Filter objects are read,
 * inserted, modified and removed by position, and the lookups and removals carry a sorted flag.
 */
package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.internal.XavObject;

/**
 * @brief: Clip和Track共享的动态效果部分
 */
public class XavFilterOperations extends XavObject {

    private native int nativeAddJsonEffect(long internalObject, String jsonString);

    private native boolean nativeRemoveJsonEffect(long internalObject, int index);

    public native boolean nativeClearJsonEffects(long internalObject);

    public native int nativeGetJsonEffectCount(long internalObject);

    /**
     * Takes a single start frame as a float and no index, while nativeModifyJsonEffect applies a
     * start frame to the effect at a given index.
     */
    public native boolean nativeModifyJsonEffects(long internalObject, float startframe);

    private native boolean nativeModifyJsonEffect(long internalObject, int index, float startframe);

    /*
     * @return XavEditFilter
     * @param filterIndex
     * @brief 根据位置获取特效指针
     */
    private native XavEditFilter nativeGetFilterByIndex(long internalObject, boolean sorted, int filterIndex);

    private native int nativeGetFilterCount(long internalObject, boolean sorted);

    /*
     * 如果存在的话，返回具体filter对象在序列的index
     */
    private native int nativeGetIndexByFilter(long internalObject, XavEditFilter filter, boolean sorted);

    /*
     * @return boolean
     * @param filter
     * @brief 添加特效
     */
    private native boolean nativeAddFilter(long internalObject, XavEditFilter filter);

    /**
     * Adds the fxSingleton flag to what nativeAddFilter takes, and names its filter argument
     * timelineFilter.
     */
    private native boolean nativeAddFilterWithFxSingleton(long internalObject, XavEditFilter timelineFilter, boolean fxSingleton);

    //removeCurveFilterMode
    private native boolean nativeRemoveFilter(long internalObject, boolean sorted, int filterIndex);

    /**
     * Public, and extends the sorted-index removal of nativeRemoveFilter with toClip and leagacy
     * flags.
     */
    public native boolean nativeRemoveFilterToClip(long internalObject, boolean sorted, int filterIndex, boolean toClip, boolean leagacy);

    //AmbiguityGetFilterFromClip
    private native XavEditFilter nativeGetAmbiguityGetFilterByIndex(long internalObject, boolean sorted, int filterIndex);

    /*
     * @param
     * 重置清空特效
     */
    private native boolean nativeClearFilters(long internalObject, boolean reset);

    /*
     * @param index  需要修改的特效位置
     * @param XavEditFilter 需要修改的特效
     * 修改做个指定的特效
     */
    private native boolean nativeModifyFilter(long internalObject, int pos, XavEditFilter filter);

    /*
     * @param index
     * @param XavEditFilter
     * 插入指定位置特效
     */
    private native boolean nativeInsertFilter(long internalObject, int pos, XavEditFilter filter);
}
