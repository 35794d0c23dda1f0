/*
 * Turns Fresco cache events into time nodes on the load records kept by PerformanceManager, and
 * notes which cache served an image and under which key. Most events find their record through
 * getBitmapLoadInfoByCacheKey. That lookup succeeds only after onSubmit has called
 * saveUriAndRequest for the uri and the record sits in bitmapLoadInfoMap under the request's
 * requestId, so events for untracked uris are dropped. Bitmap cache hits also update the
 * placeholder record that addFirstNode keeps in bitmapLoadInfoMapForCacheKey. At DETAIL info
 * level, puts and disk events are logged too, and puts also log the cache's current size and entry
 * count.
 */
package com.meltezo.bitmap_utils.performance

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.cache.MemoryCache
import com.meltezo.bitmap_utils.FasterFresco
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.utils.FrescoCacheUtils
import com.meltezo.bitmap_utils.utils.toReadableStr

/**
 * 监听图片缓存状况
 */
object PerfImageCacheStatsTracker : ImageCacheStatsTracker {

    override fun onBitmapCacheHit(cacheKey: CacheKey) {
        // This overload passes the looked-up record straight on without checking hasFinish, unlike
        // the requestId overload.
        PerformanceManager.addTimeNode(cacheKey, "onBitmapCacheHit")

        PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)?.let {
            it.bitmapCacheKey = cacheKey
            it.imgSrc = "BitmapMemeoryCache"

        }

        // Updates the second record, which addFirstNode keys by the encoded cache key's uriString
        // rather than by requestId; takeIf skips it once finished, so a completed load gets no
        // more nodes.
        PerformanceManager.bitmapLoadInfoMapForCacheKey[cacheKey.uriString]?.takeIf { !it.hasFinish }?.apply {
            bitmapCacheKey = cacheKey
            imgSrc = "BitmapMemeoryCache"
            addTimeNode("onBitmapCacheHit")
        }
    }

    override fun onBitmapCacheMiss(cacheKey: CacheKey) {
        if (PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString) != null) {
            PerformanceManager.addTimeNode(cacheKey, "onBitmapCacheMiss")
        }
    }

    override fun onBitmapCachePut(cacheKey: CacheKey) {
        // Logging is gated on the info level; sizeInBytes is formatted by toReadableStr and shown
        // next to the entry count.
        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL) {
            BitmapLog.d(
                "onBitmapCachePut, uri = ${cacheKey.uriString}, " +
                        "bitmap缓存信息：[ ${FrescoCacheUtils.bitmapMemoryCache.sizeInBytes.toReadableStr()}, ${FrescoCacheUtils.bitmapMemoryCache.count} ]"
            )
        }

        PerformanceManager.addTimeNode(cacheKey, "onBitmapCachePut")

        PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)?.apply {
            bitmapCacheKey = cacheKey
        }

    }

    override fun onDiskCacheGetFail(cacheKey: CacheKey) {
        if (PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString) != null) {
            PerformanceManager.addTimeNode(cacheKey, "onDiskCacheGetFail")
        }

        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL)
            BitmapLog.d("onDiskCacheGetFail, uri = ${cacheKey.uriString}")
    }

    override fun onDiskCacheHit(cacheKey: CacheKey) {
        PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)?.apply {
            PerformanceManager.addTimeNode(cacheKey, "onDiskCacheHit")

            // imgSrc keeps the last source written: a disk hit followed by a bitmap put leaves
            // "DiskCache", since puts set only the key fields.
            PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)
                ?.imgSrc = "DiskCache"
        }

        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL)
            BitmapLog.d("onDiskCacheHit, uri = ${cacheKey.uriString}")
    }

    override fun onDiskCacheMiss(cacheKey: CacheKey) {
        PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)?.let {
            PerformanceManager.addTimeNode(cacheKey, "onDiskCacheMiss")
        }

        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL)
            BitmapLog.d("onDiskCacheMiss, uri = ${cacheKey.uriString}")
    }

    override fun onDiskCachePut(cacheKey: CacheKey) {
        PerformanceManager.addTimeNode(cacheKey, "onDiskCachePut")

        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL)
            BitmapLog.d("onDiskCachePut, uri = ${cacheKey.uriString}")
    }

    override fun onMemoryCacheHit(cacheKey: CacheKey) {
        // A hit in the encoded memory cache records that key and source, then adds the node
        // through the record's own addTimeNode rather than through PerformanceManager.
        PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)?.apply {
            encodedCacheKey = cacheKey
            imgSrc = "EncodedMemeoryCache"

            addTimeNode("onMemoryCacheHit")
        }
    }

    override fun onMemoryCacheMiss(cacheKey: CacheKey) {
        if (PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString) != null)
            PerformanceManager.addTimeNode(cacheKey, "onMemoryCacheMiss")
    }

    override fun onMemoryCachePut(cacheKey: CacheKey) {
        PerformanceManager.addTimeNode(cacheKey, "onMemoryCachePut")
        PerformanceManager.getBitmapLoadInfoByCacheKey(cacheKey.uriString)?.apply {
            encodedCacheKey = cacheKey
        }

        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL)
            BitmapLog.d(
                "onMemoryCachePut, uri = ${cacheKey.uriString}, " +
                        "encoded缓存信息：[ ${FrescoCacheUtils.encodedMemoryCache.sizeInBytes.toReadableStr()}, ${FrescoCacheUtils.encodedMemoryCache.count} ]"
            )
    }

    override fun onStagingAreaHit(cacheKey: CacheKey) {
        // Staging events go through the CacheKey overload, which does nothing when no record is
        // found, so no existence check is needed here.
        PerformanceManager.addTimeNode(cacheKey, "onStagingAreaHit")
    }

    override fun onStagingAreaMiss(cacheKey: CacheKey) {
        PerformanceManager.addTimeNode(cacheKey, "onStagingAreaMiss")
    }

    override fun registerBitmapMemoryCache(bitmapMemoryCache: MemoryCache<*, *>?) {
        BitmapLog.d("DemoApp.registerBitmapMemoryCache(), bitmapMemoryCache = $bitmapMemoryCache")
    }

    /**
     * Left empty; the put log reads the encoded cache through FrescoCacheUtils.encodedMemoryCache.
     */
    override fun registerEncodedMemoryCache(encodedMemoryCache: MemoryCache<*, *>?) {
    }

}
