package com.soltarex.album.uidepend.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Dims the preview except for a centred circle: the avatar crop. Its diameter is the shorter side
 * of the view minus a margin on each side, so the crop is the square around that circle.
 */
class CircleMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val margin = 24f * context.resources.displayMetrics.density
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(153, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * context.resources.displayMetrics.density
    }
    private val path = Path()

    // 圆形裁切区域的直径（像素）
    val cropSize: Int
        get() = maxOf(0, (minOf(width, height) - 2 * margin).toInt())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = cropSize / 2f
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        canvas.drawPath(path, maskPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius, borderPaint)
    }
}
