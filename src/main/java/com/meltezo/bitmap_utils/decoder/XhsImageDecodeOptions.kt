/*
 * Decode options whose equality is checked field by field. Two instances are equal only when they
 * have exactly the same runtime class and agree on the frame flags, bitmap config, custom decoder,
 * transformation and color space.
 */
package com.meltezo.bitmap_utils.decoder

import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.decoder.ImageDecoder

class XhsImageDecodeOptions(imageDecodeOptionsBuilder: ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>) : ImageDecodeOptions(imageDecodeOptionsBuilder) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Because runtime classes are compared, a plain ImageDecodeOptions or another subclass is
        // never equal to this one, which also makes the cast below succeed.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val otherOptions = other as ImageDecodeOptions
        if (decodePreviewFrame != otherOptions.decodePreviewFrame) {
            return false
        }

        if (useLastFrameForPreview != otherOptions.useLastFrameForPreview) {
            return false
        }

        if (decodeAllFrames != otherOptions.decodeAllFrames) {
            return false
        }

        if (forceStaticImage != otherOptions.forceStaticImage) {
            return false
        }

        if (bitmapConfig != otherOptions.bitmapConfig) {
            return false
        }

        // Two null decoders count as equal; non-null decoders are compared with equals.
        val customImageDecoder: ImageDecoder? = this.customImageDecoder
        if (customImageDecoder != null) {
            if (customImageDecoder != otherOptions.customImageDecoder) {
                return false
            }
        } else if (otherOptions.customImageDecoder != null) {
            return false
        }

        // Transformation and color space are compared by reference, so two equivalent but distinct
        // objects make the options unequal.
        if (bitmapTransformation !== otherOptions.bitmapTransformation) {
            return false
        }

        if (colorSpace !== otherOptions.colorSpace) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
