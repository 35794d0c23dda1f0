/*
 * A vertical slider, drawn as a tapering track with a round thumb, that picks a sticker scale
 * between minValue and maxValue. Touches set value through updateValueFromTouch, which snaps it to
 * step. Each change during a drag goes to onValuePreview, and lifting the finger reports to
 * onValueCommitted only when the drag moved the value. onDraw maps value back to a thumb position
 * on the same inset track.
 */
package com.soltarex.collage.ui.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.soltarex.collage.R
import kotlin.math.abs
import kotlin.math.round

internal class CollageStickerScaleSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.collage_surface)
        alpha = 128
        style = Paint.Style.FILL
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.collage_surface)
        style = Paint.Style.FILL
    }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadowColor
        style = Paint.Style.FILL
    }
    private val trackPath = Path()
    private var dragStartValue = 0f
    private var isDragging = false

    var value: Float = 0.08f
        set(newValue) {
            val clampedValue = newValue.coerceIn(minValue, maxValue)
            if (field == clampedValue) {
                return
            }
            field = clampedValue
            invalidate()
        }
    var minValue = 0.08f
    var maxValue = 1f
    var step = 0.01f

    var onValuePreview: ((Float) -> Unit)? = null
    var onValueCommitted: ((Float) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (44f * density).toInt()
        val height = (287f * density).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        // The track is inset by the thumb radius, 13.5dp at each end, so the thumb circle stays
        // inside the view at both extremes. updateValueFromTouch uses the same inset.
        val trackTop = 27f * density / 2f
        val trackBottom = height - 27f * density / 2f
        // These are half-widths in px: the path is a trapezoid 11dp wide at the top, narrowing to
        // 0.6dp at the bottom.
        val topWidth = trackWidth * density / 2f
        val bottomWidth = trackBottomWidth * density / 2f

        trackPath.reset()
        trackPath.moveTo(centerX - topWidth, trackTop)
        trackPath.lineTo(centerX + topWidth, trackTop)
        trackPath.lineTo(centerX + bottomWidth, trackBottom)
        trackPath.lineTo(centerX - bottomWidth, trackBottom)
        trackPath.close()
        canvas.drawPath(trackPath, trackPaint)

        val fraction = (value - minValue) / (maxValue - minValue)
        // With the defaults, value 0.54 gives (0.54 - 0.08) / 0.92 = 0.5, so the thumb sits
        // halfway. The inversion puts larger values higher.
        val clampedFraction = 1f - fraction.coerceIn(0f, 1f)
        val thumbY = (trackBottom - trackTop) * clampedFraction + trackTop
        val thumbRadius = 27f * density / 2f
        // The shadow is drawn first, 1dp lower and 1dp larger, so it shows as a rim under the
        // thumb.
        canvas.drawCircle(centerX, thumbY + density, thumbRadius + density, shadowPaint)
        canvas.drawCircle(centerX, thumbY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking over the vertical drag; this is released
                // again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                dragStartValue = value
                isDragging = true
                updateValueFromTouch(event.y, notifyPreview = true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                updateValueFromTouch(event.y, notifyPreview = true)
                return true
            }

            MotionEvent.ACTION_UP -> {
                updateValueFromTouch(event.y, notifyPreview = false)
                if (isDragging) {
                    isDragging = false
                    // Commits only when the final value differs from the touch-down value by at
                    // least half a step, so a tap on the current value sends nothing.
                    if (abs(value - dragStartValue) >= step / 2f) {
                        onValueCommitted?.invoke(value)
                    }
                }
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel ends the drag without a commit, and the value stays where the last move
                // left it.
                isDragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // The top of the track maps to maxValue, the bottom to minValue
    private fun updateValueFromTouch(y: Float, notifyPreview: Boolean) {
        val trackTop = 27f * density / 2f
        val trackBottom = height - 27f * density / 2f
        // At density 1 and height 287, the track runs from 13.5 to 273.5. A touch at y = 143.5
        // gives fraction 0.5, a raw value of 0.54 and 54 steps of 0.01.
        val fraction = ((y - trackTop) / (trackBottom - trackTop)).coerceIn(0f, 1f)
        val rawValue = minValue + (1f - fraction) * (maxValue - minValue)
        val steppedValue = round(rawValue / step) * step
        // Rounding to a step can land outside the range when minValue or maxValue is not a
        // multiple of step, so the result is clamped again.
        val newValue = steppedValue.coerceIn(minValue, maxValue)
        if (newValue == value) {
            return
        }
        value = newValue
        if (notifyPreview) {
            onValuePreview?.invoke(value)
        }
    }

    private companion object {
        const val shadowColor = 0x33000000
        const val trackWidth = 11f
        const val trackBottomWidth = 0.6f
    }
}
