/*
 * Extension functions that load images into Fresco SimpleDraweeViews at a target size, scale type
 * and bitmap config, plus a sized decode for plain ImageViews. The String and Uri overloads pass
 * into the config overload. That overload may show a local GIF directly as a GifDrawable.
 * Otherwise it builds a RequiredParams, asks LocalImageCache for a replacement URI unless the
 * original is already in the bitmap memory cache, and builds a Fresco request and controller with
 * a custom decoder. When no size is given, or when there is no extension info and the URI was
 * replaced, it hands off to loadImageByFresco, which builds a simpler request. Both paths register
 * the controller id against the load URI with LoadTimeManager just before assigning the controller
 * to the view.
 */
package com.meltezo.bitmap_utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.meltezo.bitmap_utils.apm_report.LoadTimeManager
import com.meltezo.bitmap_utils.decoder.CustomDecoder
import com.meltezo.bitmap_utils.decoder.DecodeUtils
import com.meltezo.bitmap_utils.decoder.XhsImageDecodeOptions
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.ImageExtensionInfo
import com.meltezo.bitmap_utils.model.ImageStyle
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.model.ScaleType
import com.meltezo.bitmap_utils.processor.MultiPostprocessor
import com.meltezo.bitmap_utils.utils.FrescoUtils
import com.meltezo.bitmap_utils.utils.ImageTypeUtils
import com.meltezo.bitmap_utils.utils.getFilePath
import com.meltezo.bitmap_utils.utils.getImageTypeSuffix
import com.meltezo.bitmap_utils.utils.isLocalGif
import com.meltezo.bitmap_utils.utils.printStack
import com.lorvodex.utils.core.AppUtils
import log.Logger2
import java.io.File
import pl.droidsonroids.gif.GifDrawable

/**
 * 按字符串地址加载图片，地址须以 http、file:// 或 res:// 开头（调试模式下校验）
 */
fun SimpleDraweeView?.setImageURI(uriString: String?, width: Int, height: Int, type: ScaleType = ScaleType.CENTER_CROP, callerContext: Any? = null, info: ImageExtensionInfo? = ImageExtensionInfo(), choice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT) {
    // A null view or a null string returns silently and leaves the view unchanged.
    val view = this ?: return
    if (uriString == null) {
        return
    }
    if (AppUtils.isDebug() && !(uriString.startsWith("file://") || uriString.startsWith("http") || uriString.startsWith("res://"))) {
        throw RuntimeException("uriString must start with http or file://")
    }
    val uri = Uri.parse(uriString) ?: return
    view.setImageURI(uri, width, height, type, callerContext, info,choice)
}

/**
 * 使用 ARGB_8888 加载图片
 */
fun SimpleDraweeView?.setImageURI(uri: Uri?, width: Int, height: Int, type: ScaleType = ScaleType.CENTER_CROP, callerContext: Any? = null, info: ImageExtensionInfo? = ImageExtensionInfo(), choice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT) {
    val view = this ?: return
    if (uri == null) {
        return
    }

    // Delegates with ARGB_8888, so this overload always decodes at four bytes per pixel.
    this.setImageURI(uri, width, height, Bitmap.Config.ARGB_8888, type, callerContext, info,choice)
}

/**
 * 按指定位图配置加载图片，本地 gif 在允许动画且不过大时直接用 GifDrawable 显示
 */
fun SimpleDraweeView?.setImageURI(uri: Uri?, width: Int, height: Int, config: Bitmap.Config, type: ScaleType = ScaleType.CENTER_CROP, callerContext: Any? = null, info: ImageExtensionInfo? = ImageExtensionInfo(), choice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT) {
    val view = this ?: return
    uri ?: return

    // Once set, this flag goes into the decode options, so Fresco shows only a still image instead
    // of an animation.
    var forceStaticImage = false
    if (uri.isLocalGif()) {
        // A null info falls to the else branch, so a local GIF may animate when no extension info
        // is passed.
        if (info?.gifCanAnimate == false) {
            forceStaticImage = true
        } else {
            val imageSize = XhsBitmapUtils.getImageSize(uri.toString(), false)
            // Estimates decoded memory at four bytes per pixel. For example, 2000x1500 gives
            // 12,000,000 bytes, which exceeds 10,485,760, so the GIF is shown static through
            // Fresco.
            if (imageSize.imageRotatedWidth * imageSize.imageRotatedHeight * 4 > 10 * 1024 * 1024) { //超过10M 不能直接加载位图
                forceStaticImage = true
            }
            if (!forceStaticImage) { //原生gif图
                try {
                    val file = File(uri.getFilePath())
                    // A missing file returns without loading anything, so the view keeps whatever
                    // it showed before.
                    if (!file.exists()) {
                        return
                    }
                    // This path bypasses Fresco entirely: no controller, listeners or
                    // LoadTimeManager entry, and the scale type is CENTER_CROP whatever type was
                    // requested.
                    view.setImageDrawable(GifDrawable(file))
                    view.scaleType = ImageView.ScaleType.CENTER_CROP;
                    return
                } catch (e: Throwable) {
                    // Any failure while building the GifDrawable is logged, and loading falls
                    // through to the Fresco path below.
                    BitmapLog.e(e)
                }
            }
        }
    }

    val requireParam = RequiredParams(uri, width, height, type, config, info)

    // The memory-cache lookup uses the original uri. On a hit, replacement is skipped so the
    // already-decoded bitmap is reused.
    val hasLoaded = Fresco.getImagePipeline().isInBitmapMemoryCache(uri)
    val loadUri = if (hasLoaded) uri else LocalImageCache.tryReplaceUri(requireParam)

    // The URIs are compared as strings, so a replacement equal in text to the original counts as
    // unchanged.
    if (info == null && loadUri.toString() != uri.toString()) { //没有扩展信息且地址已被替换时，直接载入替换后的图片
        // This goes through the loadImageByFresco overload that fixes ARGB_8888.
        loadImageByFresco(view, uri, loadUri, width, height, callerContext, info, forceStaticImage,choice)
        return
    }

    // The postprocessors listed in info are combined into one and attached to the main request
    // only, not to the low-res request.
    val controllerListener = MultiPostprocessor.from(info?.postProcessorList)
    // realUri must be set before CustomDecoder and the listeners are built from requireParam.
    requireParam.realUri = loadUri

    // Both dimensions must be positive. A zero or negative value in either one takes the else
    // branch, which adds no custom decoder.
    if (width > 0 && height > 0) {
        val decodeOptions = XhsImageDecodeOptions(ImageDecodeOptions.newBuilder()
                .setCustomImageDecoder(CustomDecoder(requireParam))
                .setForceStaticImage(forceStaticImage)
                .setBitmapConfig(config)
        )

        // Rotation is deferred to render time unless setAutoRotateWithoutDeferred is exactly true.
        val request = ImageRequestBuilder.newBuilderWithSource(loadUri)
                .setCacheChoice(choice)
                .setRotationOptions(if (info?.setAutoRotateWithoutDeferred != true) RotationOptions.autoRotateAtRenderTime() else RotationOptions.autoRotate())
                .setImageDecodeOptions(decodeOptions)
                .setPostprocessor(controllerListener)
                .setRequestListener(FasterFrescoHelper.createRequestListener(requireParam))
                .setResizeOptions(ResizeOptions(width, height))
                .build()


        // The request is stored on requireParam only after it is built, for use by code that holds
        // requireParam.
        requireParam.imageRequest = request

        val autoPlayAnimations = info?.autoPlayAnimations ?: false
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(view.controller)
                .setImageRequest(request)
                .apply { callerContext?.let { setCallerContext(it) } }
                .setAutoPlayAnimations(autoPlayAnimations)

        // The low-res request shares the main request's decode options and resize. It has no
        // postprocessor or request listener.
        info?.lowResUri?.let {
            controllerBuilder.setLowResImageRequest(ImageRequestBuilder.newBuilderWithSource(it)
                .setCacheChoice(choice)
                    .setRotationOptions(if (info.setAutoRotateWithoutDeferred) RotationOptions.autoRotate() else RotationOptions.autoRotateAtRenderTime())
                    .setImageDecodeOptions(decodeOptions)
                    .setResizeOptions(ResizeOptions(width, height))
                    .build())
        }

        // ORIGIN_FILE uses reference equality: only the same Uri instance returned by
        // tryReplaceUri counts as the original file.
        val imageSource = when {
            hasLoaded -> XhsBitmapUtils.ImageSource.MEMORY
            loadUri === uri -> XhsBitmapUtils.ImageSource.ORIGIN_FILE
            else -> XhsBitmapUtils.ImageSource.CACHED_FILE
        }

        // The start time is taken here, so the measured load includes building and attaching the
        // controller.
        controllerBuilder.setControllerListener(FasterFrescoHelper.createControllerListener(System.currentTimeMillis(), requireParam, imageSource))

        // 圆形、圆角与占位图设置
        info?.let { loadExtensionInfo(it, view) }

        // Without extension info, or with enableFadeAnimation false, the fade is set to zero.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        if (info == null || !info.enableFadeAnimation) {
            view.hierarchy?.setFadeDuration(0) // 去掉加载动画
        }

        val controller = controllerBuilder.build()
        // For a video-type suffix with no cache yet, a data subscriber is attached to the
        // controller before it goes to the view.
        if (LocalImageCache.videoTypeSet.contains(loadUri.getImageTypeSuffix()) && !requireParam.hasCache()) {
            FrescoUtils.addDataSubscriber(controller, requireParam)
        }
        // Registration happens before view.controller is assigned.
        LoadTimeManager.addUriControllerIdMapInfo(loadUri.toString(), controller.id)
        view.controller = controller

    } else { //没有指定尺寸，不需要裁剪图片
        loadImageByFresco(view, uri, loadUri, width, height, config, callerContext, info, forceStaticImage,choice)
    }
}

/**
 * Delegates with ARGB_8888 so callers without a config get four bytes per pixel.
 */
fun loadImageByFresco(view: SimpleDraweeView, uri: Uri?, loadUri: Uri, width: Int, height: Int, callerContext: Any? = null, info: ImageExtensionInfo? = ImageExtensionInfo(), forceStaticImage: Boolean = false, choice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT) {
    loadImageByFresco(view, uri, loadUri, width, height, Bitmap.Config.ARGB_8888, callerContext, info, forceStaticImage,choice)
}

fun loadImageByFresco(view: SimpleDraweeView, uri: Uri?, loadUri: Uri, width: Int, height: Int, config: Bitmap.Config, callerContext: Any? = null, info: ImageExtensionInfo? = ImageExtensionInfo(), forceStaticImage: Boolean = false, choice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT) {
    val autoPlayAnimations = info?.autoPlayAnimations ?: false
    // The params are built on loadUri with CENTER_CROP, whatever scale type the caller used.
    val requiredParam = RequiredParams(loadUri, width, height, ScaleType.CENTER_CROP, extensionInfo = info)
    // The value held in imageSource is the combined postprocessor, and only the sized branch
    // attaches it.
    val imageSource = MultiPostprocessor.from(info?.postProcessorList)
    // The low-res request carries no cache choice. Resize is applied only when both dimensions are
    // positive.
    val lowRequest = info?.lowResUri?.let {
        ImageRequestBuilder.newBuilderWithSource(it)
                .setRotationOptions(if (info.setAutoRotateWithoutDeferred) RotationOptions.autoRotate() else RotationOptions.autoRotateAtRenderTime())
                .apply { if (width > 0 && height > 0) setResizeOptions(ResizeOptions(width, height)) }
                .build()
    }
    val startTime = System.currentTimeMillis()
    // Only MEMORY or ORIGIN_FILE is reported here. CACHED_FILE never is, even when loadUri is a
    // replacement.
    val fileSource = if (Fresco.getImagePipeline().isInBitmapMemoryCache(loadUri)) {
        XhsBitmapUtils.ImageSource.MEMORY
    } else {
        XhsBitmapUtils.ImageSource.ORIGIN_FILE
    }
    val controller = if (width > 0 && height > 0) {
        val options = ImageDecodeOptions.newBuilder()
                .setForceStaticImage(forceStaticImage)
                .setBitmapConfig(config)
        val builder = ImageRequestBuilder.newBuilderWithSource(loadUri)
                .setCacheChoice(choice)
                .setImageDecodeOptions(options.build())
                .setRotationOptions(if (info?.setAutoRotateWithoutDeferred != true) RotationOptions.autoRotateAtRenderTime() else RotationOptions.autoRotate())
                .setResizeOptions(ResizeOptions(width, height))

        val request = builder.setRequestListener(FasterFrescoHelper.createRequestListener(requiredParam))
                .setPostprocessor(imageSource)
                .build()

        val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.controller)
                .setAutoPlayAnimations(autoPlayAnimations)
                .apply { callerContext?.let { setCallerContext(it) } }
                .setControllerListener(FasterFrescoHelper.createControllerListener(startTime, requiredParam, fileSource))
                .setImageRequest(request)
                .apply { if (lowRequest != null) setLowResImageRequest(lowRequest) }
                .build()

        // Rounding and placeholder are applied only in this sized branch.
        info?.let { loadExtensionInfo(it, view) }

        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The fade is always removed here, whatever enableFadeAnimation says.
        view.hierarchy?.setFadeDuration(0)
        controller
    } else {
        val options = ImageDecodeOptions.newBuilder()
                .setForceStaticImage(forceStaticImage)
                .setBitmapConfig(config)
                .build()

        val request = ImageRequestBuilder.newBuilderWithSource(loadUri)
                .setCacheChoice(choice)
                .setImageDecodeOptions(options)
                .setRequestListener(FasterFrescoHelper.createRequestListener(requiredParam))
                .build()

        // setImageRequest after setUri replaces the request that setUri built, so the decode
        // options and listener take effect.
        Fresco.newDraweeControllerBuilder()
                .setUri(loadUri)
                .setAutoPlayAnimations(autoPlayAnimations)
                .apply { callerContext?.let { setCallerContext(it) } }
                .setImageRequest(request)
                .apply { lowRequest?.let { setLowResImageRequest(it) } }
                .setControllerListener(FasterFrescoHelper.createControllerListener(startTime, requiredParam, fileSource))
                .build()
    }

    LoadTimeManager.addUriControllerIdMapInfo(loadUri.toString(), controller.id)
    view.controller = controller
}

fun ImageView.setImageResource(resId: Int, width: Int, height: Int, type: ScaleType = ScaleType.CENTER_CROP) {
    // A non-positive size falls back to the platform's full-resolution setImageResource.
    if (width <= 0 || height <= 0) {
        this.setImageResource(resId)
        return
    }
    val `is` = resources.openRawResource(resId)
    try {
        // The second element of the returned pair is the bitmap. If it is null, the method returns
        // and leaves the view unchanged.
        val bitmap = DecodeUtils.decodeInputStream(`is`, width, height, ImageTypeUtils.getImageType(resources, resId), type)
        val bm = bitmap?.second ?: return
        this.setImageBitmap(bm)
    } catch (e: Exception) {
        // A decode exception falls back to loading the full resource. The finally block closes the
        // stream on every path.
        printStack(e)
        this.setImageResource(resId)
    } finally {
        runCatching { `is`.close() }
    }

}

/**
 * Applies rounding and a placeholder from info to the view's hierarchy. A null hierarchy skips the
 * rounding and placeholder calls.
 */
private fun loadExtensionInfo(info: ImageExtensionInfo, view: SimpleDraweeView) {
    // 圆形、圆角与占位图设置
    when (info.imageStyle) {
        ImageStyle.CIRCLE -> {
            val hierarchy = view.hierarchy
            if (hierarchy != null) {
                val ro = RoundingParams.asCircle()
                // A border color of 0 means no border is drawn, even if borderWidth is set.
                if (info.borderColor != 0) {
                    ro.setBorder(info.borderColor, info.borderWidth)
                }
                hierarchy.setRoundingParams(ro)
            }
        }
        ImageStyle.ROUNDED_RECT -> {
            val hierarchy = view.hierarchy
            // The integer cornerRadius is converted to a float radius for all four corners.
            hierarchy?.roundingParams = RoundingParams.fromCornersRadius(info.cornerRadius.toFloat())
        }
        else -> {}
    }

    // A placeholder of 0 means none is set.
    if (info.placeHolder != 0) {
        if (!info.isSVGPlaceHolder) {
            view.hierarchy?.setPlaceholderImage(info.placeHolder)
        } else {
            // For an SVG placeholder, AppCompatResources loads the resource as a Drawable. A null
            // result is logged and no placeholder is set.
            val drawable: Drawable? = AppCompatResources.getDrawable(view.context, info.placeHolder)
            if (drawable != null) {
                view.hierarchy?.setPlaceholderImage(drawable)
            } else Logger2.error("FrescoExtension", "drawable is null, SVGPlaceHolder=${info.placeHolder}")
        }
    }
}
