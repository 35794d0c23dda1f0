/*
 * Fills a sticker shape's outline across the whole view. Assigning a different shape to kind
 * triggers a redraw, and onDraw asks ShapePaths for a path fitted to the current width and height,
 * then fills it with fillPaint. Nothing is drawn while kind is null or the view has no size.
 */
package com.soltarex.collage.ui.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.collage4.StickerShape
import app.collage.render.ShapePaths

class CollageShapePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0x45000000
    }

    /**
     * Reused on every draw so onDraw does not allocate a new rectangle.
     */
    val bounds = RectF()

    /**
     * Setting an equal value returns early, so repeated assignments cause no extra redraw.
     */
    var kind: StickerShape? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null kind draws nothing beyond the base view.
        val shapeKind = kind ?: return
        if (width > 0 && height > 0) {
            bounds.set(0.0f, 0.0f, width.toFloat(), height.toFloat())
            canvas.drawPath(
                ShapePaths.shapePath(shapeKind, bounds, 1.0f, 1.0f),
                fillPaint
            )
        }
    }
}
