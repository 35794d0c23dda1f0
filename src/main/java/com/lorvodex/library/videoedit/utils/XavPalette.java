/*
 * Declares native palette calls: nativeBuildPalette turns a Bitmap into a long handle, which every
 * color getter and nativeDestroy take as their argument, and colors come back as strings.
 */
package com.lorvodex.library.videoedit.utils;

import android.graphics.Bitmap;

public class XavPalette {

    private native long nativeBuildPalette(Bitmap bitmap);
    private native void nativeDestroy(long palette);
    private native String nativeGetDominantColor(long palette);
    private native String nativeGetVibrantColor(long palette);
    private native String nativeGetMutedColor(long palette);
    private native String nativeGetDarkMutedColor(long palette);
    private native String nativeGetDarkVibrantColor(long palette);
    private native String nativeGetLightMutedColor(long palette);
    private native String nativeGetLightVibrantColor(long palette);
    private native String[] nativeGetColors(long palette);
    /**
     * Unlike the other getters, takes no palette handle.
     */
    private native int nativeGetResizeArea();
}
