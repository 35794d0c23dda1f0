/*
 * Loads a live photo from a URI into the editor. It resolves a display name, then parses the
 * motion source on the IO dispatcher. If parsing fails it falls back to a static import; otherwise
 * it publishes the source to the view model. After publishing, it saves the keyframe as the
 * "editor" draft and starts frame prewarming in the background.
 */
package app.editor.coroutines

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import dot.editor.state.EditorAction
import draft.DraftStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DotEditorActivity.loadBrataVioFromUri(mediaUri: Uri) {
    // Any missing cursor, column or value, or any query exception, gives the name "dooo0t".
    val fileName = try {
        contentResolver.query(mediaUri, null, null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            if (idx >= 0) cursor.getString(idx) ?: "dooo0t" else "dooo0t"
        } ?: "dooo0t"
    } catch (e: Exception) { "dooo0t" }

    val source = motionSourceLoader(mediaUri, fileName)

    // Hidden on both outcomes, so the loading view shown by openMediaUri never stays up.
    binding.loadingView.visibility = View.GONE

    if (source == null) {
        Log.w("DotEditor", "loadBrataVioFromUri: 解析失败，降级为静态图")
        Toast.makeText(this, R.string.dot_live_photo_parse_failed, Toast.LENGTH_SHORT).show()
        loadStaticImage(mediaUri, false)
        return
    }

    forceLeftRightLayout(source.width, source.height)

    val keyframe = source.bitmap
    
    lifecycleScope.launch(Dispatchers.IO) {
        DraftStorage.saveDraft(this@loadBrataVioFromUri, "editor", keyframe)
    }

    viewModel.onAction(EditorAction.MainImageLoaded(source))
    viewModel.onAction(EditorAction.SetLivePhotoEnabled(true))

    val isBrataVio = viewModel.uiState.value.dotState.imageSource is motion.PreviewImageSource
    val previewSource = viewModel.uiState.value.dotState.imageSource
    // Set before prewarming starts; prewarmPreviewFrames clears it through prewarmDoneCoroutine on
    // every exit.
    viewModel.onAction(EditorAction.SetPrewarming(true))
    lifecycleScope.launch(Dispatchers.IO) {
        prewarmPreviewFrames(source)
    }
}
