/*
 * Draws a dimmed mask with a clear rectangular hole and white corner brackets, and lets the user
 * move that hole or resize it by its four corners. cropRect and outerBounds are public and changed
 * in place, both by touch handling here and by MusicPlayerCropActivity, and every change calls
 * onCropChanged. Dragging is clamped to outerBounds, or to the whole view while those bounds are
 * empty. Corner resizing keeps a minimum size, and when aspectRatio is above zero it trims an edge
 * to match the ratio. A gesture's state lives in activeHandle, moving and the last touch point,
 * which are set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
 */
package com.soltarex.music.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 播放器专用裁切遮罩视图。
 *
 * 支持拖动裁切框、拖动四角调整大小以及宽高比限制。
 */
class MusicPlayerCropOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val cornerLength = 24f * density
    /**
     * A square 56 dp wide around each corner counts as that corner's handle, i.e. within 28 dp on
     * each axis.
     */
    private val handleTouchSize = 56f * density
    /**
     * Applies only while a corner is dragged; moving the whole crop never changes its size.
     */
    private val minCropSize = 80f * density

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 0xCC alpha darkens everything outside the crop while still showing it faintly.
        color = 0xCC000000.toInt()
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 3f * density
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * -1 means no corner; 0 to 3 are top-left, top-right, bottom-right and bottom-left, in the
     * same order as the corners array in ACTION_DOWN and the cases in ACTION_MOVE.
     */
    private var activeHandle = -1
    private var moving = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val cropPath = Path()
    @JvmField
    val cropRect = RectF()
    @JvmField
    val outerBounds = RectF()

    // 宽高比锁定，0 = 自由拖动
    var aspectRatio: Float = 0f
        set(value) {
            // Only values above zero are enforced in onTouchEvent, so 0 and negative values both
            // leave resizing free.
            field = value; invalidate()
        }

    /**
     * Invoked after every drag step and after the activity refits the crop.
     */
    var onCropChanged: (() -> Unit)? = null

    fun getCropRect(): RectF {
        // An unset crop is first initialized, and a copy is returned so callers cannot change the
        // live rect.
        if (cropRect.width() <= 0f) initCropRect()
        return RectF(cropRect)
    }

    fun setCropRect(rect: RectF) {
        cropRect.set(rect)
        invalidate()
    }

    fun setOuterBounds(rect: RectF) {
        outerBounds.set(rect)
        // New bounds also reset the crop to cover them fully, so any earlier selection is lost.
        cropRect.set(rect)
        invalidate()
    }

    private fun initCropRect() {
        if (!outerBounds.isEmpty) {
            cropRect.set(outerBounds)
        } else {
            // Without bounds, the crop falls back to the view inset by 24 dp on each side.
            val margin = 24f * density
            cropRect.set(margin, margin, width - margin, height - margin)
        }
    }

    /**
     * dx and dy are +1 or -1 and point inward; for the top-right corner, (-1, 1) draws one line to
     * the left and one downward.
     */
    private fun drawCorner(canvas: Canvas, x: Float, y: Float, dx: Float, dy: Float) {
        canvas.drawLine(x, y, x + dx * cornerLength, y, borderPaint)
        canvas.drawLine(x, y, x, y + dy * cornerLength, borderPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cr = cropRect
        // Lazily creates a crop the first time the view draws with an empty rect.
        if (cr.width() <= 0f) initCropRect()

        val path = cropPath.apply {
            reset(); addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            // The outer rect is clockwise and the crop counter-clockwise, so under the Path's
            // default winding fill the crop area has winding zero and stays unpainted.
            addRect(cr, Path.Direction.CCW)
        }
        canvas.drawPath(path, overlayPaint)
        drawCorner(canvas, cr.left, cr.top, 1f, 1f)
        drawCorner(canvas, cr.right, cr.top, -1f, 1f)
        drawCorner(canvas, cr.right, cr.bottom, -1f, -1f)
        drawCorner(canvas, cr.left, cr.bottom, 1f, -1f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val cr = cropRect
        // Empty bounds fall back to the whole view, so dragging stays on screen.
        val outer = if (outerBounds.isEmpty) RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        ) else outerBounds

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val half = handleTouchSize / 2f
                val corners = arrayOf(
                    cr.left to cr.top, cr.right to cr.top,
                    cr.right to cr.bottom, cr.left to cr.bottom,
                )
                var handle = -1
                // The first matching corner wins, so on a crop smaller than the touch square the
                // top-left handle takes precedence.
                for (i in corners.indices) {
                    val (hx, hy) = corners[i]
                    if (abs(x - hx) <= half && abs(y - hy) <= half) {
                        handle = i; break
                    }
                }
                activeHandle = handle
                if (handle >= 0) {
                    lastTouchX = x; lastTouchY = y; return true
                }
                if (cr.contains(x, y)) {
                    moving = true; lastTouchX = x; lastTouchY = y; return true
                }
                // Touches outside the crop and its handles are not claimed, so the rest of that
                // gesture is not delivered to this view.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // The last point is updated every step, so each move applies only the change since
                // the previous event.
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                lastTouchX = x
                lastTouchY = y

                if (moving) {
                    var l = cr.left + dx
                    var t = cr.top + dy
                    var r = cr.right + dx
                    var b = cr.bottom + dy
                    // Each clamp shifts the opposite edge by the same amount, so the size is kept;
                    // e.g. a left of outer.left - 10 moves both edges right by 10.
                    if (l < outer.left) {
                        r += outer.left - l; l = outer.left
                    }
                    if (t < outer.top) {
                        b += outer.top - t; t = outer.top
                    }
                    if (r > outer.right) {
                        l -= r - outer.right; r = outer.right
                    }
                    if (b > outer.bottom) {
                        t -= b - outer.bottom; b = outer.bottom
                    }
                    cr.set(l, t, r, b)
                    onCropChanged?.invoke(); invalidate()
                    return true
                }

                val handle = activeHandle
                if (handle >= 0) {
                    when (handle) {
                        0 -> {
                            // Keeps at least minCropSize between opposite edges. When the crop
                            // sits closer than minCropSize to the outer edge, the outer edge wins.
                            cr.left = (cr.left + dx).coerceAtMost(cr.right - minCropSize).coerceAtLeast(outer.left)
                            cr.top = (cr.top + dy).coerceAtMost(cr.bottom - minCropSize).coerceAtLeast(outer.top)
                        }

                        1 -> {
                            cr.right = (cr.right + dx).coerceAtLeast(cr.left + minCropSize).coerceAtMost(outer.right)
                            cr.top = (cr.top + dy).coerceAtMost(cr.bottom - minCropSize).coerceAtLeast(outer.top)
                        }

                        2 -> {
                            // e.g. at density 2 with left 100, min size 160 px: a right dragged to
                            // 200 becomes 260, then outer.right if that is smaller.
                            cr.right = (cr.right + dx).coerceAtLeast(cr.left + minCropSize).coerceAtMost(outer.right)
                            cr.bottom = (cr.bottom + dy).coerceAtLeast(cr.top + minCropSize).coerceAtMost(outer.bottom)
                        }

                        3 -> {
                            cr.left = (cr.left + dx).coerceAtMost(cr.right - minCropSize).coerceAtLeast(outer.left)
                            cr.bottom = (cr.bottom + dy).coerceAtLeast(cr.top + minCropSize).coerceAtMost(outer.bottom)
                        }
                    }

                    // 宽高比锁定：调整对边使其满足比例
                    if (aspectRatio > 0f) {
                        val w = cr.width()
                        val h = cr.height()
                        // Ratios within 0.01 of the target are accepted unchanged, which avoids
                        // trimming on every tiny move.
                        val ratio = w / h
                        val bounds = if (outerBounds.isEmpty) RectF(
                            0f,
                            0f,
                            width.toFloat(),
                            height.toFloat()
                        ) else outerBounds
                        if (abs(ratio - aspectRatio) < 0.01f) {
                            // already matching
                        } else if (ratio > aspectRatio) {
                            // The crop is too wide, so width is recomputed from height and only
                            // the edge on the dragged side moves; e.g. h 300, aspect 1, w 400 with
                            // handle 1 gives right = left + 300.
                            val tw = h * aspectRatio
                            when (handle) {
                                0, 3 -> cr.left = (cr.right - tw).coerceAtLeast(bounds.left)
                                1, 2 -> cr.right = (cr.left + tw).coerceAtMost(bounds.right)
                            }
                        } else {
                            // The crop is too tall, so height is derived from width, e.g. w 300 at
                            // aspect 1.5 gives 200, and the dragged side's top or bottom edge
                            // moves.
                            val th = w / aspectRatio
                            when (handle) {
                                0, 1 -> cr.top = (cr.bottom - th).coerceAtLeast(bounds.top)
                                2, 3 -> cr.bottom = (cr.top + th).coerceAtMost(bounds.bottom)
                            }
                        }
                    }

                    onCropChanged?.invoke(); invalidate()
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ending or cancelling clears both the handle and move state, so the next
                // ACTION_DOWN starts fresh.
                activeHandle = -1; moving = false; return true
            }
        }
        // Other actions, such as extra pointers, are left to View's default handling.
        return super.onTouchEvent(event)
    }
}
