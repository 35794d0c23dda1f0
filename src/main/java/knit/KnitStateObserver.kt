/*
 * Applies each editor state from the view model to the activity's views while the activity is at
 * least STARTED. Each state replaces draft, then refreshes the canvas by one of four paths, then
 * sets the empty, draw and toolbar visibility and button states. draftState is read as the
 * previous state before it may be overwritten, so parameter changes are measured against the last
 * published state rather than the last emitted one.
 */
package knit

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity
import kotlinx.coroutines.launch

internal fun KnitEditorActivity.observeKnitState() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { state ->
                val previousState = draftState.value
                draft = state
                val hasImage = state.previewBitmap != null

                // 更新画布视图：图片或布局变化时清空缓存，否则按需重建
                val canvasView = binding.canvasView
                canvasView.editorState = state
                val renderCache = canvasView.renderCache
                val layoutMode = state.layoutMode
                // This is an identity comparison, so any new bitmap object resets the layout,
                // bumps the version and clears the cache, even if its pixels are equal.
                if (canvasView.bitmap !== state.previewBitmap) {
                    canvasView.bitmap = state.previewBitmap
                    canvasView.layoutMode = layoutMode
                    canvasView.contentVersion += 1L
                    renderCache.clear()
                    canvasView.invalidate()
                } else if (canvasView.layoutMode != layoutMode) {
                    canvasView.layoutMode = layoutMode
                    canvasView.contentVersion += 1L
                    renderCache.clear()
                    canvasView.invalidate()
                } else if (canvasView.skipRebuild) {
                    canvasView.invalidate()
                } else {
                    // This is the default path: same bitmap and layout, so the content is rebuilt
                    // in place and contentVersion still advances.
                    canvasView.contentVersion += 1L
                    canvasView.rebuild()
                    canvasView.invalidate()
                }

                binding.canvasView.setVisibility(if (hasImage) View.VISIBLE else View.GONE)
                binding.layoutEmptyState.setVisibility(if (hasImage) View.GONE else View.VISIBLE)

                // 正在绘制笔画时，仅当绘制参数变化才更新草稿并隐藏工具视图。
                val paramsChanged = state.drawSize != previousState.drawSize
                    || state.drawGap != previousState.drawGap
                    || state.drawUniformity != previousState.drawUniformity
                    || state.selectedBrushType != previousState.selectedBrushType
                    || state.selectedBrushColor != previousState.selectedBrushColor
                // While a stroke is active and the brush parameters are unchanged, draftState
                // keeps its older value and tool views stay visible. Later states are then
                // compared against that older value.
                if (state.paintLayer?.activeStroke == null || paramsChanged) {
                    draftState.value = state
                    KnitViewVisibility.hideToolViews(this@observeKnitState)
                }

                binding.layoutToolbarActionsNormal.setVisibility(if (state.isDrawMode) View.GONE else View.VISIBLE)
                binding.layoutToolbarActionsDraw.setVisibility(if (state.isDrawMode) View.VISIBLE else View.GONE)
                binding.layoutAdjustPanel.setVisibility(if (state.isDrawMode) View.GONE else View.VISIBLE)

                binding.btnUpload.setText(if (hasImage) R.string.knit_toolbar_replace_image else R.string.dot_upload_image_short)
                // Export is enabled only with an image and no pending restore; 0.45f is passed as
                // the alpha argument.
                KnitEditorDefaults.setEnabledAlpha(binding.btnExport, hasImage && !pendingRestore, 0.45f)
                KnitEditorDefaults.setEnabledAlpha(binding.btnUndo, state.canUndoPaint, 0.45f)
                KnitEditorDefaults.setEnabledAlpha(binding.btnRedo, state.canRedoPaint, 0.45f)

                KnitEditorDefaults.updateSaveAlpha(this@observeKnitState)
            }
        }
    }
}
