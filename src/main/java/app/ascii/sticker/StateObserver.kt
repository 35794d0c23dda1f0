/*
 * Mirrors the view model's UI state onto the activity's views while the activity is at least
 * STARTED. repeatOnLifecycle cancels collection when the state drops below that and restarts it on
 * return. Each emitted state updates the canvas preview and transform, the empty-state and busy
 * overlays, and the side preview image. It rebuilds the panel when the custom color changes. The
 * transform values are read from the activity's fields, not from the emitted state.
 */
package app.ascii.sticker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class StateObserver(private val activity: com.soltarex.dooo0t.ascii.AsciiActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateCollector(activity)()
        }
    }

    class StateCollector(private val activity: com.soltarex.dooo0t.ascii.AsciiActivity) {
        suspend operator fun invoke() {
            activity.viewModel.uiState.collect(PreviewUpdater(activity))
        }

        class PreviewUpdater(private val activity: com.soltarex.dooo0t.ascii.AsciiActivity) : FlowCollector<AsciiEditorState> {
            override suspend fun emit(state: AsciiEditorState) {
                val b = activity.binding
                b.canvasView.setPreviewBitmap(state.previewBitmap)
                val src = activity.sourceBitmap
                // A recycled bitmap must not reach the canvas, so it is handled exactly like
                // having no source.
                if (src != null && !src.isRecycled) {
                    b.canvasView.setTransform(
                        src,
                        centerX = activity.relativeCenterX,
                        centerY = activity.relativeCenterY,
                        widthFraction = activity.relativeWidth,
                        heightFraction = activity.relativeHeight,
                        rotationRad = activity.rotationRad,
                        flipped = activity.flipped
                    )
                } else {
                    // With no usable source, the canvas gets a centered, unrotated, unflipped
                    // transform sized to 0.2 of each dimension.
                    b.canvasView.setTransform(
                        null,
                        centerX = 0.5f,
                        centerY = 0.5f,
                        widthFraction = 0.2f,
                        heightFraction = 0.2f,
                        rotationRad = 0f,
                        flipped = false
                    )
                }
                b.emptyState.visibility =
                    if (activity.hasSourceBitmap() || state.outputBitmap != null) View.GONE else View.VISIBLE
                b.busyOverlay.visibility =
                    if (state.isLoading || state.isProcessing) View.VISIBLE else View.GONE

                val hasSource = activity.hasSourceBitmap()
                val outputBitmap = state.outputBitmap
                // The side preview shows only when there is no source and an output exists. In
                // both hidden branches, the image and the cached reference are cleared once, and
                // only if something was set.
                if (hasSource) {
                    b.previewContainer.visibility = View.GONE
                    if (activity.previewBitmap != null) {
                        b.previewImage.setImageBitmap(null)
                        activity.previewBitmap = null
                    }
                } else if (outputBitmap == null) {
                    b.previewContainer.visibility = View.GONE
                    if (activity.previewBitmap != null) {
                        b.previewImage.setImageBitmap(null)
                        activity.previewBitmap = null
                    }
                } else {
                    b.previewContainer.visibility = View.VISIBLE
                    // Identity comparison skips resetting the image when the same bitmap object is
                    // emitted again.
                    if (outputBitmap !== activity.previewBitmap) {
                        b.previewImage.setImageBitmap(outputBitmap)
                        activity.previewBitmap = outputBitmap
                    }
                }

                // rebuildPanel runs only when the custom color changes, not on every emission.
                if (state.customColor != activity.customColor) {
                    activity.customColor = state.customColor
                    activity.rebuildPanel()
                }
            }
        }
    }
}
