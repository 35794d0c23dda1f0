/*
 * Turns an EditText into an editor for a styled text overlay. applyStyle copies font, size,
 * alignment, colours, background and padding from an OverlayElement.Text, then calls fitToText.
 * fitToText sizes the layout params to the text, with boxWidth capping the width. A post from
 * onTextChanged makes it run again after each edit. onDraw strokes an outline under the normal
 * text when the style has a border colour, and onSizeChanged rebuilds the rainbow gradient for the
 * new size.
 */
package com.soltarex.collage.ui.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.collage4.CollageFonts
import app.collage4.OverlayElement
import app.collage4.OverlayTextAlignment
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class CollageStyledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null until applyStyle runs; while null, fitToText and the text-change refit do nothing.
     */
    var style: OverlayElement.Text? = null
    /**
     * Width of the overlay box; it scales the font size in pixels and caps the fitted width at
     * twice its value. Zero or below means no box.
     */
    var boxWidth = 0.0f
    /**
     * Read once at construction, so it holds any hint set in XML; it stands in for empty text when
     * measuring.
     */
    val defaultHint: CharSequence? = hint

    @JvmField
    var ignoreTextChange = false

    companion object {
        val gradientColors = intArrayOf(
            Color.parseColor("#FF004B"),
            Color.parseColor("#FF7D00"),
            Color.parseColor("#FFC600"),
            Color.parseColor("#00C601"),
            Color.parseColor("#009CFE"),
            Color.parseColor("#5D5FEF"),
            Color.parseColor("#C400C9")
        )

        /**
         * Color.parseColor throws on malformed strings; runCatching turns null or unparseable
         * input into defaultColor.
         */
        fun parseColorOrDefault(color: String?, defaultColor: Int): Int {
            if (color == null) {
                return defaultColor
            }
            return runCatching { Color.parseColor(color) }.getOrDefault(defaultColor)
        }
    }

    init {
        setSelectHandles()
    }

    // Hides the selection handles by replacing them with an empty drawable.
    private fun setSelectHandles() {
        val transparentDrawable = ColorDrawable(Color.TRANSPARENT).apply {
            setBounds(0, 0, 1, 1)
        }
        // From Android Q the handles can be set through public setters. Older releases reach
        // TextView's private editor fields by reflection. Each field is set in its own
        // runCatching, so a missing one skips only itself and nothing throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSelectHandle(transparentDrawable)
            setTextSelectHandleLeft(transparentDrawable)
            setTextSelectHandleRight(transparentDrawable)
        } else {
            runCatching {
                val editorField = TextView::class.java.getDeclaredField("mEditor")
                editorField.isAccessible = true
                val editor = editorField.get(this) ?: return@runCatching
                listOf("mSelectHandleCenter", "mSelectHandleLeft", "mSelectHandleRight").forEach { name ->
                    runCatching {
                        val field = editor.javaClass.getDeclaredField(name)
                        field.isAccessible = true
                        field.set(editor, transparentDrawable)
                    }
                }
            }
        }
    }

    /**
     * Sets the layout params to the text's size. Example: textSize 40 with no compact fill gives
     * 10 px horizontal and 4 px vertical padding. A 100 px line then needs 120 px, but boxWidth 50
     * caps it at 100. With a 50 px line height and two lines, the height is 4*2 + 50 + 46 = 104.
     */
    fun fitToText() {
        val currentStyle = style ?: return
        val currentText = text?.toString().orEmpty()
        val textValue = currentText.ifEmpty { defaultHint?.toString().orEmpty() }
        val lineWidth = Layout.getDesiredWidth(textValue, paint)
        // These padding factors match those applyStyle sets when a background colour is present,
        // so the measured box agrees with the drawn one.
        val isCompact = currentStyle.isCompactTintFill
        val horizontalPadding = textSize * if (isCompact) 0.10f else 0.25f
        val verticalPadding = if (isCompact) 0.0f else textSize * 0.10f
        val minimumWidth = (34.0f * resources.displayMetrics.density).toInt()
        // The floor of twice boxWidth, raised to at least the 34 dp minimum, so a small box never
        // yields a width below that floor.
        val maximumWidth = if (boxWidth > 0.0f) {
            floor((boxWidth * 2.0f).toDouble()).toInt().coerceAtLeast(minimumWidth)
        } else {
            Int.MAX_VALUE
        }
        val widthLimit = min(maximumWidth, if (maxWidth > 0) maxWidth else Int.MAX_VALUE)
        val contentWidth = ceil((lineWidth + horizontalPadding * 2.0f).toDouble()).toInt()
            .coerceAtLeast(minimumWidth)
            .coerceAtMost(widthLimit)

        val metrics = paint.fontMetrics
        var ascent = metrics.top
        var descent = metrics.bottom
        // Code units at or above 0x2E00, or in the UTF-16 surrogate range, widen the line: ascent
        // reaches at least one text size above the baseline and descent at least a quarter below
        // it.
        if (currentText.any { it.code >= 0x2E00 || it.code in 0xD800..0xDFFF }) {
            ascent = min(ascent, -textSize * 1.0f)
            descent = max(descent, textSize * 0.25f)
        }
        val lineHeight = descent - ascent
        // Empty text measures as one line (the hint). Otherwise lines are counted by wrapping at
        // the width left after padding, never below 1 px.
        val lineCount = if (currentText.isEmpty()) {
            1
        } else {
            StaticLayout.Builder.obtain(
                currentText,
                0,
                currentText.length,
                paint,
                (contentWidth - horizontalPadding * 2.0f).toInt().coerceAtLeast(1)
            )
                .setIncludePad(true)
                .build()
                .lineCount
        }
        // The first line takes its full font height, and each further line adds 1.15 × textSize,
        // the same step applyStyle sets through line spacing.
        val contentHeight = ceil(
            (
                verticalPadding * 2.0f +
                    (lineHeight + textSize * 1.15f * (lineCount - 1))
                ).toDouble()
        ).toInt()

        // Without layout params, as before the view is attached, nothing is resized.
        // setLayoutParams is called only when a size changed, which avoids needless layout passes.
        val layoutParams = layoutParams ?: return
        var changed = false
        if (layoutParams.width != contentWidth) {
            layoutParams.width = contentWidth
            changed = true
        }
        if (layoutParams.height != contentHeight) {
            layoutParams.height = contentHeight
            changed = true
        }
        if (changed) {
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Call after the view has a Context and text. It stores the style and box width first, because
     * fitToText, onDraw and onSizeChanged all read them.
     */
    fun applyStyle(overlayStyle: OverlayElement.Text, currentBoxWidth: Float) {
        style = overlayStyle
        boxWidth = currentBoxWidth

        // A font that fails to load falls back to the default typeface. The size scale comes from
        // the matching font entry, or the "classic" one.
        typeface = runCatching { CollageFonts.getTypeface(context, overlayStyle.fontId) }
            .getOrDefault(Typeface.DEFAULT)
        val font = CollageFonts.fontsByName[overlayStyle.fontId] ?: CollageFonts.fontsByName.getValue("classic")
        val fontScale = font.fontSizeScale
        // With a box, size is in pixels. Example: fontSize 20, box 400, scale 1 gives 20/20 × 100
        // × 1 = 100 px, never below 4 px. Without a box, fontSize is used as sp.
        if (currentBoxWidth > 0.0f) {
            val fontPixels = overlayStyle.fontSize / 20.0f * (currentBoxWidth * 0.25f) * fontScale
            setTextSize(TypedValue.COMPLEX_UNIT_PX, max(4.0f, fontPixels))
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, overlayStyle.fontSize * fontScale)
        }

        val metrics = paint.fontMetrics
        // Extra spacing is whatever makes each line step exactly 1.15 × textSize beyond the font's
        // own height, matching fitToText's estimate.
        setLineSpacing(textSize * 1.15f - (metrics.bottom - metrics.top), 1.0f)
        setGravity(
            when (overlayStyle.alignment) {
                OverlayTextAlignment.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
                OverlayTextAlignment.CENTER -> Gravity.CENTER
                OverlayTextAlignment.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
            }
        )

        val textColor = overlayStyle.textColor
        // The rainbow value is case-insensitive. The shader supplies the colours, and the hint is
        // a half-transparent white.
        if (textColor.equals("rainbow", true)) {
            applyRainbowShader()
            setTextColor(Color.WHITE)
            setHintTextColor(0x80FFFFFF.toInt())
        } else {
            // Clears any earlier rainbow shader before a plain colour is used.
            paint.shader = null
            val color = parseColorOrDefault(textColor, Color.BLACK)
            setTextColor(color)
            // Keeps the text's RGB and sets alpha to 127 (0.5 × 255, truncated), so the hint is a
            // half-transparent version of the text colour.
            setHintTextColor((color and 0xFFFFFF) or ((0.5f.coerceIn(0.0f, 1.0f) * 255.0f).toInt() shl 24))
        }

        setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT)

        val backgroundColor = overlayStyle.backgroundColor
        val backgroundOpacity = overlayStyle.backgroundAlpha
        // With no background colour, padding always uses the non-compact factors, whatever
        // isCompactTintFill says.
        if (backgroundColor == null) {
            background = null
            val defaultHorizontalPadding = (textSize * 0.25f).toInt()
            val defaultVerticalPadding = (textSize * 0.10f).toInt()
            setPadding(
                defaultHorizontalPadding,
                defaultVerticalPadding,
                defaultHorizontalPadding,
                defaultVerticalPadding
            )
        } else {
            // Alpha comes from backgroundAlpha clamped to 0..1, so 0.5 becomes 127 in the top byte
            // over the parsed RGB.
            val backgroundArgb = (parseColorOrDefault(backgroundColor, Color.BLACK) and 0xFFFFFF) or
                ((backgroundOpacity.coerceIn(0.0f, 1.0f) * 255.0f).toInt() shl 24)
            // Compact fills get square corners. Otherwise the radius is 0.24 × textSize with a 6
            // px floor, so textSize 40 gives 9.6.
            val cornerRadius = if (overlayStyle.isCompactTintFill) {
                0.0f
            } else {
                max(6.0f, textSize * 0.12f * 2.0f)
            }
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
                setColor(backgroundArgb)
            }
            val horizontalPadding = (textSize * if (overlayStyle.isCompactTintFill) 0.10f else 0.25f).toInt()
            val verticalPadding = (textSize * if (overlayStyle.isCompactTintFill) 0.0f else 0.10f).toInt()
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        if (style != null) {
            val editable = text
            if (editable != null) {
                // Strips any background-colour highlight spans left in the text, so only the
                // view's background shows behind it.
                val spans = editable.getSpans(0, editable.length, BackgroundColorSpan::class.java)
                if (spans.isNotEmpty()) {
                    ignoreTextChange = true
                    try {
                        spans.forEach { span -> editable.removeSpan(span) }
                    } finally {
                        ignoreTextChange = false
                    }
                }
            }
        }

        // Runs last, because it measures with the typeface, size and padding set above.
        fitToText()
    }

    /**
     * A diagonal gradient from top-left to bottom-right across the view. Before layout, 1 px
     * stands in for a zero size so the gradient is not degenerate; onSizeChanged rebuilds it.
     */
    fun applyRainbowShader() {
        paint.shader = LinearGradient(
            0.0f,
            0.0f,
            width.toFloat().takeIf { it > 0.0f } ?: 1.0f,
            height.toFloat().takeIf { it > 0.0f } ?: 1.0f,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * The outline is stroked first and super.onDraw fills the text over it, leaving only the outer
     * part of the stroke visible. Empty text or no layout skips the outline.
     */
    override fun onDraw(canvas: Canvas) {
        val currentStyle = style
        val borderColor = currentStyle?.borderColor
        if (borderColor != null && !text.isNullOrEmpty()) {
            val layout = layout
            if (layout != null) {
                val strokeColor = parseColorOrDefault(borderColor, Color.WHITE)
                // The stroke is 0.18 × textSize with a 1 px floor, so textSize 40 gives 7.2 px.
                val strokeWidth = max(1.0f, textSize * 0.18f)
                // The layout draws with the view's own paint, so each paint field changed for the
                // stroke is saved here and restored before the normal draw.
                val previousColor = paint.color
                val previousStyle = paint.style
                val previousStrokeWidth = paint.strokeWidth
                val previousJoin = paint.strokeJoin
                val previousCap = paint.strokeCap
                val previousShader = paint.shader
                canvas.save()
                // The same offset TextView uses when it draws its layout, so the outline lines up
                // with the fill.
                canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
                paint.style = Paint.Style.STROKE
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeWidth = strokeWidth
                paint.color = strokeColor
                // Removing the shader gives a solid outline even with rainbow text.
                paint.shader = null
                layout.draw(canvas)
                paint.color = previousColor
                paint.style = previousStyle
                paint.strokeWidth = previousStrokeWidth
                paint.strokeJoin = previousJoin
                paint.strokeCap = previousCap
                paint.shader = previousShader
                canvas.restore()
            }
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val textColor = style?.textColor
        // The gradient spans the view's size, so a resize rebuilds it.
        if (textColor != null && textColor.equals("rainbow", true)) {
            applyRainbowShader()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (ignoreTextChange) {
            return
        }
        if (style == null) {
            return
        }
        // Posted so the refit runs after the text change is fully applied, not inside the
        // callback.
        post { fitToText() }
    }
}
