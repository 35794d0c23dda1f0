package album.thumbnail

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.album.media.FunctionConsumer
import app.album.media.ThumbnailLoadFunction
import app.album.repo.ConsumerAdapter
import app.imagecache.BitmapLruCache
import app.threads.ThreadPoolRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.select.widget.MaterialSelectItemLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.album.media.AlbumItemWrapper
import com.meltezo.bitmap_utils.model.ImageExtensionInfo
import com.meltezo.bitmap_utils.setImageURI
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.ScreenUtils
import kotlin.jvm.internal.Ref
import log.Logger2 as Logger
import skin.res.SkinResources
import java.lang.ref.WeakReference

/**
 * When cache is null, the lookup yields null and every Q-and-above request goes to the async path.
 */
class MediaThumbnailLoader(
    val activity: FragmentActivity,
    val cache: BitmapLruCache?
) {

    fun loadThumbnail(item: Item, view: SimpleDraweeView, successCallback: () -> Unit = {}) {
        val itemSource = ItemSource(item)
        // The resize box is square, with both sides set to the capped thumbnail width.
        val resizeOptions = ResizeOptions(getThumbnailWidth(), getThumbnailWidth())
        Logger.debug(
            TAG,
            "size = $resizeOptions"
        )
        val type = if (item.isImage) "video" else "image"
        // Only items with a valid id and no title use the content URI; all others go straight to
        // the original file.
        if (itemSource.hasValidId() && !itemSource.hasTitle()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger.debug(
                    TAG,
                    "loadThumbByContentUri() called with: item = $itemSource, type = $type, options = $resizeOptions, blur = false, successCallback = $successCallback"
                )
                val startTime = System.currentTimeMillis()
                val contentUri = itemSource.getContentUri()
                // The view's tag and the cache key are the same string, the content URI.
                view.setTag(contentUri.toString())
                val bitmap: Bitmap? = cache?.map?.get(contentUri.toString())
                // A recycled bitmap counts as a cache miss, so it is never drawn.
                if (bitmap != null && !bitmap.isRecycled) {
                    view.setImageBitmap(bitmap)
                    successCallback()
                } else {
                    // The placeholder stays visible until the async load sets a result.
                    view.setImageDrawable(SkinResources.getDrawable(R.drawable.capa_album_thumbnail))
                    asyncLoadThumbAboveQ(contentUri, startTime, itemSource, view, type, resizeOptions, false, successCallback)
                }
            } else {
                Logger.debug(
                    TAG,
                    "loadThumbByUriWithFresco() called with: item = $itemSource, type = $type, resizeOptions = $resizeOptions, blur = false, successCallback = $successCallback"
                )
                // The start time is wrapped in a LongRef because LoadTimingListener takes that
                // holder, not a plain long.
                val startTime = Ref.LongRef()
                startTime.element = System.currentTimeMillis()
                val contentUri = itemSource.getContentUri()
                Logger.debug(
                    TAG,
                    "contentUri = $contentUri"
                )
                try {
                    view.hierarchy.setPlaceholderImage(SkinResources.getDrawable(R.drawable.capa_album_thumbnail))
                    // Lets Fresco use the MediaStore thumbnail for the item instead of decoding the
                    // whole file.
                    val decodeOptions = ImageDecodeOptions.newBuilder().build()
                    val request = ImageRequestBuilder.newBuilderWithSource(contentUri).setImageDecodeOptions(decodeOptions).setLoadThumbnailOnly(true).setResizeOptions(resizeOptions).build()
                    // Passing the view's current controller lets Fresco reuse it instead of
                    // building a new one for each bind.
                    val controller = Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setImageRequest(request).setControllerListener(LoadTimingListener(startTime, successCallback)).build()
                    view.setController(controller)
                } catch (e: Exception) {
                    Logger.debugThrowable(TAG, e.localizedMessage, e)
                    // The fallback uses the display name as the file path.
                    loadThumbByOriginFile(itemSource.getDisplayName(), type, view, resizeOptions, false, successCallback)
                }
            }
        } else {
            loadThumbByOriginFile(itemSource.getDisplayName(), type, view, resizeOptions, false, successCallback)
        }
    }

    /**
     * 异步加载 Q 及以上版本的缩略图
     * @param uri content uri
     * @param startTime 加载开始时间
     * @param item ItemSource
     * @param view 缩略图目标 view
     * @param type video / image
     * @param resizeOptions 缩略图尺寸
     * @param blur 是否模糊
     * @param successCallback 成功回调
     */
    fun asyncLoadThumbAboveQ(uri: Uri, startTime: Long, item: ItemSource, view: SimpleDraweeView, type: String, resizeOptions: ResizeOptions, blur: Boolean, successCallback: () -> Unit) {
        Logger.debug(
            TAG,
            "asyncLoadThumbAboveQ() called with: uri = $uri, startTime = $startTime, item = $item, type = $type, options = $resizeOptions, blur = $blur, successCallback = $successCallback"
        )
        // ThumbnailLoadTask runs on Schedulers.io and results arrive on the main thread. The first
        // FunctionConsumer handles emitted values and the second handles errors. Both wrap a
        // ThumbnailLoadFunction with the same view, size, type, callback and blur flag. The second
        // one gets the item wrapped in AlbumItemWrapper.
        Observable.create(
            ThumbnailLoadTask(this, resizeOptions, uri, view) as ObservableOnSubscribe<Any>
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).`as`(
            AutoDispose.autoDisposable<Any>(
                AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)
            )
        ).subscribe(
            FunctionConsumer(13, ThumbnailLoadFunction(view, resizeOptions, item, this, type, successCallback, blur)),
            FunctionConsumer(14, ThumbnailLoadFunction(view, resizeOptions, this, AlbumItemWrapper(item.item), type, successCallback, blur))
        )
    }

    companion object {
        private const val TAG: String = "MediaThumbnailLoader"

        fun blurAndSetBitmap(
            view: SimpleDraweeView?,
            bitmap: Bitmap?,
            successCallback: () -> Unit
        ) {
            // A null bitmap throws here. A bitmap whose config is null returns without drawing
            // anything and without calling successCallback.
            if (bitmap!!.config == null) {
                return
            }
            // The blur runs on a mutable copy, so the source bitmap, which may be shared through
            // the cache, is left unchanged.
            val blurBitmap = bitmap.copy(
                bitmap.config!!,
                true
            )
            // Applies a box blur with 3 iterations and radius 4 in native code, in place on the
            // copy.
            NativeBlurFilter.iterativeBoxBlur(blurBitmap, 3, 4)
            view!!.setImageBitmap(blurBitmap)
            successCallback()
        }

        /**
         * Example: with thumbnailWidth 500 on a 1080-pixel-wide screen, the limit is 1080 / 3 =
         * 360, so this returns 360. With thumbnailWidth 300, it returns 300 unchanged.
         */
        fun getThumbnailWidth(): Int {
            var thumbnailSize = MaterialSelectItemLayout.thumbnailWidth
            Logger.info(
                TAG,
                "getThumbnailWidth, thumbnailSize = $thumbnailSize"
            )
            // 缩略图宽度不超过屏幕宽度的三分之一
            if (thumbnailSize > ScreenUtils.getScreenWidth(
                    XYUtilsCenter.getContext()
                ) / 3
            ) {
                Logger.info(TAG, "return fix width")
                thumbnailSize =
                    ScreenUtils.getScreenWidth(XYUtilsCenter.getContext()) / 3
            }
            return thumbnailSize
        }

        fun loadThumbByOriginFile(path: String, type: String, view: SimpleDraweeView, resizeOptions: ResizeOptions, blur: Boolean, successCallback: () -> Unit) {
            Logger.debug(
                TAG,
                "loadThumbByOriginFile() called with: path = $path, type = $type, options = $resizeOptions, blur = $blur, successCallback = $successCallback"
            )
            val uri = "file://$path"
            // The callback holds the application context, the view and the success callback
            // through weak references, so a pending load does not keep them alive.
            val context = view.context.applicationContext
            view.hierarchy.setPlaceholderImage(SkinResources.getDrawable(R.drawable.capa_album_thumbnail))
            view.setImageURI(
                uri,
                resizeOptions.width,
                resizeOptions.height,
                info = ImageExtensionInfo(
                    callback = ImageLoadCallback(WeakReference(context), WeakReference(view), WeakReference(successCallback))
                ).apply {
                    // Here the blur is a Fresco postprocessor with radius 4, applied during
                    // decoding rather than to a copied bitmap.
                    if (blur) {
                        postProcessorList.add(IterativeBoxBlurPostProcessor(4))
                    }
                }
            )
        }
    }
}
