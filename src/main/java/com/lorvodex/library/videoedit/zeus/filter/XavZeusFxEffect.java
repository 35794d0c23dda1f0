package com.lorvodex.library.videoedit.zeus.filter;

import com.zeus.zeusengine.ZeusCommonEffects;

/**
 * Each construction, copies included, also creates a ZeusCommonEffects. copy and clone are final
 * and return this type.
 */
public class XavZeusFxEffect extends XavZeusBaseFilter {

    public XavZeusFxEffect() {
        super();
        new ZeusCommonEffects();
    }

    public XavZeusFxEffect(final XavZeusFxEffect string) {
        super(string);
        new ZeusCommonEffects();
    }

    @Override
    public final XavZeusBaseFilter copy() {
        return new XavZeusFxEffect(this);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new XavZeusFxEffect(this);
    }

    // The function is used to construct the internal native object
    private native static long nativeNewInternalObject();
    // The function is used to return name of effects
    private native String nativeGetZeusFilterName();
}
