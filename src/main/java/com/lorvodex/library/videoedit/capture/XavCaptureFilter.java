/*
 * Named, typed parameter access on a native capture filter: its id and name, plus setters and
 * getters for int, float, boolean and string values. Setters return a boolean.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavCaptureFilter extends XavBaseObject {

    private native String nativeGetId(long self);

    private native String nativeGetName(long self);

    private native boolean nativeSetIntParamValue(long self, String name, int value);

    private native boolean nativeSetFloatParamValue(long self, String name, float value);

    private native boolean nativeSetBoolParamValue(long self, String name, boolean value);

    /**
     * Only the string setter has the extractPath flag.
     */
    private native boolean nativeSetStringParamValue(long self, String name, String value, boolean extractPath);

    /**
     * Getters return the plain value with no separate found flag.
     */
    private native int nativeGetIntParamValue(long self, String name);

    private native float nativeGetFloatParamValue(long self, String name);

    private native boolean nativeGetBoolParamValue(long self, String name);

    private native String nativeGetStringParamValue(long self, String name);
}
