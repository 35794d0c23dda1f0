/*
 * Uploads the images chosen in the album picker one at a time and reports them to the page.
 * albumUploadCoroutine wraps the work in the handler's onUploadStart and onUploadEnd calls. It
 * runs each upload on the IO dispatcher and collects the results that are not null.
 * launchAlbumUpload starts it in a main-thread scope so that the event subscriber returns at once.
 */
package app.jsbridge.handlers

import app.event.DefaultImageResultEvent
import jsbridge.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger2
import org.json.JSONArray
import org.json.JSONObject

/**
 * 上传所有图片并获取信息（异步）
 * Upload all images sequentially and build result array.
 */
suspend fun albumUploadCoroutine(handler: OpenAlbumPickerHandler, event: DefaultImageResultEvent, callback: JsBridge.Callback) {
    try {
        handler.onUploadStart()

        val results = JSONArray()
        // Uploads run in sequence because each withContext suspends until its image finishes, so
        // the results keep the selection order, minus any failures.
        event.selectImagePaths.forEach { imagePath ->
            val imageInfo = withContext(Dispatchers.IO) {
                handler.uploadImageAndGetInfo(imagePath)
            }
            if(imageInfo != null){
                results.put(imageInfo)
            }else{
                Logger2.warn("OpenAlbumPickerHandler", "Failed to upload image: ${imagePath}")
            }
        }

        handler.onUploadEnd()

        // 返回结果
        if (results.length() > 0) {
            // A partial success still counts as success: with 3 paths and 1 failed upload, images
            // holds 2 entries.
            val resultData = JSONObject()
            resultData.put("images", results)

            Logger2.debug("OpenAlbumPickerHandler", "openAlbumPicker success: ${results.length()} images uploaded")
            callback.onSuccess(resultData)
        } else {
            // Reached when every upload returned null or the selection held no paths.
            callback.onError(-1, "图片上传失败")
        }

    } catch (e: Exception) {
        // onUploadEnd also runs here so that the start and end calls stay paired when an upload
        // throws.
        handler.onUploadEnd()
        Logger2.errorThrowable("OpenAlbumPickerHandler", "openAlbumPicker upload failed: ${e.message}", e)
        callback.onError(-1, "图片上传失败: ${e.message}")
    }
}

/** Starts [albumUploadCoroutine] on the main thread and returns at once. */
fun launchAlbumUpload(handler: OpenAlbumPickerHandler, event: DefaultImageResultEvent, callback: JsBridge.Callback): Job =
    MainScope().launch { albumUploadCoroutine(handler, event, callback) }
