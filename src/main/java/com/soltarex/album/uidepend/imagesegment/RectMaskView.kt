package com.soltarex.album.uidepend.imagesegment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Dims the preview except for a centred square of rectSizePx pixels: the area the image segment
 * crop takes. The photo view below keeps the touches.
 */
class RectMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    // 裁切框边长（像素），0 时整个区域都不遮罩
    var rectSizePx: Int = 0
        private set

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(153, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * context.resources.displayMetrics.density
    }
    private val path = Path()

    fun setRectSize(sizePx: Int) {
        rectSizePx = sizePx
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (rectSizePx <= 0) return
        val left = (width - rectSizePx) / 2f
        val top = (height - rectSizePx) / 2f
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRect(left, top, left + rectSizePx, top + rectSizePx, Path.Direction.CW)
        canvas.drawPath(path, maskPaint)
        canvas.drawRect(left, top, left + rectSizePx, top + rectSizePx, borderPaint)
    }
}
