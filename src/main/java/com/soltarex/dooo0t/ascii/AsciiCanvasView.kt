/*
 * Draws a base image fitted into the padded view area, with a preview bitmap laid over it at a
 * fractional region, rotated and optionally mirrored. setTransform and setPreviewBitmap only store
 * state and invalidate, and onDraw reads that state. Recycled bitmaps are dropped when they are
 * set and checked again at draw time. With no base image or region, only the preview is drawn,
 * fitted to the whole area.
 */
package com.soltarex.dooo0t.ascii

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.media.session.HashHelper
import android.util.AttributeSet
import android.view.View
import app.ascii.sticker.EditorHelpers
import app.util.StringUtils

class AsciiCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val paint = EditorHelpers.paintWithFilter(1, true)
    private var bitmap: Bitmap? = null
    private var previewBitmap: Bitmap? = null
    private var region: RectF? = null
    private var rotation = 0f
    private var mirrored = false

    fun setTransform(
        bitmap: Bitmap?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        rotation: Float,
        mirrored: Boolean,
    ) {
        this.bitmap = bitmap?.takeUnless { it.isRecycled }
        // The region is kept only alongside a usable bitmap, so onDraw's null check on either one
        // covers both.
        this.region = if (this.bitmap == null) null else RectF(left, top, right, bottom)
        this.rotation = rotation
        this.mirrored = mirrored
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val area = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(),
        )
        val fullBitmap = bitmap
        val target = region
        // A bitmap can be recycled after setTransform stored it, so it is checked again before
        // drawing.
        if (fullBitmap == null || target == null || fullBitmap.isRecycled) {
            previewBitmap?.let { preview ->
                if (preview.isRecycled) {
                    // A recycled preview is forgotten so later draws skip it.
                    previewBitmap = null
                } else {
                    canvas.drawBitmap(preview, null, StringUtils.fitRect(area, preview.width, preview.height), paint)
                }
            }
            return
        }
        val source = StringUtils.fitRect(area, fullBitmap.width, fullBitmap.height)
        canvas.drawBitmap(fullBitmap, null, source, paint)

        // The region's left/top locate the center and its right/bottom give the size, as fractions of the image.
        val centerX = EditorHelpers.widthTimesPlus(source, target.left, source.left)
        val centerY = HashHelper.heightTimesPlus(source, target.top, source.top)
        // For example, a fitted image 400 pixels wide with target.right 0.25 gives a preview 100
        // pixels wide.
        val displayWidth = source.width() * target.right
        val displayHeight = source.height() * target.bottom
        // A zero or negative size leaves only the base image drawn.
        if (displayWidth <= 0f || displayHeight <= 0f) return
        previewBitmap?.takeUnless { it.isRecycled }?.let { preview ->
            canvas.save()
            canvas.translate(centerX, centerY)
            // rotation is held in radians, and Canvas.rotate takes degrees.
            canvas.rotate(Math.toDegrees(rotation.toDouble()).toFloat())
            if (mirrored) canvas.scale(-1f, 1f)
            // The destination rect is centred on the translated origin, so rotation and mirroring
            // pivot around the region's center.
            canvas.drawBitmap(
                preview,
                null,
                RectF(-displayWidth / 2f, -displayHeight / 2f, displayWidth / 2f, displayHeight / 2f),
                paint,
            )
            canvas.restore()
        }
    }

    fun setPreviewBitmap(bitmap: Bitmap?) {
        previewBitmap = bitmap?.takeUnless { it.isRecycled }
        invalidate()
    }
}
