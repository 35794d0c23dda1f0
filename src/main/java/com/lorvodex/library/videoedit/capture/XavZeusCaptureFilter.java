/*
 * A native filter with one float intensity and no per-id intensity, unlike XavBeauty, plus a
 * resource path and an extra-info string. The setters return a boolean.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavZeusCaptureFilter extends XavBaseObject {
    private native boolean nativeSetIntensity(long self, float intensity);

    private native float nativeGetIntensity(long self);

    private native boolean nativeSetResourcePath(long self, String resourcePath);

    private native boolean nativeSetFilterExtraInfo(long self, String extraInfo);
}
