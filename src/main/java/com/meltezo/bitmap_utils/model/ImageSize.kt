/*
 * Holds an image's width and height after rotation, plus its rotation angle.
 */
package com.meltezo.bitmap_utils.model

data class ImageSize(
    val imageRotatedWidth: Int,
    val imageRotatedHeight: Int,
    val rotationAngle: Int
)
