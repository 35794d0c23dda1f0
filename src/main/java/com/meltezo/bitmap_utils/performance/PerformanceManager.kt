/*
 * Keeps a RequestInfo and BitmapLoadInfo records of named time nodes for each image load. They are
 * indexed by controller id, requestId, uri and encoded cache key, so controller callbacks, request
 * listeners and cache events can each find them by the id they carry. addFirstNode creates entries
 * when a controller is set, and saveUriAndRequest adds the uri and cache-key lookups on submit.
 * The addTimeNode overloads append events, and onComplete marks the request finished and removes
 * it from all eight maps.
 */
package com.meltezo.bitmap_utils.performance

import android.net.Uri
import android.os.Handler

import com.facebook.cache.common.CacheKey
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.listener.RequestListener2
import com.meltezo.bitmap_utils.FasterFresco
import com.meltezo.bitmap_utils.data_structure.LruMap
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.RequiredParams

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

import handlers.HandlerHolder

/**
 * 记录图片使用情况
 */
object PerformanceManager {

    var usePerf = false

    // 是否注册 performanceRequestListener2
    var usePerformanceRequestListener2 = false

    /**
     * Single get, put and remove calls on these synchronized wrappers are locked; iterating needs
     * a lock on the map itself, as printBitmapLoadInfoMap takes.
     */
    val uriRequestMap = Collections.synchronizedMap(LruMap<String, RequestInfo>(200))
    val cacheRequestMap = Collections.synchronizedMap(LruMap<String, RequestInfo>(200))
    val controllerIdRequestMap = Collections.synchronizedMap(LruMap<String, RequestInfo>(200))
    val requestIdRequestMap = Collections.synchronizedMap(LruMap<String, RequestInfo>(200))

    /**
     * bitmapId 和 bitmapLoadInfo 映射关系。
     */
    val bitmapLoadInfoMap = Collections.synchronizedMap(LruMap<String, BitmapLoadInfo>(200))

    /**
     * controllerId 和 bitmapLoadInfo 映射关系
     * 构造 FakeRequestInfo / addFirstNode()时，创建bitmapLoadInfo并保存在此map中
     */
    val bitmapLoadInfoMapForControllerId = Collections.synchronizedMap(LruMap<String, BitmapLoadInfo>(200))

    /**
     * uri 和 bitmapLoadInfo 映射关系
     */
    val bitmapLoadInfoMapForUri = Collections.synchronizedMap(LruMap<String, BitmapLoadInfo>(200))

    /**
     * cacheKey 和 bitmapLoadInfo 映射关系
     */
    val bitmapLoadInfoMapForCacheKey = Collections.synchronizedMap(LruMap<String, BitmapLoadInfo>(200))

    /**
     * Resolves the cache key's uriString through cacheRequestMap to a requestId record; unknown
     * keys yield null and the call does nothing.
     */
    fun addTimeNode(cacheKey: CacheKey, eventName: String) {
        addTimeNode(getBitmapLoadInfoByCacheKey(cacheKey.uriString), eventName, false)
    }

    /**
     * Looks up by requestId; a null id, a missing record or one with hasFinish set adds nothing,
     * and a null event name is stored as "null_eventName".
     */
    fun addTimeNode(bitmapId: String?, eventName: String?, printLog: Boolean = false) {
        if (bitmapId == null) return

        val bitmapLoadInfo = bitmapLoadInfoMap[bitmapId]
        if (bitmapLoadInfo != null && !bitmapLoadInfo.hasFinish) {
            bitmapLoadInfo.addTimeNode(eventName ?: "null_eventName", printLog)
            if (printLog) BitmapLog.d(bitmapLoadInfo.toString())
        }
    }

    /**
     * Unlike the requestId overload, this one does not check hasFinish.
     */
    fun addTimeNode(bitmapLoadInfo: BitmapLoadInfo?, eventName: String?, printLog: Boolean) {
        if (bitmapLoadInfo == null) return

        bitmapLoadInfo.addTimeNode(eventName ?: "null_eventName", printLog)
        if (printLog) BitmapLog.d(bitmapLoadInfo.toString())
    }

    /**
     * Fake ids count up from Int.MAX_VALUE / 2, so the first call returns 1073741824.
     */
    private val fakeControllerId = AtomicInteger(Int.MAX_VALUE / 2)
    fun generateFakeControllerId() = fakeControllerId.incrementAndGet()

    /**
     * 创建占位的 RequestInfo 及其 BitmapLoadInfo
     */
    fun addFirstNode(
        requiredParams: RequiredParams,
        startTime: Long,
        inMemory: Boolean,
        originUriStr: String,
        realUriStr: String,
        controllerId: String,
        eventName: String = "setController"
    ) : RequestInfo {
        // Registered under the controller id right away so onSubmit, onFinalImageSet and onFailure
        // can find it; requestId is not set here.
        val fakeRequestInfo = RequestInfo().apply {
            this.requiredParams = requiredParams
            this.originUriStr = originUriStr
            this.realUriStr = realUriStr

            this.callApiStartTime = startTime
            this.controllerId = controllerId

            controllerIdRequestMap[controllerId] = this
        }

        // 这里只能先创建1个，进行占位
        BitmapLoadInfo(startTime, controllerId, originUriStr, realUriStr, requiredParams).apply {
            // This preload record lives only on RequestInfo.preloadBitmapLoadInfo and gets its
            // next node in onSubmit.
            addTimeNode(eventName, false)

            if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL) {
                val handler: Handler = HandlerHolder.handler
                val writer = StringWriter()
                // At DETAIL info level the current call stack is captured as text by printing a
                // fresh Throwable.
                Throwable().printStackTrace(PrintWriter(writer))
                callStack = writer.toString()
            }
        }.let {
            fakeRequestInfo.preloadBitmapLoadInfo = it

            // Event names ending in "Async" skip the indexed record: "setController" creates it,
            // "setControllerAsync" does not. The record is also skipped when the uri already has
            // one, so a second controller for a tracked uri gets no
            // bitmapLoadInfoMapForControllerId entry.
            if (!eventName.endsWith("Async")) {
                if (!bitmapLoadInfoMapForUri.containsKey(realUriStr)) {
                    BitmapLoadInfo(startTime, controllerId, originUriStr, realUriStr, requiredParams).apply {
                        addTimeNode(eventName, false)

                        bitmapLoadInfoMapForUri[realUriStr] = this

                        // The key is the encoded cache key's uriString, built the same way in
                        // saveUriAndRequest and onComplete so all three agree.
                        Fresco.getImagePipeline().cacheKeyFactory.getEncodedCacheKey(null, Uri.parse(realUriStr), null).uriString.let {
                            bitmapLoadInfoMapForCacheKey[it] = this
                        }

                        bitmapLoadInfoMapForControllerId[controllerId] = this
                    }
                }
            }
        }

        return fakeRequestInfo
    }

    fun getBitmapLoadInfoByCacheKey(uriStr: String?): BitmapLoadInfo? {
        if (uriStr == null) return null

        // Only uris registered by saveUriAndRequest resolve, and the record must also be in
        // bitmapLoadInfoMap under the request's requestId.
        val requestInfo = cacheRequestMap[uriStr] ?: return null

        return bitmapLoadInfoMap[requestInfo.requestId]
    }

    fun getPerformanceRequestListener2(): RequestListener2 = run {
        // Calling this getter also sets the flag, recording that the listener was handed out.
        usePerformanceRequestListener2 = true

        PerformanceRequestListener2
    }

    fun onComplete(requestInfo: RequestInfo?) {
        if (requestInfo == null) return

        // Recomputes the same cache key string that saveUriAndRequest stored, so the cache-key
        // entries can be removed.
        val cacheKey = Fresco.getImagePipeline().cacheKeyFactory.getEncodedCacheKey(
            null, Uri.parse(requestInfo.realUriStr),null
        ).uriString

        requestInfo.state = RequestInfo.RequestState.FINISH

        controllerIdRequestMap.remove(requestInfo.controllerId)
        requestIdRequestMap.remove(requestInfo.requestId)
        uriRequestMap.remove(requestInfo.realUriStr)
        cacheRequestMap.remove(cacheKey)
        bitmapLoadInfoMap.remove(requestInfo.requestId)
        bitmapLoadInfoMapForUri.remove(requestInfo.realUriStr)
        bitmapLoadInfoMapForCacheKey.remove(cacheKey)
        bitmapLoadInfoMapForControllerId.remove(requestInfo.controllerId)
    }

    fun printBitmapLoadInfoMap() {
        BitmapLog.d("PerformanceManager.printBitmapLoadInfoMap()-----------------------------")
        buildString {
            append("bitmapLoadInfoMap 包含的所有 controllerId = [ ")

            // Collections.synchronizedMap requires holding this lock while iterating.
            synchronized(bitmapLoadInfoMap) {
                bitmapLoadInfoMap.forEach {
                    append("${it.key}, ")
                }
            }

            append(" ]")

            BitmapLog.d(this.toString())
        }
    }

    fun printSize() {
        BitmapLog.d("PerformanceManager.printSize(), bitmapLoadInfoMapForUri.size = ${bitmapLoadInfoMapForUri.size}")
        BitmapLog.d("PerformanceManager.printSize(), uri_request_map.size = ${uriRequestMap.size}")
        BitmapLog.d("PerformanceManager.printSize(), cacheRequestMap.size = ${cacheRequestMap.size}")
        BitmapLog.d("PerformanceManager.printSize(), controllerId_request_map.size = ${controllerIdRequestMap.size}")
        BitmapLog.d("PerformanceManager.printSize(), requestId_request_map.size = ${requestIdRequestMap.size}")
        BitmapLog.d("PerformanceManager.printSize(), bitmapLoadInfoMapForControllerId.size = ${bitmapLoadInfoMapForControllerId.size}")
        BitmapLog.d("PerformanceManager.printSize(), bitmapLoadInfoMapForUri.size = ${bitmapLoadInfoMapForUri.size}")
    }

    fun saveUriAndRequest(uriStr: String, requestInfo: RequestInfo) {
        // A later call for the same uri replaces the earlier request in both maps.
        uriRequestMap[uriStr] = requestInfo

        Fresco.getImagePipeline().cacheKeyFactory.getEncodedCacheKey(
            null, Uri.parse(uriStr),null
        ).uriString.let {
            cacheRequestMap[it] = requestInfo
        }
    }

}
