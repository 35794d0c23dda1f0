/*
 * Decodes HEIF bytes into Bitmaps through native calls and, on Android 14 and later, attaches a
 * gain map decoded from the same bytes and region. heifToBmp loads the native library and asks the
 * native decoder for pixel bytes, with width, height and colour space returned through one-element
 * arrays. It then copies those pixels into a reused or newly created Bitmap. getGainMapInfo
 * repeats a native decode for the gain map, checks its size and metadata, and builds a Gainmap
 * from per-channel arrays. getBuffWidthHeight reads only the dimensions and throws IOException on
 * failure, while heifToBmp logs any exception and returns null.
 */
package com.elvatix.xyheif

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Gainmap
import android.graphics.Rect
import android.os.Build

import com.elvatix.xyheif.utils.ByteUtils
import com.elvatix.xyheif.utils.InternalLog

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

object HeifDecoderHelper {
    private var TAG: String = "HeifDecoderHelper"

    /**
     * Shared by the main-image and gain-map paths, so both take their colour space from the same
     * native code; the boolean argument is hasAlpha.
     */
    private fun createBitmap(
        bitmapWidth: Int,
        bitmapHeight: Int,
        bitmapConfig: Bitmap.Config,
        bitmapColorSpace: Int
    ): Bitmap {
        // 原生层颜色空间值 7 对应 Display P3，其余按 sRGB 处理
        val colorSpace = if (bitmapColorSpace == 7) {
            ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        } else {
            ColorSpace.get(ColorSpace.Named.SRGB)
        }
        return Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            bitmapConfig,
            true,
            colorSpace
        )
    }

    /**
     * Every rejection returns null rather than throwing, so heifToBmp can still return the main
     * bitmap, with a null gain map assigned to it.
     */
    @SuppressLint("Range")
    private fun getGainMapInfo(
        buf: ByteArray,
        offsetX: Int,
        offsetY: Int,
        cropWidth: Int,
        cropHeight: Int,
        threadCount: Int,
        sampleSize: Int = 1,
        sampleType: Int = 0
    ): Gainmap? {
        if (buf.isEmpty()) {
            InternalLog.d(
                TAG,
                "getGainMapInfo() error, invalid byteArray, return gainmap null."
            )
            return null
        }

        // The one-element arrays are out-parameters that the native call fills; the three-element
        // arrays hold per-channel values that are later read by index.
        val width = IntArray(1)
        val height = IntArray(1)
        val channel = IntArray(1)
        val colorSpace = IntArray(1)
        val rotationForMin = FloatArray(3)
        val rotationForMax = FloatArray(3)
        val gamma = FloatArray(3)
        val epsilonSdr = FloatArray(3)
        val epsilonHdr = FloatArray(3)
        val displayRatioForFullHdr = FloatArray(1)
        val minDisplayRatioForHdrTransition = FloatArray(1)

        // Receives the same crop rectangle, thread count and sampling values that heifToBmp used
        // for the main image; crop values of 0 mean heifToBmp had no region.
        val gainmapData = HeifDecoderNative.jniHeifGainMapStartDecode(
            buf,
            buf.size,
            offsetX,
            offsetY,
            cropWidth,
            cropHeight,
            threadCount,
            width,                      // index 7
            height,                     // index 8
            channel,
            rotationForMin,
            rotationForMax,
            gamma,
            epsilonSdr,
            epsilonHdr,
            displayRatioForFullHdr,
            minDisplayRatioForHdrTransition,
            colorSpace,
            sampleSize,
            sampleType
        )

        val gainmapWidth = width[0]
        val gainmapHeight = height[0]
        val gainmapChannel = channel[0]
        val gainmapColorSpace = colorSpace[0]
        val gainmapDisplayRationForFullHdr = displayRatioForFullHdr[0]
        val gainmapMinDisplayRatioForHdrTransition = minDisplayRatioForHdrTransition[0]

        // An empty pixel array or a non-positive size is rejected before any bitmap is allocated.
        if (gainmapData.isEmpty() || gainmapWidth <= 0 || gainmapHeight <= 0) {
            InternalLog.d(
                TAG,
                "getGainMapInfo() error, gainmapData = $gainmapData, gainmapWidth = $gainmapWidth, gainmapHeight = $gainmapHeight"
            )
            return null
        }
        // Also rejects a channel count of zero or less and display ratios below 1; for example, a
        // displayRatioForFullHdr of 0.5 makes this return null.
        if (gainmapChannel <= 0 || gainmapDisplayRationForFullHdr < 1 || gainmapMinDisplayRatioForHdrTransition < 1) {
            InternalLog.d(
                TAG,
                "getGainMapInfo() error, channel = $gainmapChannel, " +
                        "rotationMin = $rotationForMin, rotationMax = $rotationForMax, " +
                        "gamma = $gamma, epsilonSdr = $epsilonSdr, epsilonHdr = $epsilonHdr, " +
                        "displayRationForFullHdr = $gainmapDisplayRationForFullHdr, " +
                        "minDisplayRatioForHdrTransition = $gainmapMinDisplayRatioForHdrTransition"
            )
            return null
        }
        // One channel maps to ALPHA_8 at one byte per pixel; any other positive count uses
        // ARGB_8888 at four bytes per pixel.
        val gainmapConfig =
            if (gainmapChannel == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888
        val gainmapBmp = createBitmap(
            gainmapWidth,
            gainmapHeight,
            gainmapConfig,
            gainmapColorSpace
        )
        // copyPixelsFromBuffer needs at least width times height times bytes per pixel, so a
        // 100x50 ALPHA_8 map needs 5000 bytes and an ARGB_8888 map needs 20000. An exception here
        // reaches the catch in heifToBmp, and that call then returns null.
        gainmapBmp.copyPixelsFromBuffer(ByteBuffer.wrap(gainmapData))
        val gainmap = Gainmap(
            gainmapBmp
        )
        // Each setter takes its red, green and blue components from indices 0, 1 and 2 of the
        // matching array.
        gainmap.setRatioMin(rotationForMin[0], rotationForMin[1], rotationForMin[2])
        gainmap.setRatioMax(rotationForMax[0], rotationForMax[1], rotationForMax[2])
        gainmap.setGamma(gamma[0], gamma[1], gamma[2])
        gainmap.setEpsilonSdr(epsilonSdr[0], epsilonSdr[1], epsilonSdr[2])
        gainmap.setEpsilonHdr(epsilonHdr[0], epsilonHdr[1], epsilonHdr[2])
        gainmap.setDisplayRatioForFullHdr(gainmapDisplayRationForFullHdr)
        gainmap.setMinDisplayRatioForHdrTransition(gainmapMinDisplayRatioForHdrTransition)
        return gainmap
    }

    /**
     * 通过 InputStream 获取宽高
     *
     * @param inputStream 输入
     */
    @Throws(IOException::class)
    fun getBuffWidthHeight(inputStream: InputStream): IntArray {
        // Reads the whole stream into memory; an empty result is treated as invalid input.
        val buffer = ByteUtils.streamToBytes(inputStream)
        if (buffer.isEmpty()) {
            throw IOException("inputStreamToByteArray=> Invalid InputFile")
        }

        //尝试载入 heif 库
        HeifDecoderNative.tryLoadHeifLibrary()

        // A null result from the native call becomes an IOException. Otherwise index 0 is the
        // width and index 1 the height, which is how the log line and decodeBounds read them.
        val size = HeifDecoderNative.jniHeifGetWidthHeight(buffer, buffer.size)
            ?: throw IOException("getBuffWidthHeight=> Heif get width and height info Fail")
        InternalLog.d(TAG, "heifToBmp->width: ${size[0]},height:${size[1]}")
        return size
    }

    /**
     * 转换bitmap
     *
     * @param inputStream    buffer
     * @param bitmapToReuse  bitmap
     * @param region         区域
     */

    @Throws(IOException::class)
    fun heifToBmp(
        inputStream: ByteArray,
        bitmapToReuse: Bitmap?,
        region: Rect?,
        decodeType: Int = 0,
        threadCount: Int = 1,
        sampleSize: Int = 1,
        sampleType: Int = 0
    ): Bitmap? {
        try {
            if (inputStream.isEmpty()) {
                InternalLog.d(TAG, "fileInputStreamToByteArray=> Invalid InputFile")
                throw IOException("fileInputStreamToByteArray=> Invalid InputFile")
            }

            //尝试载入 heif 库
            HeifDecoderNative.tryLoadHeifLibrary()

            // Out-parameters that the native decoder fills with the output width, height and
            // colour-space code.
            val width = IntArray(1)
            val height = IntArray(1)
            val colorSpace = IntArray(1)

            // 调用JNI方法解码Heif
            val bitmapData =
                HeifDecoderNative.jniHeifStartDecode(
                    inputStream,
                    inputStream.size,
                    region?.left ?: 0,
                    region?.top ?: 0,
                    region?.width() ?: 0,
                    region?.height() ?: 0,
                    width,
                    height,
                    decodeType,
                    threadCount,
                    colorSpace,
                    sampleSize,
                    sampleType,
                )

            // A null region is passed as 0, 0, 0, 0 above. When no bitmap is reused, these native
            // outputs set the new bitmap's size.
            val bitmapWidth = width[0]
            val bitmapHeight = height[0]
            val bitmapColorSpace = colorSpace[0]

            // Only the reported size is checked here. A non-positive width or height throws, and
            // the catch below turns that into a null return.
            if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                InternalLog.d(
                    TAG,
                    "jniHeifStartDecode error, bitmapData = $bitmapData, bitmapWidth = $bitmapWidth, bitmapHeight = $bitmapHeight"
                )
                throw IOException("jniHeifStartDecode error")
            }

            //创建位图
            val bitmap = bitmapToReuse ?: createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888,
                bitmapColorSpace
            )

            //将像素数据从 原生缓冲区 复制到 Bitmap 中
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bitmapData))

            //如果系统版本大于等于 Android 14
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                //获取 gainmap 信息。
                val gainmapInfo = getGainMapInfo(
                    inputStream,
                    region?.left ?: 0,
                    region?.top ?: 0,
                    region?.width() ?: 0,
                    region?.height() ?: 0,
                    threadCount,
                    sampleSize,
                    sampleType
                )

                // The log line is written only when a gain map was found. A null result is still
                // assigned below, which removes any gain map a reused bitmap already carried.
                if (gainmapInfo != null) {
                    InternalLog.d(
                        TAG,
                        "jniHeifStartDecode success, the gainmap decode normal, and the gainmap is: $gainmapInfo"
                    )
                }
                // 将 gainmap 设置到 Bitmap 中。
                bitmap.gainmap = gainmapInfo

            }
            // The result is either bitmapToReuse with its pixels overwritten or a new ARGB_8888
            // bitmap sized from the native outputs.
            return bitmap

        } catch (e: Exception) {
            // Any exception in the body, including the IOExceptions thrown above, is logged here,
            // so callers receive null rather than that exception.
            InternalLog.e(TAG, "the error is: ${e.message}")
        }
        // Reached only after an exception has been caught.
        return null
    }
}
