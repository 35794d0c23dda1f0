/*
 * Estimates the bytes a decode will allocate on API 26 and up. It reserves 8 bytes per pixel when
 * a wide-gamut source meets any config other than RGBA_F16, and otherwise uses Fresco's per-config
 * size.
 */
package com.lorvodex.xhs.xyreif.fresco.decoder.utils

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.facebook.imageutils.BitmapUtil

@TargetApi(Build.VERSION_CODES.O)
object OreoUtils {

    /**
     * Checks if outColorSpace is wide-gamut and if inPreferredConfig is not Config.RGBA_F16
     */
    private fun hasColorGamutMismatch(options: BitmapFactory.Options): Boolean {
        // outColorSpace is an output of a decode, so while it is null the estimate falls back to
        // the config size.
        val outColorSpace = options.outColorSpace
        return (outColorSpace != null && outColorSpace.isWideGamut &&
            options.inPreferredConfig != Bitmap.Config.RGBA_F16)
    }

    fun getBitmapSize(width: Int, height: Int, options: BitmapFactory.Options): Int {
        // A 1000x500 wide-gamut image decoded as ARGB_8888 reserves 1000*500*8 = 4,000,000 bytes.
        return if (hasColorGamutMismatch(options)) {
            // reserve 8 bytes per pixel
            width * height * 8
        } else BitmapUtil.getSizeInByteForBitmap(width, height, options.inPreferredConfig)
    }
}
