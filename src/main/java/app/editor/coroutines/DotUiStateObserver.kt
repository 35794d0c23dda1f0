/*
 * Mirrors the editor view model's UI state onto the screen while the activity is at least STARTED.
 * observe hands uiState to repeatOnLifecycle, which starts a new collection each time the activity
 * reaches STARTED and cancels it when the activity drops below that state. Each collection gets
 * its own UiStateCollector. The collector pushes every field of each emitted state into the canvas
 * preview and into the layout, dot, background and live-photo panels. It writes views only, and
 * reads back just one of them: the char input, which it checks before rewriting.
 */
package app.editor.coroutines

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dots.BackgroundType
import app.dots.DotShape
import app.dots.LayoutDirection
import app.dots.SelectionMode
import app.ui.ActivityGuard
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import dot.editor.state.DotEditorUiState
import kotlinx.coroutines.flow.FlowCollector

internal class DotUiStateObserver(private val activity: DotEditorActivity) {

    /**
     * This suspends inside repeatOnLifecycle until the activity's lifecycle is destroyed, so it
     * must be called from a coroutine that can stay suspended that long.
     */
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.uiState.collect(UiStateCollector(activity))
        }
    }

    /** Pushes every emitted editor state into the preview and the layout, dot and background panels. */
    private class UiStateCollector(private val activity: DotEditorActivity) :
        FlowCollector<DotEditorUiState> {
        /**
         * Each emission rewrites every bound view from the state alone, so the views reflect only
         * the newest state and no earlier value carries over.
         */
        override suspend fun emit(value: DotEditorUiState) {
            activity.binding.canvasView.updateState(value.dotState, value.dots)
            // The upload button is shown for every state. Only its label depends on the state: it
            // reads replace-photo once an image source is set and upload otherwise.
            ActivityGuard.setVisibleWithAlpha(
                view = activity.binding.uploadButton,
                visible = true
            )
            activity.binding.uploadButton.setText(
                if (value.dotState.imageSource != null) {
                    R.string.i18_nav_replacephoto
                } else {
                    R.string.dot_upload_image_short
                }
            )
            // Unlike the upload button, the export button's visibility follows canExport, and this
            // call also passes a disabledAlpha of 0.45.
            ActivityGuard.setVisibleWithAlpha(
                view = activity.binding.exportButton,
                visible = value.canExport,
                disabledAlpha = 0.45f
            )
            activity.binding.exportOverlay.visibility =
                if (value.isExporting) View.VISIBLE else View.GONE

            activity.binding.layoutPanel.direction = value.dotState.layoutDirection
            activity.binding.layoutPanel.aspectRatio = value.dotState.centerBackgroundAspectRatio
            activity.binding.layoutPanel.backgroundFill = value.dotState.backgroundSource
            activity.binding.layoutPanel.splitEnabled = value.dotState.backgroundBitmap != null
            // centerEnabled is set here from imageSource, and the apply button's enabled flag and
            // alpha further down read it back. This line must therefore stay ahead of them.
            activity.binding.layoutPanel.centerEnabled = value.dotState.imageSource != null
            activity.binding.layoutPanel.binding.directionText
                .setText(activity.binding.layoutPanel.getDirectionLabel(value.dotState.layoutDirection))
            // toInt truncates before the clamp, so a ratio of 0.374 gives 37, 1.2 gives 120 and is
            // clamped to 100, and any negative ratio gives 0. The slider and the value text both
            // show this clamped number.
            val ratioPercent = (value.dotState.splitRatio * 100f).toInt()
                .coerceIn(0, 100)
            activity.binding.layoutPanel.binding.ratioSlider.progress = ratioPercent
            activity.binding.layoutPanel.binding.ratioValueText.text = ratioPercent.toString()
            val showCenterSettings = value.dotState.layoutDirection == LayoutDirection.CENTER
            activity.binding.layoutPanel.binding.centerContainer.visibility =
                if (showCenterSettings) View.VISIBLE else View.GONE
            // The aspect-ratio label is refreshed only while the CENTER container is visible.
            // Otherwise it keeps whatever it last showed.
            if (showCenterSettings) {
                activity.binding.layoutPanel.binding.aspectRatioText
                    .setText(activity.binding.layoutPanel.getAspectRatioLabel(value.dotState.centerBackgroundAspectRatio))
            }
            activity.binding.layoutPanel.binding.applyButton.isEnabled =
                activity.binding.layoutPanel.centerEnabled
            activity.binding.layoutPanel.binding.applyButton.alpha =
                if (activity.binding.layoutPanel.centerEnabled) 1f else 0.5f

            activity.binding.dotPanel.shape = value.dotState.dotShape
            activity.binding.dotPanel.distribution = value.dotState.dotDistributionMode
            activity.binding.dotPanel.dotCount = value.dotState.shuffleCount
            activity.binding.dotPanel.dotsVisible = value.dotState.sentenceModeEnabled
            activity.binding.dotPanel.binding.shapeText
                .setText(activity.binding.dotPanel.getShapeLabel(value.dotState.dotShape))
            activity.binding.dotPanel.binding.charLayout.visibility =
                if (value.dotState.dotShape == DotShape.CHAR) View.VISIBLE else View.GONE
            // setText runs only when the text differs from dotChar, which leaves the field alone
            // while it already matches. The panel's interactive flag is true just for the duration
            // of this programmatic setText and is false afterwards.
            if (activity.binding.dotPanel.binding.charInput.text.toString() != value.dotState.dotChar) {
                activity.binding.dotPanel.interactive = true
                activity.binding.dotPanel.binding.charInput.setText(value.dotState.dotChar)
                activity.binding.dotPanel.interactive = false
            }
            activity.binding.dotPanel.binding.numberLayout.visibility =
                if (value.dotState.dotShape == DotShape.NUMBER) View.VISIBLE else View.GONE
            activity.binding.dotPanel.binding.sentenceText.text = if (value.dotState.sentenceModeEnabled) {
                activity.binding.dotPanel.context.getString(R.string.dot_sentence_on)
            } else {
                activity.binding.dotPanel.context.getString(R.string.dot_sentence_off)
            }
            // The slider is offset by 12. A size of 12 maps to progress 0, 72 maps to 60, and 80
            // is clamped to 60. The value text beside it still shows the raw, unclamped size.
            activity.binding.dotPanel.binding.sizeSlider.progress =
                (value.dotState.dotSize - 12).coerceIn(0, 60)
            activity.binding.dotPanel.binding.sizeValueText.text = value.dotState.dotSize.toString()
            activity.binding.dotPanel.binding.varianceSlider.progress = value.dotState.dotVariance
            activity.binding.dotPanel.binding.varianceValueText.text = value.dotState.dotVariance.toString()
            // The next-word row appears only when sentence mode is on and the distribution is not
            // RANDOM. A null nextSentenceWord falls back to the all-done string.
            val showNextWordLayout = value.dotState.sentenceModeEnabled &&
                value.dotState.dotDistributionMode != SelectionMode.RANDOM
            activity.binding.dotPanel.binding.nextWordLayout.visibility =
                if (showNextWordLayout) View.VISIBLE else View.GONE
            if (showNextWordLayout) {
                activity.binding.dotPanel.binding.nextWordText.text =
                    value.nextSentenceWord
                        ?: activity.binding.dotPanel.context.getString(R.string.dot_sentence_all_done)
            }
            // The count slider is offset by 6. A count of 6 maps to progress 0, and 80 or more is
            // clamped to 74. The text shows the raw dotCount.
            activity.binding.dotPanel.binding.countSlider.progress =
                (value.dotState.dotCount - 6).coerceIn(0, 74)
            activity.binding.dotPanel.binding.countValueText.text = value.dotState.dotCount.toString()
            // randomLayout needs both RANDOM distribution and sentence mode off. The randomOptions
            // and fixedOptions views below switch on RANDOM alone and are exact complements of
            // each other.
            activity.binding.dotPanel.binding.randomLayout.visibility =
                if (value.dotState.dotDistributionMode == SelectionMode.RANDOM &&
                    !value.dotState.sentenceModeEnabled
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            activity.binding.dotPanel.binding
                .distributionText.text = activity.binding.dotPanel.getDistributionLabel(value.dotState.dotDistributionMode)
            activity.binding.dotPanel.binding.randomOptions.visibility =
                if (value.dotState.dotDistributionMode == SelectionMode.RANDOM) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            activity.binding.dotPanel.binding.fixedOptions.visibility =
                if (value.dotState.dotDistributionMode == SelectionMode.RANDOM) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            activity.binding.backgroundPanel.backgroundType = value.dotState.backgroundSource
            activity.binding.backgroundPanel.solidColor = value.dotState.backgroundColor
            activity.binding.backgroundPanel.stripeColor1 = value.dotState.stripeColor1
            activity.binding.backgroundPanel.stripeColor2 = value.dotState.stripeColor2
            activity.binding.backgroundPanel.binding.typeText.setText(activity.binding.backgroundPanel.getTypeLabel(value.dotState.backgroundSource))
            // At most one of the solid, stripes and photo layouts is visible. A background type
            // other than these three hides all of them.
            activity.binding.backgroundPanel.binding.solidLayout.visibility =
                if (value.dotState.backgroundSource == BackgroundType.SOLID_COLOR) View.VISIBLE else View.GONE
            activity.binding.backgroundPanel.binding.stripesLayout.visibility =
                if (value.dotState.backgroundSource == BackgroundType.STRIPES) View.VISIBLE else View.GONE
            activity.binding.backgroundPanel.binding.photoLayout.visibility =
                if (value.dotState.backgroundSource == BackgroundType.PHOTO) View.VISIBLE else View.GONE
            // All three swatches are restyled on every emission, including the ones whose layouts
            // are hidden.
            activity.binding.backgroundPanel.styleSwatch(value.dotState.backgroundColor, activity.binding.backgroundPanel.binding.solidSwatch)
            activity.binding.backgroundPanel.styleSwatch(value.dotState.stripeColor1, activity.binding.backgroundPanel.binding.stripeSwatch1)
            activity.binding.backgroundPanel.styleSwatch(value.dotState.stripeColor2, activity.binding.backgroundPanel.binding.stripeSwatch2)
            // The stripe width slider is offset by 4. A width of 4 maps to progress 0, and 200 or
            // more is clamped to 196.
            activity.binding.backgroundPanel.binding.stripeWidthSlider.progress =
                (value.dotState.stripeWidth - 4).coerceIn(0, 196)

            // The live-photo panel receives the whole state and binds itself, so the fields it
            // uses are decided inside bind.
            activity.binding.livePhotoPanel.bind(value)
        }
    }
}
