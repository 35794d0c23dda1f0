/*
 * Provides a horizontal strength slider for the current grain effect: 29 ticks in three groups,
 * highlighted up to the current value, plus a thumb placed proportionally across the full width.
 * Each effect has its own range: RISO runs 2–12 in half steps, DUOTONE runs 0–359, and every other
 * effect runs 0–100. setEffectAndValue clamps and snaps values set from code. Touches map x into
 * the range, fire onValueChanged while dragging and fire onCommit on release or cancel. While no
 * effect is set, nothing is drawn and touches are not handled.
 */
package com.soltarex.collage.ui.stylize

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ascii.sticker.EditorHelpers
import app.collage4.GrainEffect

class CollageStylizeTickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private companion object {
        /**
         * Groups of 10, 10 and 9 give 29 ticks, indexed 0 to 28.
         */
        val segmentCounts = intArrayOf(10, 10, 9)
        val totalSegments = segmentCounts.sum()
        val risoRange = 2f..12f
        val duotoneRange = 0f..359f
        val defaultRange = 0f..100f
    }

    private val segmentWidth = 2f * resources.displayMetrics.density
    private val segmentHeight = 13f * resources.displayMetrics.density
    private val thumbWidth = 3f * resources.displayMetrics.density
    private val thumbHeight = 20f * resources.displayMetrics.density
    private val segmentGap = 7f * resources.displayMetrics.density
    private val groupGap = 10f * resources.displayMetrics.density
    private val thumbRadius = 100f * resources.displayMetrics.density
    private val activePaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, -1644167168)
    private val inactivePaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, 1157627904)
    private val thumbPaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, -872415232)

    var effect: GrainEffect? = null
        private set
    private var value = 0f
    var onValueChanged: ((Float) -> Unit)? = null
    var onCommit: ((Float) -> Unit)? = null

    fun setEffectAndValue(effect: GrainEffect?, value: Float) {
        // This compares against the raw argument before clamping, so an out-of-range argument
        // counts as a change even when it clamps to the stored value.
        val changed = this.effect != effect || this.value != value
        this.effect = effect
        // The effect is assigned first because range() and snapToStep read it. For RISO, 7.3 stays
        // in range, 7.3 / 0.5 = 14.6 rounds to 15, and the stored value is 7.5.
        this.value = snapToStep(value.coerceIn(range().start, range().endInclusive))
        if (changed) invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (effect == null) return
        val range = range()
        val span = range.endInclusive - range.start
        // For example, in the 0–100 range a value of 50 gives 0.5 × 28 = 14, so ticks 0 to 14 are
        // active. Tick 0 is active whenever an effect is set.
        val progress = if (span <= 0f) 0 else Math.rint((((value - range.start) / span).coerceIn(0f, 1f) * (totalSegments - 1)).toDouble()).toFloat().toInt()
        var x = 0f
        var index = 0
        // Ticks start at x = 0 and ignore the view width: 29 × 2 + 26 × 7 + 2 × 10 = 260 dp. Only
        // the thumb is scaled to the width.
        val centerY = height / 2f
        // Ticks are drawn in groups, with a wider gap between groups
        segmentCounts.forEachIndexed { group, count ->
            for (i in 0 until count) {
                val paint = if (index <= progress) activePaint else inactivePaint
                val rect = RectF(x, centerY - segmentHeight / 2f, x + segmentWidth, centerY + segmentHeight / 2f)
                canvas.drawRoundRect(rect, segmentWidth / 2f, segmentWidth / 2f, paint)
                x += segmentWidth
                // The segment gap goes only between ticks inside a group, and the group gap only
                // between groups, so the row ends on the last tick with no trailing space.
                if (i != count - 1) x += segmentGap
                index++
            }
            if (group != segmentCounts.lastIndex) x += groupGap
        }

        val thumbRange = range()
        val thumbSpan = thumbRange.endInclusive - thumbRange.start
        val fraction = if (thumbSpan <= 0f) 0f else ((value - thumbRange.start) / thumbSpan).coerceIn(0f, 1f)
        // The thumb travels from 0 to width minus thumbWidth, so at fraction 1 its right edge
        // meets the view's edge; a view narrower than the thumb pins it at 0.
        val thumbLeft = if (width - thumbWidth < 0f) 0f else (width - thumbWidth) * fraction
        val thumb = RectF(thumbLeft, centerY - thumbHeight / 2f, thumbLeft + thumbWidth, centerY + thumbHeight / 2f)
        canvas.drawRoundRect(thumb, thumbRadius, thumbRadius, thumbPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is at least the thumb height truncated to whole pixels; for example, 20 dp at
        // density 2.625 is 52.5, which becomes 52 px.
        val preferredHeight = thumbHeight.toInt().let { preferred -> if (preferred < measuredHeight) measuredHeight else preferred }
        setMeasuredDimension(measuredWidth, preferredHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (effect == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // This keeps a scrolling parent from taking over the drag until up or cancel
                // releases it.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The width is floored at 1 to avoid dividing by zero before layout.
                val fraction = (event.x / width.toFloat().coerceAtLeast(1f)).coerceIn(0f, 1f)
                val range = range()
                val next = snapToStep(range.start + (range.endInclusive - range.start) * fraction)
                // The callback fires only on a real change, so RISO drags inside one half step
                // stay silent.
                if (next != value) {
                    value = next
                    onValueChanged?.invoke(value)
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // onCommit fires on every release or cancel, even when the value did not change.
                onCommit?.invoke(value)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // Riso values move in half steps; other effects are continuous
    fun snapToStep(value: Float): Float {
        val step = if (effect == GrainEffect.RISO) 0.5f else 0f
        // Math.rint rounds halves to even, so 3.26 becomes 3.5 but 3.25 (6.5 steps) becomes 3.0.
        return if (step <= 0f) value else Math.rint((value / step).toDouble()).toFloat() * step
    }

    /**
     * A null effect falls through to the 0–100 range.
     */
    fun range(): ClosedFloatingPointRange<Float> = when (effect) {
        GrainEffect.RISO -> risoRange
        GrainEffect.DUOTONE -> duotoneRange
        else -> defaultRange
    }
}
