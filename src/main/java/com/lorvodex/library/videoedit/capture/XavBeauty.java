/*
 * Native binding for a beauty effect: a resource path setter and a float intensity per integer id.
 * Both setters return a boolean.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavBeauty extends XavBaseObject {

    private native boolean nativeSetResourcePath(long self, String resourcePath);

    private native boolean nativeSetIntensity(long self, int id, float intensity);

    private native float nativeGetIntensity(long self, int id);

}
