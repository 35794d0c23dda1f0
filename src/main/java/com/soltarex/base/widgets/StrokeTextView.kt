/*
 * A TextView that draws an outline around its text. When strokeWidth is positive, onDraw draws the
 * text twice on the shared paint: first as a stroke in strokeColor, then filled in the normal text
 * color over it. Afterwards it restores the paint's style, width and color.
 */
package com.soltarex.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltarex.base.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor: Int = Color.BLACK
    private var strokeWidth: Float = 0f

    init {
        // strokeColor defaults to black; a strokeWidth of 0 skips the outline pass altogether.
        context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView).apply {
            strokeColor = getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK)
            strokeWidth = getDimension(R.styleable.StrokeTextView_strokeWidth, 0f)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            val textColor = currentTextColor

            // 保存原始画笔样式
            val originalStyle = paint.style
            val originalStrokeWidth = paint.strokeWidth

            // 画一遍描边
            paint.style = Paint.Style.STROKE
            // The stroke is centred on the glyph edge and the fill drawn afterwards covers its
            // inner half. An attribute of 2px becomes a 4px stroke, leaving about 2px visible
            // outside the letters.
            paint.strokeWidth = strokeWidth * 2  // 加粗描边
            setTextColor(strokeColor)
            super.onDraw(canvas)

            // 恢复原始颜色，用填充样式画实心文字
            paint.style = Paint.Style.FILL
            // The fill pass needs the saved color back before the second draw; otherwise the fill
            // would use strokeColor.
            setTextColor(textColor)
            super.onDraw(canvas)

            // 恢复画笔原始状态
            paint.style = originalStyle
            paint.strokeWidth = originalStrokeWidth
            setTextColor(textColor)
        } else {
            super.onDraw(canvas)
        }
    }
}
