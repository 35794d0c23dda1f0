package com.lorvodex.xhs.xyreif.fresco.decoder.utils

import android.graphics.BitmapFactory

object BitmapSizeUtils {

    /**
     * Bytes a decode with these options needs; see OreoUtils.
     */
    fun getBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        return OreoUtils.getBitmapSize(width, height, options)
    }
}
