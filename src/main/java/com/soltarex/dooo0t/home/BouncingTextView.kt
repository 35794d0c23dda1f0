/*
 * Animates a bitmap, or a single line of text when no bitmap is set, moving around the view and
 * bouncing off its edges. onSizeChanged measures the content once, places it at a random spot and
 * sets the initialized flag, and onDraw does nothing until then. Each frame moves the content by
 * velocity times elapsed milliseconds, keeps it inside the view, reverses velocity at an edge,
 * draws it, stores its rectangle and asks for the next frame. Velocity stays zero until setup is
 * called. That stored rectangle decides which touches the view accepts.
 */
package com.soltarex.dooo0t.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ascii.sticker.EditorHelpers
import kotlin.math.abs

class BouncingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Text size is re-measured only while no bitmap is set, because a bitmap's size takes
     * priority.
     */
    var text: String = "dooo0t？"
        set(value) {
            field = value
            if (imageBitmap == null) {
                val textBounds = Rect()
                paint.getTextBounds(value, 0, value.length, textBounds)
                contentWidth = paint.measureText(value)
                contentHeight = textBounds.height().toFloat()
            }
            invalidate()
        }

    private val paint = EditorHelpers.paintWithColor(1, Color.BLACK).apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.LEFT
    }

    private var posX = 0f
    private var posY = 0f
    private var velocityX = 0f
    private var velocityY = 0f
    private var contentWidth = 0f
    private var contentHeight = 0f
    private var lastFrameTime = 0L
    private var initialized = false
    private val bounds = RectF()

    /**
     * Clearing initialized and re-running onSizeChanged with the current size re-measures the
     * content and picks a new random start position.
     */
    var imageBitmap: Bitmap? = null
        set(value) {
            field = value
            initialized = false
            if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!initialized || width == 0 || height == 0) return
        val now = System.currentTimeMillis()
        // Frame delta in milliseconds, clamped to 1..50
        val deltaTime = if (lastFrameTime == 0L) 16L else (now - lastFrameTime).coerceIn(1L, 50L)
        lastFrameTime = now
        // Velocity is in pixels per millisecond, so at 0.15 and a 16 ms frame the content moves
        // 2.4 px.
        posX += velocityX * deltaTime
        posY += velocityY * deltaTime
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if (imageBitmap != null) {
            // Using abs instead of negating keeps the velocity pointing inward even if the edge is
            // hit again on the next frame.
            if (posX < 0f) {
                posX = 0f
                velocityX = abs(velocityX)
            }
            if (posX + contentWidth > viewWidth) {
                posX = viewWidth - contentWidth
                velocityX = -abs(velocityX)
            }
            if (posY < 0f) {
                posY = 0f
                velocityY = abs(velocityY)
            }
            if (posY + contentHeight > viewHeight) {
                posY = viewHeight - contentHeight
                velocityY = -abs(velocityY)
            }
            canvas.drawBitmap(imageBitmap ?: return, posX, posY, null)
            // This rectangle is what onTouchEvent tests against, so it must follow the drawn
            // position.
            bounds.set(posX, posY, posX + contentWidth, posY + contentHeight)
        } else {
            if (posX < 0f) {
                posX = 0f
                velocityX = abs(velocityX)
            }
            if (posX + contentWidth > viewWidth) {
                posX = viewWidth - contentWidth
                velocityX = -abs(velocityX)
            }
            // Text is drawn from its baseline, so posY marks the bottom edge
            if (posY - contentHeight < 0f) {
                posY = contentHeight
                velocityY = abs(velocityY)
            }
            if (posY > viewHeight) {
                posY = viewHeight
                velocityY = -abs(velocityY)
            }
            canvas.drawText(text, posX, posY, paint)
            bounds.set(posX, posY - contentHeight, posX + contentWidth, posY)
        }
        // Asking for another frame on every draw keeps the animation running with no separate
        // timer.
        postInvalidateOnAnimation()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!initialized && w > 0 && h > 0) {
            initialized = true
            imageBitmap?.let {
                contentWidth = it.width.toFloat()
                contentHeight = it.height.toFloat()
            } ?: run {
                val bounds = Rect()
                paint.getTextBounds(text, 0, text.length, bounds)
                contentWidth = paint.measureText(text)
                contentHeight = bounds.height().toFloat()
            }
            // For a 1080 px wide view and 200 px wide content, maxX is 880 and posX is picked in 0
            // until 880. Content larger than the view gets a range of 0 and starts at the edge.
            val maxX = w - contentWidth
            val maxY = h - contentHeight
            if (imageBitmap != null) {
                posX = (Math.random() * (if (maxX < 0f) 0f else maxX)).toFloat()
                posY = (Math.random() * (if (maxY < 0f) 0f else maxY)).toFloat()
            } else {
                posX = (Math.random() * (if (maxX < 0f) 0f else maxX)).toFloat()
                // contentHeight is added because text is drawn from its baseline.
                posY = contentHeight + (Math.random() * (if (maxY < 0f) 0f else maxY)).toFloat()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The hit area grows by 12 dp on every side, which is 36 px at density 3.
            val slop = resources.displayMetrics.density * 12f
            val expanded = RectF(
                bounds.left - slop,
                bounds.top - slop,
                bounds.right + slop,
                bounds.bottom + slop
            )
            // Rejecting ACTION_DOWN means the view gets no further events from that gesture.
            if (!expanded.contains(event.x, event.y)) return false
        }
        return super.onTouchEvent(event)
    }

    fun setup(speedFactor: Float) {
        // At density 3 and speedFactor 1 the speed is 0.15 px per ms horizontally. The vertical
        // speed is 0.7 times that, and each axis gets a random sign.
        val speedPx = resources.displayMetrics.density * 0.05f * speedFactor
        velocityX = if (Math.random() > 0.5) speedPx else -speedPx
        velocityY = speedPx * 0.7f * if (Math.random() > 0.5) 1f else -1f
        invalidate()
    }
}
