/*
 * Private enum of image format constants, visible only within this file.
 */
package com.meltezo.bitmap_utils.backup

private enum class ImageFormat{
    JPEG,
    PNG,
    HEIF,
    WEBP_SIMPLE,
    WEBP_LOSSLESS,
    WEBP_EXTENDED,
    WEBP_EXTENDED_WITH_ALPHA,
    WEBP_ANIMATED,
    GIF,
    DNG,
    REIF,
    UNKNOWN,
}
