/*
 * Decodes image streams into bitmaps sized for a target box, and reads image metadata such as the
 * MIME type and the EXIF rotation. decodeWithParams first reads only the bounds and then rewinds
 * the buffered stream. It asks getDecodeOptionsAndRegion for a sample size, density scaling and an
 * optional crop rectangle, all computed in display orientation. It then decodes either the whole
 * stream or that region, and falls back to a full decode if the region path throws. The decoded
 * bitmap is rotated by rotateBitmap and returned together with the sample size, scale factor and
 * region that produced it. getDecodeOptions is a simpler standalone sampler that only picks a
 * power-of-two inSampleSize.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import androidx.core.util.Pair
import com.soltarex.album.api.data.FileCompat
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.DecodeParams
import com.meltezo.bitmap_utils.model.ScaleType
import com.meltezo.bitmap_utils.utils.getScaleFactor
import com.meltezo.bitmap_utils.utils.printStack
import com.meltezo.bitmap_utils.utils.ImageTypeUtils
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2
import tuple.DecodeTriple
import log.Logger2
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

object BitmapDecodeUtils {
    @JvmStatic
    fun decodeWithParams(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String?,
        scaleType: ScaleType,
        rotationDegree: Int,
        inConfig: Bitmap.Config?,
        inPremultiplied: Boolean,
        inPreferredColorSpace: ColorSpace?
    ): Pair<DecodeParams, Bitmap?>? {
        // Rejects a non-positive target before any bytes are read from the stream.
        if (requiredWidth <= 0 || requiredHeight <= 0) {
            BitmapLog.e("invalidate. inputStream isNull:false requiredWidth:$requiredWidth requiredHeight:$requiredHeight")
            return null
        }
        // mark and reset below need a stream that supports them, which BufferedInputStream does; a
        // stream that is already buffered is reused rather than wrapped twice.
        val bis = if (inputStream is BufferedInputStream) {
            inputStream
        } else {
            BufferedInputStream(inputStream)
        }
        // The first pass reads only the header: with inJustDecodeBounds no pixels are allocated
        // and only outWidth and outHeight are filled in.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        // inputStream.mark解决多次read位偏移的问题
        bis.mark(Int.MAX_VALUE)
        BitmapFactory.decodeStream(bis, null, options)
        bis.reset()
        // Only quarter turns swap the axes: 90 and 270 give 90, while 180 and 0 give 0. A value of
        // -90 stays -90, which is also nonzero and therefore swaps.
        val rotation = rotationDegree % 180

        // 旋转图的时候，实际宽高应该互换才对
        val originWidth = options.outWidth
        val originHeight = options.outHeight
        // Width and height are passed in display orientation, so for a stored 3000x4000 image with
        // rotationDegree 90 the helper sees 4000x3000.
        val triple = getDecodeOptionsAndRegion(
            requiredWidth, requiredHeight,
            if (rotation == 0) originWidth else originHeight,
            if (rotation == 0) originHeight else originWidth,
            scaleType,
            imageType,
            inConfig
        )
        // The helper's options are reused so its inSampleSize and density settings survive; the
        // caller's config, premultiplication and color space then override what the helper set.
        val decodeOptions = triple.options
        decodeOptions.inJustDecodeBounds = false
        decodeOptions.inPremultiplied = inPremultiplied
        decodeOptions.inPreferredColorSpace = inPreferredColorSpace
        decodeOptions.inPreferredConfig = inConfig
        decodeOptions.outColorSpace = inPreferredColorSpace
        // The helper works in rotated coordinates, while the decoder reads the unrotated image, so
        // a quarter turn swaps the region's axes back.
        val region = triple.region?.let { if (rotation == 0) it else Rect(it.top, it.left, it.bottom, it.right) }
        var regionDecoder: BitmapRegionDecoder? = null
        val decodedBitmap: Bitmap? = try {
            try {
                if (region == null) {
                    BitmapFactory.decodeStream(bis, null, decodeOptions)
                } else {
                    // The region decoder reads from the same buffered stream, so on failure the
                    // outer catch must rewind to the mark before decoding again.
                    regionDecoder = BitmapRegionDecoder.newInstance(bis, false)
                    regionDecoder?.decodeRegion(region, decodeOptions)
                }
            } finally {
                // This runs on success and failure alike. The region decoder is recycled before
                // the outer catch runs, and bis is closed after it.
                regionDecoder?.recycle()
            }
        } catch (error: Throwable) {
            // The fallback reuses decodeOptions, so the sample size and density scaling still
            // apply but no crop does; if this decode throws too, the error propagates after bis is
            // closed.
            printStack(error)
            // 解码失败时尝试用普通的解码方法
            bis.reset()
            BitmapFactory.decodeStream(bis, null, decodeOptions)
        } finally {
            try {
                // The stream is closed once the decode attempt finishes, whether it succeeded,
                // fell back or threw, so callers must not reuse it.
                bis.close()
            } catch (e: Exception) {
                printStack(e)
            }
        }
        if (decodedBitmap == null) {
            BitmapLog.e("decodedBitmap == null")
            return null
        }
        // Rotation runs on a premultiplied bitmap; the caller's inPremultiplied choice is applied
        // only to the rotated result, which is the same object when no rotation is needed.
        decodedBitmap.setPremultiplied(true)
        val resultBitmap = rotateBitmap(decodedBitmap, rotationDegree)
        resultBitmap?.setPremultiplied(inPremultiplied)
        // The returned region is in stored, unrotated coordinates, matching what the decoder read.
        val sampleSize = decodeOptions.inSampleSize
        return Pair<DecodeParams, Bitmap?>(DecodeParams(sampleSize, getScaleFactor(decodeOptions), region), resultBitmap)
    }

    /**
     * Reads the bounds and returns options whose inSampleSize fits within the required dimensions.
     */
    @JvmStatic
    fun getDecodeOptions(inputStream: InputStream, requiredWidth: Int, requiredHeight:Int): BitmapFactory.Options {
        // The bounds pass consumes the stream without rewinding it, so decoding again needs a
        // fresh stream. inSampleSize is derived from the smaller of the two ratios, so neither
        // decoded side falls much below its target.
        val inConfig = Bitmap.Config.ARGB_8888
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        options.inJustDecodeBounds = false

        BitmapLog.d("XhsBitmapUtils.getDecodeOptions(), options.outWidth = ${options.outWidth}, options.outHeight = ${options.outHeight}")

        // Example: 4000x3000 into 1000x1000 gives ratios 4.0 and 3.0 with a truncated minimum of
        // 3, so inSampleSize becomes 2 and the decode is 2000x1500.
        val ratio = min(
            (options.outWidth * 1.0 / requiredWidth),
            (options.outHeight * 1.0 / requiredHeight)
        )
            .toInt()
        // 取不超过缩放比的最大 2 的幂，至少为 1
        var sampleSize = 1
        while (sampleSize * 2 <= ratio) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize

        options.inPreferredConfig = inConfig
        return options
    }

    /**
     * 计算解码用的 options、解码区域和预计的解码像素数
     */
    @JvmStatic
    fun getDecodeOptionsAndRegion(
        requiredWidth: Int,
        requiredHeight: Int,
        bitmapOriginWidth: Int,
        bitmapOriginHeight: Int,
        scaleType: ScaleType,
        imageType: String?,
        inPreferredConfig: Bitmap.Config?
    ): DecodeTriple<BitmapFactory.Options, Rect?, Int> {
        // The third value is an estimated decoded pixel count, and it is 0 on both early returns;
        // the region is in the same orientation as the dimensions passed in.
        BitmapLog.d("DecodeUtils.getDecodeOptionsAndDecodeRegion(), requiredWidth = $requiredWidth, requiredHeight = $requiredHeight, bitmapOriginWidth = $bitmapOriginWidth, bitmapOriginHeight = $bitmapOriginHeight")
        val options = BitmapFactory.Options()

        // 尺寸无效，或原图不比目标宽且宽高比一致时，直接返回原始的options
        if (bitmapOriginHeight == 0 || requiredWidth <= 0 || requiredHeight <= 0
            || (bitmapOriginWidth <= requiredWidth && bitmapOriginWidth * requiredHeight == bitmapOriginHeight * requiredWidth)
        ) {
            BitmapLog.d("getDecodeOptionsAndDecodeRegion() 返回原始的options，XhsBitmapUtils.getDecodeOptionsAndDecodeRegion(), bitmapOriginWidth = $bitmapOriginWidth, bitmapOriginHeight = $bitmapOriginHeight, requiredWidth = $requiredWidth, requiredHeight = $requiredHeight")
            return DecodeTriple(options, null, 0)
        }

        options.inJustDecodeBounds = false
        options.inDither = true
        options.inSampleSize = 1
        // 设置想要解码的格式
        options.inPreferredConfig = inPreferredConfig
        options.inMutable = true

        // 宽和高都比显示区域小时，不用走解码到显示区域下的逻辑
        val smaller = requiredWidth > bitmapOriginWidth && requiredHeight > bitmapOriginHeight
        if (smaller) {
            return DecodeTriple(options, null, 0)
        }

        // 开启 inScaled 才能使用 inDensity 缩放
        options.inScaled = true

        // Each ratio is the number of source pixels per target pixel along that axis; for example,
        // 4000x3000 into 1080x1080 gives about 3.70 and 2.78.
        val widthRatio = bitmapOriginWidth * 1.0 / requiredWidth
        val heightRatio = bitmapOriginHeight * 1.0 / requiredHeight

        // inSampleSize 取不超过较小缩放比的最大 2 的幂，至少为 1
        val minRatio = min(widthRatio, heightRatio).toInt()
        // In that example the truncated minimum is 2, so inSampleSize is 2.
        var sampleSize = 1
        while (sampleSize * 2 <= minRatio) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize

        // 使用 inDensity 可以兼容非2次方的缩小
        val context = XYUtilsCenter.getContext()
        // scaleFactor is the extra shrink left after sampling; without a context it stays 1.0 and
        // no density scaling is set.
        val scaleFactor = context?.let {
            when (scaleType) {
                ScaleType.FORCE_REGION_DECODE -> 1.0 // 区域解码不考虑软缩放
                // Only when both sampled sides still exceed the target is the smaller leftover
                // ratio used, so the image just covers the box: 2000x1500 after sampling gives
                // min(1.85, 1.39) = 1.39.
                ScaleType.CENTER_CROP -> {
                    // 根据 inSampleSize，来决定是否缩放
                    val regionSelected = 1.0 * bitmapOriginWidth / options.inSampleSize > requiredWidth && 1.0 * bitmapOriginHeight / options.inSampleSize > requiredHeight
                    if (regionSelected) {
                        min(
                            1.0 * bitmapOriginWidth / (requiredWidth * options.inSampleSize),
                            1.0 * bitmapOriginHeight / (options.inSampleSize * requiredHeight)
                        )
                    } else {
                        1.0
                    }
                }
                // This case scales when either side exceeds the target and takes the larger
                // leftover ratio, so the whole image fits inside the box; the same 2000x1500 gives
                // 1.85.
                ScaleType.MAX_SCALE -> {
                    // 根据 inSampleSize，来决定是否缩放
                    val regionSelected = 1.0 * bitmapOriginWidth / options.inSampleSize > requiredWidth || 1.0 * bitmapOriginHeight / options.inSampleSize > requiredHeight
                    if (regionSelected) {
                        max(
                            1.0 * bitmapOriginWidth / (requiredWidth * options.inSampleSize),
                            1.0 * bitmapOriginHeight / (options.inSampleSize * requiredHeight)
                        )
                    } else {
                        1.0
                    }
                }
                ScaleType.FIT_X_FIRST -> {
                    // 只按横向比例缩放
                    if (1.0 * bitmapOriginWidth / options.inSampleSize > requiredWidth) {
                        1.0 * bitmapOriginWidth / (options.inSampleSize * requiredWidth)
                    } else {
                        1.0
                    }
                }
                ScaleType.FIT_Y_FIRST -> {
                    // 只按纵向比例缩放
                    if (1.0 * bitmapOriginHeight / options.inSampleSize > requiredHeight) {
                        1.0 * bitmapOriginHeight / (options.inSampleSize * requiredHeight)
                    } else {
                        1.0
                    }
                }
            }
        } ?: 1.0

        var scaleDecodeSize = 0
        val scaleDecode = scaleType != ScaleType.FORCE_REGION_DECODE
        if (context != null && scaleDecode) {
            val densityDpi = context.resources.displayMetrics.densityDpi
            // BitmapFactory scales by inTargetDensity / inDensity, which is 1 / scaleFactor: at
            // 480 dpi and 1.39, inDensity is 666 and 1500 rows become about 1081.
            options.inDensity = (densityDpi * scaleFactor).toInt()
            options.inTargetDensity = densityDpi
            // This count uses the unsampled dimensions, and the division by inSampleSize squared
            // happens later; for 4000x3000 at 1.39 it is about 6.2 million.
            scaleDecodeSize = (bitmapOriginWidth * bitmapOriginHeight * 1.0 / (scaleFactor * scaleFactor)).toInt()
        }

        val isSupportRegion = ImageTypeUtils.supportRegionDecode(imageType)

        var regionDecodeSize = 0
        var decodeRegion: Rect? = if (isSupportRegion) {
            // 按目标宽高比取居中的解码区域
            if (scaleFactor == 1.0 && scaleType == ScaleType.MAX_SCALE || scaleType == ScaleType.CENTER_CROP || scaleType == ScaleType.FORCE_REGION_DECODE) {
                // The crop keeps the target aspect ratio along the tighter axis: for 4000x3000
                // into 1080x1080, regionWidth is 2.78 * 1080 = 3000, giving Rect(500, 0, 3500,
                // 3000); equal ratios need no crop.
                if (widthRatio > heightRatio) {
                    val regionWidth = (heightRatio * requiredWidth).toInt()
                    Rect(((bitmapOriginWidth - regionWidth) / 2), 0, (bitmapOriginWidth + regionWidth) / 2, bitmapOriginHeight)
                } else if (widthRatio < heightRatio) {
                    val regionHeight = (widthRatio * requiredHeight).toInt()
                    Rect(0, ((bitmapOriginHeight - regionHeight) / 2), bitmapOriginWidth, (bitmapOriginHeight + regionHeight) / 2)
                } else {
                    null
                }
            } else if (scaleType == ScaleType.FIT_X_FIRST) {
                // FIT_X_FIRST only trims the height, and only when the image is relatively taller
                // than the target.
                if (widthRatio < heightRatio) {
                    val regionHeight = (widthRatio * requiredHeight).toInt()
                    Rect(0, ((bitmapOriginHeight - regionHeight) / 2), bitmapOriginWidth, (bitmapOriginHeight + regionHeight) / 2)
                } else {
                    null
                }
            } else if (scaleType == ScaleType.FIT_Y_FIRST) {
                // FIT_Y_FIRST only trims the width, and only when the image is relatively wider
                // than the target.
                if (widthRatio > heightRatio) {
                    val regionWidth = (heightRatio * requiredWidth).toInt()
                    Rect((bitmapOriginWidth - regionWidth) / 2, 0, (bitmapOriginWidth + regionWidth) / 2, bitmapOriginHeight)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (decodeRegion != null) {
            // 将区域所占像素点作为 RegionDecode 的解码量
            regionDecodeSize = decodeRegion.height() * decodeRegion.width()
        }
        // 如果 scale decode 的解码量比 regionDecode 更小，就不要使用 regionDecode 了
        if (decodeRegion != null
            && regionDecodeSize != 0
            && scaleDecodeSize != 0
            && scaleDecodeSize < regionDecodeSize
        ) {
            decodeRegion = null
        }

        val decodeSize: Long
        val if2Condition: String
        if (decodeRegion == null) {
            // 可以使用原始解码或者缩放解码
            decodeSize = (scaleDecodeSize / (options.inSampleSize * options.inSampleSize)).toLong()
            // if2Condition is only a label for the log line below.
            if2Condition = if (scaleFactor != 1.0) {
                // scale
                "scale"
            } else {
                // origin
                " ----------------  origin ---------------- "
            }
        } else {
            // 区域解码，按 inSampleSize 折算实际解码大小
            decodeSize = (regionDecodeSize / (options.inSampleSize * options.inSampleSize)).toLong()
            if2Condition = "region"
        }
        var bitmapUtilsDecodeSize = decodeSize
        // 未算出解码大小时，按原图尺寸和 inSampleSize 估算
        if (bitmapUtilsDecodeSize == 0L) {
            bitmapUtilsDecodeSize = (bitmapOriginWidth * bitmapOriginHeight / (options.inSampleSize * options.inSampleSize)).toLong()
        }

        val inDensity = options.inDensity
        val inTargetDensity = options.inTargetDensity
        BitmapLog.d("use " + if2Condition + " decode, bitmapUtilsDecodeSize = " + bitmapUtilsDecodeSize + ", decodeRegion = " + decodeRegion + ", regionDecodeSize = " + regionDecodeSize + ", scaleDecodeSize = " + scaleDecodeSize + ", scaleFactor = " + scaleFactor + ", options.inDensity = " + inDensity + ", options.inTargetDensity = " + inTargetDensity)
        // The Long estimate is narrowed to Int for the triple.
        return DecodeTriple<BitmapFactory.Options, Rect?, Int>(options, decodeRegion, bitmapUtilsDecodeSize.toInt())
    }

    /**
     * Decodes bounds only, so the stream is read but no pixels are kept; when the file can't be
     * opened, outMimeType stays null and the fallback name is returned.
     */
    @JvmStatic
    fun getMimeType(imageFile: FileCompat): String {
        // if decode with inJustDecodeBounds=true, it will not load the data into memory
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        imageFile.openInputStream()?.use { ism ->
            XYBitmapFactoryExtensionV2.decodeStream(ism, null, options)
        }
        return options.outMimeType ?: "Unknown_Type"
    }

    /**
     * 获取图片本身的旋转角度
     *
     * @param exif 图片文件的exif，通过exif可以获取图片旋转角度
     * @return degree 旋转角度
     */
    @JvmStatic
    fun getExifRotation(exif: ExifInterface): Int {
        var degree = 0
        try {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Any orientation other than the three rotations yields 0, including flipped and
            // transposed ones, and so does an IOException.
            when(orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> degree = 0
            }
        } catch (e: IOException) {
            Logger2.warnThrowable("CapaDecodeUtils", "Failed to get image orientation from file.", e)
        }
        return degree
    }

    /**
     * 图片旋转
     *
     * @return 旋转后的图片
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, rotationDegree: Int): Bitmap? {
        // Angles are reduced mod 360 but keep their sign, so 450 becomes 90 and -90 stays -90,
        // which postRotate turns the other way.
        val angle = rotationDegree % 360
        if (angle == 0 || bitmap == null) return bitmap
        val matrix = Matrix()
        matrix.apply {
            postRotate(angle.toFloat())
        }
        // Filtering is on and the result is a new bitmap sized to the rotated bounds; the source
        // bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
