/*
 * Runs the live collage export on the IO dispatcher, wrapped in runCatching so any exception
 * becomes a failed result. Back on the caller's dispatcher, it shows a success or failure toast
 * and clears the exporting flag. Because the toasts run on the caller's dispatcher, it should be
 * called from the main thread.
 */
package com.soltarex.collage

import android.util.Log
import android.widget.Toast
import com.soltarex.collage.export.CollageLiveExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.collage4.CollageDocument
import app.collage4.LivePhotoSource
import collage.state.EditorIntent

internal suspend fun completeLiveExport(
    activity: CollageEditorActivity,
    document: CollageDocument,
    livePhotos: Map<String, LivePhotoSource>
) {
    val exported = withContext(Dispatchers.IO) {
        runCatching {
            CollageLiveExporter.export(
                activity = activity,
                document = document,
                liveSources = livePhotos,
                outputDir = activity.cacheDir
            )
            // The exporter's return value is discarded; true only marks that no exception was
            // thrown.
            true
        }
    }
    exported.onSuccess {
        Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show()
    }
    exported.onFailure { throwable ->
        Log.e("CollageEditorActivity", "实况导出失败", throwable)
        Toast.makeText(activity, "导出失败", Toast.LENGTH_SHORT).show()
    }
    // Runs after either outcome, so the exporting state is cleared even when the export fails.
    activity.viewModel.dispatch(EditorIntent.SetExporting(false))
}
