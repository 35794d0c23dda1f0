/*
 * Implements Fresco's RequestListener2 as a singleton that records the same timing data as
 * PerformanceRequestListener, but reads the request id, prefetch flag and source URI from the
 * ProducerContext. Every callback returns at once for prefetch requests. onRequestStart registers
 * the RequestInfo found under the source URI with PerformanceManager under the context id.
 * Producer callbacks add time nodes and start times, and each producer finish appends its extra
 * map to the BitmapLoadInfo. Request success stamps the finish time and clears bitmapInfo.
 */
package com.meltezo.bitmap_utils.performance

import com.facebook.imagepipeline.listener.RequestListener2
import com.facebook.imagepipeline.producers.ProducerContext
import com.meltezo.bitmap_utils.FasterFresco
import com.meltezo.bitmap_utils.log.BitmapLog

object PerformanceRequestListener2 : RequestListener2 {

    /**
     * Returning true asks Fresco to build extra maps for every producer, which onProducerComplete
     * then records.
     */
    override fun requiresExtraMap(producerContext: ProducerContext, producerName: String): Boolean {
        return true
    }

    override fun onRequestStart(context: ProducerContext) {
        if (context.isPrefetch) return

        // 开始进行图片请求的埋点（同一个请求只记录一次）
        val id = context.id
        val requestId = context.imageRequest.sourceUri.toString()
        val manager = PerformanceManager
        val requestInfo = manager.uriRequestMap[requestId]

        // Besides the checks in PerformanceRequestListener, a RequestInfo whose requestId is
        // already non-empty is skipped, so an entry bound to one id is never rebound to another;
        // requestId starts as an empty string.
        if (requestInfo == null || !requestInfo.isValidRequest || !requestInfo.requestId.isNullOrEmpty() || manager.requestIdRequestMap.containsKey(id)) return
        if (requestInfo.state >= RequestInfo.RequestState.ON_REQUEST_START) return

        // 标记这个 requestId 开始请求了
        requestInfo.requestId = id
        requestInfo.state = RequestInfo.RequestState.ON_REQUEST_START

        // 将初步的 BitmapLoadInfo 保存起来
        requestInfo.preloadBitmapLoadInfo?.requestId = id

        // From here both maps are keyed by the context id; callbacks whose id has no entry record
        // no start times, durations or extra maps.
        manager.bitmapLoadInfoMap[id] = requestInfo.preloadBitmapLoadInfo
        manager.requestIdRequestMap[id] = requestInfo

        // 添加时间节点，方便查看
        PerformanceManager.addTimeNode(id, "onRequestStart")

        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL) {
            val info = StringBuilder().apply {
                append("PerformanceRequestListener.onRequestStart, requestId = [").append(id).append("], controllerId = ").append(requestInfo.controllerId)
                append(", isPrefetch = [").append(context.isPrefetch).append("], uri = ").append(context.imageRequest.sourceUri)
            }.toString()
            manager.bitmapLoadInfoMap[id]?.apply { onRequestStartCallList?.add(info) }
        }
    }

    override fun onProducerStart(context: ProducerContext, producerName: String) {
        if (context.isPrefetch) return

        // 获取图片需要一系列的步骤， 一个步骤就是一个 Producer
        // 这里是统计每一个 Producer 的开始时间，用来确保每个 Producer 它自己耗时了多少
        val manager = PerformanceManager
        // A null id finds no entry here, whereas addTimeNode below is only called with a non-null
        // id.
        manager.requestIdRequestMap[context.id]?.setStartTime(producerName)

        // 添加时间节点，方便查看
        val id = context.id
        if (id != null) {
            PerformanceManager.addTimeNode(id, producerName + ".onProducerStart")
        }

        // 根据当前 Producer 记录图片来源
        if (producerName.startsWith("Network", ignoreCase = false)) {
            manager.bitmapLoadInfoMap[id]?.apply { imgSrc = "Network" }
        } else if (producerName.startsWith("FetchProducer", ignoreCase = false)) {
            manager.bitmapLoadInfoMap[id]?.apply { imgSrc = "LocalDisk" }
        }
    }

    override fun onProducerEvent(context: ProducerContext, producerName: String, eventName: String) {
        if (context.isPrefetch) return
        PerformanceManager.addTimeNode(context.id, producerName + ".onProducerEvent")
    }

    override fun onProducerFinishWithSuccess(context: ProducerContext, producerName: String, extraMap: Map<String, String>) {
        if (context.isPrefetch) return
        val id = context.id
        if (id != null) {
            PerformanceManager.addTimeNode(id, producerName + ".onProducerFinishWithSuccess")
        }
        // 这里是在统计某一步骤的耗时， 并追加到 BitmapLoadInfo 当中
        val manager = PerformanceManager
        // For example, if DecodeProducer started at 5000, getStartTime returns 5000 and setTime
        // receives it; an untracked producer yields -1 and is skipped.
        val startTime = manager.requestIdRequestMap[id]?.getStartTime(producerName) ?: -1
        if (startTime > 0) {
            manager.bitmapLoadInfoMap[id]?.apply { setTime(startTime, producerName) }
        }
        // Success, failure and cancellation all end in onProducerComplete, so the extra map is
        // kept whatever the outcome.
        onProducerComplete(context, producerName, extraMap)
    }

    override fun onProducerFinishWithFailure(context: ProducerContext, producerName: String, throwable: Throwable?, extraMap: Map<String, String>?) {
        if (context.isPrefetch) return
        val id = context.id
        if (id != null) {
            PerformanceManager.addTimeNode(id, producerName + ".onProducerFinishWithFailure")
        }
        onProducerComplete(context, producerName, extraMap)
    }

    override fun onProducerFinishWithCancellation(context: ProducerContext, producerName: String, extraMap: Map<String, String>?) {
        if (context.isPrefetch) return
        val id = context.id
        if (id != null) {
            PerformanceManager.addTimeNode(id, producerName + ".onProducerFinishWithCancellation")
        }
        onProducerComplete(context, producerName, extraMap)
    }

    override fun onUltimateProducerReached(context: ProducerContext, producerName: String, successful: Boolean) {
        if (context.isPrefetch) return
        val id = context.id
        if (id != null) {
            PerformanceManager.addTimeNode(id, producerName + ".onUltimateProducerReached")
        }
    }

    override fun onRequestSuccess(context: ProducerContext) {
        if (context.isPrefetch) return
        val id = context.id

        id?.run {
            // The finish time is stamped before the success node is added and before bitmapInfo is
            // cleared; only the reference held by the BitmapLoadInfo is dropped.
            PerformanceManager.bitmapLoadInfoMap[id]?.apply { onRequestFinishTimePoint = System.currentTimeMillis() }
            // 添加时间节点，方便查看
            PerformanceManager.addTimeNode(id, "onRequestSuccess")
            // 将 bitmapInfo 置空
            PerformanceManager.bitmapLoadInfoMap[id]?.apply { bitmapInfo = null }
        }
    }

    override fun onRequestFailure(context: ProducerContext, throwable: Throwable?) {
        if (context.isPrefetch) return
        context.id?.run {
            PerformanceManager.addTimeNode(context.id, "onRequestFailure")
        }

        // The throwable is logged even when the context id is null, while the time node needs an
        // id.
        BitmapLog.e(throwable)
    }

    override fun onRequestCancellation(context: ProducerContext) {
        if (context.isPrefetch) return
        context.id?.run {
            PerformanceManager.addTimeNode(context.id, "onRequestCancellation")
        }
    }


    // 记录 Producer 结束时的 extraMap
    private fun onProducerComplete(context: ProducerContext, producerName: String, extraMap: Map<String, String>?) {
        // Each entry reads like "DecodeProducer.extraMap: {key=value}", ending in "null" for a
        // null map; nothing is added when the id has no BitmapLoadInfo or its extraInfoMapList is
        // null.
        val loadImgInfo = PerformanceManager.bitmapLoadInfoMap[context.id]
        loadImgInfo?.extraInfoMapList?.add("$producerName.extraMap: $extraMap")
    }
}
