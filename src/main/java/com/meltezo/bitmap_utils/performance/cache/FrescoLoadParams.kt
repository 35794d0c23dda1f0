/*
 * Holds the Fresco memory-cache limits for decoded bitmaps and for encoded images, plus loading
 * flags, which FrescoLoadParamsManager serializes to and from JSON.
 */
package com.meltezo.bitmap_utils.performance.cache

import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.meltezo.bitmap_utils.FasterFresco.InfoLevel as LogLevel

data class FrescoLoadParams
/**
 * @param useOriginConfig 是否使用原来的配置
 * @param useOriginRequestMethod 是否使用原来请求方式
 */
(val bitmapCacheParams: MemoryCacheParams, val encodedImageCacheParams: MemoryCacheParams, val useOriginConfig: Boolean = false, val useOriginRequestMethod: Boolean = true, val logLevel: LogLevel = LogLevel.DETAIL)
