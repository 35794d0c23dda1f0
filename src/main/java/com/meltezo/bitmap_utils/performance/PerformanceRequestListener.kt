/*
 * Forwards each Fresco request and producer callback to the wrapped listener first, then records
 * it in PerformanceManager as a labelled time node keyed by request id. onRequestStart links a
 * Fresco request id to the RequestInfo stored under the image's source URI and to its preloaded
 * BitmapLoadInfo. Later callbacks find those objects through PerformanceManager's maps, so ids
 * never registered there only reach addTimeNode. Producer starts store a start time and the image
 * source, successful producer finishes turn that start time into a step duration, and request
 * success or failure stamps the finish time.
 */
package com.meltezo.bitmap_utils.performance

import com.facebook.imagepipeline.request.ImageRequest
import com.meltezo.bitmap_utils.FasterFresco
import com.meltezo.bitmap_utils.listener_wrapper.WrappedRequestListener
import com.meltezo.bitmap_utils.model.RequiredParams

/**
 * [封装]请求信息监听
 * 用来进行一些性能埋点，或者调试观察
 * */
class PerformanceRequestListener(requiredParams: RequiredParams?) : WrappedRequestListener(requiredParams) {

    override fun onProducerEvent(requestId: String, producerName: String, eventName: String) {
        super.onProducerEvent(requestId, producerName, eventName)
        val eventDescription = "$producerName.onProducerEvent"
        PerformanceManager.addTimeNode(requestId, eventDescription)
    }

    override fun onProducerFinishWithCancellation(requestId: String, producerName: String, extraMap: Map<String, String>?) {
        super.onProducerFinishWithCancellation(requestId, producerName, extraMap)
        val eventDescription = "$producerName.onProducerFinishWithCancellation"
        PerformanceManager.addTimeNode(requestId, eventDescription)
    }

    override fun onProducerFinishWithFailure(requestId: String, producerName: String, t: Throwable?, extraMap: Map<String, String>?) {
        super.onProducerFinishWithFailure(requestId, producerName, t, extraMap)
        // When t is null the string concatenation appends "null", so the node reads "throwableMsg
        // = null".
        val eventDescription = "$producerName.onProducerFinishWithFailure, throwableMsg = " + t?.message
        PerformanceManager.addTimeNode(requestId, eventDescription)
        t?.printStackTrace()
    }

    override fun onProducerFinishWithSuccess(requestId: String, producerName: String, extraMap: Map<String, String>?) {
        super.onProducerFinishWithSuccess(requestId, producerName, extraMap)
        val eventDescription = "$producerName.onProducerFinishWithSuccess"
        PerformanceManager.addTimeNode(requestId, eventDescription)

        // 这里是在统计某一步骤的耗时， 并追加到 BitmapLoadInfo 当中
        val manager = PerformanceManager
        // getStartTime gives -1 for untracked producers and for tracked ones never started, and a
        // missing RequestInfo also falls back to -1, so only a real timestamp passes the > 0
        // check; for example, DecodeProducer started at 1000 leads to setTime(1000,
        // "DecodeProducer").
        val startTime = manager.requestIdRequestMap[requestId]?.getStartTime(producerName) ?: -1
        if (startTime > 0) {
            manager.bitmapLoadInfoMap[requestId]?.setTime(startTime, producerName)
        }
    }

    override fun onProducerStart(requestId: String, producerName: String) {
        super.onProducerStart(requestId, producerName)

        // 获取图片需要一系列的步骤， 一个步骤就是一个 Producer
        // 这里是统计每一个 Producer 的开始时间，用来确保每个 Producer 它自己耗时了多少
        val manager = PerformanceManager
        // Only ids registered in onRequestStart have a RequestInfo, so producer starts for other
        // requests are not timed.
        manager.requestIdRequestMap[requestId]?.setStartTime(producerName)

        // 添加时间节点，方便查看
        PerformanceManager.addTimeNode(requestId, producerName + ".onProducerStart")

        // 根据当前 Producer 记录图片来源
        if (producerName.startsWith("Network", ignoreCase = false)) {
            // Names beginning with "Network", such as NetworkFetchProducer, mark a network fetch,
            // names beginning with "FetchProducer" mark local disk, and every other producer
            // leaves imgSrc as it was.
            manager.bitmapLoadInfoMap[requestId]?.apply { imgSrc = "Network" }
        } else if (producerName.startsWith("FetchProducer", ignoreCase = false)) {
            manager.bitmapLoadInfoMap[requestId]?.apply { imgSrc = "LocalDisk" }
        }
    }

    override fun onRequestCancellation(requestId: String) {
        super.onRequestCancellation(requestId)
        PerformanceManager.addTimeNode(requestId, "onRequestCancellation")
    }

    override fun onRequestFailure(request: ImageRequest, requestId: String, throwable: Throwable?, isPrefetch: Boolean) {
        super.onRequestFailure(request, requestId, throwable, isPrefetch)
        PerformanceManager.addTimeNode(requestId, "onRequestFailure")
        PerformanceManager.bitmapLoadInfoMap[requestId]?.apply { onRequestFinishTimePoint = System.currentTimeMillis() }
    }

    override fun onRequestStart(request: ImageRequest, callerContextObj: Any?, requestId: String, isPrefetch: Boolean) {
        super.onRequestStart(request, callerContextObj, requestId, isPrefetch)

        // Prefetch requests are never registered, so their later callbacks find no RequestInfo or
        // BitmapLoadInfo.
        if (isPrefetch) return

        // 开始进行图片请求的埋点（同一个请求只记录一次）
        val manager = PerformanceManager
        // The lookup key is the source URI string, not Fresco's request id, so the RequestInfo
        // must already be stored under that URI.
        val requestId2 = request.sourceUri.toString()
        val requestInfo = manager.uriRequestMap[requestId2]

        // Registration happens at most once per RequestInfo: enum comparison follows declaration
        // order, so only SET_CONTROLLER passes, and a second request for the same URI finds
        // ON_REQUEST_START and returns here.
        if (requestInfo == null || !requestInfo.isValidRequest || manager.requestIdRequestMap.containsKey(requestId)) return
        if (requestInfo.state >= RequestInfo.RequestState.ON_REQUEST_START) return

        // 标记这个 requestId 开始请求了
        requestInfo.state = RequestInfo.RequestState.ON_REQUEST_START
        requestInfo.requestId = requestId

        // 将初步的 BitmapLoadInfo 保存起来
        requestInfo.preloadBitmapLoadInfo?.apply { this.requestId = requestId }

        // From here both maps are keyed by Fresco's request id; the stored BitmapLoadInfo is null
        // when none was preloaded.
        manager.bitmapLoadInfoMap[requestId] = requestInfo.preloadBitmapLoadInfo
        manager.requestIdRequestMap[requestId] = requestInfo

        // 添加时间节点，方便查看
        PerformanceManager.addTimeNode(requestId, "onRequestStart")

        // The detail string is built only at DETAIL level or above, and is dropped when
        // onRequestStartCallList is null.
        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL) {
            val info = StringBuilder().apply {
                append("PerformanceRequestListener.onRequestStart, requestId = [")
                append(requestId).append("], controllerId = ").append(requestInfo.controllerId)
                append(", isPrefetch = [").append(isPrefetch).append("], controllerId = ").append(requestInfo.controllerId)
                append(", uri = ").append(request.sourceUri)
            }.toString()
            manager.bitmapLoadInfoMap[requestId]?.apply { onRequestStartCallList?.add(info) }
        }
    }


    override fun onRequestSuccess(request: ImageRequest, requestId: String?, isPrefetch: Boolean) {
        super.onRequestSuccess(request, requestId, isPrefetch)

        if (requestId == null) return

        PerformanceManager.addTimeNode(requestId, "onRequestSuccess")
        // 记录 ImageRequest 执行完成的时间点
        PerformanceManager.bitmapLoadInfoMap[requestId]?.apply { onRequestFinishTimePoint = System.currentTimeMillis() }
    }

    override fun onUltimateProducerReached(requestId: String, producerName: String, successful: Boolean) {
        super.onUltimateProducerReached(requestId, producerName, successful)
        PerformanceManager.addTimeNode(requestId, producerName + ".onUltimateProducerReached")
    }
}
