/*
 * Builds Fresco MemoryCacheParams for the decoded bitmap cache and the encoded image cache from
 * fixed megabyte sizes. The calculate functions substitute defaults for negative sizes and cap the
 * encoded size at 20. Lazy properties compute each size once, and the result is converted to bytes
 * and paired with a 380-entry limit and a per-image limit.
 */
package com.meltezo.bitmap_utils.cache

import android.app.Application
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.lorvodex.utils.XYUtilsCenter

object FrescoCacheParamsManager {

    val bitmap_memory_cache_size: Int = 20

    val encoded_image_memory_cache_size: Int = 5

    private const val BASE_SIZE: Int = 8

    // Each value is narrowed to Int before the arithmetic
    val FREE_SIZE = (Runtime.getRuntime().maxMemory().toInt() - Runtime.getRuntime()
        .totalMemory().toInt() + Runtime.getRuntime().freeMemory().toInt()) / (1024 * 1024)

    private const val DEFAULT_MAX_BITMAP_CACHE_SIZE: Int  = 50

    private val maxBitmapCacheSize: Int by lazy {
        calculateMaxBitmapCacheSize()
    }

    private const val MAX_ENCODED_CACHE_SIZE: Int = 20

    private const val DEFAULT_MAX_ENCODED_CACHE_SIZE: Int = 5

    private val maxEncodedImageCacheSize: Int by lazy {
        calculateMaxEncodedImageCacheSize()
    }

    private const val MAX_CACHE_COUNT: Int = 380

    private val application: Application = XYUtilsCenter.a

    /**
     * Object properties initialize in order, and the lazy delegates are declared above this line;
     * moving this property above them would read a delegate that is not yet set. With the current
     * size, the byte limits are 20 * 1024 * 1024 = 20971520.
     */
    val bitmapCacheParams: MemoryCacheParams =
        MemoryCacheParams(
            maxBitmapCacheSize * 1024 * 1024,//内存缓存中总图片的最大大小,以字节为单位。
            MAX_CACHE_COUNT,//内存缓存中图片的最大数量。
            maxBitmapCacheSize * 1024 * 1024,//内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
            5 * 1000,//内存缓存中准备清除的总图片的最大数量。
            10 * 1024 * 1024//内存缓存中单个图片的最大大小。
        )

    /**
     * Same layout as bitmapCacheParams but sized by maxEncodedImageCacheSize, currently 5 MB,
     * which is 5242880 bytes.
     */
    val encodedImageCacheParams: MemoryCacheParams =
        MemoryCacheParams(
            maxEncodedImageCacheSize * 1024 * 1024,//内存缓存中总图片的最大大小,以字节为单位。
            MAX_CACHE_COUNT,//内存缓存中图片的最大数量。
            maxEncodedImageCacheSize * 1024 * 1024,//内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
            5 * 1000,//内存缓存中准备清除的总图片的最大数量。
            10 * 1024 * 1024//内存缓存中单个图片的最大大小。
        )

    val albumMaxBitmapCacheSize: Int by lazy {
        calculateAlbumMaxBitmapCacheSize()
    }

    /**
     * Always returns 130.
     */
    private fun calculateAlbumMaxBitmapCacheSize(): Int {
        val max = Math.max(8, FREE_SIZE / 4)
        return 130
    }

    /**
     * Falls back to 50 only for a negative configured size; otherwise it returns the size
     * unchanged, so the current 20 is used as is.
     */
    private fun calculateMaxBitmapCacheSize(): Int {
        val max = Math.max(8, FREE_SIZE / 4)
        return if (bitmap_memory_cache_size < 0) {
            DEFAULT_MAX_BITMAP_CACHE_SIZE
        } else {
            bitmap_memory_cache_size
        }
    }

    /**
     * Clamps the configured size: 20 or more gives 20, a negative value gives 5, and anything else
     * is kept, so the current 5 stays 5.
     */
    private fun calculateMaxEncodedImageCacheSize(): Int {
        return if (encoded_image_memory_cache_size >= MAX_ENCODED_CACHE_SIZE) {
            MAX_ENCODED_CACHE_SIZE
        } else if (encoded_image_memory_cache_size < 0) {
            DEFAULT_MAX_ENCODED_CACHE_SIZE
        } else {
            encoded_image_memory_cache_size
        }
    }

    /**
     * Builds a new instance on each call, with the per-image limit given by maxCacheEntrySize in
     * megabytes; the default 10 gives 10485760 bytes, matching bitmapCacheParams.
     */
    fun getBitMapCacheParams(maxCacheEntrySize: Int = 10): MemoryCacheParams {
        return MemoryCacheParams(
            maxBitmapCacheSize * 1024 * 1024,//内存缓存中总图片的最大大小,以字节为单位。
            MAX_CACHE_COUNT,//内存缓存中图片的最大数量。
            maxBitmapCacheSize * 1024 * 1024,//内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
            5 * 1000,//内存缓存中准备清除的总图片的最大数量。
            maxCacheEntrySize * 1024 * 1024//内存缓存中单个图片的最大大小。
        )
    }

}
