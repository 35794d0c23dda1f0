package com.lorvodex.library.videoedit.zeus.filter;

import com.zeus.zeusengine.ZeusAIHelper;

/**
 * Each construction, copies included, also creates a ZeusAIHelper. copy and clone are final and
 * return this type.
 */
public class XavZeusFxFaceDetect extends XavZeusBaseFilter {

    public XavZeusFxFaceDetect() {
        super();
        new ZeusAIHelper();
    }

    public XavZeusFxFaceDetect(final XavZeusFxFaceDetect string) {
        super(string);
        new ZeusAIHelper();
    }

    @Override
    public final XavZeusBaseFilter copy() {
        return new XavZeusFxFaceDetect(this);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new XavZeusFxFaceDetect(this);
    }

    // The function is used to construct the internal native object
    private native static long nativeNewInternalObject();
    // The function is used to return face detect filter name
    private native String nativeGetZeusFilterName();
}
