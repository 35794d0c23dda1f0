/*
 * Builds BitmapFactory options and optional crop rectangles that shrink an image toward a required
 * size, then decodes and rotates it. In decodeInputStream, the bounds are read from a marked
 * buffered stream and the stream is rewound. getDecodeOptionsAndDecodeRegion then supplies a
 * power-of-two sample size, a density ratio and a centered region, doDecode decodes with a
 * whole-image retry if the region decode throws, and the result is rotated. The other helpers
 * compute sample sizes, read orientation from EXIF or JPEG/HEIF data, and convert between degrees
 * and EXIF orientation constants.
 */
package com.meltezo.bitmap_utils.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import com.facebook.imageutils.HeifExifUtil
import com.facebook.imageutils.JfifUtil
import com.meltezo.bitmap_utils.model.DecodeParams
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.model.ScaleType
import com.meltezo.bitmap_utils.utils.ImageTypeUtils
import com.meltezo.bitmap_utils.utils.getScaleFactor
import com.meltezo.bitmap_utils.utils.printStack
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2
import fileutils.exists
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.Triple

object DecodeUtils {

    /**
     * Returns null when filePath.exists() is false; otherwise a first pass with inJustDecodeBounds
     * reads only outWidth and outHeight, and the options come back ready for a real decode with
     * inSampleSize from getInSampleSize and the given config.
     */
    @JvmStatic
    fun getDecodeOptions(
        filePath: String?, requiredWidth: Int, requiredHeight: Int,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): BitmapFactory.Options? {
        if (filePath.exists()) {
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inJustDecodeBounds = true
            XYBitmapFactoryExtensionV2.decodeFile(filePath!!, decodeOptions)
            decodeOptions.inJustDecodeBounds = false
            val inSampleSize = getInSampleSize(
                decodeOptions.outWidth, decodeOptions.outHeight,
                requiredWidth, requiredHeight,
            )
            decodeOptions.inSampleSize = inSampleSize
            decodeOptions.inPreferredConfig = bitmapConfig
            return decodeOptions
        }
        return null
    }

    @JvmStatic
    fun readPictureDegree(path: String?): Int {
        // A missing file reads as 0 degrees, the same as an untagged image.
        if (path.exists().not()) {
            return 0
        }
        return readPictureDegree(ExifInterface(path!!))
    }

    /**
     * Maps the three pure rotation tags to 90, 180 or 270; an IOException while reading the tag is
     * printed and also yields 0.
     */
    @JvmStatic
    fun readPictureDegree(exifInterface: ExifInterface): Int {
        var degree = 0
        // A missing tag reads as normal. Flip and transpose orientations also end up as 0
        // degrees.
        val orientation = try {
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            printStack(e)
            return 0
        }
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                degree = 90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                degree = 180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                degree = 270
            }
        }
        return degree
    }

    /**
     * Unpacks requiredWidth, requiredHeight and scaleType from RequiredParams and forwards to the
     * overload below.
     */
    @JvmStatic
    @JvmOverloads
    fun getDecodeOptionsAndDecodeRegion(
        requiredParams: RequiredParams, bitmapOriginWidth: Int, bitmapOriginHeight: Int, imageType: String?,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Triple<BitmapFactory.Options, Rect?, Int> {
        return getDecodeOptionsAndDecodeRegion(
            requiredParams.requiredWidth, requiredParams.requiredHeight,
            bitmapOriginWidth = bitmapOriginWidth, bitmapOriginHeight = bitmapOriginHeight,
            scaleType = requiredParams.scaleType, imageType = imageType,
            bitmapConfig = bitmapConfig,
        )
    }

    /**
     * @return (decodeOptions, rect, validPixelCount)
     */
    @JvmStatic
    @JvmOverloads
    fun getDecodeOptionsAndDecodeRegion(
        requiredWidth: Int, requiredHeight: Int,
        bitmapOriginWidth: Int, bitmapOriginHeight: Int,
        scaleType: ScaleType,
        imageType: String?,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Triple<BitmapFactory.Options, Rect?, Int> {
        // The options carry inSampleSize plus an inDensity/inTargetDensity pair that makes
        // BitmapFactory scale further, the Rect is a centered crop in source pixels or null for a
        // whole-image decode, and the Int estimates the decoded pixel count.
        val decodeOptions = BitmapFactory.Options()

        decodeOptions.inPreferredConfig = bitmapConfig
        // Work continues only when the source is wider than required or its aspect ratio differs,
        // compared by cross-multiplying; e.g. 400x200 requested as 800x400 has the same ratio and
        // is narrower, so only the config is set, with no region and a count of 0.
        if (bitmapOriginHeight == 0 || requiredWidth <= 0 || requiredHeight <= 0 ||
            !(bitmapOriginWidth > requiredWidth || bitmapOriginWidth * requiredHeight != bitmapOriginHeight * requiredWidth)) {
            return Triple(decodeOptions, null, 0)
        }
        decodeOptions.inJustDecodeBounds = false
        decodeOptions.inDither = true
        decodeOptions.inSampleSize = 1
        decodeOptions.inPreferredConfig = bitmapConfig
        decodeOptions.inMutable = true

        // 如果要裁剪的宽高，都大于原始图片的宽高，直接返回原图
        if (requiredWidth > bitmapOriginWidth && requiredHeight > bitmapOriginHeight) {
            return Triple(decodeOptions, null, 0)
        }

        decodeOptions.inScaled = true
        decodeOptions.inSampleSize = getInSampleSize(bitmapOriginWidth, bitmapOriginHeight, requiredWidth, requiredHeight)
        // Without an application, scaleFactor stays 1.0, no density is set and validPixelCount
        // stays 0 until the fallback at the end.
        val application = XYUtilsCenter.getApp()
        var scaleFactor = 1.0
        var rect: Rect? = null
        var validPixelCount = 0
        application?.let {
            // 计算缩放系数
            scaleFactor = when (scaleType) {
                // Each type measures the already-sampled size against the required size;
                // CENTER_CROP takes the smaller rate, only when both sides still exceed, and
                // MAX_SCALE the larger, when either exceeds. E.g. 4000x3000 to 1000x1000 samples
                // by 2 to 2000x1500, rates 2.0 and 1.5, so CENTER_CROP uses 1.5.
                ScaleType.CENTER_CROP -> {
                    if (bitmapOriginWidth / decodeOptions.inSampleSize.toDouble() > requiredWidth && bitmapOriginHeight / decodeOptions.inSampleSize.toDouble() > requiredHeight) {
                        val widthScaleRate: Double = bitmapOriginWidth / (decodeOptions.inSampleSize.toDouble() * requiredWidth.toDouble())
                        val heightScaleRate: Double = bitmapOriginHeight / (decodeOptions.inSampleSize.toDouble() * requiredHeight.toDouble())
                        min(widthScaleRate, heightScaleRate)
                    } else {
                        1.0
                    }
                }
                ScaleType.MAX_SCALE -> {
                    if (bitmapOriginWidth / decodeOptions.inSampleSize.toDouble() > requiredWidth || bitmapOriginHeight / decodeOptions.inSampleSize.toDouble() > requiredHeight) {
                        val widthScaleRate: Double = bitmapOriginWidth / (decodeOptions.inSampleSize.toDouble() * requiredWidth.toDouble())
                        val heightScaleRate: Double = bitmapOriginHeight / (decodeOptions.inSampleSize.toDouble() * requiredHeight.toDouble())
                        max(widthScaleRate, heightScaleRate)
                    } else {
                        1.0
                    }
                }
                // FIT_X_FIRST fits by width alone and FIT_Y_FIRST by height alone; any other type,
                // FORCE_REGION_DECODE included, keeps the factor at 1.0.
                ScaleType.FIT_X_FIRST -> {
                    if (bitmapOriginWidth / decodeOptions.inSampleSize.toDouble() > requiredWidth) {
                        val widthScaleRate: Double = bitmapOriginWidth / (decodeOptions.inSampleSize.toDouble() * requiredWidth.toDouble())
                        widthScaleRate
                    } else 1.0
                }
                ScaleType.FIT_Y_FIRST -> {
                    if (bitmapOriginHeight / decodeOptions.inSampleSize.toDouble() > requiredHeight) {
                        val heightScaleRate: Double = bitmapOriginHeight / (decodeOptions.inSampleSize.toDouble() * requiredHeight.toDouble())
                        heightScaleRate
                    } else 1.0
                }
                else -> 1.0
            }

            // FORCE_REGION_DECODE skips density scaling, so its validPixelCount stays 0 and its
            // rect is never dropped by the pixel comparison below.
            if (scaleType != ScaleType.FORCE_REGION_DECODE) {
                // 设置目标密度
                val densityDpi = it.resources.displayMetrics.densityDpi.toDouble()
                // With densityDpi 480 and factor 1.5, inDensity is 720 and inTargetDensity 480, so
                // BitmapFactory scales the sampled 2000x1500 by 480/720 to about 1333x1000.
                decodeOptions.inDensity = (densityDpi * scaleFactor).toInt()
                decodeOptions.inTargetDensity = densityDpi.toInt()

                // Counts whole-source pixels after density scaling but before sampling: 12,000,000
                // / 2.25 gives 5,333,333.
                validPixelCount = bitmapOriginWidth * bitmapOriginHeight
                if (scaleFactor != 1.0) {
                    validPixelCount = (bitmapOriginWidth * bitmapOriginHeight / (scaleFactor * scaleFactor)).toInt()
                }
            }
        }

        // 部分解码
        var decodeRectPixelCount = 0
        if (ImageTypeUtils.supportRegionDecode(imageType).not()) {
        } else if (scaleFactor == 1.0 && scaleType == ScaleType.MAX_SCALE || scaleType == ScaleType.CENTER_CROP
            || scaleType == ScaleType.FORCE_REGION_DECODE
        ) {
            // Since && binds tighter than ||, this branch takes MAX_SCALE only at factor 1.0 but
            // CENTER_CROP and FORCE_REGION_DECODE at any factor. The relatively longer side is cut
            // around its center to the required aspect ratio: 4000x3000 to 1000x1000 has rates 4
            // and 3, so recWidth is 3000 and the rect is (500, 0, 3500, 3000); equal rates leave
            // rect null.
            val widthRate = bitmapOriginWidth / requiredWidth.toDouble()
            val heightRate = bitmapOriginHeight / requiredHeight.toDouble()
            if (widthRate > heightRate) {
                val recWidth: Int = (heightRate * requiredWidth).toInt()
                rect = Rect((bitmapOriginWidth - recWidth) / 2, 0, (bitmapOriginWidth + recWidth) / 2, bitmapOriginHeight)
            } else if (widthRate < heightRate) {
                val recHeight: Int = (widthRate * requiredHeight).toInt()
                rect = Rect(0, (bitmapOriginHeight - recHeight) / 2, bitmapOriginWidth, (bitmapOriginHeight + recHeight) / 2)
            }
        } else if (scaleType == ScaleType.FIT_X_FIRST) {
            val widthRate = bitmapOriginWidth / requiredWidth.toDouble()
            val heightRate = bitmapOriginHeight / requiredHeight.toDouble()
            // FIT_X_FIRST only trims a relatively taller image, keeping the full width; a wider
            // one is decoded whole.
            if (widthRate < heightRate) {
                val recHeight: Int = (widthRate * requiredHeight).toInt()
                rect = Rect(0, (bitmapOriginHeight - recHeight) / 2, bitmapOriginWidth, (bitmapOriginHeight + recHeight) / 2)
            }
        } else if (scaleType == ScaleType.FIT_Y_FIRST) {
            val widthRate = bitmapOriginWidth / requiredWidth.toDouble()
            val heightRate = bitmapOriginHeight / requiredHeight.toDouble()
            // FIT_Y_FIRST mirrors this, trimming only the width of a relatively wider image.
            if (widthRate > heightRate) {
                val recWidth: Int = (heightRate * requiredWidth).toInt()
                rect = Rect((bitmapOriginWidth - recWidth) / 2, 0, (bitmapOriginWidth + recWidth) / 2, bitmapOriginHeight)
            }
        }
        rect?.let {
            decodeRectPixelCount = it.width() * it.height()
        }
        // The region is dropped when the density-scaled whole image has fewer pixels than it: in
        // the example 5,333,333 is below the rect's 9,000,000, so the whole image is decoded
        // instead.
        if (rect != null && decodeRectPixelCount != 0 && validPixelCount != 0 && validPixelCount < decodeRectPixelCount) {
            rect = null
        }

        // The count is divided by inSampleSize squared, e.g. 5,333,333 / 4 = 1,333,333, matching
        // about 1333x1000; a zero count falls back to raw source pixels over the same divisor.
        if (rect == null) {
            validPixelCount = validPixelCount / (decodeOptions.inSampleSize * decodeOptions.inSampleSize)
        } else {
            validPixelCount = decodeRectPixelCount / (decodeOptions.inSampleSize * decodeOptions.inSampleSize)
        }
        if (validPixelCount == 0) {
            validPixelCount = bitmapOriginWidth * bitmapOriginHeight / (decodeOptions.inSampleSize * decodeOptions.inSampleSize)
        }

        return Triple(decodeOptions, rect, validPixelCount)
    }

    /**
     * Same bounds-then-sample-size pattern as the file overload, but the bounds pass reads the
     * stream with no mark or reset here, so a later decode needs a rewound or new stream.
     */
    @JvmStatic
    fun getDecodeOptions(
        inputStream: InputStream,
        requiredWidth: Int, requiredHeight: Int,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): BitmapFactory.Options {
        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, decodeOptions)
        decodeOptions.inJustDecodeBounds = false
        val inSampleSize = getInSampleSize(decodeOptions.outWidth, decodeOptions.outHeight, requiredWidth, requiredHeight)
        decodeOptions.inSampleSize = inSampleSize
        decodeOptions.inPreferredConfig = bitmapConfig
        return decodeOptions
    }

    /**
     * 解析输入流。并添加一张带裁剪、展示的Bitmap
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun decodeInputStream(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        rotationAngle: Int = 0,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        inPremultiplied: Boolean = true,
    ): androidx.core.util.Pair<DecodeParams, Bitmap?>? {
        if (requiredWidth <= 0 || requiredHeight <= 0) {
            return null
        }

        // 转换为缓存流
        val decodeOptions: BitmapFactory.Options
        // BufferedInputStream supports mark and reset, which the bounds pass here and the retry in
        // doDecode rely on.
        val bufferedIs = if (inputStream is BufferedInputStream) {
            inputStream
        } else {
            BufferedInputStream(inputStream)
        }
        //获取原图信息，但不解码
        decodeOptions = BitmapFactory.Options()
        decodeOptions.inJustDecodeBounds = true
        decodeOptions.inSampleSize = 1
        // The Int.MAX_VALUE read limit keeps every byte the bounds pass reads available, so reset
        // returns to the start whatever the header size.
        bufferedIs.mark(Int.MAX_VALUE)
        BitmapFactory.decodeStream(bufferedIs, null, decodeOptions)
        bufferedIs.reset()

        // 根据原图宽高 对需要截取的宽高做必要的调整。调整Bitmap本身的宽高，和部分解码的矩形的参数rect宽高。
        val decodeOptionsAndDecodeRegion = if (rotationAngle % 180 == 0) {
            getDecodeOptionsAndDecodeRegion(
                requiredWidth, requiredHeight,
                bitmapOriginWidth = decodeOptions.outWidth, bitmapOriginHeight = decodeOptions.outHeight,
                scaleType = scaleType, imageType = imageType, bitmapConfig = bitmapConfig
            )
        } else {
            // For 90 or 270 degrees the required size describes the rotated picture, so source
            // width and height are swapped and the rect comes back in rotated coordinates.
            getDecodeOptionsAndDecodeRegion(
                requiredWidth, requiredHeight,
                bitmapOriginWidth = decodeOptions.outHeight, bitmapOriginHeight = decodeOptions.outWidth,
                scaleType = scaleType, imageType = imageType, bitmapConfig = bitmapConfig
            )
        }
        val decodeOptionsTemp = decodeOptionsAndDecodeRegion.first
        val rect = decodeOptionsAndDecodeRegion.second?.let {
            // Swapping x and y maps the rect back to source coordinates before decoding: (0, 250,
            // 1000, 750) becomes (250, 0, 750, 1000).
            if (rotationAngle % 180 == 0) it else Rect(it.top, it.left, it.bottom, it.right)
        }
        decodeOptionsTemp.inJustDecodeBounds = false
        decodeOptionsTemp.inPremultiplied = inPremultiplied

        val tempBm = doDecode(bufferedIs, decodeOptionsTemp, rect)
        // Canvas refuses to draw an unpremultiplied bitmap, so the flag is set for the rotation
        // and the requested one is put on the result.
        tempBm?.setPremultiplied(true)

        // 按旋转角度旋转bitmap
        val decodeBitmap = tempBm.tryRotateBitmap(rotationAngle)
        decodeBitmap?.setPremultiplied(inPremultiplied)
        // DecodeParams carry the rect in source coordinates; the bitmap is null when decoding
        // produced nothing.
        return androidx.core.util.Pair(
            DecodeParams(decodeOptionsTemp.inSampleSize, decodeOptionsTemp.getScaleFactor(), rect),
            decodeBitmap
        )
    }

    /**
     * Any Throwable from the first attempt is printed, the stream is reset to this mark and a
     * whole-image decode with the same options runs; a reset failure is only printed, and a throw
     * from the retry reaches the caller.
     */
    private fun doDecode(inputStream: InputStream, options: BitmapFactory.Options, decodeRegion: Rect?): Bitmap? {
        inputStream.mark(Int.MAX_VALUE)
        return try {
            doDecodeNormal(inputStream, options, decodeRegion)
        } catch (t: Throwable) {
            printStack(t)
            try {
                inputStream.reset()
            } catch (e: IOException) {
                printStack(e)
            }
            doDecodeNormal(inputStream, options, null)
        }
    }

    @Throws(IOException::class)
    private fun doDecodeNormal(inputStream: InputStream, options: BitmapFactory.Options, decodeRegion: Rect?): Bitmap? {
        var regionDecoder: BitmapRegionDecoder? = null
        var bitmap: Bitmap? = null
        // The region path closes the stream only after decodeRegion returns, so when it throws the
        // stream is still open for doDecode to reset; the decoder is recycled either way.
        if (decodeRegion != null) {
            try {
                regionDecoder = BitmapRegionDecoder.newInstance(inputStream, false)
                bitmap = regionDecoder?.decodeRegion(decodeRegion, options)
            } finally {
                regionDecoder?.recycle()
            }
            try {
                inputStream.close()
            } catch (e: Exception) {
                printStack(e)
            }
        } else {
            try {
                // The whole-image path closes the stream in finally, success or not; errors from
                // close are only printed.
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } finally {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    printStack(e)
                }
            }
        }
        return bitmap
    }

    /**
     * Returns the largest power of two not above the floored smaller ratio, at least 1. E.g.
     * 8000x6000 to 1000x1000 gives min(8, 6) = 6, so result goes 1, 2, 4 and stops because 4 > 6 /
     * 2 = 3.
     */
    @JvmStatic
    fun getInSampleSize(bitmapOriginWidth: Int, bitmapOriginHeight: Int, requiredWidth: Int, requiredHeight: Int): Int {
        val requiredRate = min(bitmapOriginWidth / requiredWidth.toDouble(), bitmapOriginHeight / requiredHeight.toDouble()).toInt()
        var result = 1
        while (true) {
            // 与 result * 2 > requiredRate 等价，但避免整数溢出
            if (result > requiredRate / 2) {
                break
            }
            result *= 2
        }
        return result
    }

    // 按角度旋转Bitmap
    @JvmStatic
    fun Bitmap?.tryRotateBitmap(degrees: Int): Bitmap? {
        // Angles are reduced modulo 360, so 450 rotates by 90; a zero remainder or a null receiver
        // returns the same instance, otherwise a new filtered bitmap is created and the receiver
        // is left as it is.
        val realDegree = degrees % 360
        if (realDegree == 0 || this == null) {
            return this
        }
        val matrix = Matrix()
        matrix.postRotate(realDegree.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(this, 0, 0, this.getWidth(), getHeight(), matrix, true)
        return rotatedBitmap
    }

    fun degree2Orientation(degree: Int): Int {
        // Only exact remainders of 90, 180 and 270 map to rotation tags; 450 gives ROTATE_90,
        // while -90 or 45 give ORIENTATION_NORMAL.
        return when (degree%360) {
            90 -> ExifInterface.ORIENTATION_ROTATE_90
            180 -> ExifInterface.ORIENTATION_ROTATE_180
            270 -> ExifInterface.ORIENTATION_ROTATE_270
            else -> ExifInterface.ORIENTATION_NORMAL
        }
    }

    fun orientation2Degree(orientation: Int): Int {
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    fun readPictureDegree2(inputStream: InputStream): Int {
        var degree = 0
        // Only JPEG and HEIF streams are checked for orientation, each through its own parser, and
        // any other format yields 0; no mark or reset is done here between the format check and
        // the orientation read.
        val imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(inputStream)
        if (imageFormat == DefaultImageFormats.JPEG) {
            degree =  JfifUtil.getAutoRotateAngleFromOrientation(JfifUtil.getOrientation(inputStream))
        } else if (imageFormat == DefaultImageFormats.HEIF) {
            degree = JfifUtil.getAutoRotateAngleFromOrientation(HeifExifUtil.getOrientation(inputStream))
        }
        return degree
    }


}
