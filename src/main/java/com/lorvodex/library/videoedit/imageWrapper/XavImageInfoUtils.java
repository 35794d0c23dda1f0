/*
 * Declares private native methods: one returns a file's size as a long, and two pass an
 * XavImageInfo with a filename to native code and report a boolean.
 */
package com.lorvodex.library.videoedit.imageWrapper;

public class XavImageInfoUtils {
    private static native long getFileSize(final String filename);

    private static native boolean getCacheImageInfo(String filename,
                                                    XavImageInfo imageInfo);

    private static native boolean saveImageInfo(String filename,
                                                XavImageInfo imageInfo);
}
