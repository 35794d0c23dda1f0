/*
 * Declares static native accessors for engine-wide settings: custom long values stored by string
 * key, and the default video transition id.
 */
package com.lorvodex.library.videoedit;

/**
 * @brief: 用于编辑引擎的全局配置信息设置
 * 每个设置都有key，然后设置key和value，读取同样是通过key来读取value
 */
public class XavEditSettings {

    //custom setting
    private static native boolean nativeSetCustomSetting(String key, long value);

    private static native long nativeGetCustomSetting(String key);

    private static native boolean nativeSetDefaultVideoTransId(String transid);

    private static native String nativeGetDefaultVideoTransId();

}
