/*
 * Turns HEIF bytes into a still Fresco image by handing them to the platform decoder of the global
 * Fresco pipeline, so Fresco must be initialized before decode runs. The whole image is decoded
 * with no region and marked full quality. It keeps the encoded image's rotation and EXIF
 * orientation, and the length and incoming quality info go unused.
 */
package com.lorvodex.xhs.xyreif.fresco.decoder.heif

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo

class XYHeifImageDecoder : ImageDecoder {
    override fun decode(
        encodedImage: EncodedImage,
        length: Int,
        qualityInfo: QualityInfo,
        options: ImageDecodeOptions
    ): CloseableImage {
        return decodeStaticImage(encodedImage, options)
    }

    private fun decodeStaticImage(
        encodedImage: EncodedImage,
        options: ImageDecodeOptions,
    ): CloseableStaticBitmap {
        // use closes this reference once the image is built; CloseableStaticBitmap keeps its own
        // clone, so the bitmap stays alive.
        Fresco.getImagePipelineFactory().platformDecoder.decodeFromEncodedImageWithColorSpace(
            encodedImage, options.bitmapConfig, null, options.colorSpace
        ).use { bitmapReference -> return CloseableStaticBitmap(
            bitmapReference,
            ImmutableQualityInfo.FULL_QUALITY,
            encodedImage.rotationAngle,
            encodedImage.exifOrientation
        ) }
    }

    companion object {
        const val TAG = "XYHeifImageDecoder"
    }
}
