/*
 * Runs the live-photo export on the IO dispatcher, then clears the view model's exporting flag and
 * republishes UI state whatever the outcome. It then sends one of three result actions on the view
 * model's effect channel.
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
import java.io.File

internal suspend fun exportLivePhotoCoroutine(
    viewModel: DotEditorViewModel,
    context: Context,
    project: DotState,
    clips: List<DotPoint>,
    cacheDir: File,
) {
    var exportResult: ExportResult? = null
    // A call that succeeds but returns null counts as saved by the exporter itself, not as a
    // failure.
    var savedBySdk = false
    try {
        runCatching {
            withContext(Dispatchers.IO) {
                LivePhotoExporter.exportLivePhoto(context, project, clips, cacheDir)
            }
        }.onSuccess {
            exportResult = it
            savedBySdk = it == null
        }.onFailure { error ->
            if (error is CancellationException) throw error
            android.util.Log.e("DotEditor", "exportLivePhoto: 导出失败", error)
        }
    } finally {
        // This is in a finally block, so the exporting flag is cleared even when the export throws
        // or is cancelled.
        viewModel.isExporting = false
        viewModel.publishUiState()
    }
    val effect = viewModel.effectChannel
    when {
        savedBySdk -> effect.trySend(EditAction.LivePhotoSavedBySdk.INSTANCE)
        exportResult != null -> effect.trySend(EditAction.LivePhotoExported(exportResult!!))
        else -> effect.trySend(EditAction.LivePhotoExportFailed.INSTANCE)
    }
}
