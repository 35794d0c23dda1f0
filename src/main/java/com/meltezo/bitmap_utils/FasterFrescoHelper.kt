/*
 * Factories that wrap the caller's RequiredParams in the wrapped Fresco listener types. The image
 * pipeline then receives these wrappers in place of plain listeners.
 */
package com.meltezo.bitmap_utils

import android.app.Application
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.listener.RequestListener
import com.meltezo.bitmap_utils.listener_wrapper.WrappedControllerListener
import com.meltezo.bitmap_utils.listener_wrapper.WrappedRequestListener
import com.meltezo.bitmap_utils.model.RequiredParams
import com.lorvodex.utils.XYUtilsCenter

object FasterFrescoHelper {

    /**
     * The controller listener receives both the params and the image source. The request listener
     * built below receives only the params.
     */
    internal fun createControllerListener(startTime: Long, requiredParams: RequiredParams, imageSrc: XhsBitmapUtils.ImageSource): ControllerListener<ImageInfo> {
        val application: Application? = XYUtilsCenter.sApplication
        return WrappedControllerListener(requiredParams, imageSrc)
    }

    internal fun createRequestListener(requiredParams: RequiredParams): RequestListener {
        val application: Application? = XYUtilsCenter.sApplication
        return WrappedRequestListener(requiredParams)
    }

}
