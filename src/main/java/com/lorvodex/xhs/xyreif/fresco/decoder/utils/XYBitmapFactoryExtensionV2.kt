/*
 * Decodes files and streams into bitmaps, sending HEIF data to HeifFactory and everything else to
 * BitmapFactory. decodeFile opens the path and delegates to decodeStream. decodeStream wraps the
 * input in a BufferedInputStream, so ImageFormatChecker can peek at the header and the chosen
 * decoder still reads from the start.
 */
package com.lorvodex.xhs.xyreif.fresco.decoder.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import com.elvatix.xyheif.HeifFactory
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.InputStream

object XYBitmapFactoryExtensionV2 {

    private const val TAG = "XYBitmapFactoryExtensionV2"

    @JvmOverloads
    fun decodeFile(
        pathName: String,
        opts: BitmapFactory.Options? = null,
        hdrEnabled: Boolean = false
    ): Bitmap? {
        // An empty path returns null without opening a file.
        if (pathName.isEmpty()) {
            return null
        }
        var bm: Bitmap? = null
        // Any exception, such as a missing file, is logged and leaves bm null; use closes the
        // stream either way.
        try {
            FileInputStream(pathName).use { stream ->
                bm = decodeStream(stream, null, opts, hdrEnabled)
            }
        } catch (e: Exception) {
            InternalLog.e(
                    XYBitmapFactoryExtensionV2.TAG,
                    "Unable to decode stream: $e"
                )
        }
        return bm
    }


    @JvmOverloads
    fun decodeStream(
        inputStream: InputStream,
        outPadding: Rect? = null,
        opts: BitmapFactory.Options? = null,
        hdrEnabled: Boolean = false,
        sampleType: Int = 0
    ): Bitmap? {
        val stream = BufferedInputStream(inputStream)
        val imageFormat = ImageFormatChecker.getImageFormat(stream)
        return if (imageFormat == DefaultImageFormats.HEIF) {
            // decodeFile does not pass sampleType, so file decodes use 0.
            HeifFactory.decodeStream(stream, outPadding, opts, sampleType = sampleType)
        } else {
            BitmapFactory.decodeStream(stream, outPadding, opts)
        }
    }
}
