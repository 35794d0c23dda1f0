/*
 * Clears the prewarming flag; prewarmPreviewFrames calls it on the main thread.
 */
package app.editor.coroutines

import com.soltarex.dooo0t.editor.DotEditorActivity
import dot.editor.state.EditorAction

fun DotEditorActivity.prewarmDoneCoroutine() {
    viewModel.onAction(EditorAction.SetPrewarming(false))
}
