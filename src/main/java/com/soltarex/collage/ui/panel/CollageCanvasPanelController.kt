/*
 * Drives the collage canvas settings panel, where three tabs switch between ratio and orientation
 * controls, background fill controls and stylize effect controls. Each user action builds a new
 * CollageCanvasState with copy. Handlers either go through updateState, which commits, or set
 * state, call applyState and report with commit false for live drags and picker changes. In that
 * second case the commit comes later from a stop-tracking or dismiss callback. applyState is the
 * one redraw path: it diffs against the last rendered state, refreshes the adapters, tab
 * visibility and swatches, and starts preview renders. The nested adapters, views, drawables and
 * PanelUtils supply the lists, drawing and colour maths these handlers share.
 */
package com.soltarex.collage.ui.panel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltarex.collage.R
import com.soltarex.collage.databinding.PanelCollageCanvasBinding
import com.soltarex.collage.ui.stylize.CollageStylizeSwatchView
import com.soltarex.widgets.view.HsvColorPickerView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.collage4.AspectRatio
import app.collage4.CollageCanvasState
import app.collage4.GradientType
import app.collage4.GrainEffect
import app.collage4.Orientation
import app.collage4.ParticleType
import app.collage4.PatternStyle
import app.stylize.StylizeKeys

/**
 * onStateChanged receives every new state with a flag that is true for a committed change and
 * false for a live one. onTextRequest is handed a callback that it calls with a colour hex, or
 * with null; both eyedropper paths treat null as no change.
 */
class CollageCanvasPanelController(
    view: View,
    @JvmField val onStateChanged: (CollageCanvasState, Boolean) -> Unit,
    private val onTextRequest: ((String?) -> Unit) -> Unit
) {
    /**
     * Every widget the panel touches is reached through this binding of the passed view.
     */
    private val binding = PanelCollageCanvasBinding.bind(view)
    /**
     * The current state. Handlers replace it wholesale with copy and never mutate it. Assigning it
     * from outside does not redraw anything; only applyState does.
     */
    @JvmField var state = CollageCanvasState()
    /**
     * The visible tab. setMode at the end of init applies this starting value, and applyState
     * reapplies whatever value it holds.
     */
    private var mode = PanelMode.FILL
    /**
     * Holds the ratios shown by ratioAdapter in the same order, so an adapter position indexes
     * straight into this list. applyState rebuilds it when the orientation changes.
     */
    private var ratioOptions: List<AspectRatio> = PanelUtils.ratiosFor(state.orientation)

    /**
     * Ratio chips size to their text; onRatioSelected maps the tapped position back through
     * ratioOptions.
     */
    private val ratioAdapter = TextChoiceAdapter(fixedWidth = false) { index -> onRatioSelected(index) }
    /**
     * Fill type chips use a fixed width, and the reported position indexes into fillTypes.
     */
    private val fillTypeAdapter = TextChoiceAdapter(fixedWidth = true) { index -> onFillTypeSelected(index) }
    /**
     * The first callback serves the custom-colour entry at adapter position 0; the second receives
     * the hex of a tapped preset.
     */
    private val colorAdapter = ColorChoiceAdapter({ onCustomColorClick() }, { hex -> onColorSelected(hex) })
    /**
     * Holds one entry per effectOptions item, in the same order; the null effect stands for "no
     * effect".
     */
    private val stylizeSwatches = ArrayList<Pair<GrainEffect?, CollageStylizeSwatchView>>()

    /**
     * The last state applyState fully or partly rendered. It stays null until the first call,
     * which therefore always takes the full rebuild path.
     */
    private var previousState: CollageCanvasState? = null
    /** Run after a picked colour is applied, to refresh swatches a settings sheet shows; may be null. */
    @JvmField var savedState: (() -> Unit)? = null
    /** The open quick-presets sheet, cleared when it is dismissed. */
    @JvmField var quickPresetsDialog: android.app.Dialog? = null
    /**
     * Holds at most one preview job per effect, with null as a valid key. A new request for an
     * effect cancels and replaces that effect's job.
     */
    private val previewJobs = LinkedHashMap<GrainEffect?, Job>()
    private val supervisorJob = SupervisorJob()
    /**
     * Coroutines start on the main thread, immediately when already on it, and only the render
     * itself hops to Dispatchers.Default. Under the SupervisorJob a failing preview job does not
     * cancel its siblings.
     */
    private val workScope = CoroutineScope(supervisorJob + Dispatchers.Main.immediate)

    /**
     * Stores the hue, saturation and lightness offset from the fill's primary colour to its
     * secondary colour. applyFillColor reuses it so the secondary colour follows when the primary
     * colour changes.
     */
    @JvmField var relationship = FillColorRelationship(
        primaryColorHex = PanelUtils.primaryColorHex(state),
        secondaryColorHex = PanelUtils.secondaryColorHex(state)
    )

    init {
        // Only the ratio list gets the 14dp gap between items; the other two lists space their
        // items through item margins.
        setupRecycler(binding.rvCanvasRatio, ratioAdapter, withSpacing = true)
        setupRecycler(binding.rvCanvasBackground, fillTypeAdapter, withSpacing = false)
        setupRecycler(binding.rvCanvasColors, colorAdapter, withSpacing = false)

        val swatchContext = binding.llStylizeSwatches.context
        val swatchRoot: ViewGroup = binding.llStylizeSwatches
        // Each stylize swatch is a 48dp square, and the 8dp gap goes only between swatches.
        val size = 48.dp(swatchRoot)
        val horizontalMargin = 8.dp(swatchRoot)
        // The constructor builds swatches but never calls applyState. The three lists stay empty
        // and no swatch is marked until the first applyState call.
        effectOptions.forEachIndexed { index, effect ->
            val swatchView = CollageStylizeSwatchView(swatchContext).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    if (index > 0) marginStart = horizontalMargin
                }
                setEffect(effect)
                // The click captures this swatch's own effect; a null effect later becomes
                // GrainEffect.NONE in onStylizeEffectSelected.
                setOnClickListener { onStylizeEffectSelected(effect) }
            }
            swatchRoot.addView(swatchView)
            stylizeSwatches.add(effect to swatchView)
        }

        // Dragging the tick sends live values. Only onCommit reports a committed change.
        binding.tvStylizeTick.onValueChanged = { value -> onStylizeValueChanged(value, false) }
        binding.tvStylizeTick.onCommit = { value -> onStylizeValueChanged(value, true) }

        // Only visible while the RISO effect is active, as set in applyState. Tapping it opens the
        // colour picker for the ink colour.
        binding.vStylizeRisoInkColor.setOnClickListener { onRisoInkClick() }

        // Paints the hue track as a rainbow ending on red again, so the track runs once around the
        // hue circle.
        binding.sbFillHue.progressDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
        ).apply {
            cornerRadius = 14.dp(binding.root).toFloat()
        }
        // Bounds are set by hand to 18dp, matching the drawable's intrinsic size.
        binding.sbFillHue.thumb = ThumbDrawable(binding.root.resources.displayMetrics.density).apply {
            setBounds(0, 0, 18.dp(binding.root), 18.dp(binding.root))
        }

        binding.ivOrientationPortrait.setOnClickListener { onOrientationClick(Orientation.PORTRAIT) }
        binding.ivOrientationLandscape.setOnClickListener { onOrientationClick(Orientation.LANDSCAPE) }

        binding.tvCanvasModeLayout.setOnClickListener { setMode(PanelMode.RATIO) }
        binding.tvCanvasModeStyle.setOnClickListener { setMode(PanelMode.FILL) }
        binding.tvCanvasModeEffect.setOnClickListener { setMode(PanelMode.STYLIZE) }
        // While dragging, only user moves send uncommitted hue changes, so the progress set in
        // applyState does not call back in. Releasing the thumb commits the final progress.
        binding.sbFillHue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onHueChanged(progress, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onHueChanged(seekBar.progress, true)
            }
        })
        binding.ivPickCanvasColor.setOnClickListener { onEyedropperClick() }
        binding.tvFillAdvanced.setOnClickListener { onAdvancedClick() }
        // mode already equals FILL here, so setMode only sets visibility and tab styling and
        // starts no preview work.
        setMode(PanelMode.FILL)
    }

    private fun onRatioSelected(i: Int) {
        // An out-of-range position returns from onRatioSelected without touching state.
        val ratio = ratioOptions.getOrElse(i) { return }
        updateState { it.copy(ratio = ratio) }
    }

    private fun onFillTypeSelected(i: Int) {
        val style = fillTypes.getOrElse(i) { return }
        updateState { it.copy(backgroundKind = style) }
        // Each fill kind keeps its own colour pair, so after switching kinds the offset is
        // recomputed from the new kind's primary and secondary colours.
        relationship = FillColorRelationship(
            primaryColorHex = PanelUtils.primaryColorHex(state),
            secondaryColorHex = PanelUtils.secondaryColorHex(state)
        )
    }

    private fun onCustomColorClick() {
        // The picker opens on the solid primaryColor. Each pick is reported uncommitted, and
        // closing the sheet reports the state once more as committed.
        showColorPicker(parseColorOrDefault(state.primaryColor), { onStateChanged(state, true) }) { hex ->
            state = state.copy(primaryColor = hex)
            applyState(state)
            onStateChanged(state, false)
        }
    }

    private fun onColorSelected(hex: String) {
        // Dots, stripes and gradient route through applyFillColor so their secondary colour moves
        // with the primary. Every other kind only replaces the solid primaryColor and commits at
        // once.
        when (state.backgroundKind) {
            PatternStyle.DOTS, PatternStyle.STRIPES, PatternStyle.GRADIENT -> applyFillColor(hex, true)
            else -> updateState { it.copy(primaryColor = hex) }
        }
    }

    private fun onEyedropperClick() {
        // A null result from the text request leaves state untouched.
        onTextRequest { hex ->
            if (hex != null) {
                onColorSelected(hex)
            }
        }
    }

    private fun onOrientationClick(o: Orientation) {
        // Re-tapping the selected orientation does nothing, not even a report.
        if (state.orientation == o) return
        // The ratio is flipped to fit the new orientation. For example, RATIO_4_5 becomes
        // RATIO_5_4 when switching to landscape, while ORIGINAL and RATIO_1_1 stay as they are.
        state = state.copy(
            orientation = o,
            ratio = PanelUtils.coerceRatio(state.ratio, o)
        )
        applyState(state)
        // Unlike the picker handlers, an orientation change commits at once.
        onStateChanged(state, true)
    }

    private fun onRisoInkClick() {
        showColorPicker(parseColorOrDefault(state.stylizeRisoInkColorHex), { onStateChanged(state, true) }) { hex ->
            state = state.copy(stylizeRisoInkColorHex = hex)
            applyState(state)
            onStateChanged(state, false)
        }
    }

    /**
     * PHOTO is shown like SOLID, so the solid colour list appears. Only the three two-colour kinds
     * show the linked hue controls, and MATERIAL shows neither.
     */
    fun updateFillTypeVisibility(fillType: PatternStyle) {
        val style = if (fillType == PatternStyle.PHOTO) PatternStyle.SOLID else fillType
        val linkedColors = style == PatternStyle.DOTS || style == PatternStyle.STRIPES || style == PatternStyle.GRADIENT
        binding.rvCanvasColors.visibility = if (style == PatternStyle.SOLID) View.VISIBLE else View.GONE
        binding.llLinkedColorControls.visibility = if (linkedColors) View.VISIBLE else View.GONE
    }

    private fun onHueChanged(progress: Int, commit: Boolean) {
        // Keeps the current primary colour's saturation and lightness and replaces only its hue
        // with the seek bar progress, read as degrees.
        val current = PanelUtils.hexToHsl(PanelUtils.primaryColorHex(state))
        val primaryColor = ColorUtils.HSLToColor(floatArrayOf(progress.toFloat(), current.saturation, current.lightness))
        // The mask drops alpha before formatting as six uppercase hex digits. For example,
        // progress 30 on a fully saturated, half-light colour gives "#FF8000".
        applyFillColor(String.format(Locale.US, "#%06X", 0xFFFFFF and primaryColor), commit)
    }

    private fun onStylizeValueChanged(value: Float, commit: Boolean) {
        // The single tick value is written to the field that belongs to the current effect. With
        // NONE the state is unchanged, but it is still applied and reported.
        val nextState = when (state.stylizeEffect) {
            GrainEffect.RISO -> state.copy(stylizeRisoDotSpacing = value)
            GrainEffect.DUOTONE -> state.copy(stylizeDuotoneHue = value)
            GrainEffect.BLUR -> state.copy(stylizeBlurIntensity = value)
            GrainEffect.NOISE -> state.copy(stylizeNoiseIntensity = value)
            GrainEffect.NONE -> state
        }
        state = nextState
        applyState(nextState)
        onStateChanged(state, commit)
    }

    private fun onStylizeEffectSelected(effect: GrainEffect?) {
        // The swatch for "no effect" carries null, which is stored as GrainEffect.NONE.
        updateState { it.copy(stylizeEffect = effect ?: GrainEffect.NONE) }
    }

    private fun onAdvancedClick() {
        // Opens a different editor per fill kind. SOLID gets the plain colour picker, and PHOTO
        // falls through to do nothing.
        when (state.backgroundKind) {
            PatternStyle.SOLID -> showColorPicker(parseColorOrDefault(PanelUtils.primaryColorHex(state)), { onStateChanged(state, true) }) { hex ->
                state = state.copy(primaryColor = hex)
                applyState(state)
                onStateChanged(state, false)
            }

            PatternStyle.STRIPES -> {
                // The stripes sheet holds two colour rows and two sliders. The sliders change
                // state live with commit false, and the dismiss listener below sends the single
                // commit.
                val dialog = BottomSheetDialog(binding.root.context)
                val content = LinearLayout(binding.root.context).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(Color.WHITE)
                    setPadding(32.dp(binding.root), 32.dp(binding.root), 32.dp(binding.root), 32.dp(binding.root))
                }
                content.addView(createColorRow(content, R.string.collage_stripe_color_a, true, dialog))
                content.addView(createColorRow(content, R.string.collage_stripe_color_b, false, dialog))
                // Stripe width spans 2 to 30 and stripe angle 0 to 180, each as whole steps of the
                // slider.
                content.addView(createSliderRow(content, R.string.collage_fill_stripe_width, 2, 30, state.stripeWidth) { value ->
                    state = state.copy(stripeWidth = value)
                })
                content.addView(createSliderRow(content, R.string.collage_fill_stripe_angle, 0, 180, state.stripeAngleDegrees) { value ->
                    state = state.copy(stripeAngleDegrees = value)
                })
                dialog.setContentView(content)
                // Fires however the sheet closes, including when a colour row closes it to open
                // the picker.
                dialog.setOnDismissListener { onStateChanged(state, true) }
                dialog.show()
            }

            PatternStyle.DOTS -> {
                val dialog = BottomSheetDialog(binding.root.context)
                val content = LinearLayout(binding.root.context).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(Color.WHITE)
                    setPadding(32.dp(binding.root), 32.dp(binding.root), 32.dp(binding.root), 32.dp(binding.root))
                }
                content.addView(createColorRow(content, R.string.collage_dot_background, true, dialog))
                // The dot sheet reuses the same colour row builder. Which field a row writes
                // depends on state.backgroundKind, not on the sheet.
                content.addView(createColorRow(content, R.string.collage_dot_color, false, dialog))
                // Tapping the shape row cycles the dot shape and rewrites the value shown.
                val shapeValue = TextView(binding.root.context).apply {
                    // The label is read once when the sheet is built and shows the current dot
                    // shape name followed by an arrow glyph.
                    text = context.getString(PanelUtils.fillShapeLabelRes(state.dotShape)) + " \u21f5"
                    textSize = 14f
                    setTextColor(0xFF1A1A1A.toInt())
                }
                content.addView(LinearLayout(binding.root.context).apply {
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    addView(TextView(context).apply {
                        setText(R.string.collage_fill_dot_shape)
                        textSize = 14f
                        setTextColor(0xFF1A1A1A.toInt())
                    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    addView(shapeValue)
                    setOnClickListener(PanelActionClickListener(1, this@CollageCanvasPanelController, shapeValue, context))
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.dp(binding.root)))
                // Dot size runs from 8 to 46 and dot spacing from 24 to 120.
                content.addView(createSliderRow(content, R.string.collage_fill_dot_size, 8, 46, state.dotSize) { value ->
                    state = state.copy(dotSize = value)
                })
                content.addView(createSliderRow(content, R.string.collage_fill_dot_spacing, 24, 120, state.dotSpacing) { value ->
                    state = state.copy(dotSpacing = value)
                })
                dialog.setContentView(content)
                dialog.setOnDismissListener { onStateChanged(state, true) }
                dialog.show()
            }

            PatternStyle.GRADIENT -> {
                val dialog = BottomSheetDialog(binding.root.context)
                val content = LinearLayout(binding.root.context).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(Color.WHITE)
                    setPadding(32.dp(binding.root), 32.dp(binding.root), 32.dp(binding.root), 32.dp(binding.root))
                }
                // One chip per gradient mode; DispatchClickListener applies the tapped mode and
                // restyles the chips.
                val chips = ArrayList<Pair<GradientType, TextView>>()
                val chipRow = LinearLayout(binding.root.context)
                // Builds one chip for each GradientType value; any type other than LINEAR gets the
                // radial label.
                GradientType.values().forEachIndexed { index, type ->
                    val chip = TextView(binding.root.context).apply {
                        setText(if (type == GradientType.LINEAR) R.string.collage_fill_gradient_linear else R.string.collage_fill_gradient_radial)
                        gravity = android.view.Gravity.CENTER
                        textSize = 14f
                        setOnClickListener(DispatchClickListener(0, this@CollageCanvasPanelController, type, chips))
                    }
                    // Only the chip whose type equals the current gradientMode starts with the
                    // selected style.
                    applyChipStyle(chip, state.gradientMode == type)
                    chips.add(type to chip)
                    // The chips share the row width equally, with 12dp between them.
                    chipRow.addView(chip, LinearLayout.LayoutParams(0, 46.dp(binding.root), 1f).apply {
                        if (index > 0) marginStart = 12.dp(binding.root)
                    })
                }
                content.addView(createColorRow(content, R.string.collage_fill_color_one, true, dialog))
                content.addView(createColorRow(content, R.string.collage_fill_color_two, false, dialog))
                content.addView(chipRow)
                dialog.setContentView(content)
                dialog.setOnDismissListener { onStateChanged(state, true) }
                dialog.show()
            }

            PatternStyle.MATERIAL -> {
                // The material sheet has no dismiss listener, because each tap commits immediately
                // through updateState.
                val dialog = BottomSheetDialog(binding.root.context)
                val materialList = RecyclerView(binding.root.context).apply {
                    setBackgroundColor(Color.WHITE)
                    setPadding(16.dp(binding.root), 16.dp(binding.root), 0, 16.dp(binding.root))
                }
                // The adapter starts with the current materialId highlighted and tracks later taps
                // itself.
                val materialAdapter = MaterialAdapter(binding.root.context, state.materialId) { id ->
                    updateState { it.copy(materialId = id) }
                }
                setupRecycler(materialList, materialAdapter, withSpacing = false)
                dialog.setContentView(materialList)
                dialog.show()
            }

            else -> Unit
        }
    }

    /**
     * Builds a title plus a round swatch. isPrimary chooses between the kind's primary and
     * secondary colour, through the PanelUtils getters, both for display and for writing back.
     */
    private fun createColorRow(parent: LinearLayout, titleRes: Int, isPrimary: Boolean, dialog: BottomSheetDialog): LinearLayout {
        val context = parent.context
        // The colour is read once when the row is built. The picker later opens on this value even
        // if state has since changed.
        val color = if (isPrimary) PanelUtils.primaryColorHex(state) else PanelUtils.secondaryColorHex(state)
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            addView(
                TextView(context).apply {
                    setText(titleRes)
                    textSize = 14f
                    setTextColor(0xFF1A1A1A.toInt())
                },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            addView(
                AdvancedColorSwatchView(context).also { swatch ->
                    swatch.swatchColor = parseColorOrDefault(color)
                    swatch.setOnClickListener {
                        // Closes the sheet before the picker opens; the sheet's dismiss listener
                        // commits the state as it stands.
                        dialog.dismiss()
                        showColorPicker(parseColorOrDefault(color), { onStateChanged(state, true) }) { hex ->
                            if (isPrimary) {
                                // A primary pick goes through applyFillColor, which also moves the
                                // secondary colour by the stored relationship.
                                applyFillColor(hex, false)
                            } else {
                                // A secondary pick writes only the current kind's secondary field.
                                // The relationship is then rebuilt from it, so later primary
                                // changes keep this new offset.
                                state = when (state.backgroundKind) {
                                    PatternStyle.DOTS -> state.copy(dotSecondaryColor = hex)
                                    PatternStyle.STRIPES -> state.copy(stripeSecondaryColor = hex)
                                    PatternStyle.GRADIENT -> state.copy(gradientSecondaryColor = hex)
                                    else -> state.copy(secondaryColor = hex)
                                }
                                applyState(state)
                                relationship = FillColorRelationship(
                                    primaryColorHex = PanelUtils.primaryColorHex(state),
                                    secondaryColorHex = hex
                                )
                                onStateChanged(state, false)
                            }
                        }
                    }
                },
                LinearLayout.LayoutParams(
                    28.dp(parent),
                    28.dp(parent)
                ).apply {
                    marginStart = 8.dp(parent)
                }
            )
        }
    }

    /**
     * Maps a whole-number range onto a SeekBar that starts at 0. onValue must update state itself;
     * this row then applies and reports the result.
     */
    private fun createSliderRow(parent: LinearLayout, titleRes: Int, min: Int, max: Int, value: Float, onValue: (Float) -> Unit): LinearLayout {
        val context = parent.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                48.dp(parent)
            )
            addView(
                TextView(context).apply {
                    setText(titleRes)
                    textSize = 14f
                    setTextColor(0xFF1A1A1A.toInt())
                },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            addView(
                SeekBar(context).apply {
                    // For example, width range 2 to 30 with value 12 gives max 28 and progress 10.
                    // A value of 40 is clamped to progress 28, which reads back as 30.
                    this.max = max - min
                    progress = (value.toInt() - min).coerceIn(0, this.max)
                    progressTintList = ColorStateList.valueOf(0xFF1A1A1A.toInt())
                    progressBackgroundTintList = ColorStateList.valueOf(0xFFD8D8D8.toInt())
                    thumbTintList = ColorStateList.valueOf(0xFF1A1A1A.toInt())
                    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // Only user moves count, so setting progress in code does not write
                            // state.
                            if (!fromUser) return
                            // Progress maps back to a value by adding min: progress 10 gives 12.0.
                            // onValue replaces state, and applyState then renders it because it
                            // differs from previousState.
                            onValue((min + progress).toFloat())
                            applyState(state)
                            onStateChanged(state, false)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    ).apply {
                        marginStart = 16.dp(parent)
                    }
                }
            )
        }
    }

    /**
     * The shared path for discrete changes: transform, render, then report with commit true.
     */
    private fun updateState(transform: (CollageCanvasState) -> CollageCanvasState) {
        state = transform(state)
        applyState(state)
        onStateChanged(state, true)
    }

    /**
     * Sets the new primary colour and derives the secondary one from relationship. For kinds
     * without a colour pair the state is left as is, but it is still applied and reported.
     */
    private fun applyFillColor(hex: String, commit: Boolean) {
        val nextState = when (state.backgroundKind) {
            PatternStyle.DOTS -> state.copy(dotPrimaryColor = hex, dotSecondaryColor = relationship.applyTo(hex))
            PatternStyle.STRIPES -> state.copy(stripePrimaryColor = hex, stripeSecondaryColor = relationship.applyTo(hex))
            PatternStyle.GRADIENT -> state.copy(gradientPrimaryColor = hex, gradientSecondaryColor = relationship.applyTo(hex))
            else -> state
        }
        state = nextState
        applyState(nextState)
        onStateChanged(state, commit)
    }

    /**
     * Can be called from outside with a state built elsewhere. Every full render stores it in both
     * state and previousState.
     */
    fun applyState(next: CollageCanvasState) {
        val old = previousState
        // A state equal to the last rendered one is ignored, so handlers may call this freely.
        if (next == old) return

        if (old != null) {
            // Only the stylize values differ: update the tick and ink swatch without rebuilding the lists
            val onlyStylizeChanged = old.stylizeEffect == next.stylizeEffect && old.copy(
                stylizeRisoDotSpacing = 0f,
                stylizeDuotoneHue = 0f,
                stylizeRisoInkColorHex = "",
                stylizeBlurIntensity = 0f,
                stylizeNoiseIntensity = 0f
            ) == next.copy(
                stylizeRisoDotSpacing = 0f,
                stylizeDuotoneHue = 0f,
                stylizeRisoInkColorHex = "",
                stylizeBlurIntensity = 0f,
                stylizeNoiseIntensity = 0f
            )
            // The five stylize values are blanked on both copies, so equality here means that only
            // those values changed. This fast path updates the tick and ink dot only, leaving
            // lists, previews and tabs as they were.
            if (onlyStylizeChanged) {
                state = next
                val effect = next.stylizeEffect.takeUnless { it == GrainEffect.NONE }
                binding.tvStylizeTick.setEffectAndValue(effect, effectAmount(next))
                if (effect == GrainEffect.RISO) {
                    binding.vStylizeRisoInkColor.background = risoInkDrawable(next.stylizeRisoInkColorHex)
                }
                previousState = next
                return
            }
        }

        // These are captured before state is replaced, so the preview check below can compare old
        // and new.
        val oldPath = old?.backgroundImage?.localPath
        val oldEffect = old?.stylizeEffect
        val orientationChanged = old == null || old.orientation != next.orientation
        state = next

        // An empty adapter means this is the first full render, which happens on the first call
        // even without an orientation change.
        if (orientationChanged || ratioAdapter.itemCount == 0) {
            ratioOptions = PanelUtils.ratiosFor(next.orientation)
            ratioAdapter.submit(ratioOptions.map { PanelUtils.ratioLabel(it) })
        }
        // Sent on every full render; submit ignores a list equal to the one it already holds.
        fillTypeAdapter.submit(fillTypes.map { PanelUtils.fillTypeLabel(it) })

        // Presets not among the recent colors come first; the current color is always listed
        val colors: List<String> = if (next.extractedSolidColorPalette.isNotEmpty()) {
            // Example: palette ["#112233"] with primary "#FFFFFF" gives recent
            // ["#FFFFFF","#112233"]. The preset "#FFFFFF" is then filtered out, leaving the other
            // nine presets followed by the two recent colours.
            val recent = ArrayList(next.extractedSolidColorPalette)
            if (recent.none { it.equals(next.primaryColor, ignoreCase = true) }) {
                recent.add(0, next.primaryColor)
            }
            presetColors.filter { !recent.contains(it) } + recent
        } else {
            ArrayList(presetColors).apply {
                if (none { it.equals(next.primaryColor, ignoreCase = true) }) {
                    add(0, next.primaryColor)
                }
            }
        }
        // The adapter adds its custom entry in front of this list and ignores an unchanged list.
        colorAdapter.submitList(colors)

        val portrait = next.orientation == Orientation.PORTRAIT
        binding.ivOrientationPortrait.apply {
            isSelected = portrait
            setBackgroundResource(if (portrait) R.drawable.bg_collage_orientation_selected else R.drawable.bg_collage_orientation_normal)
            // Resource id 0 clears the check icon from the unselected orientation.
            setImageResource(if (portrait) R.drawable.ic_collage_check else 0)
        }
        val landscape = next.orientation == Orientation.LANDSCAPE
        binding.ivOrientationLandscape.apply {
            isSelected = landscape
            setBackgroundResource(if (landscape) R.drawable.bg_collage_orientation_selected else R.drawable.bg_collage_orientation_normal)
            setImageResource(if (landscape) R.drawable.ic_collage_check else 0)
        }

        // A ratio missing from the current list, or a fill kind missing from fillTypes such as
        // PHOTO, highlights the first chip.
        val index = ratioOptions.indexOf(next.ratio).let { if (it < 0) 0 else it }
        ratioAdapter.setSelectedIndex(index)
        val fillIndex = fillTypes.indexOf(next.backgroundKind).let { if (it < 0) 0 else it }
        fillTypeAdapter.setSelectedIndex(fillIndex)
        colorAdapter.setSelectedHex(next.primaryColor)
        // Setting progress here reports fromUser false, so the hue listener does not feed it back
        // into state.
        binding.sbFillHue.progress = PanelUtils.hexToHsl(PanelUtils.primaryColorHex(next)).hue.toInt()
        updateFillTypeVisibility(next.backgroundKind)

        // Previews depend on the background image path and the chosen effect. They re-render only
        // when one of these changed and the stylize tab is showing.
        val previewSourceChanged = !(oldPath == next.backgroundImage?.localPath && oldEffect == next.stylizeEffect)
        val effect = next.stylizeEffect.takeUnless { it == GrainEffect.NONE }
        stylizeSwatches.forEach { (item, swatchView) -> swatchView.setSelectedState(item == effect) }
        binding.tvStylizeTick.setEffectAndValue(effect, effectAmount(next))
        // The ink colour dot is shown only for RISO, but its background is refreshed on every full
        // render.
        binding.vStylizeRisoInkColor.visibility = if (effect == GrainEffect.RISO) View.VISIBLE else View.GONE
        binding.vStylizeRisoInkColor.background = risoInkDrawable(next.stylizeRisoInkColorHex)
        if (previewSourceChanged && mode == PanelMode.STYLIZE) {
            invalidateStylizeSwatches(null)
        }
        // Reapplies visibility for the current tab. Because mode does not change, this never
        // starts preview work a second time.
        setMode(mode)
        previousState = next
    }

    /**
     * target null refreshes every swatch, and a non-null target refreshes only that effect's
     * swatch. Without a background image there is nothing to preview, and the method returns
     * before touching any job.
     */
    internal fun invalidateStylizeSwatches(target: GrainEffect?) {
        val path = state.backgroundImage?.localPath ?: return
        stylizeSwatches.forEach { (effect, swatchView) ->
            if (target != null && effect != target) return@forEach

            // Cancels the earlier render for this swatch so a stale result cannot overwrite a
            // newer one.
            previewJobs.remove(effect)?.cancel()

            val key = StylizeKeys.buildEffectKey(path, effect, state)
            val bitmap = StylizeKeys.bitmapCache.get(key)?.takeUnless { it.isRecycled }
            if (bitmap != null) {
                swatchView.setPreview(bitmap)
            }

            // The render uses the state as it was when the job was launched, not as it is when the
            // job finishes.
            val currentState = state
            val onPreview: (Bitmap) -> Unit = { swatchView.setPreview(it) }
            val previewKey = StylizeKeys.buildEffectKey(path, effect, currentState)
            val cachedPreview = StylizeKeys.bitmapCache.get(previewKey)?.takeUnless { it.isRecycled }

            previewJobs[effect] = if (cachedPreview != null) {
                onPreview(cachedPreview)
                workScope.launch { }
            } else {
                // The render runs on Dispatchers.Default and the result is set on the main thread.
                // A null result leaves the swatch's previous image in place.
                workScope.launch {
                    val preview = withContext(Dispatchers.Default) {
                        StylizeKeys.renderPreview(previewKey, path, effect, currentState)
                    }
                    if (preview != null) onPreview(preview)
                }
            }
        }
    }

    /**
     * Draws a small oval with a faint 1dp outline. A hex that fails to parse is shown as black.
     */
    private fun risoInkDrawable(hex: String): GradientDrawable {
        val color = runCatching { Color.parseColor(hex) }.getOrDefault(Color.BLACK)
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke((1 * binding.root.resources.displayMetrics.density).toInt(), 0x33000000)
        }
    }

    /**
     * Picks are reported as they happen through onColorPicked. onDismissed, when given, runs after
     * the sheet closes, so callers use it for the commit.
     */
    fun showColorPicker(color: Int, onDismissed: (() -> Unit)?, onColorPicked: (String) -> Unit) {
        val context = binding.root.context
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_collage_color_picker, null, false)
        dialog.setContentView(view)
        // Opens fully expanded so the whole picker shows at once.
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        val picker = view.findViewById<HsvColorPickerView>(R.id.color_picker_view)!!
        val hexField = view.findViewById<EditText>(R.id.et_hex_color)!!
        val eyedropper = view.findViewById<View>(R.id.btn_eyedropper)
        picker.color = color
        hexField.setText(colorToHex(color))
        hexField.setHintTextColor(Color.parseColor("#555555"))
        // Guards against the picker and the hex field updating each other in a loop
        var updating = false
        // Each picker move rewrites the hex field with the updating flag set, so the text watcher
        // skips it. The move is then reported once.
        picker.onColorChanged = { picked: Int ->
            if (!updating) {
                updating = true
                hexField.setText(colorToHex(picked))
                updating = false
                onColorPicked(colorToHex(picked))
            }
        }
        hexField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (updating) return
                val text = s?.toString().orEmpty()
                // Only complete seven-character input such as "#12AB9F" is tried; partial typing
                // is ignored.
                if (text.length != 7) return
                // Text that does not parse is ignored, so the last valid colour stays.
                val parsed = runCatching { Color.parseColor(text) }.getOrNull() ?: return
                updating = true
                picker.color = parsed
                updating = false
                onColorPicked(colorToHex(parsed))
            }
        })
        // Any editor action on the hex field closes the sheet, which also runs onDismissed.
        hexField.setOnEditorActionListener { _, _, _ ->
            dialog.dismiss()
            true
        }
        if (eyedropper != null) {
            eyedropper.setOnClickListener {
                // The dismiss listener is removed first so onDismissed does not run on close. It
                // runs exactly once, after the eyedropper result arrives.
                dialog.setOnDismissListener(null)
                dialog.dismiss()
                onTextRequest { hex ->
                    if (hex != null) onColorPicked(hex)
                    onDismissed?.invoke()
                }
            }
        }
        if (onDismissed != null) {
            dialog.setOnDismissListener { onDismissed() }
        }
        dialog.show()
    }

    /**
     * The visibility of all three panels and the tab styles are set on every call, even when the
     * mode is unchanged.
     */
    private fun setMode(next: PanelMode) {
        val changed = mode != next
        mode = next
        binding.llLayoutControls.visibility = if (next == PanelMode.RATIO) View.VISIBLE else View.GONE
        binding.llStyleControls.visibility = if (next == PanelMode.FILL) View.VISIBLE else View.GONE
        binding.llStylizeControls.visibility = if (next == PanelMode.STYLIZE) View.VISIBLE else View.GONE
        styleModeTab(binding.tvCanvasModeLayout, next == PanelMode.RATIO)
        styleModeTab(binding.tvCanvasModeStyle, next == PanelMode.FILL)
        styleModeTab(binding.tvCanvasModeEffect, next == PanelMode.STYLIZE)
        if (next == PanelMode.FILL) {
            // Reapplies which fill controls show, since they depend on the current fill kind.
            updateFillTypeVisibility(state.backgroundKind)
        }
        // Entering the stylize tab refreshes every preview; staying on it does not.
        if (changed && next == PanelMode.STYLIZE) {
            invalidateStylizeSwatches(null)
        }
    }

    /**
     * Returns the one stored value that belongs to the active effect, and 0 for NONE. It is the
     * counterpart of onStylizeValueChanged.
     */
    private fun effectAmount(state: CollageCanvasState): Float = when (state.stylizeEffect) {
        GrainEffect.RISO -> state.stylizeRisoDotSpacing
        GrainEffect.DUOTONE -> state.stylizeDuotoneHue
        GrainEffect.BLUR -> state.stylizeBlurIntensity
        GrainEffect.NOISE -> state.stylizeNoiseIntensity
        GrainEffect.NONE -> 0f
    }

    /**
     * Sets up every list as a single horizontal row.
     */
    private fun setupRecycler(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>, withSpacing: Boolean) {
        recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = adapter
        if (withSpacing) {
            val spacing = 14.dp(recycler)
            recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // The first item gets no left offset, so the gaps fall only between items.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = spacing
                    }
                }
            })
        }
    }

    /**
     * Selected tabs are opaque and bold with a background; the others are dimmed to 45% alpha with
     * no background.
     */
    private fun styleModeTab(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.alpha = if (selected) 1f else 0.45f
        view.typeface = Typeface.create(Typeface.DEFAULT, if (selected) Typeface.BOLD else Typeface.NORMAL)
        view.setBackgroundResource(if (selected) R.drawable.bg_collage_canvas_mode_selected else 0)
    }

    private fun firstSwatch(layout: LinearLayout): AdvancedColorSwatchView? =
        (0 until layout.childCount).mapNotNull { layout.getChildAt(it) as? AdvancedColorSwatchView }.firstOrNull()

    /**
     * Falls back to light grey for hex strings that fail to parse.
     */
    private fun parseColorOrDefault(hex: String): Int =
        runCatching { Color.parseColor(hex) }.getOrDefault(Color.LTGRAY)

    /**
     * Draws a rainbow ring with the swatch colour filled inside. Example: at 28dp and density 2
     * the view is 56px, so radius is 28 and the ring is 6px wide, drawn at radius 25. After a 3px
     * gap the fill radius is 19.
     */
    class AdvancedColorSwatchView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var swatchColor: Int = Color.LTGRAY
            set(value) {
                // Redraws only when the colour actually changes.
                if (field != value) {
                    field = value
                    invalidate()
                }
            }
        private val ringWidth = resources.displayMetrics.density * 3f
        private val ringGap = resources.displayMetrics.density * 1.5f

        override fun onDraw(canvas: Canvas) {
            val centerX = width / 2f
            val centerY = height / 2f
            val radius = Math.min(width, height) / 2f
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ringWidth
            paint.shader = SweepGradient(
                centerX,
                centerY,
                intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED),
                null
            )
            // The stroke is centred on its path, so the radius is pulled in by half the ring width
            // to keep the ring inside the view.
            canvas.drawCircle(centerX, centerY, radius - ringWidth / 2f, paint)
            paint.shader = null
            paint.style = Paint.Style.FILL
            paint.color = swatchColor
            val innerRadius = radius - ringWidth - ringGap
            // A view too small to leave room inside the ring draws only the ring.
            if (innerRadius > 0f) {
                canvas.drawCircle(centerX, centerY, innerRadius, paint)
            }
        }
    }

    enum class PanelMode {
        RATIO,
        FILL,
        STYLIZE
    }

    /**
     * Shows a custom-colour entry at position 0 followed by the submitted hex list. Every list
     * index is therefore shifted by one when mapped to an adapter position.
     */
    class ColorChoiceAdapter(
        @JvmField val onCustomClick: () -> Unit,
        @JvmField val onColorSelected: (String) -> Unit
    ) : RecyclerView.Adapter<ColorChoiceAdapter.Holder>() {

        private var colors: List<String> = emptyList()
        private var selectedHex: String? = null

        fun submitList(next: List<String>) {
            // An equal list is not re-bound.
            if (colors == next) return
            colors = next
            notifyDataSetChanged()
        }

        fun setSelectedHex(hex: String) {
            if (selectedHex.equals(hex, ignoreCase = true)) return
            // Both lookups ignore case. A hex not in the list gets index -1 and triggers no
            // notify.
            val oldIndex = colors.indexOfFirst { it.equals(selectedHex, ignoreCase = true) }
            selectedHex = hex
            val newIndex = colors.indexOfFirst { it.equals(hex, ignoreCase = true) }
            // Position 0 is the custom color entry
            if (oldIndex >= 0) notifyItemChanged(oldIndex + 1)
            if (newIndex >= 0) notifyItemChanged(newIndex + 1)
        }

        override fun getItemCount(): Int = colors.size + 1

        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // View type 0 is the drawn custom-colour entry, 30dp; view type 1 is a plain 24dp view
            // used as a colour chip.
            val view = if (viewType == 0) ColorPickerEntryView(parent.context) else View(parent.context)
            val width = if (viewType == 0) 30.dp(parent) else 24.dp(parent)
            val height = if (viewType == 0) 30.dp(parent) else 24.dp(parent)
            view.layoutParams = RecyclerView.LayoutParams(width, height).apply {
                topMargin = (if (viewType == 0) 3 else 6).dp(parent)
                marginEnd = 16.dp(parent)
            }
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val view = holder.view
            if (position == 0) {
                view.setOnClickListener { onCustomClick() }
            } else {
                val hex = colors[position - 1]
                val selected = hex.equals(selectedHex, ignoreCase = true)
                view.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 6.dp(view).toFloat()
                    setColor(Color.parseColor(hex))
                    // The selected chip gets a 3dp white border, and the others get 1dp.
                    setStroke((if (selected) 3 else 1).dp(view), Color.WHITE)
                }
                view.setOnClickListener { onColorSelected(hex) }
            }
        }

        class Holder(val view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Draws a filled rainbow disc with a 1-pixel-density white outline. Paint is reset to FILL at
     * the end because the next draw fills before it sets any style.
     */
    class ColorPickerEntryView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            val radius = Math.min(width, height) / 2f
            paint.shader = SweepGradient(
                width / 2f,
                height / 2f,
                intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED),
                null
            )
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = resources.displayMetrics.density
            paint.color = Color.WHITE
            canvas.drawCircle(width / 2f, height / 2f, radius - paint.strokeWidth / 2f, paint)
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * Stores the offset from the primary to the secondary colour in HSL, with the hue offset in
     * degrees between -180 and 180.
     */
    data class FillColorRelationship private constructor(
        val hueDelta: Float,
        val saturationDelta: Float,
        val lightnessDelta: Float
    ) {
        /**
         * Example: primary hue 30 and secondary hue 300 give (270 % 360 + 360) % 360 = 270. Since
         * that is above 180 it becomes -90, taking the shorter way around the circle.
         */
        constructor(primaryColorHex: String, secondaryColorHex: String) : this(
            (((PanelUtils.hexToHsl(secondaryColorHex).hue - PanelUtils.hexToHsl(primaryColorHex).hue) % 360f + 360f) % 360f)
                .let { if (it > 180f) it - 360f else it },
            PanelUtils.hexToHsl(secondaryColorHex).saturation - PanelUtils.hexToHsl(primaryColorHex).saturation,
            PanelUtils.hexToHsl(secondaryColorHex).lightness - PanelUtils.hexToHsl(primaryColorHex).lightness
        )

        /**
         * Adds the offsets to the given colour and wraps the hue into 0 to 360. Saturation and
         * lightness are clamped to 0 to 1. Example: hue 350 with offset -90 gives 260, and
         * lightness 0.9 plus 0.2 is clamped to 1.0.
         */
        fun applyTo(hex: String): String {
            val hsl = PanelUtils.hexToHsl(hex)
            val hue = ((hsl.hue + hueDelta) % 360f + 360f) % 360f
            val saturation = (hsl.saturation + saturationDelta).coerceIn(0f, 1f)
            val lightness = (hsl.lightness + lightnessDelta).coerceIn(0f, 1f)
            val color = ColorUtils.HSLToColor(floatArrayOf(hue, saturation, lightness))
            // Alpha is dropped and the result is written as six uppercase hex digits.
            return String.format(Locale.US, "#%06X", color and 0xFFFFFF)
        }
    }

    /**
     * Holds the values ColorUtils.colorToHSL produces: hue in degrees, saturation and lightness
     * from 0 to 1.
     */
    data class HslColor(val hue: Float, val saturation: Float, val lightness: Float)

    /**
     * The hue slider's thumb is a plain white circle filling the smaller side of its bounds.
     */
    class ThumbDrawable(private val density: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            canvas.drawCircle(
                bounds.centerX().toFloat(),
                bounds.centerY().toFloat(),
                Math.min(bounds.width(), bounds.height()) / 2f,
                paint
            )
        }

        /**
         * Intrinsic size is 18dp, matching the bounds set in init.
         */
        override fun getIntrinsicHeight(): Int = (18 * density).toInt()

        override fun getIntrinsicWidth(): Int = (18 * density).toInt()

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }
    }

    /**
     * Shows the bundled material backgrounds, with selectedId kept locally so taps can move the
     * highlight without a new adapter.
     */
    class MaterialAdapter(
        private val context: Context,
        private var selectedId: String?,
        private val onMaterialSelected: (String) -> Unit
    ) : RecyclerView.Adapter<MaterialAdapter.Holder>() {

        override fun getItemCount(): Int = materialBackgrounds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(72.dp(parent), 72.dp(parent)).apply {
                    marginEnd = 16.dp(parent)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(3.dp(parent), 3.dp(parent), 3.dp(parent), 3.dp(parent))
            }
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val id = materialBackgrounds[position]
            // Each bind decodes the image from assets/collage/backgrounds/<id>.webp. A missing or
            // unreadable asset clears the image instead of failing.
            val bitmap = runCatching {
                context.assets.open("collage/backgrounds/$id.webp").use { BitmapFactory.decodeStream(it) }
            }.getOrNull()

            val image = holder.image
            if (bitmap != null) image.setImageBitmap(bitmap) else image.setImageDrawable(null)
            image.background = GradientDrawable().apply {
                cornerRadius = 12.dp(image).toFloat()
                setColor(0xFFF5F5F5.toInt())
                // A zero-width stroke hides the border on items that are not selected.
                setStroke(
                    if (id == selectedId) 3.dp(image) else 0,
                    ContextCompat.getColor(context, R.color.collage_material_selected_stroke)
                )
            }
            image.setOnClickListener {
                // Re-binds the old and the new selection before reporting, so the highlight moves
                // at once.
                val previous = materialBackgrounds.indexOf(selectedId)
                selectedId = id
                if (previous >= 0) notifyItemChanged(previous)
                notifyItemChanged(position)
                onMaterialSelected(id)
            }
        }

        class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
    }

    /**
     * A list of text chips with a single selection. It does not track selection on tap; the owner
     * must call setSelectedIndex, which applyState does.
     */
    class TextChoiceAdapter(
        private val fixedWidth: Boolean,
        private val onSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<TextChoiceAdapter.Holder>() {

        private var items: List<String> = emptyList()
        private var selectedIndex = 0

        fun setSelectedIndex(index: Int) {
            // Nothing happens with an empty list. An index that is out of range is clamped, so for
            // example 7 on five items selects 4.
            if (items.isEmpty() || selectedIndex == index) return
            val oldSelection = selectedIndex
            selectedIndex = index.coerceIn(0, items.lastIndex)
            notifyItemChanged(oldSelection)
            notifyItemChanged(selectedIndex)
        }

        fun submit(next: List<String>) {
            if (items == next) return
            items = next
            // Keeps the selection inside a shorter list; with an empty list it falls to 0.
            selectedIndex = selectedIndex.coerceIn(0, next.lastIndex.coerceAtLeast(0))
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val selected = position == selectedIndex
            holder.label.apply {
                text = items[position]
                alpha = if (selected) 1f else 0.45f
                setTextColor(if (selected) Color.WHITE else Color.BLACK)
                setBackgroundResource(if (selected) R.drawable.bg_collage_ratio_selected else 0)
                // Reports the position bound here; the owner maps it back to its own list.
                setOnClickListener { onSelected(position) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = TextView(parent.context).apply {
                // Fixed-width chips are 44dp with 14sp text; the others wrap their text with 12dp
                // padding and 12sp text.
                layoutParams = RecyclerView.LayoutParams(
                    if (fixedWidth) 44.dp(parent) else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                gravity = android.view.Gravity.CENTER
                minWidth = if (fixedWidth) 0 else 26.dp(parent)
                textSize = if (fixedWidth) 14f else 12f
                if (!fixedWidth) {
                    setPadding(12.dp(parent), 0, 12.dp(parent), 0)
                }
            }
            return Holder(view)
        }

        class Holder(val label: TextView) : RecyclerView.ViewHolder(label)
    }

    /** The type some shared handlers give the helpers (PanelUtils, the source of a fill's colours). */
    interface PanelColorSource

    /**
     * Holds stateless helpers shared by the handlers and the nested classes.
     */
    object PanelUtils : PanelColorSource {
        /**
         * Both lists begin with ORIGINAL and end with RATIO_1_1; the middle three are mirror
         * images between the two orientations.
         */
        fun ratiosFor(orientation: Orientation): List<AspectRatio> {
            return if (orientation == Orientation.PORTRAIT) {
                listOf(AspectRatio.ORIGINAL, AspectRatio.RATIO_9_16, AspectRatio.RATIO_4_5, AspectRatio.RATIO_3_4, AspectRatio.RATIO_1_1)
            } else {
                listOf(AspectRatio.ORIGINAL, AspectRatio.RATIO_16_9, AspectRatio.RATIO_5_4, AspectRatio.RATIO_4_3, AspectRatio.RATIO_1_1)
            }
        }

        /**
         * The labels are fixed literal strings, not string resources.
         */
        fun ratioLabel(ratio: AspectRatio): String = when (ratio) {
            AspectRatio.ORIGINAL -> "原始比例"
            AspectRatio.RATIO_1_1 -> "1:1"
            AspectRatio.RATIO_3_4 -> "3:4"
            AspectRatio.RATIO_4_3 -> "4:3"
            AspectRatio.RATIO_4_5 -> "4:5"
            AspectRatio.RATIO_5_4 -> "5:4"
            AspectRatio.RATIO_9_16 -> "9:16"
            AspectRatio.RATIO_16_9 -> "16:9"
        }

        /**
         * PHOTO has a label here even though fillTypes does not list it.
         */
        fun fillTypeLabel(style: PatternStyle): String = when (style) {
            PatternStyle.SOLID -> "纯色"
            PatternStyle.STRIPES -> "条纹"
            PatternStyle.DOTS -> "波点"
            PatternStyle.GRADIENT -> "渐变"
            PatternStyle.MATERIAL -> "素材"
            PatternStyle.PHOTO -> "照片"
        }

        @JvmStatic
        fun primaryColorHex(state: CollageCanvasState): String {
            return when (state.backgroundKind) {
                PatternStyle.STRIPES -> state.stripePrimaryColor
                PatternStyle.DOTS -> state.dotPrimaryColor
                PatternStyle.GRADIENT -> state.gradientPrimaryColor
                else -> state.primaryColor
            }
        }

        @JvmStatic
        fun secondaryColorHex(state: CollageCanvasState): String {
            return when (state.backgroundKind) {
                PatternStyle.STRIPES -> state.stripeSecondaryColor
                PatternStyle.DOTS -> state.dotSecondaryColor
                PatternStyle.GRADIENT -> state.gradientSecondaryColor
                else -> state.secondaryColor
            }
        }

        @JvmStatic
        fun fillShapeLabelRes(type: ParticleType): Int {
            return when (type) {
                ParticleType.CIRCLE -> R.string.collage_fill_shape_circle
                ParticleType.SQUARE -> R.string.collage_fill_shape_square
                ParticleType.STAR -> R.string.collage_fill_shape_star
                ParticleType.DROP -> R.string.collage_fill_shape_drop
                ParticleType.SNOW -> R.string.collage_fill_shape_snow
            }
        }

        /**
         * Keeps a ratio that is ORIGINAL, RATIO_1_1 or already valid for the orientation.
         * Otherwise it swaps to the mirrored ratio, for example RATIO_16_9 to RATIO_9_16.
         */
        @JvmStatic
        fun coerceRatio(ratio: AspectRatio, orientation: Orientation): AspectRatio {
            if (ratio == AspectRatio.ORIGINAL || ratio == AspectRatio.RATIO_1_1 || ratiosFor(orientation).contains(ratio)) {
                return ratio
            }
            return when (ratio) {
                AspectRatio.RATIO_3_4 -> AspectRatio.RATIO_4_3
                AspectRatio.RATIO_4_3 -> AspectRatio.RATIO_3_4
                AspectRatio.RATIO_4_5 -> AspectRatio.RATIO_5_4
                AspectRatio.RATIO_5_4 -> AspectRatio.RATIO_4_5
                AspectRatio.RATIO_9_16 -> AspectRatio.RATIO_16_9
                AspectRatio.RATIO_16_9 -> AspectRatio.RATIO_9_16
                else -> ratio
            }
        }

        @JvmStatic
        fun hexToHsl(hex: String): HslColor {
            val result = FloatArray(3)
            ColorUtils.colorToHSL(Color.parseColor(hex), result)
            return HslColor(result[0], result[1], result[2])
        }
    }

    companion object {
        /** The helpers, under the name the shared handlers read them by. */
        @JvmField
        val helpers = PanelUtils

        /** Runs one committed change: transform the state, redraw, report it. */
        @JvmStatic
        fun applyStateUpdate(controller: CollageCanvasPanelController, transform: (CollageCanvasState) -> CollageCanvasState) {
            controller.updateState(transform)
        }

        @JvmStatic
        fun applyChipStyle(view: TextView, selected: Boolean) {
            view.background = GradientDrawable().apply {
                cornerRadius = 12.dp(view).toFloat()
                setColor(if (selected) 0xFF1A1A1A.toInt() else 0xFFF0F0F0.toInt())
            }
            view.setTextColor(if (selected) Color.WHITE else 0xFF666666.toInt())
        }

        @JvmStatic
        fun colorToHex(color: Int): String =
            String.format(Locale.ROOT, "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color))

        /**
         * The null entry comes first, so the "no effect" swatch is the leftmost.
         */
        val effectOptions: List<GrainEffect?> = listOf(null, GrainEffect.RISO, GrainEffect.DUOTONE, GrainEffect.BLUR, GrainEffect.NOISE)
        /**
         * Defines the order of the fill type chips. PHOTO is absent, so a PHOTO state selects
         * index 0.
         */
        val fillTypes = listOf(PatternStyle.SOLID, PatternStyle.DOTS, PatternStyle.STRIPES, PatternStyle.GRADIENT, PatternStyle.MATERIAL)
        /**
         * The presets are uppercase hex. applyState puts the current colour in front of them when
         * it is not already listed.
         */
        val presetColors = listOf("#FFFFFF", "#000000", "#009CFE", "#00C601", "#FFC600", "#FF7D00", "#AD5D24", "#FF004B", "#D753DA", "#C400C9")
        /**
         * Each id is both the adapter item and the asset file name under collage/backgrounds.
         */
        val materialBackgrounds = listOf("material-winter-knit", "material-midnight-cord", "material-wild-paper", "material-lace", "material-starry-sky", "material-star-field", "material-sunlit", "material-midnight", "material-moonlight", "material-lemon", "material-cherry", "material-ocean-mist", "material-deep-ocean", "material-caramel", "material-amber-linen", "material-moss-forest", "material-berry", "material-mist", "material-mist-blue", "material-quiet-grid", "material-slide-097", "material-slide-098", "material-slide-099", "material-slide-100", "material-slide-101", "material-slide-102", "material-slide-103", "material-slide-104", "material-slide-105", "material-slide-106", "material-slide-107", "material-slide-108", "material-slide-109", "material-slide-130")

        /**
         * Converts dp to pixels and truncates. For example, 14dp at density 2.625 is 36.75, which
         * becomes 36.
         */
        fun Int.dp(view: View): Int = (this * view.resources.displayMetrics.density).toInt()
    }
}

/** Named-argument copy of the canvas state (the Java class has only the masked static copy). */
fun CollageCanvasState.copy(
    orientation: Orientation = this.orientation,
    ratio: AspectRatio = this.ratio,
    backgroundKind: PatternStyle = this.backgroundKind,
    primaryColor: String = this.primaryColor,
    secondaryColor: String = this.secondaryColor,
    stripePrimaryColor: String = this.stripePrimaryColor,
    stripeSecondaryColor: String = this.stripeSecondaryColor,
    stripeWidth: Float = this.stripeWidth,
    stripeAngleDegrees: Float = this.stripeAngleDegrees,
    dotPrimaryColor: String = this.dotPrimaryColor,
    dotSecondaryColor: String = this.dotSecondaryColor,
    dotSize: Float = this.dotSize,
    dotSpacing: Float = this.dotSpacing,
    gradientPrimaryColor: String = this.gradientPrimaryColor,
    gradientSecondaryColor: String = this.gradientSecondaryColor,
    materialId: String? = this.materialId,
    stylizeEffect: GrainEffect = this.stylizeEffect,
    stylizeBlurIntensity: Float = this.stylizeBlurIntensity,
    stylizeNoiseIntensity: Float = this.stylizeNoiseIntensity,
    stylizeRisoInkColorHex: String = this.stylizeRisoInkColorHex,
    stylizeRisoDotSpacing: Float = this.stylizeRisoDotSpacing,
    stylizeDuotoneHue: Float = this.stylizeDuotoneHue,
) = CollageCanvasState(orientation, ratio, backgroundKind, primaryColor, secondaryColor, stripePrimaryColor,
    stripeSecondaryColor, stripeWidth, stripeAngleDegrees, dotPrimaryColor, dotSecondaryColor, dotShape, dotSize,
    dotSpacing, gradientPrimaryColor, gradientSecondaryColor, gradientMode, materialId, backgroundImage,
    backgroundTransform, stylizeEffect, stylizeIntensity, stylizeBlurIntensity, stylizeNoiseIntensity,
    stylizeRisoInkColorHex, stylizeRisoDotSpacing, stylizeDuotoneHue, extractedSolidColorPalette)
