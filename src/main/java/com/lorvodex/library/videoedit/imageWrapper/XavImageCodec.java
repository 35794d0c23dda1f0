/*
 * Declares one private native check that takes an image's width, height and file size and returns
 * a boolean.
 */
package com.lorvodex.library.videoedit.imageWrapper;

public class XavImageCodec {
    private static native boolean nativeNeedCompile(int width, int height, long fileSize);
}
