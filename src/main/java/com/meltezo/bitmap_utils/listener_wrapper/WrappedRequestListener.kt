/*
 * Records the queueing time that WrappedControllerListener subtracts, using request events from
 * the pipeline. At request start, the request id is linked to the controller id registered for the
 * same source URI. The start and successful finish of ThrottlingProducer then stamp that
 * ImageLoadInfo with the wait. Failures are only logged, and the other callbacks do nothing.
 */
package com.meltezo.bitmap_utils.listener_wrapper

import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.meltezo.bitmap_utils.apm_report.LoadTimeManager
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.RequiredParams

open class WrappedRequestListener (val requiredParams: RequiredParams) : RequestListener {

    override fun onRequestStart(request: ImageRequest, callerContext: Any?, requestId: String?, isPrefetch: Boolean) {
        // The link is stored only when a controller id is found for the URI; without it, the
        // producer callbacks find no ImageLoadInfo to update.
        LoadTimeManager.getControllerIdByUri(request.sourceUri.toString())?.let { controllerId ->
            LoadTimeManager.addRequestIdControllerIdMapInfo(requestId!!, controllerId)
        }
    }

    override fun onRequestSuccess(request: ImageRequest?, requestId: String?, isPrefetch: Boolean) { }

    override fun onRequestFailure(request: ImageRequest?, requestId: String?, throwable: Throwable?, isPrefetch: Boolean) {
        // Building the message calls toString on the request and the cause, so anything thrown
        // there is caught and logged instead of escaping.
        try {
            BitmapLog.e("request = ${request}, throwable = ${throwable?.javaClass?.name}, message: ${throwable?.message}, cause: ${throwable?.cause}")
        } catch (e :Throwable) {
            BitmapLog.e(e)
        }
    }

    override fun onProducerStart(requestId: String?, producerName: String?) {
        if ("ThrottlingProducer" == producerName) {
            LoadTimeManager.getImageLoadInfoByRequestId(requestId, "onProducerStart")?.let {
                it.lastEventTime = System.currentTimeMillis()
            }
        }
    }

    override fun onProducerEvent(requestId: String?, producerName: String?, eventName: String?) { }

    override fun onProducerFinishWithSuccess(requestId: String?, producerName: String?, extraMap: MutableMap<String, String>?) {
        if ("ThrottlingProducer" == producerName) {
            LoadTimeManager.getImageLoadInfoByRequestId(requestId, "onProducerFinishWithSuccess")?.let {
                // If the stage starts at 2000 ms and finishes at 2150 ms, queuedTime becomes 150.
                it.queuedTime = (System.currentTimeMillis() - it.lastEventTime).toInt()
            }
        }
    }

    override fun onProducerFinishWithFailure(requestId: String?, producerName: String?, throwable: Throwable?, extraMap: MutableMap<String, String>?) { }

    override fun onProducerFinishWithCancellation(requestId: String?, producerName: String?, extraMap: MutableMap<String, String>?) { }

    override fun onUltimateProducerReached(requestId: String?, producerName: String?, successful: Boolean) { }

    /**
     * Returning false means producers are not asked to build extra maps for this listener.
     */
    override fun requiresExtraMap(requestId: String?): Boolean {
        return false
    }

    override fun onRequestCancellation(requestId: String?) { }
}
