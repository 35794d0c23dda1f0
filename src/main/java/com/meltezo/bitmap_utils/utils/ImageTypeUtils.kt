/*
 * Maps an image to a MIME type string in one of two ways. For a file or resource, it decodes only
 * the bounds and reads outMimeType; for a Fresco EncodedImage, it translates the format name.
 * supportRegionDecode then tells whether a returned type is one of the region-decodable formats.
 */
package com.meltezo.bitmap_utils.utils

import android.content.res.Resources
import android.graphics.BitmapFactory
import com.facebook.imagepipeline.image.EncodedImage
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2

object ImageTypeUtils {

    const val TYPE_JPEG = "image/jpeg"
    const val TYPE_PNG = "image/png"
    const val TYPE_WEBP = "image/webp"
    const val TYPE_BMP = "image/bmp"
    const val TYPE_GIF = "image/gif"
    const val TYPE_HEIF = "image/heif"
    const val TYPE_UNKNOWN = "Unknown_Type"

    @JvmStatic
    fun getImageType(path: String): String {
        // With inJustDecodeBounds set, only header fields are requested; if outMimeType comes back
        // null, the result is TYPE_UNKNOWN.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        XYBitmapFactoryExtensionV2.decodeFile(path, options)
        return options.outMimeType ?: TYPE_UNKNOWN
    }

    @JvmStatic
    fun getImageType(res: Resources, resId: Int): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, options)
        return options.outMimeType ?: TYPE_UNKNOWN
    }

    @JvmStatic
    fun getImageType(encodedImage: EncodedImage): String {
        val name = encodedImage.imageFormat.name
        // The prefix test covers every WEBP variant name, e.g. an animated or lossless WEBP format
        // still maps to TYPE_WEBP.
        return if (name.startsWith("WEBP")) {
            TYPE_WEBP
        } else if (name == "JPEG" || name == "JPG") {
            TYPE_JPEG
        } else if (name == "PNG") {
            TYPE_PNG
        } else if (name == "GIF") {
            TYPE_GIF
        } else if (name == "BMP") {
            TYPE_BMP
        } else if (name == "HEIF") {
            TYPE_HEIF
        } else {
            TYPE_UNKNOWN
        }
    }

    /**
     * 是否支持局部解码
     */
    @JvmStatic
    fun supportRegionDecode(imageType: String?): Boolean {
        // 支持局部解码的3种格式: JPEG, PNG, WEBP.
        return imageType == ImageTypeUtils.TYPE_JPEG ||
                imageType == ImageTypeUtils.TYPE_PNG ||
                imageType == ImageTypeUtils.TYPE_WEBP
    }
}
