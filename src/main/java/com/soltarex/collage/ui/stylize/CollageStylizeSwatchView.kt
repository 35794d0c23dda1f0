/*
 * Draws a rounded swatch tile for one grain effect: a background fill, an optional preview bitmap
 * stretched over the tile, a dark strip along the bottom holding the effect's label, and a border
 * while selected. Each setter stores its value and invalidates only when the value differs.
 * onSizeChanged rebuilds the bounds and clip path that onDraw reads, so a draw before the first
 * size change works on empty bounds.
 */
package com.soltarex.collage.ui.stylize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.ascii.sticker.EditorHelpers
import app.collage4.GrainEffect

class CollageStylizeSwatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Sizes are given in dp and converted to pixels once, at construction, with the screen
     * density; for example, 12 dp becomes 36 px at density 3.
     */
    private val cornerRadius = 12f * resources.displayMetrics.density
    private val labelHeight = 16f * resources.displayMetrics.density
    private val strokeWidth = 2f * resources.displayMetrics.density
    private val backgroundPaint = Paint().apply { color = -2500135 }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val labelBackgroundPaint = Paint().apply { color = 1459617792 }
    private val textPaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, Color.WHITE).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, resources.displayMetrics)
        typeface = Typeface.DEFAULT_BOLD
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
    }
    private val clipPath = Path()
    private val bounds = RectF()
    private var preview: Bitmap? = null
    private var effect: GrainEffect? = null
    private var selected = false

    fun setEffect(effect: GrainEffect?) {
        if (this.effect == effect) return
        this.effect = effect
        // The accessibility description uses the same label text that onDraw paints, so both stay
        // in step whenever the effect changes.
        contentDescription = effectLabel(effect)
        invalidate()
    }

    fun setPreview(bitmap: Bitmap?) {
        if (preview == bitmap) return
        preview = bitmap
        invalidate()
    }

    fun setSelectedState(selected: Boolean) {
        if (this.selected == selected) return
        this.selected = selected
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The clip path is built from absolute bounds, so it has to be rebuilt on every size
        // change.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clip sits between save and restore, so it limits only the fill, the preview and the
        // label; the selection border is drawn after restore.
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRect(bounds, backgroundPaint)
        // A null source rect draws the whole bitmap scaled into bounds, without keeping its aspect
        // ratio.
        preview?.let { canvas.drawBitmap(it, null, bounds, bitmapPaint) }
        canvas.drawRect(
            bounds.left,
            bounds.bottom - labelHeight,
            bounds.right,
            bounds.bottom,
            labelBackgroundPaint
        )
        // For example, with a 48 px strip ending at 300, the strip centre is 276; with ascent -20
        // and descent 5 the baseline comes out at 276 + 7.5 = 283.5.
        val metrics = textPaint.fontMetrics
        // Vertically center the label text inside the bottom strip
        val centerY = bounds.bottom - labelHeight + labelHeight / 2f - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(effectLabel(effect), bounds.centerX(), centerY, textPaint)
        canvas.restore()
        if (selected) {
            borderPaint.strokeWidth = strokeWidth
            // The rect is inset by half the stroke width because the stroke is centred on the
            // path; this keeps the whole border inside the view.
            canvas.drawRoundRect(
                RectF(
                    bounds.left + strokeWidth / 2f,
                    bounds.top + strokeWidth / 2f,
                    bounds.right - strokeWidth / 2f,
                    bounds.bottom - strokeWidth / 2f
                ),
                cornerRadius,
                cornerRadius,
                borderPaint
            )
        }
    }

    companion object {
        @JvmStatic
        fun effectLabel(effect: GrainEffect?): String = when (effect) {
            GrainEffect.NOISE -> "噪点"
            GrainEffect.RISO -> "Riso"
            GrainEffect.BLUR -> "模糊"
            GrainEffect.DUOTONE -> "双色"
            null,
            GrainEffect.NONE -> "无效果"
        }
    }
}
