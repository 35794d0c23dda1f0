/*
 * Holds the outcome of one successful load for the caller's callback; toString prints null for
 * both sides when imageInfo is null.
 */
package com.meltezo.bitmap_utils.listener_wrapper

import com.facebook.imagepipeline.image.ImageInfo
import com.meltezo.bitmap_utils.XhsBitmapUtils

class ImageResultInfo(val controllerId: String?, val imageInfo: ImageInfo?, val costTime: Int, val imageSrc: XhsBitmapUtils.ImageSource) {

    override fun toString(): String {
        return "id = $controllerId, imageInfo = [${imageInfo?.width}, ${imageInfo?.height}], imageSrc = $imageSrc, costTime = $costTime"
    }
}
