package com.soltarex.dooo0t.editor.crop

import android.graphics.RectF

/**
 * Result of the last finished crop: the kept area normalized to the source bitmap (0..1 on both
 * axes), or null when the crop screen closed without one.
 */
object CropResultHolder {
    @JvmField
    @Volatile
    var lastResult: RectF? = null
}
