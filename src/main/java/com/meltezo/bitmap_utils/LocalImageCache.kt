package com.meltezo.bitmap_utils

import android.graphics.Bitmap
import android.net.Uri
import app.fresco.ApmManager
import com.meltezo.bitmap_utils.model.DecodeParams
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.utils.getImageTypeSuffix
import com.meltezo.bitmap_utils.utils.printStack
import com.meltezo.bitmap_utils.utils.ScaleBitmapUtils
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentLinkedDeque

internal object LocalImageCache {

    val LOCAL_IMAGE_CACHE_FOLDER_NAME = "local_image_cache" //本地缓存文件夹名字

    /**
     * Built lazily from externalFileDir on first use, so every method works against the same
     * folder.
     */
    val localImageCacheDir: String by lazy {
        externalFileDir + "/bitmap_utils/" +LOCAL_IMAGE_CACHE_FOLDER_NAME
    }

    // 待缓存的
    internal val pendingToSaveImageList = ConcurrentLinkedDeque<RequiredParams>()

    /**
     * getExternalFilesDir can return null, so the internal filesDir is used as the fallback.
     */
    internal val externalFileDir: String =
        XYUtilsCenter.getContext().getExternalFilesDir(null)?.absolutePath
            ?: XYUtilsCenter.getContext().filesDir.absolutePath


    /**
     * The bitmap itself is not kept; only the params are queued, and startCacheImage loads the
     * image again later.
     */
    fun trySaveBitmap(requiredParams: RequiredParams?, bitmap: Bitmap?) {
        if (requiredParams != null && bitmap != null && externalFileDir != null) {
            if (!ensureImageCacheDirExist()) {
                return
            }
            val supportCache = requiredParams.supportCache()
            val hasCache     = requiredParams.hasCache()
            if (supportCache && !hasCache) {
                tryAddRequiredParams(requiredParams)
            }
        }
    }

    @JvmStatic
    fun trySaveBitmap(requiredParams: RequiredParams?, decodeParams: DecodeParams?, bitmap: Bitmap?) {
        if (requiredParams != null && bitmap != null && externalFileDir != null) {
            if (!ensureImageCacheDirExist()) {
                return
            }
            val supportCache = requiredParams.supportCache()
            val hasCache     = requiredParams.hasCache()
            // A missing decodeParams counts as needing the cache.
            val needCache    = decodeParams?.needCache() ?: true

            if (supportCache && needCache && !hasCache) {
                tryAddRequiredParams(requiredParams)
            }
        }
    }

    private fun ensureImageCacheDirExist(): Boolean {

        if (localImageCacheDir.isEmpty()) {
            return false
        }

        // The result of mkdirs is returned directly, and any exception from the File calls is
        // reported as false.
        return try {
            val file = File(localImageCacheDir)
            if (file.exists()) return true
            file.mkdirs()
        } catch (e: Exception) {
            false
        }
    }


    // 放入初始队列
    private fun tryAddRequiredParams(requiredParams: RequiredParams) {

        //未超过队列容量，则加入待定队列,超过容量则不处理
        if (pendingToSaveImageList.size > 200) {
            // The check is size > 200, so the queue can hold 201 entries; once it is full, new
            // requests are dropped rather than replacing older ones.
            return
        }
        pendingToSaveImageList.add(requiredParams)
    }


    //放入本地缓存文件夹
    fun doSaveBitmap(bitmap: Bitmap, requiredParams: RequiredParams) {
        // Skips the write when another request has already produced this target file.
        if (requiredParams.hasCache()) {
            return
        }

        var file = File(localImageCacheDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        if (!file.exists()) {
            return
        }

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(requiredParams.destCacheFilePath)
            // Scales to requiredWidth x requiredHeight, enlarging only when extensionInfo allows
            // it; a null result returns early, and the finally block still closes the stream.
            val tempBitmap1 = ScaleBitmapUtils.scaleBitmap(bitmap, requiredParams.requiredWidth, requiredParams.requiredHeight, canEnlarge = requiredParams.extensionInfo?.canEnlarge?: false) ?: return
            // Every cached file is WEBP at quality 99, whatever the source format.
            tempBitmap1.compress(Bitmap.CompressFormat.WEBP, 99, fos)
        } catch (e: Exception) {
            printStack(e)
        } finally {
            fos?.close()
        }
    }

    val supportLocalCacheImageTypeSet: HashSet<String> by lazy {
        hashSetOf("png", "jpeg", "jpg", "webp", "bmp", "gif", "mp4", "mov")  //缓存图片支持的格式
    }


    /**
     * The video subset of the supported types, used by the drain to skip local videos.
     */
    val videoTypeSet: HashSet<String> by lazy {
        hashSetOf("mp4", "mov")  //需要过滤掉的视频文件
    }


    fun startCacheImage() {
        //尝试将其他的可以保存的也存进来
        if (pendingToSaveImageList.size > 0) {
            ApmManager.execute("startCacheImage") {
                // Records the origin paths seen in this drain, so each path is loaded at most once
                // per run.
                val set = LinkedHashSet<String>()
                while (true) {
                    val requiredParams = pendingToSaveImageList.poll() ?: break
                    if (set.contains(requiredParams.originFilePath)) { // 存在重复的图片
                        continue
                    } else {
                        set.add(requiredParams.originFilePath)
                    }

                    // 支持存缓存 && 没有存缓存 -> 下载原图
                    val supportCache = requiredParams.supportCache()
                    val hasCache = requiredParams.hasCache()
                    if (supportCache && !hasCache) {
                        val url = requiredParams.originFilePath

                        // 本地视频文件不做缓存
                        if (!url.startsWith("http") && videoTypeSet.contains(url.getImageTypeSuffix())) {
                            continue
                        }

                        XhsBitmapUtils.loadImageAsync(requiredParams, {
                            // The write runs as its own task instead of inside the load callback.
                            ApmManager.execute("doSaveBitmap") {
                                doSaveBitmap(it!!, requiredParams)
                            }
                        })
                    }
                }
                set.clear()
            }
        }
    }

    /**
     * Synchronized on the object, so concurrent lookups check and decode one at a time.
     */
    @Synchronized
    fun tryLoadSavedBitmap(requiredParams: RequiredParams): Bitmap? {
        if (!ensureImageCacheDirExist()) {
            return null
        }
        val hasCache = requiredParams.hasCache()
        if (!hasCache) {
            return null
        }
        // realUri is set before decoding, so the caller can see that the bitmap came from the
        // cached file.
        requiredParams.realUri = Uri.parse("file://${requiredParams.destCacheFilePath}")
        return XYBitmapFactoryExtensionV2.decodeFile(requiredParams.destCacheFilePath)
    }

    //文件路径转换
    fun tryReplaceUri(requiredParams: RequiredParams): Uri {
        // 指定不支持预缓存
        if (requiredParams.extensionInfo != null && !requiredParams.extensionInfo!!.supportCache()) {
            return requiredParams.originUri
        }
        // 参数不支持预缓存直接返回 originUri
        if (!requiredParams.supportCache()) {
            return requiredParams.originUri
        }
        // 当前有缓存则使用缓存后的uri
        if (requiredParams.hasCache()) {
            // originUri is overwritten on the params, so later uses of this request resolve
            // straight to the cached file.
            val uri = Uri.parse("file://${requiredParams.destCacheFilePath}")
            requiredParams.originUri = uri
            return uri
        }
        return requiredParams.originUri
    }
}
