/*
 * Offers BitmapFactory-style entry points for HEIF that read a stream or file into bytes and try
 * the native HEIF decoder first. If that yields nothing, they fall back to the platform decoders.
 * Both decodeStream overloads and decodeFile lead into decodeStreamBySelfDevelop, which sends
 * bounds-only requests to decodeBounds. decodeBounds fills the size fields and returns null. The
 * Options object serves as input (inBitmap, inSampleSize, inJustDecodeBounds) and as output: it is
 * reset to -1 and nulls first, then filled after success, and exceptions are logged and reported
 * as a null Bitmap.
 */
package com.elvatix.xyheif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.ColorSpace
import android.graphics.Rect

import com.elvatix.xyheif.utils.ByteUtils
import com.elvatix.xyheif.utils.InternalLog

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * HEIF 解码工厂类。
 * 1. 提供从 [InputStream] 或文件路径两种方式将 HEIC/HEIF 图片解码为 [Bitmap]。
 * 2. 支持获取不解码像素的图片尺寸（inJustDecodeBounds = true）。
 */
object HeifFactory {
    private const val TAG = "HeifFactory"

    // HEIF 的 MIME Type
    private const val HEIF_MIME_TYPE = "image/heif"

    /**
     * 通过 [InputStream] 解码 HEIF，并可指定额外的 [Rect]。
     *
     * @param inputStream HEIF 图片流
     * @param outPadding  解码后 [Bitmap] 的 padding，可为空
     * @param opts        [BitmapFactory.Options]，可用于控制解码行为
     * @return [Bitmap]，解码失败返回 null
     */
    fun decodeStream(
        inputStream: InputStream,
        outPadding: Rect?,
        opts: BitmapFactory.Options?,
        decodeType: Int = 0,
        threadCount: Int = 1,
        sampleType: Int = 0
    ): Bitmap? = decodeStream(inputStream, outPadding, opts, null, decodeType, threadCount, sampleType)

    /**
     * 通过 [InputStream] 解码 HEIF，并可指定 [Rect] 以裁剪原图。
     *
     * @param inputStream     HEIF 图片流
     * @param outPadding      解码后 [Bitmap] padding，可为空
     * @param opts            [BitmapFactory.Options]
     * @param regionToDecode  矩形区域（原图坐标系），为空表示解码全图
     * @return [Bitmap]，若解码失败则返回 null
     */
    fun decodeStream(
        inputStream: InputStream,
        outPadding: Rect?,
        opts: BitmapFactory.Options?,
        regionToDecode: Rect?,
        decodeType: Int = 0,
        threadCount: Int = 1,
        sampleType: Int = 0
    ): Bitmap? {
        // Always goes down the native-first path; this overload has no platform-only branch.
        return decodeStreamBySelfDevelop(inputStream, outPadding, opts, regionToDecode, decodeType, threadCount, sampleType)
    }

    /**
     * 仅获取图片尺寸和 MIME 类型，不执行真正的像素解码。
     *
     * @param inputStream 图片流
     * @param opts        [BitmapFactory.Options]，[BitmapFactory.Options.inJustDecodeBounds] 必须为 true
     * @return 始终返回 null（Bitmap 不会被真正创建）
     */
    private fun decodeBounds(inputStream: InputStream?, opts: BitmapFactory.Options?): Bitmap? {
        // Returns null without changing anything when the stream or the options are missing.
        if (inputStream == null || opts == null) return null
        try {
            // The output fields are reset first, so a failure leaves -1 and nulls rather than
            // values from an earlier decode.
            opts.outWidth = -1
            opts.outHeight = -1
            opts.outMimeType = null
            opts.outConfig = null
            opts.outColorSpace = null

            // Reads the whole stream and asks the native side only for width and height; the fixed
            // MIME type, ARGB_8888 and sRGB are reported without decoding any pixels.
            val size = HeifDecoderHelper.getBuffWidthHeight(inputStream)
            opts.outWidth = size[0]
            opts.outHeight = size[1]
            opts.outMimeType = HEIF_MIME_TYPE
            opts.outConfig = Bitmap.Config.ARGB_8888
            opts.outColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
        } catch (e: Exception) {
            InternalLog.e(TAG, "inJustDecodeBounds failed: $e")
        }
        // Returns null on success as well, following the inJustDecodeBounds convention.
        return null
    }

    /**
     * 通过自研解码器解码 HEIF 图片，失败时回退到系统 [BitmapFactory]（指定区域时为 [BitmapRegionDecoder]）。
     *
     * @param inputStream    HEIF 图片流
     * @param outPadding     解码后 padding，可为空
     * @param opts           [BitmapFactory.Options]
     * @param regionToDecode 指定解码区域
     * @return [Bitmap]，解码失败返回 null
     */
    private fun decodeStreamBySelfDevelop(
        inputStream: InputStream?,
        outPadding: Rect?,
        opts: BitmapFactory.Options?,
        regionToDecode: Rect?,
        decodeType: Int = 0,
        threadCount: Int = 1,
        sampleType: Int = 0
    ): Bitmap? {
        if (inputStream == null) return null

        // Bounds-only requests never reach the pixel decoders or the fallbacks.
        if (opts != null && opts.inJustDecodeBounds) {
            return decodeBounds(inputStream, opts)
        }

        var bitmap: Bitmap? = null
        try {
            val reusedBitmap: Bitmap?
            if (opts != null) {
                opts.outWidth = -1
                opts.outHeight = -1
                opts.outMimeType = null
                opts.outConfig = null
                opts.outColorSpace = null
                // The caller's inBitmap goes to the native decoder, which writes into it in place
                // instead of allocating a new bitmap.
                reusedBitmap = opts.inBitmap
            } else {
                reusedBitmap = null
            }

            // The stream is buffered once, so the same bytes can feed the native decoder and
            // either fallback.
            val buffer = ByteUtils.streamToBytes(inputStream)

            // inSampleSize is passed to the native decoder unchanged, so 4 stays 4; with null
            // options the value is 1.
            val sampleSize = opts?.inSampleSize ?: 1
            // 先走 HEIF 自研解码
            bitmap = HeifDecoderHelper.heifToBmp(
                buffer,
                reusedBitmap,
                regionToDecode,
                decodeType,
                threadCount,
                sampleSize,
                sampleType
            )

            // The fallback runs only when the native path returned null, which heifToBmp does
            // after any exception.
            if (bitmap == null) {
                bitmap = if (regionToDecode != null) {
                    // A region decoder is built over the buffered bytes and recycled in finally
                    // even if decodeRegion throws; a failure in newInstance is logged by the outer
                    // catch.
                    val regionDecoder = BitmapRegionDecoder.newInstance(buffer, 0, buffer.size, false)
                    try {
                        regionDecoder?.decodeRegion(regionToDecode, opts)
                    } finally {
                        regionDecoder?.recycle()
                    }
                } else {
                    // Without a region, the whole buffer goes to BitmapFactory along with the
                    // caller's options.
                    BitmapFactory.decodeByteArray(buffer, 0, buffer.size, opts)
                }
            }

            // If both decoders failed, this throw sends control to the catch, leaving bitmap null
            // and opts at its reset values.
            if (bitmap == null) throw IOException("decode heif failed")

            // The output fields describe the returned bitmap, and outMimeType is set to the HEIF
            // type even when a fallback decoder produced it.
            if (opts != null) {
                opts.outWidth = bitmap.width
                opts.outHeight = bitmap.height
                opts.outMimeType = HEIF_MIME_TYPE
                opts.outConfig = bitmap.config
                opts.outColorSpace = bitmap.colorSpace
            }

            // The same message is logged whichever decoder produced the bitmap.
            InternalLog.d(
                TAG, "decode full image use self decoder success. the decodeType is: " +
                        "$decodeType, the threadCount is: $threadCount, the sampleSize is: $sampleSize, the sampleType is: $sampleType"
            )
        } catch (e: Exception) {
            InternalLog.e(TAG, "decode failed: $e")
        }
        return bitmap
    }

    /**
     * 通过文件路径解码 HEIF 图片。
     *
     * @param pathName 图片绝对路径
     * @param opts     [BitmapFactory.Options]
     * @return [Bitmap]；失败时返回 null
     */
    fun decodeFile(
        pathName: String?,
        opts: BitmapFactory.Options?,
        decodeType: Int = 0,
        threadCount: Int = 1,
        sampleType: Int = 0
    ): Bitmap? {
        // A null or empty path returns null before any file is opened.
        if (pathName.isNullOrEmpty()) return null
        var bitmap: Bitmap? = null
        try {
            // use closes the file after decoding, including when decoding throws; a missing file
            // throws here and is logged below.
            FileInputStream(pathName).use { stream ->
                bitmap = decodeStream(stream, null, opts, null, decodeType, threadCount, sampleType)
            }
        } catch (e: Exception) {
            InternalLog.e(TAG, "Unable to decode stream: $e")
        }
        // Stays null if opening or decoding failed.
        return bitmap
    }
}
