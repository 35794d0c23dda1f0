/*
 * An AppCompatButton with a rounded GradientDrawable background built from the Widgets_Button
 * attributes, unless an XML drawable replaces it. init runs in a fixed order: it reads all
 * attributes and recycles the array, applies padding through PaddingHelper, then configures and
 * assigns the background. Only the path where attrs is present styles the button. The gradient
 * instance persists, so setSelectColor and the gradientDrawable getter work on what init built.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.PaddingHelper
import app.ui.outline.RoundButtonOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class SelectRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * This field is never reassigned; setSelectColor recolours this same object.
     */
    private val backgroundDrawable = GradientDrawable()
    @JvmField
    var cornerRadius = 0F
    /**
     * Stroke width in whole pixels, passed to setStroke together with strokeColor.
     */
    private var strokeWidth: Int = 0
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var backgroundColor =
        CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    private var drawable: Drawable? = null
    /**
     * Holds 0 until init reads widgets_round_stroke_color. With null attrs it is never used.
     */
    private var strokeColor = 0

    val gradientDrawable: GradientDrawable
        get() = backgroundDrawable

    /**
     * Swaps in a resource drawable as the background without touching the gradient or the outline
     * provider. If ResourcesCompat returns null, nothing changes.
     */
    open fun setColorDrawable(@DrawableRes drawableRes: Int) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable ->
            background = drawable
        }
    }

    init {
        attrs?.also { attributeSet ->
            clipToOutline = true
            // Every value is copied out before recycle(), since the TypedArray must not be read
            // after that call.
            with(context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_Button)) {
                cornerRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_Button_widgets_round_radius,
                        0
                    ).toFloat()
                strokeWidth =
                    getDimensionPixelOffset(R.styleable.Widgets_Button_widgets_round_stroke_width, 0)
                topLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_Button_widgets_round_top_left_radius,
                        0
                    ).toFloat()
                topRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_Button_widgets_round_top_right_radius,
                        0
                    ).toFloat()
                bottomLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_Button_widgets_round_bottom_left_radius,
                        0
                    ).toFloat()
                bottomRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_Button_widgets_round_bottom_right_radius,
                        0
                    ).toFloat()
                backgroundColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_Button_widgets_round_color,
                        R.color.xhsTheme_colorTransparent
                    ),
                    isInEditMode
                )
                drawable = getDrawable(R.styleable.Widgets_Button_widgets_round_drawable)
                strokeColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_Button_widgets_round_stroke_color,
                        R.color.xhsTheme_colorTransparent
                    ),
                    isInEditMode
                )
                recycle()
            }

            // apply padding
            PaddingHelper.applyPadding(this, attributeSet, defStyleAttr)

            // round drawable
            backgroundDrawable.apply {
                // Padding has already been applied from attributeSet and defStyleAttr at this
                // point. The drawable is configured here and only assigned as the background
                // afterwards.
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                setStroke(strokeWidth, strokeColor)
                // Any radius above 0 overrides the per-corner values. At 0, the cornerRadii array
                // below is used instead.
                if (this@SelectRoundButton.cornerRadius > 0) {
                    this.cornerRadius = this@SelectRoundButton.cornerRadius
                } else {
                    // The array holds x/y pairs per corner, clockwise from top-left. For example,
                    // setting only bottom-right to 6px gives [0,0,0,0,6,6,0,0].
                    cornerRadii =
                        floatArrayOf(
                            topLeftRadius,
                            topLeftRadius,
                            topRightRadius,
                            topRightRadius,
                            bottomRightRadius,
                            bottomRightRadius,
                            bottomLeftRadius,
                            bottomLeftRadius
                        )
                }
            }
            // With an XML drawable, the gradient stays built but unused, and RoundButtonOutline
            // provides the outline used for clipping.
            drawable?.apply {
                background = this
                outlineProvider = RoundButtonOutline(this@SelectRoundButton)
            } ?: run {
                background = backgroundDrawable
            }
        }
    }

    /**
     * Restores the gradient as the background with the new fill, keeping the radii and stroke,
     * then requests a repaint.
     */
    open fun setSelectColor(selectColor: Int) {
        backgroundDrawable.setColor(selectColor)
        background = backgroundDrawable
        invalidate()
    }
}
