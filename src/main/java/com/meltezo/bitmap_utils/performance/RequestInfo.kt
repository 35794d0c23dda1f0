/*
 * Holds the bookkeeping for one image load as the listeners register and time it. setStartTime and
 * getStartTime share one prefix match on the producer name, so a start time is read back from the
 * same field it was written to. The state field gates registration in the listeners'
 * onRequestStart.
 */
package com.meltezo.bitmap_utils.performance

import com.meltezo.bitmap_utils.model.RequiredParams

/**
 * 记录某一个图片请求过程中的耗时信息
 * */
class RequestInfo {

    @Volatile
    var isValidRequest = false      //是否是有效的请求

    // 预先生成的 BitmapLoadInfo
    @Volatile
    var preloadBitmapLoadInfo: BitmapLoadInfo? = null

    @Volatile
    var requiredParams: RequiredParams? = null

    @Volatile
    var originUriStr = ""
    @Volatile
    var realUriStr = ""
    @Volatile
    var controllerId = ""

    //一次具体的图片请求的id标识
    @Volatile
    var requestId = ""

    @Volatile
    var callApiStartTime: Long = 0L

    /**
     * -1 means never started; the listeners only use a start time above 0.
     */
    @Volatile
    var queueStartTime: Long = -1                // 进入 ThrottlingProducer 的时间
    @Volatile
    var networkStartTime: Long = -1              // 进入 NetworkFetchProducer 的时间
    @Volatile
    var diskIOStartTime: Long = -1               // 进入 FetchProducer 或 DiskCacheProducer 的时间
    @Volatile
    var decodeStartTime: Long = -1               // 进入 DecodeProducer 的时间
    @Volatile
    var threadHandoffStartTime = -1L             // 进入 BackgroundThreadHandoffProducer 的时间
    @Volatile
    var thumbnailStartTime = -1L                 // 进入 LocalExifThumbnailProducer 的时间

    /**
     * Names are matched by prefix in this order. FetchProducer and DiskCacheProducer share
     * diskIOStartTime, so the one started last is read back for both. A name matching none gives
     * -1.
     */
    fun getStartTime(producerName: String): Long {
        return when {
            producerName.startsWith("NetworkFetchProducer", ignoreCase = false) -> networkStartTime
            producerName.startsWith("FetchProducer", ignoreCase = false) -> diskIOStartTime
            producerName.startsWith("DiskCacheProducer", ignoreCase = false) -> diskIOStartTime
            producerName.startsWith("ThrottlingProducer", ignoreCase = false) -> queueStartTime
            producerName.startsWith("DecodeProducer", ignoreCase = false) -> decodeStartTime
            producerName.startsWith("BackgroundThreadHandoffProducer", ignoreCase = false) -> threadHandoffStartTime
            producerName.startsWith("LocalExifThumbnailProducer", ignoreCase = false) -> thumbnailStartTime // 进入可能是缩略图请求时
            else -> -1
        }
    }

    fun setStartTime(producerName: String) {
        val currentTime = System.currentTimeMillis()
        when {
            producerName.startsWith("NetworkFetchProducer", ignoreCase = false) -> networkStartTime = currentTime
            producerName.startsWith("FetchProducer", ignoreCase = false) -> diskIOStartTime = currentTime
            producerName.startsWith("DiskCacheProducer", ignoreCase = false) -> diskIOStartTime = currentTime
            producerName.startsWith("ThrottlingProducer", ignoreCase = false) -> queueStartTime = currentTime
            producerName.startsWith("DecodeProducer", ignoreCase = false) -> decodeStartTime = currentTime
            producerName.startsWith("BackgroundThreadHandoffProducer", ignoreCase = false) -> threadHandoffStartTime = currentTime
            producerName.startsWith("LocalExifThumbnailProducer", ignoreCase = false) -> thumbnailStartTime = currentTime
        }
    }

    // 是否已经发起了请求，与 isValidRequest 一致
    fun hasStartedRequest(): Boolean = isValidRequest

    // 当前处在哪个加载请求的阶段
    var state = RequestState.SET_CONTROLLER

    // 该次请求的所处的状态
    enum class RequestState {
        /**
         * Declaration order matters: the listeners compare states with >=, so only SET_CONTROLLER
         * lets onRequestStart register.
         */
        SET_CONTROLLER,
        ON_REQUEST_START,
        FINISH
    }
}
