/*
 * Shows a hue-by-lightness gradient bitmap under a ring thumb and turns touches into a colour and
 * back. Touches set hue from x and the lightness field from y, which the color getter converts to
 * RGB; the color setter converts RGB back to hue and lightness and moves the thumb. onSizeChanged
 * rebuilds the bitmap and places the thumb, so a color set before layout only shows once the view
 * has a size.
 */
package com.soltarex.widgets.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A rectangular color picker.
 *
 * - Hue runs along the x axis (0 to 360°).
 * - Lightness runs along the y axis (1.0 at top, 0.0 at bottom), at full saturation.
 * - Interaction: drag to pick a color.
 */
class HsvColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var wheelBitmap: Bitmap? = null
    private val density = context.resources.displayMetrics.density

    private var hue = 0f // 0 to 360°
    private var saturation = 0.88f // 0 to 1.0, lightness of the picked color
    
    /**
     * Thumb centre in view pixels, always clamped to the view bounds.
     */
    private var thumbX = 0f
    private var thumbY = 0f
    private val thumbShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.5f * density
        color = Color.argb(100, 0, 0, 0)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.5f * density
        color = Color.WHITE
    }
    private val thumbRadius = 12f * density

    /**
     * Called with the new colour after each touch-driven change, but not when color is set in
     * code.
     */
    var onColorChanged: ((Int) -> Unit)? = null

    /**
     * Gets or sets the current color.
     */
    var color: Int
        get() = hsvToColor(hue, saturation)
        set(color) {
            val r = Color.red(color) / 255f
            val g = Color.green(color) / 255f
            val b = Color.blue(color) / 255f
            val max = max(r, max(g, b))
            val min = min(r, min(g, b))
            // HSL lightness from the channel extremes; the input's saturation is discarded, so
            // grey 128,128,128 maps to lightness ≈0.502 with hue 0.
            val l = (max + min) / 2f
            val d = max - min
            var h = 0f
            if (d != 0f) {
                // when matches by equality, so if channels tie for the maximum, red wins over
                // green and green over blue.
                h = when (max) {
                    // Kotlin's % keeps the sign, so r=1, g=0, b=0.5 gives -30, which the wrap
                    // below turns into 330.
                    r -> ((g - b) / d % 6f) * 60f
                    g -> ((b - r) / d + 2f) * 60f
                    else -> ((r - g) / d + 4f) * 60f
                }
                if (h < 0) h += 360f
            }
            hue = h
            saturation = l
            updateThumbPosition()
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // Fills an array and copies it once; cost grows with w*h, so a 1000×500 view makes
            // 500,000 hsvToColor calls.
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val pixels = IntArray(w * h)
            
            for (y in 0 until h) {
                // Top-to-bottom: 1.0 → 0.0
                val s = 1f - (y.toFloat() / h)
                for (x in 0 until w) {
                    // x never reaches w, so hue in the bitmap stays below 360.
                    val huePos = (x.toFloat() / w) * 360f
                    pixels[y * w + x] = hsvToColor(huePos, s)
                }
            }
            
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            // Frees the old bitmap's pixels before the field is replaced.
            wheelBitmap?.recycle()
            wheelBitmap = bitmap
            updateThumbPosition()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        wheelBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
        // Draw the thumb (2.5dp stroke, centered exactly on pick point)
        canvas.drawCircle(thumbX, thumbY, thumbRadius + 1.5f * density, thumbShadowPaint)
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps scrolling parents from taking over the drag until UP or CANCEL.
                parent?.requestDisallowInterceptTouchEvent(true)
                updateSelection(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateSelection(event)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateSelection(event: MotionEvent) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0 || h <= 0) return

        // Clamping pins drags beyond an edge to that edge's value.
        thumbX = event.x.coerceIn(0f, w)
        thumbY = event.y.coerceIn(0f, h)

        // At the right edge hue is 360, which hsvToColor's last branch renders as pure red, the
        // same as hue 0.
        hue = (thumbX / w * 360f).coerceIn(0f, 360f)
        // 1.0 at top, 0.0 at bottom — matches thumb drawing direction
        saturation = ((1f - thumbY / h)).coerceIn(0f, 1f)

        invalidate()
        onColorChanged?.invoke(color)
    }

    private fun updateThumbPosition() {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0 || h <= 0) return
        
        thumbX = (hue / 360f * w).coerceIn(0f, w)
        thumbY = ((1f - saturation) * h).coerceIn(0f, h)
    }

    // HSL to RGB at full saturation; [s] is the lightness.
    private fun hsvToColor(h: Float, s: Float): Int {
        // c is the chroma, peaking at lightness 0.5 and zero at 0 or 1; h=120, s=0.5 gives c=1,
        // x=0, m=0 and pure green 0,255,0.
        val c = 1f - abs(s * 2f - 1f)
        val x = c * (1f - abs((h / 60f) % 2f - 1f))
        val m = s - c / 2f
        var r: Float
        var g: Float
        var b: Float
        when {
            h < 60 -> { r = c; g = x; b = 0f }
            h < 120 -> { r = x; g = c; b = 0f }
            h < 180 -> { r = 0f; g = c; b = x }
            h < 240 -> { r = 0f; g = x; b = c }
            h < 300 -> { r = x; g = 0f; b = c }
            else -> { r = c; g = 0f; b = x }
        }
        return Color.rgb(
            ((r + m) * 255).roundToInt().coerceIn(0, 255),
            ((g + m) * 255).roundToInt().coerceIn(0, 255),
            ((b + m) * 255).roundToInt().coerceIn(0, 255)
        )
    }
}
