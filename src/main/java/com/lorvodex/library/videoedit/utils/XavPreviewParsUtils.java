/*
 * Declares one native timeline calculation over a string array, count and PreviewConfig.
 */
package com.lorvodex.library.videoedit.utils;

public class XavPreviewParsUtils {

    private static native boolean nativeCalcTimelineResPars(String[] parss, int count, XavPreviewParsUtils.PreviewConfig config);
    public static final class PreviewConfig {
    }
}
