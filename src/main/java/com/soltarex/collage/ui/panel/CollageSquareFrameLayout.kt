/*
 * Forces a square layout: a normal measure pass finds the width, then the frame is measured again
 * with that width as an exact size for both dimensions.
 */
package com.soltarex.collage.ui.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CollageSquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        // A zero width, as when nothing is laid out yet, keeps the first pass's result.
        if (measuredWidth <= 0) {
            return
        }
        val squareSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        super.onMeasure(squareSpec, squareSpec)
    }
}
