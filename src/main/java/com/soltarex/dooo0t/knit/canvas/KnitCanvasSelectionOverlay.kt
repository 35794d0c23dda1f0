/*
 * Draws the selection frame and control handles for one outline on a canvas. drawSelection first
 * calls updateHandleRects, which maps the outline's corner and center points through the given
 * matrix, pushes each corner outward with pushPointAway and sets one handle rect per corner. It
 * then strokes the four edges and paints every handle with drawHandle. The corners array and the
 * four rects are overwritten on each call and stay readable afterwards, so the latest handle
 * positions remain available after drawing.
 */
package com.soltarex.dooo0t.knit.canvas

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.soltarex.dooo0t.R
import knit.outline.KnitMaterialOutline
import kotlin.math.hypot
import kotlin.math.max

/**
 * 仅绘制当前选中素材的 outline 和控制手柄。
 */
class KnitCanvasSelectionOverlay(
    context: Context
) {
    val density = context.resources.displayMetrics.density
    val resources: Resources = context.resources
    /**
     * Mapped corners as x,y pairs; pairs 0-1, 2-3, 4-5 and 6-7 are joined in that order as a
     * closed loop and feed the close, edit, transform and duplicate handles respectively.
     */
    val corners = FloatArray(8)
    val closeRect = RectF()
    val editRect = RectF()
    val duplicateRect = RectF()
    val transformRect = RectF()

    val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = density * 0.8f
    }

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        style = Paint.Style.FILL
    }

    val separatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.knit_separator_strong)
        style = Paint.Style.STROKE
        strokeWidth = density
    }

    val smallTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.knit_title)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            9f,
            context.resources.displayMetrics
        )
    }

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.knit_title)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10f,
            context.resources.displayMetrics
        )
    }

    val closeIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_dot_close)
    val transformIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_knit_transform_handle)

    /**
     * Handle rects are recomputed before any drawing, so they always match this outline and
     * matrix.
     */
    fun drawSelection(canvas: Canvas, outline: KnitMaterialOutline, matrix: Matrix) {
        updateHandleRects(outline, matrix)
        canvas.save()

        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], outlinePaint)
        canvas.drawLine(corners[2], corners[3], corners[4], corners[5], outlinePaint)
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], outlinePaint)
        canvas.drawLine(corners[6], corners[7], corners[0], corners[1], outlinePaint)

        drawHandle(canvas, closeRect, drawable = closeIcon)
        drawHandle(canvas, editRect, resources.getString(R.string.knit_action_edit), textPaint)
        drawHandle(canvas, duplicateRect, resources.getString(R.string.knit_action_duplicate_short), smallTextPaint)
        drawHandle(canvas, transformRect, drawable = transformIcon)

        canvas.restore()
    }

    /**
     * 把每个角点沿“中心 -> 角点”方向再向外推一段距离，控制按钮据此落在选框外侧。
     */
    fun updateHandleRects(outline: KnitMaterialOutline, matrix: Matrix) {
        val cornersBitmap = outline.cornersBitmap
        // Copying first lets mapPoints transform the copy in place while the outline's own float
        // array keeps its values.
        System.arraycopy(cornersBitmap, 0, corners, 0, cornersBitmap.size)
        matrix.mapPoints(corners)

        // The center goes through the same matrix so push directions are measured in canvas space.
        val centerPoint = floatArrayOf(outline.centerX, outline.centerY)
        matrix.mapPoints(centerPoint)

        // Handles are 18 dp squares centred 8 dp beyond each corner; at density 2 that is a 36 px
        // square centred 16 px out.
        val handleHalf = density * 18f / 2f
        val handleGap = density * 8f

        val tl = pushPointAway(corners[0], corners[1], centerPoint[0], centerPoint[1], handleGap)
        val tr = pushPointAway(corners[2], corners[3], centerPoint[0], centerPoint[1], handleGap)
        val br = pushPointAway(corners[4], corners[5], centerPoint[0], centerPoint[1], handleGap)
        val bl = pushPointAway(corners[6], corners[7], centerPoint[0], centerPoint[1], handleGap)

        closeRect.set(tl.first - handleHalf, tl.second - handleHalf, tl.first + handleHalf, tl.second + handleHalf)
        duplicateRect.set(bl.first - handleHalf, bl.second - handleHalf, bl.first + handleHalf, bl.second + handleHalf)
        transformRect.set(br.first - handleHalf, br.second - handleHalf, br.first + handleHalf, br.second + handleHalf)

        // The edit pill is at least 34 dp wide and grows to fit its label plus 8 dp padding per
        // side; its right edge matches a square handle's, so extra width extends to the left.
        val editWidth = max(
            density * 34f,
            textPaint.measureText(resources.getString(R.string.knit_action_edit)) + handleGap * 2f
        )
        editRect.set(tr.first + handleHalf - editWidth, tr.second - handleHalf, tr.first + handleHalf, tr.second + handleHalf)
    }


    /**
     * 以当前角点为起点，沿“中心 -> 角点”方向向外再移动一段固定距离，
     * 得到独立锚点；方向长度至少按 1 计算。
     */
    fun pushPointAway(
        x: Float,
        y: Float,
        centerX: Float,
        centerY: Float,
        distance: Float
    ): Pair<Float, Float> {
        val dx = x - centerX
        val dy = y - centerY
        // Example: corner (110,100), center (100,100), distance 8 gives length 10, unit (1,0) and
        // result (118,100). Lengths under 1 count as 1, so a corner on the center does not move
        // and no division by zero occurs.
        val length = hypot(dx.toDouble(), dy.toDouble()).toFloat().let { if (it < 1f) 1f else it }
        val nx = dx / length
        val ny = dy / length
        return (x + nx * distance) to (y + ny * distance)
    }

    private fun drawHandle(
        canvas: Canvas,
        rect: RectF,
        text: String? = null,
        paint: TextPaint = smallTextPaint,
        drawable: Drawable? = null
    ) {
        // A radius of half the height turns square rects into circles and the wider edit rect into
        // a pill; fill is drawn before the border.
        val radius = rect.height() / 2f
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        canvas.drawRoundRect(rect, radius, radius, separatorPaint)

        // An icon takes precedence over text and is a 10 dp square centred in the rect, with
        // bounds truncated to whole pixels; with neither, only the empty pill is drawn.
        if (drawable != null) {
            val iconSize = density * 10f
            val left = (rect.centerX() - iconSize / 2f).toInt()
            val top = (rect.centerY() - iconSize / 2f).toInt()
            drawable.setBounds(left, top, (left + iconSize).toInt(), (top + iconSize).toInt())
            drawable.draw(canvas)
            return
        }

        if (text != null) {
            // Ascent is negative and descent positive, so subtracting their average puts the
            // glyphs' vertical middle on the rect's centre line.
            val baseline = rect.centerY() - ((paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f)
            canvas.drawText(text, rect.centerX(), baseline, paint)
        }
    }
}
