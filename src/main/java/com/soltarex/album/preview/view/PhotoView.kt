package com.soltarex.album.preview.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view the previews zoom in: the picture is fitted to the view, pinch zooms it up to the
 * maximum scale, a drag pans it when zoomed, a double tap zooms in or back to fit.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Keeps the fit (base) matrix and the user's zoom/pan (supp) matrix. */
    inner class Attacher {
        val baseMatrix = Matrix()
        val suppMatrix = Matrix()
        private val drawMatrix = Matrix()

        fun getDrawMatrix(): Matrix {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            return drawMatrix
        }

        fun getDisplayMatrix(): Matrix = Matrix(getDrawMatrix())
    }

    @JvmField val attacher = Attacher()
    private var maxScale = 3f
    private var zoomDuration = 200L

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (currentScale() * detector.scaleFactor).coerceIn(1f, maxScale)
            val factor = target / currentScale()
            attacher.suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (currentScale() <= 1f) return false
            attacher.suppMatrix.postTranslate(-dx, -dy)
            applyMatrix()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val from = currentScale()
            val to = if (from > 1f) 1f else (maxScale + 1f) / 2f
            ValueAnimator.ofFloat(from, to).apply {
                duration = zoomDuration
                addUpdateListener {
                    val factor = (it.animatedValue as Float) / currentScale()
                    attacher.suppMatrix.postScale(factor, factor, e.x, e.y)
                    applyMatrix()
                }
            }.start()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setMaximumScale(scale: Float) {
        maxScale = scale
    }

    fun setZoomTransitionDuration(millis: Int) {
        zoomDuration = millis.toLong()
    }

    /** The drawable's bounds as shown on screen, or null without a drawable. */
    fun getDisplayRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        attacher.getDrawMatrix().mapRect(rect)
        return rect
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // the ImageView constructor may set a drawable before the fields here exist
        @Suppress("SENSELESS_COMPARISON") if (attacher == null) return
        attacher.suppMatrix.reset()
        updateBaseMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBaseMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && currentScale() <= 1f) {
            attacher.suppMatrix.reset()
            applyMatrix()
        }
        return true
    }

    private fun currentScale(): Float {
        val values = FloatArray(9)
        attacher.suppMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun updateBaseMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        attacher.baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    private fun applyMatrix() {
        imageMatrix = attacher.getDrawMatrix()
    }
}
