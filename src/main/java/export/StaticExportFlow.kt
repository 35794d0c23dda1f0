/*
 * Runs one static-image export at a time. start renders a Bitmap off the main thread, then either
 * saves and shares it at once or asks for storage permission and waits for onPermissionResult. The
 * bitmap and the exporting flag are state shared across these calls, and each finishing path ends
 * in releaseBitmap, which recycles the bitmap, clears the flag and reports not busy.
 * exportAndShare saves through MediaStore on Android Q and later, or to a file on earlier
 * versions, then opens a share chooser for the returned Uri.
 */
package export

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.soltarex.dooo0t.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 静态图导出流程：渲染 Bitmap、保存图片并调起系统分享。
 * 负责导出中状态管理、存储权限回调与提示。
 */
class StaticExportFlow(
    private val activity: Activity,
    private val config: ExportSpec,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val scope: LifecycleCoroutineScope,
    private val chooserTitle: () -> String,
    private val onBusyChanged: (Boolean) -> Unit,
) {
    /**
     * Holds the rendered image between start and onPermissionResult; null means nothing is
     * pending.
     */
    private var bitmap: Bitmap? = null
    /**
     * Blocks a second start while an export is rendering or waiting for permission; only
     * releaseBitmap or a bitmap-less onPermissionResult clears it.
     */
    private var exporting = false
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * canStart is not called while an export is running, and onBusyChanged(true) fires before
     * rendering begins.
     */
    fun start(canStart: () -> kotlin.Boolean, render: suspend () -> Bitmap?) {
        if (exporting || !canStart()) {
            return
        }
        exporting = true
        onBusyChanged(true)
        scope.launch {
            try {
                // runCatching also catches cancellation, so the failure handler rethrows it to
                // reach the cancel branch, which recycles the bitmap and propagates the
                // cancellation.
                val renderResult = runCatching {
                    withContext(dispatcher) { render() }
                }
                renderResult.onFailure { error ->
                    if (error is CancellationException) throw error
                    Log.e(TAG, "静态图渲染失败", error)
                }
                // A thrown render error and a null result both end here: a failure toast is shown,
                // busy state is reset, and the coroutine returns.
                bitmap = renderResult.getOrNull() ?: run {
                    Log.w(TAG, "静态图渲染结果为空")
                    Toast.makeText(activity, R.string.dot_export_failed, Toast.LENGTH_SHORT).show()
                    releaseBitmap()
                    return@launch
                }
                // Before Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE; from Q onward
                // the check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    exportAndShare()
                    // exportAndShare already releases; this call finds no bitmap and only
                    // re-reports not busy.
                    releaseBitmap()
                } else {
                    // The bitmap is kept until the permission result arrives.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } catch (cancel: CancellationException) {
                releaseBitmap()
                throw cancel
            } catch (error: Throwable) {
                Log.e(TAG, "静态图导出流程失败", error)
                Toast.makeText(activity, R.string.dot_export_failed, Toast.LENGTH_SHORT).show()
                releaseBitmap()
            }
        }
    }

    /**
     * With no pending bitmap, only busy state is reset; granted exports, denied releases and shows
     * a notice.
     */
    fun onPermissionResult(granted: kotlin.Boolean) {
        if (bitmap == null) {
            exporting = false
            onBusyChanged(false)
            return
        }
        if (granted) {
            exportAndShare()
        } else {
            releaseBitmap()
            Toast.makeText(activity, R.string.dot_storage_permission_denied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun exportAndShare() {
        val result = bitmap ?: return
        runCatching {
            // Turns a save exception into a null Uri, so it is reported through the empty-Uri
            // branch instead of the outer handler.
            val uri: Uri? = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSaver.saveToMediaStore(activity, result, config)
                } else {
                    ImageSaver.saveToFile(activity, result, config)
                }
            }.getOrNull()
            if (uri != null) {
                Toast.makeText(activity, R.string.dot_export_success, Toast.LENGTH_SHORT).show()
                val mimeType = config.strategy.format.mimeType
                val title = chooserTitle()
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = mimeType
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the chosen app read the content Uri.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(intent, title))
            } else {
                Log.w(TAG, "静态图保存返回空 Uri")
                Toast.makeText(activity, R.string.dot_export_failed, Toast.LENGTH_SHORT).show()
            }
        }.onFailure { error ->
            Log.e(TAG, "静态图保存或分享失败", error)
            Toast.makeText(activity, R.string.dot_export_failed, Toast.LENGTH_SHORT).show()
        }
        // Runs after both success and failure, so the flow is always unlocked.
        releaseBitmap()
    }

    /**
     * Calling it with no bitmap still clears the flag and reports not busy.
     */
    fun releaseBitmap() {
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        bitmap = null
        exporting = false
        onBusyChanged(false)
    }

    private companion object {
        private const val TAG = "StaticExportFlow"
    }
}
