/*
 * A LinearLayout panel for live photo settings. bind copies values from DotEditorUiState.dotState
 * into public fields, then sets the visibility, enabled state, alpha and text of each row;
 * disabled controls are drawn at alpha 0.4. The last bound state is kept so that setting playing
 * can rebind without a new state, which means bind should run before playing is toggled.
 * updateProgress and updatePreviewButton refresh their own parts of the view separately.
 */
package com.soltarex.dooo0t.editor.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.PanelLivePhotoControlBinding
import dot.editor.state.DotEditorUiState
import dot.editor.state.EditorAction
import app.dots.LivePhotoMode

class LivePhotoControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding = PanelLivePhotoControlBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the last state passed to bind and starts as a default-constructed state; only the
     * playing setter reads it back.
     */
    private var liveState = DotEditorUiState()
    @JvmField
    var liveEnabled = false
    @JvmField
    var liveAvailable = false
    @JvmField
    var hasLiveMedia = false
    @JvmField
    var liveMode = LivePhotoMode.SEQUENTIAL
    /**
     * Given in milliseconds, since bind overwrites it from liveIntervalMs.
     */
    @JvmField
    var interval = 400

    /**
     * Each assignment rebinds the stored state at once, so setting true locks the controls and
     * setting false restores them from the same data.
     */
    var playing = false
        set(value) {
            field = value
            bind(liveState)
        }

    /**
     * Only these two modes enable the interval row; SEQUENTIAL and SENTENCE leave it disabled.
     */
    private val intervalModes = setOf(LivePhotoMode.RANDOM_POSITION, LivePhotoMode.FLASH_SIZE)
    /**
     * SENTENCE is left out of the pickable modes; it is shown only as a label when sentence mode
     * is on.
     */
    @JvmField
    val modes = listOf(
        LivePhotoMode.SEQUENTIAL,
        LivePhotoMode.RANDOM_POSITION,
        LivePhotoMode.FLASH_SIZE,
    )

    @JvmField
    var onSelectionChanged: ((EditorAction) -> Unit)? = null
    @JvmField
    var onPreviewRequest: (() -> Unit)? = null

    fun bind(state: DotEditorUiState) {
        liveState = state
        val dotState = state.dotState
        liveEnabled = dotState.livePhotoEnabled
        liveAvailable = dotState.originalLiveEnabled
        // This is true only when imageSource is non-null and isVideo is true, so a null source
        // gives false.
        hasLiveMedia = dotState.imageSource?.isVideo == true
        liveMode = dotState.livePhotoMode
        interval = dotState.liveIntervalMs

        // Both rows are hidden with GONE whenever live is off, and this is set before the playing
        // check, so it also applies during playback.
        binding.rowLiveMode.visibility = if (liveEnabled) View.VISIBLE else View.GONE
        binding.rowLiveProgress.visibility = if (liveEnabled) View.VISIBLE else View.GONE

        // While playing, every control is disabled and the method returns before any value text is
        // updated, so the switch, mode and interval texts keep whatever the previous bind wrote.
        if (playing) {
            binding.rowLiveSwitch.isEnabled = false
            binding.rowLiveSwitch.alpha = 0.4f
            binding.rowOriginalLiveSwitch.isEnabled = false
            binding.rowOriginalLiveSwitch.alpha = 0.4f
            setModePickerEnabled(false)
            setIntervalEnabled(false)
            binding.btnLivePreview.isEnabled = false
            binding.btnLivePreview.alpha = 0.4f
            binding.btnLivePreview.text = context.getString(R.string.dot_live_playing)
            return
        }

        binding.tvLiveSwitchValue.text = if (liveEnabled) {
            context.getString(R.string.dot_live_on)
        } else {
            context.getString(R.string.dot_live_off)
        }
        binding.rowLiveSwitch.isEnabled = true
        binding.rowLiveSwitch.alpha = 1f

        // 原始实况开关：无原始实况时不可点击
        binding.rowOriginalLiveSwitch.isEnabled = hasLiveMedia
        binding.rowOriginalLiveSwitch.alpha = if (hasLiveMedia) 1f else 0.4f
        binding.tvOriginalLiveSwitchValue.text = if (liveAvailable) {
            context.getString(R.string.dot_live_on)
        } else {
            context.getString(R.string.dot_live_off)
        }

        binding.tvLiveModeValue.text = getModeLabel(liveMode)
        binding.tvIntervalValue.text = context.getString(R.string.dot_live_interval_fmt, interval)

        // When live is off, the mode and interval rows keep their previous enabled state because
        // they are hidden anyway; the preview button is still refreshed, since original live alone
        // allows preview.
        if (!liveEnabled) {
            updatePreviewButton(state)
            return
        }

        // 当点字成句开关开启的时候，实况模式只能开启，没有任何其他功能
        if (dotState.sentenceModeEnabled) {
            binding.rowLiveSwitch.isEnabled = true
            binding.rowLiveSwitch.alpha = 1f
            binding.tvLiveModeValue.text = getModeLabel(LivePhotoMode.SENTENCE)
            setModePickerEnabled(false)
            setIntervalEnabled(false)
        } else {
            // For example, FLASH_SIZE enables the interval controls and SEQUENTIAL disables them.
            setIntervalEnabled(intervalModes.contains(liveMode))
            setModePickerEnabled(true)
        }

        updatePreviewButton(state)
    }

    /**
     * toInt keeps only the low 32 bits, so values above Int.MAX_VALUE wrap; the text shows
     * progress divided by 1000, so 2500 becomes 2.5.
     */
    fun updateProgress(progress: Long, max: Long) {
        binding.progressLive.max = max.toInt()
        binding.progressLive.progress = progress.toInt()
        binding.tvLiveProgress.text = context.getString(R.string.dot_live_progress_fmt, progress / 1000.0f)
    }

    /**
     * Alpha is applied only to the row, while the row and both step buttons are enabled or
     * disabled together.
     */
    private fun setIntervalEnabled(enabled: Boolean) {
        val alpha = if (enabled) 1f else 0.4f
        binding.rowLiveInterval.isEnabled = enabled
        binding.rowLiveInterval.alpha = alpha
        binding.btnIntervalDec.isEnabled = enabled
        binding.btnIntervalInc.isEnabled = enabled
    }

    /**
     * Setting isClickable as well keeps a disabled row from reacting to taps.
     */
    private fun setModePickerEnabled(enabled: Boolean) {
        binding.rowLiveMode.isEnabled = enabled
        binding.rowLiveMode.isClickable = enabled
        binding.rowLiveMode.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * Only isPrewarming is read from the state argument; liveEnabled and liveAvailable come from
     * the fields set by the last bind.
     */
    fun updatePreviewButton(state: DotEditorUiState) {
        // 实况增强/原始实况都可预览
        val canPreview = liveEnabled || liveAvailable
        binding.btnLivePreview.isEnabled = canPreview && !state.isPrewarming
        // Alpha follows the enabled value that was just computed, so a prewarming or
        // non-previewable state shows the button at 0.4.
        binding.btnLivePreview.alpha = if (binding.btnLivePreview.isEnabled) 1f else 0.4f
        binding.btnLivePreview.text = if (state.isPrewarming) {
            context.getString(R.string.dot_live_preview_loading)
        } else {
            context.getString(R.string.dot_btn_live_preview)
        }
    }

    /**
     * Every LivePhotoMode value is covered here, including SENTENCE, which bind uses as the label
     * in sentence mode.
     */
    fun getModeLabel(mode: LivePhotoMode): String {
        return when (mode) {
            LivePhotoMode.SEQUENTIAL -> context.getString(R.string.dot_live_mode_sequential)
            LivePhotoMode.RANDOM_POSITION -> context.getString(R.string.dot_live_mode_random_position)
            LivePhotoMode.FLASH_SIZE -> context.getString(R.string.dot_live_mode_flash_size)
            LivePhotoMode.SENTENCE -> context.getString(R.string.dot_live_mode_sentence)

        }
    }
}
