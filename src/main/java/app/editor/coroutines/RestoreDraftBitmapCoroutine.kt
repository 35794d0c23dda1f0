/*
 * Publishes a restored draft bitmap as the main image unless an image was loaded while the draft
 * was being read. It applies the same portrait layout rule as live-photo loading.
 */
package app.editor.coroutines

import android.graphics.Bitmap
import com.soltarex.dooo0t.editor.DotEditorActivity
import dot.editor.state.EditorAction
import motion.BitmapImageSource

fun DotEditorActivity.restoreDraftBitmapCoroutine(bitmap: Bitmap) {
    if (viewModel.uiState.value.dotState.imageSource != null) return
    forceLeftRightLayout(bitmap.width, bitmap.height)
    viewModel.onAction(EditorAction.MainImageLoaded(BitmapImageSource(bitmap, "dooo0t")))
}
