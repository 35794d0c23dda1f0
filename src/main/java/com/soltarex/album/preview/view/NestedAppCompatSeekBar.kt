/*
 * A seek bar that draws a caller-set label above its thumb while the thumb is pressed. In
 * dispatchTouchEvent it follows one pointer through a lazily created NestedTouchHelper, which
 * holds the shared touch state: the active pointer, the last position, the slop, the scroll
 * direction, the collected parents and the callbacks. Every event first updates that state and
 * notifies the callbacks. Then a down event stops parents from intercepting, and normal seek bar
 * handling runs.
 */
package com.soltarex.album.preview.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import app.album.decode.NestedTouchHelper
import app.callback.SwitchFunction0
import util.DimensionUtils
import kotlin.math.abs

open class NestedAppCompatSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {

    /**
     * White, 15dp text, sized with the system display metrics.
     */
    private val textPaint = TextPaint().apply {
        color = 0xFFFFFFFF.toInt()
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, Resources.getSystem().displayMetrics)
    }

    /**
     * The label is drawn at y = -thumbTextOffset, which is above the bar's own top edge.
     */
    private val thumbTextOffset = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10)

    private var thumbText = ""

    private val nestedChildCompatLazy = lazy(SwitchFunction0(this, 2))

    private val nestedChildCompat: NestedTouchHelper
        get() = nestedChildCompatLazy.value as NestedTouchHelper

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only draws while the thumb drawable's state includes the pressed attribute, that is,
        // during a drag.
        val isDragged = thumb.state.any { it == View.PRESSED_STATE_SET[0] }
        if (isEnabled && isDragged) {
            canvas.drawText(
                thumbText,
                (thumb.bounds.exactCenterX() - DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17).toInt()),
                -thumbTextOffset, textPaint
            )
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val helper = nestedChildCompat
        run handle@{
            if (ev == null) return@handle
            val view = helper.view
            if (!view.isEnabled) return@handle
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // On down, the first pointer becomes the active one and its position is
                    // recorded. Parents are collected only the first time.
                    helper.activePointerId = ev.getPointerId(0)
                    val pointerIndex = ev.findPointerIndex(helper.activePointerId)
                    if (pointerIndex >= 0) {
                        helper.lastX = ev.getX(pointerIndex)
                        helper.lastY = ev.getY(pointerIndex)
                        if (!helper.parentsCollected) {
                            helper.collectParents(view.parent)
                            helper.parentsCollected = true
                        }
                        for (callback in helper.callbacks) {
                            callback.onNestedTouch()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val pointerId = helper.activePointerId
                    if (pointerId == -1) return@handle
                    val pointerIndex = ev.findPointerIndex(pointerId)
                    if (pointerIndex < 0) return@handle
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)
                    val dx = abs(x - helper.lastX)
                    val dy = abs(y - helper.lastY)
                    // lastX and lastY are never updated on move, so dx and dy are measured from
                    // the down point, and only horizontal travel beyond the slop counts.
                    if (dx > helper.touchSlop) {
                        // A scrollable child that already hit its edge leaves the gesture to the parent
                        if (view is ViewGroup) {
                            // Pairs the finger's direction with scrollDirection. Moving right with
                            // direction <= 0 when the view cannot scroll left, or moving left with
                            // direction >= 0 when it cannot scroll right, leaves the parent free.
                            val direction = helper.scrollDirection
                            if (direction <= 0 && x > helper.lastX && !view.canScrollHorizontally(-1)
                                || direction >= 0 && x < helper.lastX && !view.canScrollHorizontally(1)
                            ) {
                                for (callback in helper.callbacks) {
                                    callback.onNestedTouch()
                                }
                                return@handle
                            }
                        }
                        // The parent is blocked when horizontal travel is larger. dx 30 with dy 10
                        // blocks it, while dx 20 with dy 25 lets it intercept.
                        view.parent?.requestDisallowInterceptTouchEvent(dx * 1.0F > dy)
                        for (callback in helper.callbacks) {
                            callback.onNestedTouch()
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Clearing the pointer makes later moves return early until the next down.
                    helper.activePointerId = -1
                    for (callback in helper.callbacks) {
                        callback.onNestedTouch()
                    }
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    val actionIndex = ev.actionIndex
                    if (ev.getPointerId(actionIndex) == helper.activePointerId) {
                        // When the active pointer lifts, tracking passes to the other first
                        // pointer: index 1 if index 0 lifted, otherwise index 0.
                        helper.activePointerId = ev.getPointerId(if (actionIndex == 0) 1 else 0)
                    }
                }
            }
        }
        // The parent is told not to intercept when the gesture starts; later moves leave the
        // decision to the helper above.
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only stores the text, so it appears on the next onDraw.
     */
    fun setThumbText(text: String) {
        thumbText = text
    }
}
