package com.lorvodex.library.videoedit.utils;

/**
 * UUID generation is random-based and done entirely in native code.
 */
public class XavUUIDUtil {
    /**
     * Rand based uuid generate
     * @return randUUID
     */
    private native static String nativeGenerateUUID();
}
