/*
 * Draws a LinearLayout on a rounded GradientDrawable that init builds from the
 * Widgets_LinearLayout attributes. Those attributes set the fill color, the stroke, and either one
 * radius or four per-corner radii. If an XML drawable is given, it is shown instead, together with
 * its own outline provider. Nothing is styled when attrs is null. setColorDrawable swaps the
 * background for a while, and setSelectColor recolours the shared gradient and restores it.
 */
package com.lorvodex.ui.roudview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundLinearLayoutOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val backgroundDrawable = GradientDrawable()
    @JvmField
    var cornerRadius = 0F
    /**
     * Per-corner radii in pixels. They are used only when cornerRadius is 0 or less.
     */
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var bottomRightRadius = 0F
    private var strokeWidth: Int = 0
    /**
     * The default fill comes from the xhsTheme_colorTransparent resource. init replaces it
     * whenever attrs is present.
     */
    private var backgroundColor =
        CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    private var drawable: Drawable? = null
    private var strokeColor = 0

    val gradientDrawable: GradientDrawable
        get() = backgroundDrawable

    open fun setColorDrawable(@DrawableRes drawableRes: Int) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable ->
            background = drawable
        }
    }

    init {
        // With null attrs, the view gets no gradient background and clipToOutline stays unset.
        attrs?.also { attributeSet ->
            clipToOutline = true
            with(context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_LinearLayout)) {
                // getDimensionPixelSize rounds to whole pixels and keeps any non-zero dimension at
                // least 1px, so every declared radius passes the > 0 test below.
                cornerRadius =
                    getDimensionPixelSize(R.styleable.Widgets_LinearLayout_widgets_round_radius, 0)
                        .toFloat()
                topLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_LinearLayout_widgets_round_top_left_radius,
                        0
                    ).toFloat()
                topRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_LinearLayout_widgets_round_top_right_radius,
                        0
                    )
                        .toFloat()
                bottomLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_LinearLayout_widgets_round_bottom_left_radius,
                        0
                    )
                        .toFloat()
                bottomRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_LinearLayout_widgets_round_bottom_right_radius,
                        0
                    )
                        .toFloat()
                strokeWidth =
                    getDimensionPixelOffset(R.styleable.Widgets_LinearLayout_widgets_round_stroke_width, 0)
                // If widgets_round_color is missing, the xhsTheme_colorTransparent resource id is
                // used before the color is resolved.
                backgroundColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_LinearLayout_widgets_round_color,
                        R.color.xhsTheme_colorTransparent
                    ),
                    isInEditMode
                )
                drawable = getDrawable(R.styleable.Widgets_LinearLayout_widgets_round_drawable)
                strokeColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_LinearLayout_widgets_round_stroke_color,
                        R.color.xhsTheme_colorTransparent
                    ),
                    isInEditMode
                )
                recycle()
            }

            // round drawable
            backgroundDrawable.apply {
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                setStroke(strokeWidth, strokeColor)

                // A uniform radius wins. For example, radius 12px with top-left 4px gives all four
                // corners 12px and ignores the per-corner values.
                if (this@RoundLinearLayout.cornerRadius > 0) {
                    this.cornerRadius = this@RoundLinearLayout.cornerRadius
                } else {
                    cornerRadii = floatArrayOf(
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
            drawable?.apply {
                background = this
                outlineProvider = RoundLinearLayoutOutline(this@RoundLinearLayout)
            } ?: run {
                // Without an XML drawable, the gradient becomes the background. The default
                // background-based outline and clipToOutline then clip children to its corners.
                background = backgroundDrawable
            }
        }
    }

    /**
     * Changes the same instance that gradientDrawable exposes. The outline provider chosen in init
     * is left as it was.
     */
    open fun setSelectColor(selectColor: Int) {
        backgroundDrawable.setColor(selectColor)
        background = backgroundDrawable
        invalidate()
    }
}
