package app.editor.coroutines

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import dot.editor.state.EditorAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DotEditorActivity.loadBrataVioFromUri(mediaUri: Uri) {
    // Any failure reading the display name (no row, no such column, null value, query error) falls
    // back to "dooo0t", so loading always continues.
    val fileName = try {
        contentResolver.query(mediaUri, null, null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            if (idx >= 0) cursor.getString(idx) ?: "dooo0t" else "dooo0t"
        } ?: "dooo0t"
    } catch (e: Exception) { "dooo0t" }

    val source = motionSourceLoader(mediaUri, fileName)

    // The loading view is hidden before the null check, so both the success and fallback paths
    // clear it.
    binding.loadingView.visibility = View.GONE

    // A null source means parsing failed, so the photo is loaded as a still image instead.
    if (source == null) {
        Log.w("DotEditor", "loadBrataVioFromUri: 解析失败，降级为静态图")
        Toast.makeText(this, R.string.dot_live_photo_parse_failed, Toast.LENGTH_SHORT).show()
        loadStaticImage(mediaUri, false)
        return
    }

    forceLeftRightLayout(source.width, source.height)

    val keyframe = source.bitmap
    
    // Caching the keyframe runs on IO and is not awaited, so the editor state updates without
    // waiting on disk.
    lifecycleScope.launch(Dispatchers.IO) {
        cacheDotDraftImage(this@loadBrataVioFromUri, keyframe)
    }

    viewModel.dispatch(EditorAction.MainImageLoaded(source))
    viewModel.dispatch(EditorAction.SetLivePhotoEnabled(true))

    val isBrataVio = viewModel.state.value.dotState.isBrataVio
    val previewSource = viewModel.state.value.dotState.previewSource
    // The flag is set before prewarming starts, and prewarmPreviewFrames clears it when done, even
    // if no retriever opens.
    viewModel.dispatch(EditorAction.SetPrewarming(true))
    lifecycleScope.launch(Dispatchers.IO) {
        prewarmPreviewFrames(source)
    }
}
