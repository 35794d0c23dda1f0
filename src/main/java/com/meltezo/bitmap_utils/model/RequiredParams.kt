/*
 * Describes one image request: the source URI, the requested size, the scale type, the bitmap
 * config and extension options, plus mutable state filled in later (realUri, imageRequest,
 * rotationAngle). At construction it resolves the source file path and derives the path of the
 * processed image in the local cache from it. These two paths are then held and not recomputed if
 * originUri changes. supportCache decides whether the local cache may be used for this request,
 * and hasCache checks whether the cached output file already exists.
 */
package com.meltezo.bitmap_utils.model

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.imagepipeline.request.ImageRequest
import com.meltezo.bitmap_utils.LocalImageCache
import com.meltezo.bitmap_utils.utils.CommonUtils
import com.meltezo.bitmap_utils.utils.getFilePath
import com.meltezo.bitmap_utils.utils.getImageTypeSuffix
import java.io.File

data class RequiredParams(var originUri: Uri,//原始url
                          val requiredWidth: Int,//用户期望的宽度
                          val requiredHeight: Int,//用户期望的高度
                          val scaleType: ScaleType = ScaleType.CENTER_CROP,//用户期望的适配类型
                          val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,//用户期望的Bitmap的format
                          val extensionInfo: ImageExtensionInfo? = ImageExtensionInfo()) {

    var realUri: Uri = originUri//真实的uri
    var imageRequest: ImageRequest? = null
    var rotationAngle: Int = 0//记录图片的旋转角度

    val originFilePath: String = originUri.getFilePath()//源文件的path
    /**
     * Must stay below originFilePath, because getDestFullPath reads that property and it would
     * still be unset during initialisation.
     */
    val destCacheFilePath: String = getDestFullPath()//处理后的图片的path

    fun getDestFullPath(): String {
        // An empty source path yields an empty destination path.
        if (originFilePath == null || originFilePath.isEmpty()) {
            return ""
        }
        // A source already inside the cache folder is its own destination, so it is not copied
        // into a second cache entry.
        if (originFilePath.contains(LocalImageCache.LOCAL_IMAGE_CACHE_FOLDER_NAME)) {//输入图片本身=目标图片
            return originFilePath
        }
        return "${LocalImageCache.localImageCacheDir}/${getSavedFileName()}"
    }

    fun getSavedFileName(): String {
        // Builds md5(path)_width_height_scaleOrdinal_configOrdinal_enlarge.webp, so a 200x100 and
        // a 100x200 request for one file get different names. Reordering either enum changes the
        // names of all previously cached files.
        return StringBuilder(CommonUtils.md5(originFilePath)).append("_").append(requiredWidth).append("_")
            .append(requiredHeight).append("_")
            .append(scaleType.ordinal).append("_")
            .append(bitmapConfig.ordinal).append("_")
            .append(extensionInfo?.run {
                // canEnlarge counts only when extensionInfo allows caching, and a null
                // extensionInfo gives false.
                if (supportCache()) {
                    canEnlarge
                } else {
                    false//是不是放大图片
                }
            } ?: false).append(".webp").toString()
    }

    fun hasCache(): Boolean {
        // A zero-length file counts as no cache.
        return File(destCacheFilePath).exists() && File(destCacheFilePath).length() > 0L
    }

    /**
     * Uses the same fields as equals. realUri, imageRequest and rotationAngle are left out, but
     * originUri is a var, so changing it alters the hash.
     */
    override fun hashCode(): Int {
        var result = originUri.hashCode()
        result = result * 31 + requiredWidth
        result = result * 31 + requiredHeight
        result = result * 31 + bitmapConfig.hashCode()
        result = result * 31 + scaleType.hashCode()
        result = result * 31 + (extensionInfo?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredParams) return false
        if (originUri != other.originUri) return false
        if (requiredWidth != other.requiredWidth) return false
        if (requiredHeight != other.requiredHeight) return false
        if (bitmapConfig != other.bitmapConfig) return false
        if (scaleType != other.scaleType) return false
        if (extensionInfo != other.extensionInfo) return false
        return true
    }

    fun isFileUri() = originUri.toString().startsWith("file://")

    fun isHttpUri() = originUri.toString().startsWith("http")

    fun supportCache(): Boolean {
        val uri = originUri
        val scheme = uri.scheme
        // A file scheme always qualifies, http(s) only when netImageSupportLocalCache is set, and
        // a null or other scheme never qualifies.
        val supportLocalCache = when {
            scheme == null -> {
                false
            }
            scheme == "file" -> {
                true
            }
            scheme.startsWith("http") -> {
                extensionInfo?.netImageSupportLocalCache ?: false
            }
            else -> {
                false
            }
        }
        if (!supportLocalCache) {
            return false
        }
        if (extensionInfo?.supportCache() == false) {
            return false
        }
        // Images already in the cache folder are not cached again.
        if (originUri.toString().contains(LocalImageCache.LOCAL_IMAGE_CACHE_FOLDER_NAME)) {
            return false
        }
        val fileType = uri.getImageTypeSuffix()
        // A suffix containing '/' is accepted as is; any other suffix must be in
        // supportLocalCacheImageTypeSet.
        return fileType.contains('/') || LocalImageCache.supportLocalCacheImageTypeSet.contains(fileType)
    }

    /**
     * Leaves out extensionInfo and imageRequest.
     */
    override fun toString(): String {
        return StringBuilder("[ originUri:${originUri.toString()}, ")
            .append("realUri: ${realUri.toString()}, ")
            .append("requiredWidth: ${requiredWidth.toString()}, ")
            .append("requiredHeight: ${requiredHeight.toString()}, ")
            .append("scaleType: ${scaleType.toString()}, ")
            .append("bitmapConfig: ${bitmapConfig.toString()}, ")
            .append("rotationAngle: ${rotationAngle.toString()} ]")
            .toString()
    }
}
