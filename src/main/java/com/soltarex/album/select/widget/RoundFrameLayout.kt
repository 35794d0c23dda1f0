/*
 * A FrameLayout whose drawing is shaped by a RoundCornerHelper, which gets the attributes at
 * construction, tracks the view size, and draws over the content once the children are drawn. draw
 * saves a canvas layer, draws the normal content into it, then hands the canvas to the helper.
 * Each radius and stroke setter converts dp to pixels using the system display metrics, stores the
 * value on the helper, calls setSize with the helper's current size so it rebuilds its geometry,
 * and invalidates to redraw.
 */
package com.soltarex.album.select.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import app.widget.listener.RoundCornerHelper

class RoundFrameLayout : FrameLayout {

    private val roundHelper = RoundCornerHelper()

    /**
     * Generates the one-, two- and three-argument constructors needed for code and XML inflation;
     * when no style attribute is given, -1 is passed to the superclass.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : super(context, attrs, defStyleAttr) {
        roundHelper.init(context, this, attrs)
    }

    override fun draw(canvas: Canvas) {
        try {
            // The layer uses the helper's layerRect only when its newLayer flag is set and the SDK
            // is above 28; otherwise it uses contentRect.
            canvas.saveLayer(
                if (roundHelper.newLayer && Build.VERSION.SDK_INT > 28) roundHelper.layerRect else roundHelper.contentRect,
                null,
                Canvas.ALL_SAVE_FLAG,
            )
            super.draw(canvas)
            roundHelper.draw(canvas, drawableState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The helper needs the new size to rebuild its shapes; the setters below reuse the stored
        // width and height for the same purpose.
        roundHelper.setSize(w, h)
    }

    fun setRadius(radius: Float) {
        // Radii are taken in dp and scaled by the system density, not the view's own resources;
        // for example, 8 dp at density 3 gives 24 px.
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.topLeftRadius = value
        roundHelper.topRightRadius = value
        roundHelper.bottomLeftRadius = value
        roundHelper.bottomRightRadius = value
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    /**
     * Only the two named corners change; the other corners keep their previous radii, and the same
     * holds for the other side setters.
     */
    fun setRadiusTop(radius: Float) {
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.topLeftRadius = value
        roundHelper.topRightRadius = value
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusRight(radius: Float) {
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.topRightRadius = value
        roundHelper.bottomRightRadius = value
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusBottom(radius: Float) {
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.bottomLeftRadius = value
        roundHelper.bottomRightRadius = value
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusLeft(radius: Float) {
        val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.topLeftRadius = value
        roundHelper.bottomLeftRadius = value
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusTopLeft(radius: Float) {
        roundHelper.topLeftRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusTopRight(radius: Float) {
        roundHelper.topRightRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusBottomLeft(radius: Float) {
        roundHelper.bottomLeftRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setRadiusBottomRight(radius: Float) {
        roundHelper.bottomRightRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics)
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    /**
     * The color is stored as given, unlike the width, which is converted from dp.
     */
    fun setStrokeColor(color: Int) {
        roundHelper.strokeColor = color
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }

    fun setStrokeWidth(width: Float) {
        roundHelper.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, Resources.getSystem().displayMetrics)
        roundHelper.setSize(roundHelper.width, roundHelper.height)
        roundHelper.view?.invalidate()
    }
}
