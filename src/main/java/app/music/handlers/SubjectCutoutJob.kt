/*
 * Generates a subject cutout for a photo on the default dispatcher and stores it in the view model
 * state, clearing the processing flag.
 */
package app.music.handlers

import android.graphics.Bitmap
import app.cutout.generateCutout
import com.soltarex.music.state.copy
import com.soltarex.music2.MusicActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubjectCutoutJob(
    private val sourceBitmap: Bitmap,
    private val activity: MusicActivity,
    private val applyResult: Boolean,
) {
    suspend fun run() {
        val result = withContext(Dispatchers.Default) {
            generateCutout(sourceBitmap)
        }
        // Ignore the result if the photo changed while the cutout was running
        if (activity.viewModel.state.photo != sourceBitmap) return
        // A null result is stored too, and the processing flag is cleared either way.
        activity.viewModel.updateState {
            it.copy(
                subjectCutout = result,
                isSubjectCutoutProcessing = false,
            )
        }
        // showCutout is turned on only when applyResult is set, a cutout was produced and the
        // cutout is not already shown.
        if (applyResult && result != null && !activity.viewModel.state.showCutout) {
            activity.viewModel.updateState { it.copy(showCutout = true) }
        }
    }
}
