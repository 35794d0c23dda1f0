/*
 * Describes how a bitmap is decoded: subsampling factor, scale factor and optional region, with
 * value equality and a check for whether caching the result is worthwhile.
 */
package com.meltezo.bitmap_utils.model

import android.graphics.Rect

data class DecodeParams(
    val inSampleSize: Int,
    val scaleFactor: Float,
    val decodeRegion: Rect?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecodeParams) return false

        if (inSampleSize != other.inSampleSize) return false
        if (scaleFactor != other.scaleFactor) return false
        if (decodeRegion != other.decodeRegion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inSampleSize.hashCode()
        result = 31 * result + scaleFactor.hashCode()
        result = 31 * result + (decodeRegion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "[ inSampleSize:${inSampleSize}, scaleFactor: $scaleFactor, decodeRegion: ${decodeRegion ?: "null"} ]"
    }

    /**
     * True when any setting departs from a plain full decode. For example, inSampleSize 1,
     * scaleFactor 1f and a null region give false, and inSampleSize 2 gives true. A scaleFactor of
     * 0.5f alone gives false, since only values above 1 count.
     */
    fun needCache(): Boolean {
        return inSampleSize > 1 || scaleFactor > 1 || decodeRegion != null
    }
}
