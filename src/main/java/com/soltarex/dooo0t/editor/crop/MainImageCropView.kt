package com.soltarex.dooo0t.editor.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Crop view of MainImageCropActivity: shows the bitmap fitted into the view and a crop frame the
 * user drags (inside) or resizes (by a corner, when resizable), kept inside the image and at the
 * fixed aspect ratio when one is set.
 */
class MainImageCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var bitmap: Bitmap? = null
    var initialNormalizedRect: RectF? = null
    var cropShape: CropContextHolder.CropShape = CropContextHolder.CropShape.RECTANGLE
    var aspectRatio: Float? = null
    var resizable: Boolean = true
    var scale: Float = 1f
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var cropRectInitialized: Boolean = false
    val cropRect = RectF()

    /** Where the bitmap is drawn, in view coordinates. */
    @JvmField
    val imageRect = RectF()

    @JvmField
    var hasImage: Boolean = false

    private val density = resources.displayMetrics.density
    private val minSize = 48f * density
    private val handleSlop = 28f * density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.WHITE
    }
    private val dimPath = Path()

    // 0 = none, 1 = move, 2..5 = corner left-top, right-top, right-bottom, left-bottom
    private var dragMode = 0
    private var lastX = 0f
    private var lastY = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout()
    }

    /** Fits the bitmap into the view (with zoom and pan) and places the crop frame the first time. */
    fun updateLayout() {
        val bmp = bitmap
        if (bmp == null || bmp.width <= 0 || bmp.height <= 0 || width <= 0 || height <= 0) {
            hasImage = bmp != null
            imageRect.setEmpty()
            return
        }
        hasImage = true
        val margin = 24f * density
        val availW = max(1f, width - 2 * margin)
        val availH = max(1f, height - 2 * margin)
        val fit = min(availW / bmp.width, availH / bmp.height) * scale
        val w = bmp.width * fit
        val h = bmp.height * fit
        val left = (width - w) / 2f + offsetX
        val top = (height - h) / 2f + offsetY
        imageRect.set(left, top, left + w, top + h)
        if (!cropRectInitialized) {
            val initial = initialNormalizedRect
            if (initial != null && initial.width() > 0f && initial.height() > 0f) {
                cropRect.set(
                    imageRect.left + initial.left * w,
                    imageRect.top + initial.top * h,
                    imageRect.left + initial.right * w,
                    imageRect.top + initial.bottom * h,
                )
                cropRect.intersect(imageRect)
            } else {
                val ratio = aspectRatio
                if (ratio == null) {
                    cropRect.set(imageRect)
                } else {
                    val cw = min(w, h * ratio)
                    val ch = cw / ratio
                    cropRect.set(imageRect.centerX() - cw / 2f, imageRect.centerY() - ch / 2f, imageRect.centerX() + cw / 2f, imageRect.centerY() + ch / 2f)
                }
            }
            cropRectInitialized = true
        }
    }

    /** The crop frame normalized to the bitmap, or null when there is no image or no frame. */
    fun getResult(): RectF? {
        if (!hasImage || imageRect.isEmpty || cropRect.isEmpty) return null
        val kept = RectF()
        if (!kept.setIntersect(cropRect, imageRect)) return null
        val w = imageRect.width()
        val h = imageRect.height()
        return RectF(
            ((kept.left - imageRect.left) / w).coerceIn(0f, 1f),
            ((kept.top - imageRect.top) / h).coerceIn(0f, 1f),
            ((kept.right - imageRect.left) / w).coerceIn(0f, 1f),
            ((kept.bottom - imageRect.top) / h).coerceIn(0f, 1f),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        if (imageRect.isEmpty) return
        canvas.drawBitmap(bmp, null, imageRect, bitmapPaint)
        dimPath.reset()
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(imageRect, Path.Direction.CW)
        if (cropShape == CropContextHolder.CropShape.ELLIPSE) {
            dimPath.addOval(cropRect, Path.Direction.CW)
        } else {
            dimPath.addRect(cropRect, Path.Direction.CW)
        }
        canvas.drawPath(dimPath, dimPaint)
        if (cropShape == CropContextHolder.CropShape.ELLIPSE) {
            canvas.drawOval(cropRect, framePaint)
        }
        canvas.drawRect(cropRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!hasImage) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragMode = hitTest(event.x, event.y)
                lastX = event.x
                lastY = event.y
                return dragMode != 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                if (dragMode == 1) moveBy(dx, dy) else if (dragMode >= 2) resizeCorner(dragMode, event.x, event.y)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragMode = 0
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun hitTest(x: Float, y: Float): Int {
        if (resizable) {
            val corners = arrayOf(
                cropRect.left to cropRect.top, cropRect.right to cropRect.top,
                cropRect.right to cropRect.bottom, cropRect.left to cropRect.bottom,
            )
            corners.forEachIndexed { i, (cx, cy) ->
                if (abs(x - cx) <= handleSlop && abs(y - cy) <= handleSlop) return i + 2
            }
        }
        return if (cropRect.contains(x, y)) 1 else 0
    }

    private fun moveBy(dx: Float, dy: Float) {
        val mx = dx.coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
        val my = dy.coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
        cropRect.offset(mx, my)
    }

    private fun resizeCorner(mode: Int, x: Float, y: Float) {
        // The opposite corner stays fixed.
        val fixedX = if (mode == 2 || mode == 5) cropRect.right else cropRect.left
        val fixedY = if (mode == 2 || mode == 3) cropRect.bottom else cropRect.top
        val px = x.coerceIn(imageRect.left, imageRect.right)
        val py = y.coerceIn(imageRect.top, imageRect.bottom)
        var w = max(minSize, abs(px - fixedX))
        var h = max(minSize, abs(py - fixedY))
        val ratio = aspectRatio
        if (ratio != null) {
            if (w / h > ratio) w = h * ratio else h = w / ratio
        }
        val signX = if (mode == 2 || mode == 5) -1f else 1f
        val signY = if (mode == 2 || mode == 3) -1f else 1f
        val maxW = if (signX < 0) fixedX - imageRect.left else imageRect.right - fixedX
        val maxH = if (signY < 0) fixedY - imageRect.top else imageRect.bottom - fixedY
        if (w > maxW) { w = maxW; if (ratio != null) h = w / ratio }
        if (h > maxH) { h = maxH; if (ratio != null) w = h * ratio }
        val otherX = fixedX + signX * w
        val otherY = fixedY + signY * h
        cropRect.set(min(fixedX, otherX), min(fixedY, otherY), max(fixedX, otherX), max(fixedY, otherY))
    }
}
