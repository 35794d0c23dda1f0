/*
 * Helpers around the Fresco pipeline. They reach a Drawee controller's data source through
 * reflection, subscribe to its decoded bitmap and queue a copy of it to be written to a local
 * cache file. Smaller helpers hex-dump stream headers, log final image sizes and check the bitmap
 * memory cache. The reflected getDataSource method is looked up once and shared process-wide
 * through mGetDataSourceMethod, which addDataSubscriber reaches via getDataSourceFromController.
 */
package com.meltezo.bitmap_utils.utils

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.meltezo.bitmap_utils.LocalImageCache
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.model.ScaleType
import com.meltezo.bitmap_utils.task.TaskInfo
import com.meltezo.bitmap_utils.task.TaskManager
import java.io.InputStream
import java.lang.reflect.Method

object FrescoUtils {
    /**
     * Holds the first successful getDataSource lookup; once set, it is returned for every
     * controller without checking that controller's type.
     */
    var mGetDataSourceMethod: Method? = null

    /**
     * Subscribes only when caching is wanted, no cache exists yet and the origin URI yields a file
     * path; if the data source cannot be reached reflectively, nothing happens.
     */
    fun addDataSubscriber(controller: DraweeController, params: RequiredParams) {
        BitmapLog.d("FrescoUtils.addDataSubscriber()")

        if (!params.supportCache()) {
            BitmapLog.d("addDataSubscriber(), requiredParams = $params, 不需要缓存图片")
            return
        }

        if (params.hasCache()) {
            return
        }

        params.originUri.getFilePath() ?: return

        // Callbacks are delivered through UiThreadImmediateExecutorService, so they run on the UI
        // thread.
        getDataSourceFromController(controller)?.subscribe(object :
            BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                BitmapLog.d("XhsBitmapUtils, onNewResultImpl(), FrescoExtension.onFailureImpl(), source = $dataSource")
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                BitmapLog.d("XhsBitmapUtils, onNewResultImpl(), bitmapWidth.width = ${bitmap?.width}, bitmapWidth.height = ${bitmap?.height}")

                if (bitmap == null) {
                    return
                }

                // Checked again because a cache file may have been written between subscribing and
                // this result arriving.
                if (params.hasCache()) {
                    return
                }

                // 缓存到本地硬盘
                // The bitmap is only valid during this callback, so the queued save uses a copy.
                val bitmapCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) ?: return
                // run returns the inner lambda without calling it, so TaskInfo gets the save as
                // deferred work keyed by params.destCacheFilePath, and the disk write happens only
                // when the queued task executes.
                TaskManager.get(1).addTaskInfo(TaskInfo(
                    params.destCacheFilePath, run {
                        {
                            BitmapLog.d("XhsBitmapUtils.onNewResultImpl(), call LocalImageCache.doSaveBitmap()")
                            LocalImageCache.doSaveBitmap(bitmap = bitmapCopy,
                                requiredParams = params
                            )
                        }
                    }
                ))
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Masking with 0xFF makes negative bytes unsigned, e.g. -1 becomes 255, whose nibbles 15 and
     * 15 give "FF", while 0x1A gives "1A".
     */
    fun bytesToHex(b: Byte): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val chars = CharArray(2)
        val v = b.toInt() and 0xFF
        chars[0] = hexArray[v ushr 4]
        chars[1] = hexArray[v and 0x0F]
        return String(chars)
    }

    /**
     * Makes one read of at most 30 bytes and joins them as hex, e.g. 0x89 0x50 0x4E give
     * "89_50_4E"; an exhausted stream yields "emptyInputStream", and if read throws, headerString
     * keeps its initial value.
     */
    fun getHeaderBytesFromInputStream(inputStream: InputStream): String {
        val header = ByteArray(30)
        var headerString = ""
        try {
            val length = inputStream.read(header, 0, header.size)
            if (length == -1) {
                headerString = "emptyInputStream"
            } else {
                val builder = StringBuilder()
                for (i in 0 until length) {
                    builder.append(bytesToHex(header[i]))
                    // Adds a separator after every byte except the last.
                    if (i <= length - 2) {
                        builder.append("_")
                    }
                }
                headerString = builder.toString()
            }
        } catch (t: Throwable) {
            printStack(t)
        }

        return headerString
    }

    /**
     * The URI, requested size and scale type are only logged next to the decoded width and height
     * once the final image is set.
     */
    fun getControllerListener(
        uri: Uri,
        requireWidth: Int,
        requireHeight: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP
    ): BaseControllerListener<ImageInfo> {
        return object : BaseControllerListener<ImageInfo>() {

            override fun onFinalImageSet(
                id: String?,
                info: ImageInfo?,
                animatable: Animatable?
            ) {
                super.onFinalImageSet(id, info, animatable)

                if (info == null || id == null) {
                    return
                }

                BitmapLog.d("onFinalImageSet(), id = $id, uri = $uri, requireWidth = $requireWidth, requireHeight = $requireHeight, scaleType = $scaleType, width = ${info.width}, height = ${info.height}")
            }
        }
    }

    fun isInBitmapMemoryCache(uri: Uri?): Boolean {
        if (uri == null) return false
        return Fresco.getImagePipeline().isInBitmapMemoryCache(uri)
    }

    fun getDataSourceFromController(draweeController: DraweeController): DataSource<CloseableReference<CloseableImage>>? {
        val method = getGetDataSourceMethod(draweeController) ?: return null
        // 设置 accessible 为 true
        method.isAccessible = true
        try {
            val result = method.invoke(draweeController) as DataSource<CloseableReference<CloseableImage>>
            return result
        } catch (e: Exception) {
            BitmapLog.e("FasterFrescoLog", e)
        }
        return null
    }

    fun getGetDataSourceMethod(draweeController: Any): Method? {
        mGetDataSourceMethod?.let { return it }

        // Only AbstractDraweeController subclasses are looked up; a null lookup leaves the cache
        // empty, so the next call tries again.
        if (draweeController !is AbstractDraweeController<*, *>) {
            return null
        }

        val methodGetDataSource = CommonUtils.getDeclaredMethod(draweeController, "getDataSource")
        mGetDataSourceMethod = methodGetDataSource
        return methodGetDataSource
    }
}
