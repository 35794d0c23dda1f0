package com.lorvodex.xhs.xyreif.fresco.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Rect
import com.facebook.common.references.CloseableReference
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.imagepipeline.memory.PoolConfig
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.platform.PlatformDecoder
import com.elvatix.xyheif.HeifFactory
import java.io.IOException
import log.Logger2

/**
 * Only HEIF is decoded through HeifFactory here. Every other format, and every JPEG call, goes to
 * delegate unchanged. By default, bitmaps are returned to a pool built from the default
 * PoolConfig.
 */
class XYPlatformDecoder @JvmOverloads constructor(
    private val delegate: PlatformDecoder,
    private val mBitmapPool: BitmapPool = PoolFactory(
            PoolConfig.newBuilder().build()
        ).getBitmapPool(),
    private val decodeType: Int = 0,
    private val threadCount: Int = 1,
    private val oomBugFix: Boolean = false,
    private val sampleType: Int = 0
) : PlatformDecoder {


    /**
     * Creates bitmap from encoded bytes.
     *
     * @param encodedImage       the encoded image with reference to the encoded bytes
     * @param bitmapConfig       the Bitmap.Config used to create the decoded Bitmap
     * @param regionToDecode     optional image region to decode or null to decode the whole image
     * @return the bitmap
     */
    @Throws(IOException::class)
    override fun decodeFromEncodedImage(
        encodedImage: EncodedImage,
        bitmapConfig: Bitmap.Config,
        regionToDecode: Rect?
    ): CloseableReference<Bitmap> {
        val format = encodedImage.imageFormat
        if (format == DefaultImageFormats.HEIF) {
            val options = getHeifDecodeOptionsForStream(encodedImage, bitmapConfig)
            return decodeHeifFromStream(encodedImage, options, regionToDecode)
        }
        return delegate.decodeFromEncodedImage(encodedImage, bitmapConfig, regionToDecode)
    }

    /**
     * Creates bitmap from encoded bytes; HEIF images are decoded without the colorSpace
     *
     * @param encodedImage       the encoded image with reference to the encoded bytes
     * @param bitmapConfig       the Bitmap.Config used to create the decoded Bitmap
     * @param regionToDecode     optional image region to decode or null to decode the whole image
     * @param colorSpace         the colorSpace passed to the delegate for non-HEIF images
     * @return the bitmap
     */
    @Throws(IOException::class)
    override fun decodeFromEncodedImageWithColorSpace(
        encodedImage: EncodedImage,
        bitmapConfig: Bitmap.Config,
        regionToDecode: Rect?,
        colorSpace: ColorSpace?
    ): CloseableReference<Bitmap> {
        val format = encodedImage.imageFormat
        // The HEIF path ignores colorSpace, so HEIF output is not converted to the requested color
        // space.
        if (format == DefaultImageFormats.HEIF) {
            val options = getHeifDecodeOptionsForStream(encodedImage, bitmapConfig)
            return decodeHeifFromStream(encodedImage, options, regionToDecode)
        }
        return delegate.decodeFromEncodedImageWithColorSpace(
            encodedImage, bitmapConfig, regionToDecode, colorSpace
        )
    }

    /**
     * Creates the bitmap from encoded JPEG bytes.
     *
     * @param encodedImage       the encoded image with reference to the encoded bytes
     * @param length         the JPEG data length for decoding
     * @return the bitmap
     */
    override fun decodeJPEGFromEncodedImage(
        encodedImage: EncodedImage,
        bitmapConfig: Bitmap.Config,
        regionToDecode: Rect?,
        length: Int
    ): CloseableReference<Bitmap> {
        return delegate.decodeJPEGFromEncodedImage(
            encodedImage, bitmapConfig, regionToDecode, length
        )
    }

    /**
     * Creates the bitmap from encoded JPEG bytes.
     *
     * @param encodedImage the encoded image with reference to the encoded bytes
     * @param length       the JPEG data length for decoding
     * @param colorSpace   the desired colorSpace of the resulting bitmap
     * @return the bitmap
     */
    override fun decodeJPEGFromEncodedImageWithColorSpace(
        encodedImage: EncodedImage,
        bitmapConfig: Bitmap.Config,
        regionToDecode: Rect?,
        length: Int,
        colorSpace: ColorSpace?
    ): CloseableReference<Bitmap> {
        return delegate.decodeJPEGFromEncodedImageWithColorSpace(
            encodedImage, bitmapConfig, regionToDecode, length, colorSpace
        )
    }

    private fun getHeifDecodeOptionsForStream(
        encodedImage: EncodedImage,
        bitmapConfig: Bitmap.Config?
    ): BitmapFactory.Options {
        val bitmapOptions = BitmapFactory.Options()
        // With oomBugFix off, the sample size is 1 and the image is decoded at full resolution,
        // which can take far more memory than a sampled decode.
        bitmapOptions.inSampleSize = if (oomBugFix) encodedImage.sampleSize else 1
        // fetch the bitmap dimensions using inJustDecodeBounds
        bitmapOptions.inJustDecodeBounds = true
        // This bounds-only pass discards its return value. It is only run to fill in bitmapOptions
        // before the pixel decode in decodeHeifFromStream.
        HeifFactory.decodeStream(
            encodedImage.inputStream!!,
            null,
            bitmapOptions,
            decodeType,
            threadCount,
            sampleType
        )
        // Must be cleared, otherwise the second pass would also decode bounds only.
        bitmapOptions.inJustDecodeBounds = false
        bitmapOptions.inDither = true
        // The bitmapConfig argument is not applied; HEIF output is always ARGB_8888.
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // Mutable, so the bitmap can later be reused through mBitmapPool.
        bitmapOptions.inMutable = true
        return bitmapOptions
    }

    @Throws(IOException::class)
    private fun decodeHeifFromStream(
        encodedImage: EncodedImage,
        options: BitmapFactory.Options,
        regionToDecode: Rect?
    ): CloseableReference<Bitmap> {
        try {
            val bitmap = HeifFactory.decodeStream(
                encodedImage.inputStream!!,
                null,
                options,
                regionToDecode,
                decodeType,
                threadCount,
                sampleType
            )
            // A null result becomes an IOException, so callers never receive a reference without a
            // bitmap.
            return if (bitmap == null) {
                throw IOException("heif decode failed, bitmap is null!!")
            } else {
                // Closing the last reference hands the bitmap back to mBitmapPool.
                CloseableReference.of(bitmap, mBitmapPool)
            }
        } catch (e: IOException) {
            // Only IOException is logged before being rethrown; other exceptions propagate without
            // a log line.
            Logger2.error(TAG, "decode, e:" + e.message)
            throw e
        }
    }

    companion object {
        const val TAG = "XYPlatformDecoder"
    }
}
