/*
 * Wraps the caller's controller listener to time each load and report the result. onSubmit
 * registers an ImageLoadInfo under the controller id. onFinalImageSet looks that entry up,
 * computes the elapsed time without queueing, sends an ImageResultInfo to the extension callback
 * and then clears the entry. onFailure clears the entry and reports the error. Each event is
 * passed on to the user listener after this bookkeeping.
 */
package com.meltezo.bitmap_utils.listener_wrapper

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.meltezo.bitmap_utils.XhsBitmapUtils
import com.meltezo.bitmap_utils.apm_report.LoadTimeManager
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.performance.ImageLoadInfo

open class WrappedControllerListener(val requiredParams: RequiredParams, val imageSrc: XhsBitmapUtils.ImageSource) : BaseControllerListener<ImageInfo>() {

    /**
     * Taken from the extension info at construction; since it is a var, it can be replaced
     * afterwards.
     */
    var userControllerListener: ControllerListener<ImageInfo>? = null  // 回调给业务方的ControllerListener

    init {
        userControllerListener = requiredParams.extensionInfo?.controllerListener
    }

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        super.onFinalImageSet(id, imageInfo, animatable)
        var cost = -1
        val loadInfo = LoadTimeManager.imageLoadInfoMap[id] as ImageLoadInfo?
        if (loadInfo != null) {
            val endTime = System.currentTimeMillis()
            // With a start of 1000 ms, an end of 1500 ms and 120 ms queued, cost is 380; it stays
            // -1 when no entry exists for the id.
            cost = ((endTime - loadInfo.startTime) - loadInfo.queuedTime).toInt() // 耗时不包括排队时间
        }
        requiredParams.extensionInfo?.callback?.onSuccess(ImageResultInfo(id, imageInfo, cost, imageSrc))
        LoadTimeManager.clearStaleEntry(id, requiredParams.realUri.toString())
        userControllerListener?.onFinalImageSet(id, imageInfo, animatable)
    }

    override fun onFailure(id: String, throwable: Throwable?) {
        super.onFailure(id, throwable)
        BitmapLog.e(throwable)
        LoadTimeManager.clearStaleEntry(id, requiredParams.realUri.toString())
        requiredParams.extensionInfo?.callback?.onFailure(id, throwable)
        userControllerListener?.onFailure(id, throwable)
    }

    override fun onRelease(id: String?) {
        super.onRelease(id)
        userControllerListener?.onRelease(id)
    }

    override fun onSubmit(id: String, callerContext: Any?) {
        super.onSubmit(id, callerContext)
        LoadTimeManager.addImageLoadInfo(ImageLoadInfo(id))
        userControllerListener?.onSubmit(id, callerContext)
    }
}
