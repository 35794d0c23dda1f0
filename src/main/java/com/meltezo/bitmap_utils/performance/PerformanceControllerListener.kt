/*
 * Records the controller-side end points of an image load. onSubmit marks the request as started
 * and registers its uri so cache events can find it. onFinalImageSet or onFailure adds the last
 * node and calls PerformanceManager.onComplete, which drops the request from every tracking map.
 * All three find their RequestInfo by controller id in controllerIdRequestMap, which addFirstNode
 * fills.
 */
package com.meltezo.bitmap_utils.performance

import android.graphics.drawable.Animatable

import com.facebook.imagepipeline.image.ImageInfo
import com.meltezo.bitmap_utils.XhsBitmapUtils
import com.meltezo.bitmap_utils.listener_wrapper.WrappedControllerListener
import com.meltezo.bitmap_utils.model.RequiredParams

/**
 * 在 controller 回调中记录图片加载的时间节点
 */
class PerformanceControllerListener : WrappedControllerListener {
    val startTime: Long

    constructor(
        startTime: Long,
        requiredParams: RequiredParams,
        source: XhsBitmapUtils.ImageSource,
    ) : super(requiredParams, source) {
        this.startTime = startTime
    }

    override fun onFinalImageSet(
        controllerId: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?,
    ) {
        super.onFinalImageSet(controllerId, imageInfo, animatable)

        // A controller whose RequestInfo is absent or already completed stops here after the base
        // callback.
        val requestInfo =
            PerformanceManager.controllerIdRequestMap[controllerId] ?: return

        // Without a requestId there is no bitmapLoadInfoMap entry, so the record stored by
        // controller id is used; that overload adds the node even if the record is finished.
        if (requestInfo.requestId.isNullOrEmpty()) {
            PerformanceManager.bitmapLoadInfoMapForControllerId[controllerId]?.apply {
                this.bitmapInfo = imageInfo
            }
            PerformanceManager.addTimeNode(
                PerformanceManager.bitmapLoadInfoMapForControllerId[controllerId],
                "onFinalImageSet",
                true
            )

            PerformanceManager.onComplete(requestInfo)
            return
        }

        PerformanceManager.bitmapLoadInfoMap[requestInfo.requestId]?.apply {
            this.bitmapInfo = imageInfo
        }

        // This overload skips the node when the record is missing or hasFinish is set.
        PerformanceManager.addTimeNode(
            requestInfo.requestId,
            "onFinalImageSet",
            true
        )

        PerformanceManager.onComplete(requestInfo)

    }

    override fun onFailure(controllerId: String?, throwable: Throwable?) {
        // Failure adds a node and then calls onComplete, which clears this request's entries.
        super.onFailure(controllerId, throwable)

        val requestInfo =
            PerformanceManager.controllerIdRequestMap[controllerId] ?: return

        // A null requestId makes this call return at once, so no node is added, yet onComplete
        // still runs.
        PerformanceManager.addTimeNode(
            requestInfo.requestId,
            "onFailure, throwable = $throwable, message: ${throwable?.message}",
            true
        )

        PerformanceManager.onComplete(requestInfo)
    }

    override fun onSubmit(id: String?, callerContext: Any?) {
        // Below, only the first not-yet-started request for a uri is registered through
        // saveUriAndRequest, which fills the maps the cache tracker reads; a second controller
        // showing an already tracked uri never becomes valid.
        super.onSubmit(id, callerContext)

        // 找到这次controller关联的 imageRequest
        PerformanceManager.controllerIdRequestMap[id]?.also { requestInfo ->
            if (!requestInfo.hasStartedRequest()
                // 同一图片不重复记录
                && !PerformanceManager.uriRequestMap.containsKey(requestInfo.realUriStr)
            ) {
                // 真正onSubmit时，这个request才有效
                PerformanceManager.saveUriAndRequest(requestInfo.realUriStr, requestInfo)

                requestInfo.preloadBitmapLoadInfo?.loadImageStartTimePoint =
                    System.currentTimeMillis()
                requestInfo.preloadBitmapLoadInfo?.addTimeNode("onSubmit")
                requestInfo.validRequest = true
            }
        }


        val bitmapLoadInfo = PerformanceManager.bitmapLoadInfoMapForControllerId[id]

        // The placeholder record kept by controller id is timed separately from the preload
        // record, and only while unfinished.
        bitmapLoadInfo?.takeIf { !it.hasFinish }?.apply {
            loadImageStartTimePoint = System.currentTimeMillis()

            addTimeNode("onSubmit")
        }

    }
}
