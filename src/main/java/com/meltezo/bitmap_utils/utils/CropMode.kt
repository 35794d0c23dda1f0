package com.meltezo.bitmap_utils.utils

/** Which side ScaleBitmapUtils fits first. */
enum class CropMode {
    FIT_X,
    FIT_Y
}
