/*
 * A BadgeView that places itself inside a FrameLayout parent using a gravity and margins chosen
 * from badgePosition. applyLayoutParams reuses the current params when they are margin params,
 * otherwise creates wrap-content FrameLayout params, and always forces wrap-content size. It then
 * maps positions 1 to 6 to top-left, top-right, bottom-left, bottom-right, centre and right. Any
 * other value keeps the existing gravity and margins. In the four corner cases, the horizontal and
 * vertical margins are applied only on the two sides that touch the chosen corner.
 */
package com.lorvodex.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

class NewBadgeView : BadgeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    fun setTextSize(size: Int) {

    }

    fun setViewBackgroundResource(resId: Int) {
        setBackgroundResource(resId)
    }

    override fun applyLayoutParams() {
        val layoutParams =
                (if (layoutParams == null || layoutParams !is ViewGroup.MarginLayoutParams)
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                else layoutParams) as FrameLayout.LayoutParams

        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        when (badgePosition) {
            1 -> {
                layoutParams.gravity = Gravity.LEFT or Gravity.TOP
                layoutParams.setMargins(horizontalMargin, verticalMargin, 0, 0)
            }

            2 -> {
                layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
                layoutParams.setMargins(0, verticalMargin, horizontalMargin, 0)
            }

            3 -> {
                layoutParams.gravity = Gravity.LEFT or Gravity.BOTTOM
                layoutParams.setMargins(horizontalMargin, 0, 0, verticalMargin)
            }

            4 -> {
                layoutParams.gravity = Gravity.RIGHT or Gravity.BOTTOM
                layoutParams.setMargins(0, 0, horizontalMargin, verticalMargin)
            }
            // The centre and right positions clear all four margins.
            5 -> {
                layoutParams.gravity = Gravity.CENTER
                layoutParams.setMargins(0, 0, 0, 0)
            }
            6 -> {
                layoutParams.gravity = Gravity.RIGHT
                layoutParams.setMargins(0, 0, 0, 0)
            }
            else -> {}
        }
        // Reassigning the params makes the parent lay the badge out again with the new gravity and
        // margins.
        setLayoutParams(layoutParams)
    }
}
