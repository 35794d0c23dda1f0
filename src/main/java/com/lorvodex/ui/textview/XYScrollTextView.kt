/*
 * Tints the text with a vertical gradient over the last two line heights of the visible area,
 * fading to transparent while more text lies below and using one flat tint otherwise. Both
 * gradients are built in content coordinates from scrollY, so they are rebuilt on size changes and
 * on each touch move. onDraw then sets one of them as the paint shader before the normal text
 * drawing.
 */
package com.lorvodex.ui.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.widgets.R
import skin.res.SkinResources

class XYScrollTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var shadeGradient: LinearGradient? = null
    var normalGradient: LinearGradient? = null
    var mShader: Shader? = null

    fun updateGradients() {
        // The span runs from measuredHeight - 2*lineHeight + scrollY to measuredHeight + scrollY.
        // For example, height 300, lineHeight 40 and scrollY 100 give 320 to 400, the bottom two
        // visible lines. CLAMP paints everything above the span in the start colour.
        shadeGradient = LinearGradient(0f, measuredHeight - 2f * lineHeight + scrollY, 0f, measuredHeight.toFloat() + scrollY,
                SkinResources.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80),
                SkinResources.getColor(R.color.xhsTheme_colorTransparent),
                Shader.TileMode.CLAMP)

        // Both ends have the same colour, so all text gets one uniform tint.
        normalGradient = LinearGradient(0f, measuredHeight - 2f * lineHeight + scrollY, 0f, measuredHeight.toFloat() + scrollY,
                SkinResources.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80),
                SkinResources.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80),
                Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        val lines = lineCount
        // For example, 10 lines of 40 px give 400, which exceeds a 300 px view, so the fade is
        // chosen if scrolling down is still possible.
        val textHeight = lines * lineHeight

        // Fade out the last lines only while more text can be scrolled into view
        paint.shader = if (textHeight > measuredHeight && this.canScrollVertically(3)) shadeGradient else normalGradient
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradients()
        mShader = paint.shader
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_MOVE) {
            // Moves change scrollY, so the gradient must be rebuilt to stay on the visible bottom
            // lines.
            updateGradients()
        }
        return super.onTouchEvent(event)
    }
}
