/*
 * Decodes a live photo's preview frames in the background and attaches them to its source.
 * Whatever happens, it then releases the retriever, deletes any temporary video file and clears
 * the prewarming flag on the main thread.
 */
package app.editor.coroutines

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.media.motion.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import motion.PreviewImageSource
import app.editor.preview.extractFrames
import java.io.File

suspend fun DotEditorActivity.prewarmPreviewFrames(source: PreviewImageSource) {
    // Set by the source when it has to copy the video part into a temporary file
    var movFile: File? = null
    val retriever = source.openPreviewRetriever(this) { movFile = it }

    if (retriever == null) {
        withContext(Dispatchers.Main) { prewarmDoneCoroutine() }
        return
    }

    try {
        val frameCount = source.frameCount
        val durationMs = retriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.toLong() ?: (frameCount * 33333L / 1000L)

        val frames: List<Bitmap> = retriever.extractFrames(frameCount, durationMs)

        // Identity check: if another image was loaded meanwhile, the frames belong to a stale
        // source and are recycled instead of attached.
        if (viewModel.uiState.value.dotState.imageSource === source) {
            source.bitmaps = frames
        } else {
            BitmapUtils.recycleAll(frames)
        }

    } finally {
        retriever.release()
        movFile?.delete()
        withContext(Dispatchers.Main) { prewarmDoneCoroutine() }
    }
}
