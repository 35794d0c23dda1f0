/*
 * Declares native accessors for a transition, identified by the handle from XavObject: its effect
 * id, its duration as a long, named parameters of four value types, and Zeus prefab loading and
 * property access.
 */
package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.internal.XavObject;

/**
 * @brief: 转场
 */
public class XavEditTransition extends XavObject {

    /**
     * @return String
     * @brief 获取指定转场效果id
     */
    private native String nativeGetTransFxId(long internalObject);


    /**
     * @return long 转场时长
     * @brief 获取转场时长
     */
    private native long nativeGetDuration(long internalObject);

    /**
     * @param duration
     * @return boolean
     * @brief 设置转场时长
     */
    private native boolean nativeSetDuration(long internalObject, long duration);

    private native boolean nativeGetParamBoolValue(long internalObject, String param);

    private native float nativeGetParamFloatValue(long internalObject, String param);

    private native long nativeGetParamIntValue(long internalObject, String param);

    private native String nativeGetParamStringValue(long internalObject, String param);

    /**
     * Int parameters are carried as long in both the getter and the setter, and only the string
     * setter takes an isFont flag.
     */
    private native boolean nativeSetParamIntValue(long internalObject, String param, long value);

    private native boolean nativeIsTransitionKeepMode(long internalObject);

    private native boolean nativeSetParamFloatValue(long internalObject, String param, float value);

    private native boolean nativeSetParamBoolValue(long internalObject, String param, boolean value);

    private native boolean nativeSetParamStringValue(long internalObject, String param, String value, boolean isFont);

    /**
     * Loading takes both an effect id and a prefab id and reports success, and
     * nativeZeusGetPrefabID reads the prefab id back.
     */
    private native boolean nativeZeusLoadEffect(long internalObject, String effectId, String prefabId);

    private native String nativeZeusGetPrefabID(long internalObject);

    private native boolean nativeZeusSetStringPropertyValue(long internalObject, String prefabId, String property, String propertyValue);

    /**
     * Returns only success, and the property value is handed back through ret, an inner RetValue
     * that needs an enclosing transition to be created.
     */
    private native boolean nativeZeusGetFloatPropertyValue(long internalObject, String prefabId, String propertyName, RetValue ret);

    public final class RetValue {}
}
