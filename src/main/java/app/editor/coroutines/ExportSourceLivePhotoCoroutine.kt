/*
 * Follows the same flow as the plain live-photo export, but builds the result from a motion
 * preview source. The export runs on the IO dispatcher, and the exporting flag is reset and UI
 * state republished on every outcome. Exactly one result action is then sent.
 */
package app.editor.coroutines

import android.content.Context
import com.soltarex.dooo0t.editor.DotEditorViewModel
import com.soltarex.dooo0t.media.motion.ExportResult
import com.soltarex.dooo0t.media.motion.LivePhotoExporter
import app.dots.DotPoint
import app.dots.DotState
import dot.editor.state.EditAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import motion.PreviewImageSource
import java.io.File

internal suspend fun exportSourceLivePhotoCoroutine(
    viewModel: DotEditorViewModel,
    context: Context,
    project: DotState,
    clips: List<DotPoint>,
    sourceMedia: PreviewImageSource,
    cacheDir: File,
) {
    var exportResult: ExportResult? = null
    var savedBySdk = false
    try {
        runCatching {
            withContext(Dispatchers.IO) {
                LivePhotoExporter.exportFromMotionSource(context, project, clips, sourceMedia, cacheDir)
            }
        }.onSuccess {
            exportResult = it
            // Null on success means the exporter saved the photo itself. A thrown error leaves
            // both variables at their defaults, which selects the failed action.
            savedBySdk = it == null
        }.onFailure { error ->
            if (error is CancellationException) throw error
            android.util.Log.e("DotEditor", "exportSourceLivePhoto: 导出失败", error)
        }
    } finally {
        viewModel.isExporting = false
        viewModel.publishUiState()
    }
    when {
        savedBySdk -> viewModel.effectChannel.trySend(EditAction.LivePhotoSavedBySdk.INSTANCE)
        exportResult != null -> viewModel.effectChannel.trySend(EditAction.LivePhotoExported(exportResult!!))
        else -> viewModel.effectChannel.trySend(EditAction.LivePhotoExportFailed.INSTANCE)
    }
}
