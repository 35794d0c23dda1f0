package com.lorvodex.library.videoedit.zeus.filter;

/**
 * Adds no state. copy and clone are final and duplicate through the base copy constructor.
 */
public class XavZeusFxText extends XavZeusBaseFilter {

    public XavZeusFxText() {
        super();
    }

    public XavZeusFxText(final XavZeusFxText string) {
        super(string);
    }

    @Override
    public final XavZeusBaseFilter copy() {
        return new XavZeusFxText(this);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new XavZeusFxText(this);
    }

    // The function is used to construct the internal native object
    private native static long nativeNewInternalObject();
    // The function is used to get Zeus filter name
    private native String nativeGetZeusFilterName();
}
