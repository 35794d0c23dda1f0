package com.meltezo.bitmap_utils.model

/** Shape FrescoExtension applies to a drawee. */
enum class ImageStyle {
    DEFAULT,
    CIRCLE,
    ROUNDED_RECT
}
