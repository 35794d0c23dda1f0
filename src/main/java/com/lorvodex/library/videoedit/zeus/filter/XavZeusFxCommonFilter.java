package com.lorvodex.library.videoedit.zeus.filter;

/**
 * Adds no state. copy and clone are final and build this type through the base copy constructor,
 * which copies the viewer and properties.
 */
public class XavZeusFxCommonFilter extends XavZeusBaseFilter {

    public XavZeusFxCommonFilter() {
        super();
    }

    public XavZeusFxCommonFilter(final XavZeusFxCommonFilter string) {
        super(string);
    }

    @Override
    public final XavZeusBaseFilter copy() {
        return new XavZeusFxCommonFilter(this);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new XavZeusFxCommonFilter(this);
    }

    // The function is used to construct the internal native object
    private native static long nativeNewInternalObject();
    // The function is used to return XavZeusFxCommonFilter filter name
    private native String nativeGetZeusFilterName();
}
