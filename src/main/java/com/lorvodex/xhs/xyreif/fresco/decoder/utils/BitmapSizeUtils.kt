package com.lorvodex.xhs.xyreif.fresco.decoder.utils

import android.graphics.BitmapFactory
import android.os.Build
import com.facebook.imageutils.BitmapUtil

object BitmapSizeUtils {

    /**
     * Bytes a decode with these options needs; see OreoUtils, which is used from API 26 only.
     */
    fun getBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoUtils.getBitmapSize(width, height, options)
        } else BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig)
    }
}
