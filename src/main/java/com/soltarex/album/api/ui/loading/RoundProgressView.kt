/*
 * A ring-shaped loading indicator: a full background circle with an arc on top that grows
 * clockwise from the top in step with progress. The view keeps no drawing state itself; radius,
 * stroke width, colors and progress live in the nested RingDrawer, which onMeasure and onDraw both
 * use. onMeasure shrinks the drawer's radius so the ring fits the measured square, and onDraw only
 * offsets by the padding and hands the canvas to the drawer. Colors are held as resource ids and
 * resolved through SkinResources on every draw.
 */
package com.soltarex.album.api.ui.loading

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.soltarex.album.R

import util.DimensionUtils
import skin.res.SkinResources

/**
 * 圆环加载器
 */
class RoundProgressView : View {

    val drawer = RingDrawer()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    var progress: Int
        get() = drawer.progress
        set(progress) {
            drawer.progress = progress
            invalidate()
        }

    @SuppressLint("DrawAllocation")
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        drawer.draw(canvas, paddingLeft, paddingTop)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val radius = drawer.radius
        val reachedWidth = drawer.strokeWidth

        // Preferred side is the ring's diameter plus one stroke width (half a stroke spills past
        // each side of the circle) plus horizontal padding; e.g. radius 40 px, stroke 12 px, no
        // padding gives 92 px.
        val expectSize = radius * 2 + reachedWidth + paddingLeft + paddingRight
        val width = View.resolveSize(expectSize, widthMeasureSpec)
        val height = View.resolveSize(expectSize, heightMeasureSpec)

        val size = width.coerceAtMost(height)

        // Radius is derived back from the final side so the ring fits; with side 92, no padding
        // and stroke 12 this gives (92 - 12) / 2 = 40. The measured width is that side while the
        // height keeps its resolved value.
        drawer.radius = (size - paddingLeft - paddingRight - reachedWidth) / 2

        setMeasuredDimension(size, height)
    }

    fun setProgressBackgroundColor(color: Int) {
        drawer.backgroundColor = color
    }

    fun setReachedColor(color: Int) {
        drawer.reachedColor = color
    }

    fun setReachedWidth(width: Int) {
        drawer.strokeWidth = width
    }

    /**
     * 绘制逻辑
     */
    class RingDrawer {

        val paint: Paint = Paint()

        var progress: Int = 0
        var radius = DEFAULT_RADIUS
        var strokeWidth = DEFAULT_STROKE_WIDTH
        var reachedColor = DEFAULT_REACHED_COLOR
        var backgroundColor = DEFAULT_BACKGROUND_COLOR

        init {
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.isDither = true
            paint.strokeCap = Paint.Cap.ROUND
        }

        fun draw(canvas: Canvas, x: Int, y: Int) {

            canvas.save()
            // Shifting by half the stroke keeps the stroke's outer edge inside the padding, since
            // the circle is then drawn centred at (radius, radius).
            canvas.translate(x + strokeWidth / 2.0f, y + strokeWidth / 2.0f)

            paint.style = Paint.Style.STROKE
            // backgroundColor holds a color resource id, so it is resolved through SkinResources
            // here rather than used as a color value.
            paint.color = SkinResources.getColor(backgroundColor)
            paint.strokeWidth = strokeWidth.toFloat()
            canvas.drawCircle(radius * 1.0f, radius * 1.0f, radius * 1.0f, paint)

            paint.color = SkinResources.getColor(reachedColor)
            paint.strokeWidth = strokeWidth.toFloat()
            // Progress is a percentage; e.g. 25 sweeps 25 / 100 * 360 = 90 degrees, starting at
            // 270 degrees, which is the top of the circle.
            val sweepAngle = (progress * 1.0f / 100 * 360)
            val destRectF = RectF(0f, 0f, radius * 2f, radius * 2f)
            canvas.drawArc(destRectF, 270f, sweepAngle, false, paint)

            canvas.restore()
        }

    }

    companion object {

        val DEFAULT_RADIUS = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
        val DEFAULT_STROKE_WIDTH = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f).toInt()
        val DEFAULT_REACHED_COLOR = R.color.capa_white
        val DEFAULT_BACKGROUND_COLOR = R.color.capa_white_alpha_40
    }
}
