/*
 * Logs Fresco image pipeline events through BitmapLog. requestListener receives per-request and
 * per-producer lifecycle callbacks, and imageCacheStatsTracker receives cache hit, miss and put
 * notifications. Neither changes pipeline behaviour; each method only writes one debug line. Both
 * are values on a singleton object, so every place that uses them shares the same instances.
 */
package com.meltezo.bitmap_utils.test

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.meltezo.bitmap_utils.log.BitmapLog

/**
 * @Description: 来自Fresco的事件监听
 */
object FrescoListener {

    /**
     * Fresco 请求生命周期监听
     */
    val requestListener = object : RequestListener {
        // Only producerName reaches the log. requestId and eventName are not printed, so lines
        // from overlapping requests cannot be matched to their request.
        override fun onProducerEvent(requestId: String?, producerName: String?, eventName: String?) {
            BitmapLog.d("FrescoListener.onProducerEvent, producerName = [$producerName]")
        }

        // The three producer finish callbacks log the same producer name and differ only in the
        // message prefix. The extraMap and throwable passed in are not logged.
        override fun onProducerFinishWithCancellation(
            requestId: String?,
            producerName: String?,
            extraMap: Map<String, String>?
        ) {
            BitmapLog.d("FrescoListener.onProducerFinishWithCancellation, producerName = [$producerName]")
        }

        // t is not printed here. Failure details appear only in the request-level onRequestFailure
        // line.
        override fun onProducerFinishWithFailure(
            requestId: String?,
            producerName: String?,
            t: Throwable?,
            extraMap: Map<String, String>?
        ) {
            BitmapLog.d("FrescoListener.onProducerFinishWithFailure, producerName = [$producerName]")
        }

        override fun onProducerFinishWithSuccess(
            requestId: String?,
            producerName: String?,
            extraMap: Map<String, String>?
        ) {
            BitmapLog.d("FrescoListener.onProducerFinishWithSuccess, producerName = [$producerName]")
        }

        override fun onProducerStart(requestId: String?, producerName: String?) {
            BitmapLog.d("FrescoListener.onProducerStart, producerName = [$producerName]")
        }

        // No requestId or producer detail is logged, so the line records only that a cancellation
        // happened.
        override fun onRequestCancellation(requestId: String?) {
            BitmapLog.d("FrescoListener.onRequestCancellation()")
        }

        override fun onRequestFailure(
            request: ImageRequest?,
            requestId: String?,
            throwable: Throwable,
            isPrefetch: Boolean
        ) {
            // throwable is declared non-null, so its message is read directly. A throwable without
            // a message prints as null.
            BitmapLog.d("FrescoListener.onRequestFailure(), throwable = $throwable, message = ${throwable.message}")
        }

        override fun onRequestStart(
            request: ImageRequest?,
            callerContext: Any?,
            requestId: String?,
            isPrefetch: Boolean
        ) {
            BitmapLog.d("FrescoListener.onRequestStart()")
        }

        override fun onRequestSuccess(
            request: ImageRequest?,
            requestId: String?,
            isPrefetch: Boolean
        ) {
            BitmapLog.d("FrescoListener.onRequestSuccess()")
        }

        // successful is not printed, so this line does not show whether the final producer
        // delivered a result.
        override fun onUltimateProducerReached(
            requestId: String?,
            producerName: String?,
            successful: Boolean
        ) {
            BitmapLog.d("FrescoListener.onUltimateProducerReached, producerName = [$producerName]")
        }

        // Returning false tells Fresco that no extra maps are needed for any request. As a result,
        // the extraMap arguments above may arrive as null.
        override fun requiresExtraMap(requestId: String?): Boolean {
            return false
        }
    }
    /**
     * Cache statistics callbacks; each logs the cacheKey.
     */
    val imageCacheStatsTracker = object : ImageCacheStatsTracker {
        // Each tracker callback logs the key's toString() form. Hits, misses and puts for the same
        // key can be paired through that text.
        override fun onBitmapCacheHit(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onBitmapCacheHit(), cacheKey = $cacheKey")
        }

        override fun onBitmapCacheMiss(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onBitmapCacheMiss(), cacheKey = $cacheKey")
        }

        override fun onBitmapCachePut(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onBitmapCachePut(), cacheKey = $cacheKey")
        }

        // This is logged as a separate event from onDiskCacheMiss, so a failed disk read and a
        // plain miss stay distinguishable in the log.
        override fun onDiskCacheGetFail(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onDiskCacheGetFail(), cacheKey = $cacheKey")
        }

        override fun onDiskCacheHit(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onDiskCacheHit(), cacheKey = $cacheKey")
        }

        override fun onDiskCacheMiss(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onDiskCacheMiss(), cacheKey = $cacheKey")
        }

        override fun onDiskCachePut(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onDiskCachePut(), cacheKey = $cacheKey")
        }

        override fun onMemoryCacheHit(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onMemoryCacheHit(), cacheKey = $cacheKey")
        }

        override fun onMemoryCacheMiss(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onMemoryCacheMiss(), cacheKey = $cacheKey")
        }

        override fun onMemoryCachePut(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onMemoryCachePut(), cacheKey = $cacheKey")
        }

        override fun onStagingAreaHit(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onStagingAreaHit(), cacheKey = $cacheKey")
        }

        override fun onStagingAreaMiss(cacheKey: CacheKey) {
            BitmapLog.d("FrescoListener.onStagingAreaMiss(), cacheKey = $cacheKey")
        }

        // The cache instance is received but neither stored nor logged, so no statistics are read
        // from it.
        override fun registerBitmapMemoryCache(bitmapMemoryCache: MemoryCache<*, *>) {
            BitmapLog.d("FrescoListener.registerBitmapMemoryCache()")
        }

        override fun registerEncodedMemoryCache(encodedMemoryCache: MemoryCache<*, *>) {
            BitmapLog.d("FrescoListener.registerEncodedMemoryCache()")
        }
    }
}
