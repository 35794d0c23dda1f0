/*
 * Draws a selection frame with two round handles and tells which handle a touch lands on. Each
 * handle sits just outside a corner, pushed away from the rectangle's centre: delete beyond the
 * top-left corner and transform beyond the bottom-right corner. draw and hitTest work out these
 * positions the same way through pointAlongDirection, so hitTest does not depend on draw having
 * run first. All sizes are given in dp and scaled by the screen density.
 */
package com.soltarex.music.canvas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.soltarex.music2.R
import selection.SelectionAction
import kotlin.math.hypot

/**
 * 封装处理画布选择框绘制的类
 */
class MusicCanvasSelectionOverlay(context: Context) {
    val density = context.resources.displayMetrics.density

    // 绘制选择框的画笔
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = 0.8f * density
    }
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        style = Paint.Style.FILL
    }
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x33000000
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    // 选择框指示符
    val deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_dot_close)
    val transformIcon = AppCompatResources.getDrawable(context, R.drawable.ic_music_transform_handle)
    /**
     * Each draw call overwrites these with the last drawn handle rectangles; hitTest works out its
     * own.
     */
    val deleteBounds = RectF()
    val transformBounds = RectF()

    // 命中按钮
    fun hitTest(x: Float, y: Float, selectionRect: RectF): SelectionAction? {
        // An empty selection, with zero or negative width or height, has no handles, so no touch
        // can hit one.
        if (selectionRect.isEmpty) return null
        val size = 18f * density
        val half = size / 2f
        val gap = 8f * density

        val deletePt = pointAlongDirection(
            selectionRect.left, selectionRect.top, selectionRect.centerX(), selectionRect.centerY(), gap
        )
        val deleteRect = RectF(deletePt.first - half, deletePt.second - half, deletePt.first + half, deletePt.second + half)

        val transformPt = pointAlongDirection(
            selectionRect.right, selectionRect.bottom, selectionRect.centerX(), selectionRect.centerY(), gap
        )
        val transformRect = RectF(transformPt.first - half, transformPt.second - half, transformPt.first + half, transformPt.second + half)

        // With density 2, a handle is 36 px wide and the tolerance adds 20 px on each side, so the
        // hit box is 76 px square.
        val tolerance = 10f * density

        val deleteHit = RectF(deleteRect.left - tolerance, deleteRect.top - tolerance,
            deleteRect.right + tolerance, deleteRect.bottom + tolerance)
        // Delete is tested first, so when a small selection makes the two hit boxes overlap, a
        // touch in the overlap counts as delete.
        if (deleteHit.contains(x, y)) return SelectionAction.DELETE

        val transformHit = RectF(transformRect.left - tolerance, transformRect.top - tolerance,
            transformRect.right + tolerance, transformRect.bottom + tolerance)
        if (transformHit.contains(x, y)) return SelectionAction.TRANSFORM

        return null
    }

    // 绘制选择框
    fun draw(canvas: Canvas, selectionRect: RectF) {
        if (selectionRect.isEmpty) return


        // 绘制视图框架
        canvas.drawRect(selectionRect, strokePaint)

        // 绘制删除图标
        val size = 18f * density
        val half = size / 2f
        val gap = 8f * density

        val deletePt = pointAlongDirection(
            selectionRect.left, selectionRect.top, selectionRect.centerX(), selectionRect.centerY(), gap
        )
        deleteBounds.set(deletePt.first - half, deletePt.second - half, deletePt.first + half, deletePt.second + half)
        drawHandle(canvas, deleteBounds, deleteIcon)

        // 绘制变换图标
        val transformPt = pointAlongDirection(
            selectionRect.right, selectionRect.bottom, selectionRect.centerX(), selectionRect.centerY(), gap
        )
        transformBounds.set(transformPt.first - half, transformPt.second - half, transformPt.first + half, transformPt.second + half)
        drawHandle(canvas, transformBounds, transformIcon)
    }

    // 绘制按钮
    fun drawHandle(canvas: Canvas, rect: RectF, icon: Drawable?) {
        // The handle rectangle is square, so a corner radius of half its height draws a circle,
        // filled white and then outlined in translucent black.
        val radius = rect.height() / 2f
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        canvas.drawRoundRect(rect, radius, radius, shadowPaint)

        // A missing icon skips only the glyph; the 10 dp icon is centred in the handle, with its
        // bounds cut to whole pixels.
        icon?.let {
            val iconSize = 10f * density
            val left = (rect.centerX() - iconSize / 2f).toInt()
            val top = (rect.centerY() - iconSize / 2f).toInt()
            it.setBounds(left, top, (left + iconSize).toInt(), (top + iconSize).toInt())
            it.draw(canvas)
        }
    }

    companion object {
        /**
         * Moves (x, y) by distance along the direction from the centre to that point. For a 100 by
         * 100 rectangle at the origin, the top-left corner gives dx = dy = -50 and a length of
         * about 70.7, so a distance of 16 gives about (-11.3, -11.3).
         */
        fun pointAlongDirection(x: Float, y: Float, centerX: Float, centerY: Float, distance: Float): Pair<Float, Float> {
            val dx = x - centerX
            val dy = y - centerY
            val length = hypot(dx.toDouble(), dy.toDouble()).toFloat()
            // Lengths below 1 are raised to 1 so there is no division by zero. A point at the
            // centre stays where it is, and a point closer than 1 px moves less than the full
            // distance.
            val base = if (length < 1f) 1f else length

            val normalizedDx = dx / base
            val normalizedDy = dy / base

            val targetX = x + normalizedDx * distance
            val targetY = y + normalizedDy * distance

            return Pair(targetX, targetY)
        }
    }
}
