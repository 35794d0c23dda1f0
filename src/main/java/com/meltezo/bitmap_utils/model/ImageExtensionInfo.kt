/*
 * Holds per-image display options (style, corners, border, placeholder, animation and cache flags,
 * listeners, post-processors and a low-resolution URI), built directly or through the nested
 * Builder. The Builder gathers options with chainable setters, and build() passes most of them to
 * the constructor. It then copies the fields the constructor does not take onto the new instance.
 * Equality and hashing use only style, corner radius, border color, border width and canEnlarge,
 * so instances that differ only in listeners or placeholders compare equal.
 */
package com.meltezo.bitmap_utils.model

import android.graphics.Color
import android.net.Uri
import app.threads2.GsonHolder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.Postprocessor
import com.google.gson.reflect.TypeToken
import com.meltezo.bitmap_utils.XhsBitmapUtils

/**
 * Every constructor parameter is a mutable var with a default, so an instance can be created with
 * no arguments and changed later.
 */
class ImageExtensionInfo(
    var imageStyle: ImageStyle = ImageStyle.DEFAULT,
    var cornerRadius: Int = 0,
    var placeHolder: Int = 0,
    var borderColor: Int = Color.TRANSPARENT,
    var borderWidth: Float = 0f,
    var autoPlayAnimations: Boolean = false,
    var callback: XhsBitmapUtils.ControllerCallback? = null,
    var controllerListener: BaseControllerListener<ImageInfo>? = null,
    var netImageSupportLocalCache: Boolean = false,
    var canEnlarge: Boolean = false,
    var gifCanAnimate: Boolean = false,
    var enableFadeAnimation: Boolean = false,

    var setAutoRotateWithoutDeferred: Boolean = false
) {
    /**
     * This is not a constructor parameter, so build() assigns it after construction.
     */
    var isSVGPlaceHolder: Boolean = false
    var lowResUri: Uri? = null
    /**
     * Starts empty and is only appended to here. build() adds the Builder's processors in the
     * order they were given.
     */
    val postProcessorList: MutableList<Postprocessor> = arrayListOf()

    fun setIsSVGPlaceHolder(isSVGPlaceHolder: Boolean) {
        this.isSVGPlaceHolder = isSVGPlaceHolder
    }

    /**
     * Defaults mirror the constructor's. Each with-method mutates this Builder and returns it, so
     * calls can be chained.
     */
    class Builder {
        var imageStyle: ImageStyle = ImageStyle.DEFAULT
        var cornerRadius: Int = 0
        var placeHolder: Int = 0
        var borderColor: Int = Color.TRANSPARENT
        var borderWidth: Float = 0f
        var isSVGPlaceHolder: Boolean = false
        var autoPlayAnimations = false
        var callback: XhsBitmapUtils.ControllerCallback? = null
        var controllerListener: BaseControllerListener<ImageInfo>? = null
        var netImageSupportLocalCache: Boolean = false
        var canEnlarge: Boolean = false
        val postProcessorList: MutableList<Postprocessor> = arrayListOf()
        var lowResUri: Uri? = null
        var gifCanAnimate: Boolean = false
        var enableFadeAnimation: Boolean = false

        fun withCornerRadius(cornerRadiusPx: Int): Builder {
            this.cornerRadius = cornerRadiusPx
            return this
        }

        fun withBorderWidth(borderWidthPx: Float): Builder {
            this.borderWidth = borderWidthPx
            return this
        }

        fun withImageStyle(imageStyle: ImageStyle): Builder {
            this.imageStyle = imageStyle
            return this
        }

        fun withPlaceHolder(placeHolder: Int): Builder {
            this.placeHolder = placeHolder
            return this
        }

        fun withBorderColor(borderColor: Int): Builder {
            this.borderColor = borderColor
            return this
        }

        fun withAutoPlayAnimations(autoPlayAnimations: Boolean): Builder {
            this.autoPlayAnimations = autoPlayAnimations
            return this
        }

        fun withSVGPlaceHolder(isSVGPlaceHolder: Boolean): Builder {
            this.isSVGPlaceHolder = isSVGPlaceHolder
            return this
        }

        fun withCallback(callback: XhsBitmapUtils.ControllerCallback?): Builder {
            this.callback = callback
            return this
        }

        fun withControllListener(controllerListener: BaseControllerListener<ImageInfo>?): Builder {
            this.controllerListener = controllerListener
            return this
        }

        /**
         * @param netImageSupportLocalCache 默认 false
         */
        fun withNetImageSupportLocalCache(netImageSupportLocalCache: Boolean): Builder {
            this.netImageSupportLocalCache = netImageSupportLocalCache
            return this
        }

        fun withCanEnlarge(canEnlarge: Boolean): Builder {
            this.canEnlarge = canEnlarge
            return this
        }

        /**
         * Appends rather than replaces, so repeated calls accumulate. For example, calling with A
         * and then with B and C yields [A, B, C].
         */
        fun withPostProcessors(vararg postProcessors: Postprocessor): Builder {
            postProcessorList.addAll(postProcessors)
            return this
        }

        fun withLowResUri(lowResUri: Uri?): Builder {
            this.lowResUri = lowResUri
            return this
        }

        fun withGifCanAnimate(gifCanAnimate: Boolean): Builder {
            this.gifCanAnimate = gifCanAnimate
            return this
        }

        fun withEnableFadeAnimation(enableFadeAnimation: Boolean): Builder {
            this.enableFadeAnimation = enableFadeAnimation
            return this
        }

        /**
         * The first ten arguments are positional, so reordering the constructor parameters would
         * silently swap same-typed values such as cornerRadius and placeHolder. Because the list
         * is copied with addAll, later withPostProcessors calls leave already built instances
         * unchanged. setAutoRotateWithoutDeferred is always false here.
         */
        fun build(): ImageExtensionInfo {
            val extensionInfo = ImageExtensionInfo(
                imageStyle, cornerRadius, placeHolder, borderColor, borderWidth,
                autoPlayAnimations, callback, controllerListener,
                netImageSupportLocalCache, canEnlarge,
                gifCanAnimate = gifCanAnimate,
                enableFadeAnimation = enableFadeAnimation,
                setAutoRotateWithoutDeferred = false,
            )

            extensionInfo.isSVGPlaceHolder = isSVGPlaceHolder
            extensionInfo.postProcessorList.addAll(postProcessorList)
            extensionInfo.lowResUri = lowResUri
            return extensionInfo
        }
    }

    override fun toString(): String {
        // Serializes the whole instance through the shared Gson with an explicit type token, so
        // the text is JSON rather than the listed fields.
        return GsonHolder.getGson().toJson(
            this,
            object : TypeToken<ImageExtensionInfo>() {}.type
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ImageExtensionInfo::class.java) return false
        other as ImageExtensionInfo
        // Only these five fields count. Callbacks, listeners, placeholder, flags, post-processors
        // and lowResUri never affect equality.
        if (imageStyle != other.imageStyle) return false
        if (cornerRadius != other.cornerRadius) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (canEnlarge != other.canEnlarge) return false
        return true
    }

    /**
     * 是否可能缓存
     */
    fun supportCache(): Boolean {
        // True only for the default style with zero radius, zero border width and borderColor 0,
        // which is Color.TRANSPARENT. An opaque black border color gives false even with width 0.
        return imageStyle == ImageStyle.DEFAULT && cornerRadius == 0 && borderColor == 0 && borderWidth == 0f
    }

    override fun hashCode(): Int {
        // Mixes exactly the fields equals compares, using the 31-multiplier scheme, so equal
        // instances always hash the same.
        var result = imageStyle.hashCode()
        result = 31 * result + cornerRadius
        result = 31 * result + borderColor
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + canEnlarge.hashCode()
        return result
    }
}
