/*
 * Declares native crop-area calculations that return one float per axis from clip, preview,
 * offset, ratio, angle and type values.
 */
package com.lorvodex.library.videoedit.utils;

public class XavCropArea {
    // This function is used be to calculate crop area
    private static native float nativeCropAreaScaleY(float offset_x, float offset_y, float clip_width, float clip_height, float preview_width, float preview_height, float ratio, float angle, int type);
    /**
     * Takes the same parameter list as nativeCropAreaScaleY.
     */
    private static native float nativeCropAreaScaleX(float offset_x, float offset_y, float clip_width, float clip_height, float preview_width, float preview_height, float ratio, float angle, int type);
}
