/*
 * Tracks disk-prefetch callbacks by image URL. When the key URI of a disk-cache write event
 * matches one, it reports the cached file path and format, or a failure, and then drops the entry
 * so each registration is notified at most once.
 */
package com.meltezo.bitmap_utils.prefetch

import com.facebook.cache.common.CacheEvent
import com.meltezo.bitmap_utils.XhsBitmapUtils
import com.meltezo.bitmap_utils.callbck.PrefetchToDiskCallback
import com.meltezo.bitmap_utils.log.BitmapLog
import java.util.concurrent.ConcurrentHashMap

/**
 * 本地磁盘缓存预拉取成功回调管理
 */
internal object DiskPrefetchManager {

    // 用来存放预拉取的请求
    private val urlRequestMap = ConcurrentHashMap<String, PrefetchToDiskCallback>()

    /**
     * 添加到map中
     */
    fun addUrl(imgUrl: String, callback: PrefetchToDiskCallback) {
        // A second registration for the same URL replaces the first, so only the newest callback
        // is notified.
        urlRequestMap.put(imgUrl, callback)
    }


    /**
     * 本地磁盘预拉取成功
     */
    fun onWriteDiskCacheSuccess(event: CacheEvent?) {
        if (event == null) {
            return
        }
        val cacheKey = event.cacheKey
        val imgUrl: String?  = cacheKey?.uriString
        // An event without a key or URI cannot match any registered URL.
        if (imgUrl.isNullOrEmpty()) {
            return
        }
        BitmapLog.d("XhsBitmapUtils, DiskPrefetchManager.onWriteDiskCacheSuccess()")

        urlRequestMap[imgUrl]?.run {
            val diskPath = XhsBitmapUtils.getDiskCacheFilePathByUrl(imgUrl)
            if (diskPath.isNullOrEmpty()) {
                onRequestFailure(imgUrl, PrefetchImageFailedException("get disk cached file path failed"))
            } else {
                onRequestSuccess(imgUrl, diskPath, XhsBitmapUtils.getImageFormat(diskPath))
            }
            removeUrl(imgUrl)
        }

    }

    /**
     * 移除
     */
    fun removeUrl(imgUrl: String) {
        urlRequestMap.remove(imgUrl)
    }

}
