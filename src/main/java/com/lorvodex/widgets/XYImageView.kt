/*
 * Shows an image from a Uri with Fresco, and decodes it at the view's own size once the view has
 * been laid out. Each constructor turns on a hardware layer and turns off the fade-in. setImageURI
 * stores the new Uri, builds a pipeline controller from it (with a sized ImageRequest when width
 * and height are known) and installs that controller. setImageUrl parses a string into a Uri and
 * passes it to setImageURI.
 */
package com.lorvodex.widgets

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.livephoto.model.ImageInfo

open class XYImageView : SimpleDraweeView {
    /**
     * The last Uri accepted by setImageURI. It starts as Uri.EMPTY, and setImageURI compares
     * against it to skip reloading the same image.
     */
    var imageUri: Uri = Uri.EMPTY
        private set

    constructor(context: Context) : super(context) {
        // All three constructors apply the same two settings, so the view behaves the same whether
        // it is built in code or inflated from XML.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, styleRes: Int) : super(context, attrs, styleRes) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    fun setFadeDuration(durationMs: Int) {
        // The safe call leaves the call with no effect when no hierarchy is present.
        val hierarchy = hierarchy
        hierarchy?.setFadeDuration(durationMs)
    }

    /**
     * Returns null until the view has a size. For example, a 300x200 view gives a request for
     * imageUri with ResizeOptions(300, 200), so the decoded bitmap is scaled down toward that
     * size.
     */
    fun buildImageRequest(): ImageRequest? {
        var imageRequest: ImageRequest? = null

        val viewWidth = width
        val viewHeight = height

        if (viewWidth != 0 && viewHeight != 0) {//控件加载完成,有实际尺寸
            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri)
            imageRequestBuilder.setResizeOptions(ResizeOptions(viewWidth, viewHeight))
            imageRequest = imageRequestBuilder.build()
        }

        return imageRequest
    }

    private fun getSizedImageRequestBuilder(): ImageRequestBuilder {
        val viewWidth = width
        val viewHeight = height

        return if (viewWidth != 0 && viewHeight != 0) { //控件加载完成,有实际尺寸
            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri)
            imageRequestBuilder.setResizeOptions(ResizeOptions(viewWidth, viewHeight))
            imageRequestBuilder
        } else {
            ImageRequestBuilder.newBuilderWithSource(imageUri)
        }
    }

    final override fun setImageURI(uri: Uri?, callerContext: Any?) {
        // A null Uri, or the Uri already shown, returns before anything changes, so repeated binds
        // do not restart loading.
        if (uri == null || imageUri == uri) {
            return
        }
        // imageUri must be updated before the builder and buildImageRequest read it.
        imageUri = uri

        // The caller context is set only when one is given. Passing the current controller lets
        // Fresco reuse it, and animated images start playing on their own.
        val controllerBuilder = ((if (callerContext != null) controllerBuilder.setCallerContext(callerContext) else controllerBuilder)
                .setUri(imageUri) as PipelineDraweeControllerBuilder)
                .setOldController(controller)
                .setAutoPlayAnimations(true)

        val imageRequest = buildImageRequest()
        // Before layout, the controller loads the plain Uri with no resizing.
        if (imageRequest != null) {
            controllerBuilder.setImageRequest(imageRequest)
        }

        controller = controllerBuilder.build()
    }

    override fun getControllerBuilder(): PipelineDraweeControllerBuilder {
        val superRet = super.getControllerBuilder()
        // Falls back to a new Fresco builder when the inherited one is missing or of another type,
        // because setImageURI needs pipeline-specific setters.
        return if (superRet != null && superRet is PipelineDraweeControllerBuilder) {
            superRet
        } else Fresco.newDraweeControllerBuilder()
    }

    fun setImageUrl(imageUrl: String?) {
        // A null or empty string leaves the current image unchanged.
        if (TextUtils.isEmpty(imageUrl)) return
        setImageURI(Uri.parse(imageUrl))
    }

    fun setImageInfo(imageInfo: ImageInfo?) {
        throw NullPointerException()
    }

    fun setImageInfoWithControllerListener(imageInfo: ImageInfo?) {
        throw NullPointerException()
    }

    fun setImageInfoWithPlaceHolderImprove(imageInfo: ImageInfo?) {
        throw NullPointerException()
    }
}
