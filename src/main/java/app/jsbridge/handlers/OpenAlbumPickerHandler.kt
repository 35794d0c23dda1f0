package app.jsbridge.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.device.DeviceUtils
import app.event.DefaultImageResultEvent
import com.soltarex.album.api.data.CaptureConfig
import com.soltarex.album.api.data.MaterialSelectPageCfg
import com.soltarex.album.select.core.MaterialSelectActivity
import bus.EventBus
import image.compress.ImageCompressHelper
import jsbridge.JsBridge
import jsbridge.JsHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import log.Logger2
import org.json.JSONObject
import io.reactivex.disposables.Disposable

/**
 * Open album picker handler for JS bridge.
 *
 * Opens the app's native MaterialSelectActivity, listens for the selection
 * result (DefaultImageResultEvent), uploads each chosen image,
 * and returns an array of image info objects to the JS callback.
 *
 * 从应用本地相册打开图片选择器，监听选择结果 (DefaultImageResultEvent)，
 * 上传每张图片，并将图片信息数组回调给 JS。
 *
 * Result: `{ images: [{url, width, height, type}] }`
 */
class OpenAlbumPickerHandler(
    private val activity: Activity,
    val onUploadStart: () -> Unit,
    val onUploadEnd: () -> Unit
) : JsHandler {

    /**
     * Holds the subscription from the latest handle call; the previous one is disposed before a
     * new one replaces it.
     */
    @JvmField
    var subscription: Disposable? = null

    /**
     * Handle JS request to open the native album picker.
     *
     * Launches MaterialSelectActivity immediately, then subscribes to
     * DefaultImageResultEvent. When the user confirms the selection,
     * uploads each image sequentially and calls back with the image info array.
     */
    override fun handle(data: JSONObject?, callback: JsBridge.Callback) {
        // Defaults to 9 when data is null or has no maxCount key; zero or negative values are
        // rejected by require below.
        val maxCount = data?.optInt("maxCount", 9) ?: 9
        val enableCameraStr = data?.optString("enableCamera", "true") ?: "true"
        val enableCamera = enableCameraStr.equals("true", true)
        Logger2.debug("OpenAlbumPickerHandler", "openAlbumPicker: maxCount=$maxCount, enableCamera=$enableCamera")

        val args: Bundle = Bundle()
        val cameraArgs = CaptureConfig(enableCamera)
        // Runs before the activity starts, so an invalid count throws IllegalArgumentException
        // from handle and no picker opens.
        require(maxCount > 0) { "maxSelectCount must > 0" }

        val pageConfig = MaterialSelectPageCfg(
            "default",
            null,
            null,
            maxCount,
            1,
            "photo",
            0,
            null,
            "webview",
            "album",
            "",
            args,
            null,
            cameraArgs,
            null,
            "all",
            null,
            false,
            null,
            null
        )

        val intent = Intent(activity, MaterialSelectActivity::class.java)
        intent.putExtra("page_config", pageConfig)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The result subscription is set up right after launch, within this same call.
        activity.startActivity(intent)

        // Disposing first stops an earlier request's callback from receiving later selection
        // events.
        subscription?.dispose()
        subscription = EventBus.observe(DefaultImageResultEvent::class.java)
            .take(1)
            .subscribe(
                { event ->
                    launchAlbumUpload(this@OpenAlbumPickerHandler, event, callback)
                },
                { error ->
                    callback.onError(-1, error.message.orEmpty())
                }
            )
    }

    /**
     * Upload an image and return its info as a JSON object.
     * 上传图片并返回图像信息 JSON 对象。
     *
     * @param path Local file path, content URI, or file URI
     * @return JSONObject with url, width, height, and type; null on failure
     */
    suspend fun uploadImageAndGetInfo(path: String): JSONObject? {
        return try {
            // 转换路径
            val filePath = when {
                path.startsWith("file://") -> {
                    // file:// URI，最简单的情况
                    path.removePrefix("file://")
                }
                path.startsWith("content://") -> {
                    // content URI，需要转换为真实文件路径
                    val uri = Uri.parse(path)
                    DeviceUtils.getPathFromUri(activity, uri)
                }
                else -> {
                    // 已经是本地文件路径
                    path
                }
            }

            // Also covers a content URI that could not be resolved to a file path.
            if (filePath.isNullOrEmpty()) {
                Logger2.error("OpenAlbumPickerHandler", "无法获取图片路径: $path")
                return null
            }

            // 获取图片尺寸
            val sizePair = ImageCompressHelper.getImageSize(filePath)
            val width = sizePair.first
            val height = sizePair.second
            Logger2.debug("OpenAlbumPickerHandler", "Image size: ${width}x${height}, path: $filePath")

            // 上传 SDK 已移除，startUploadSingleFileSyncWithIdAndUrl 不可用
            Logger2.error("UploadHelper", "上传 SDK 已移除，startUploadSingleFileSyncWithIdAndUrl 不可用")
            val result: Pair<String?, String?>? = null

            val fileId = result?.first
            val url = result?.second
            if (fileId != null && url != null) {
                Logger2.debug("OpenAlbumPickerHandler", "Upload success: fileId=$fileId, url=$url")

                // 构建图像信息
                val lastDot = filePath.lastIndexOf('.')
                // Empty when lastDot is -1; otherwise the text after lastDot. For "/a/IMG.JPG",
                // lastDot 6 gives "JPG", lowercased to "jpg" below.
                val type = if (lastDot != -1) filePath.substring(lastDot + 1) else ""

                JSONObject().apply {
                    put("url", url)
                    put("width", width)
                    put("height", height)
                    put("type", type.lowercase())
                }
            } else {
                Logger2.error("OpenAlbumPickerHandler", "Upload failed: result is null")
                null
            }
        } catch (e: Exception) {
            // Failures in path resolution or size reading become null, which the caller logs and
            // skips.
            Logger2.errorThrowable("OpenAlbumPickerHandler", "uploadImageAndGetInfo failed: ${e.message}", e)
            null
        }
    }
}
