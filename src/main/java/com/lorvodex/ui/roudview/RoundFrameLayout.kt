/*
 * Gives a FrameLayout a rounded rectangular GradientDrawable background. Its fill, stroke and
 * corner radii come from the Widgets_FrameLayout attributes, or an XML drawable is shown in its
 * place. All styling runs once in init, and only when attrs is non-null. init, the
 * gradientDrawable getter and setSelectColor all share the one backgroundDrawable instance, so a
 * change made through any of them shows while that instance is the background.
 */
package com.lorvodex.ui.roudview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundFrameLayoutOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val backgroundDrawable = GradientDrawable()
    /**
     * Only init reads this field, so assigning it later does not change the corners. A value above
     * 0 overrides the four per-corner radii.
     */
    @JvmField
    var cornerRadius = 0F
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var bottomRightRadius = 0F
    private var strokeWidth: Int = 0
    private var backgroundColor =
        CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    private var drawable: Drawable? = null
    private var strokeColor = 0

    /**
     * Returns the shared instance, not a copy. Edits made through it show only while it is the
     * current background.
     */
    val gradientDrawable: GradientDrawable
        get() = backgroundDrawable

    /**
     * If ResourcesCompat returns null, the current background is kept. The gradient is left
     * untouched, so a later setSelectColor switches back to it.
     */
    open fun setColorDrawable(@DrawableRes drawableRes: Int) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable ->
            background = drawable
        }
    }

    init {
        attrs?.also { attributeSet ->
            clipToOutline = true
            // Every value is copied into a field before recycle(), because a recycled TypedArray
            // can't be queried.
            with(context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_FrameLayout)) {
                cornerRadius =
                    getDimensionPixelSize(R.styleable.Widgets_FrameLayout_widgets_round_radius, 0)
                        .toFloat()
                topLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_FrameLayout_widgets_round_top_left_radius,
                        0
                    ).toFloat()
                topRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_FrameLayout_widgets_round_top_right_radius,
                        0
                    )
                        .toFloat()
                bottomLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_FrameLayout_widgets_round_bottom_left_radius,
                        0
                    )
                        .toFloat()
                bottomRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_FrameLayout_widgets_round_bottom_right_radius,
                        0
                    )
                        .toFloat()
                // getDimensionPixelOffset truncates rather than rounds. For example, 0.5dp at
                // density 1.5 is 0.75px, which yields a 0px stroke.
                strokeWidth =
                    getDimensionPixelOffset(R.styleable.Widgets_FrameLayout_widgets_round_stroke_width, 0)
                backgroundColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_FrameLayout_widgets_round_color,
                        R.color.xhsTheme_colorTransparent
                    ),
                    isInEditMode
                )
                drawable = getDrawable(R.styleable.Widgets_FrameLayout_widgets_round_drawable)
                strokeColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_FrameLayout_widgets_round_stroke_color,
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
                if (this@RoundFrameLayout.cornerRadius > 0) {
                    this.cornerRadius = this@RoundFrameLayout.cornerRadius
                } else {
                    // The array holds x/y radius pairs clockwise from top-left, the order
                    // GradientDrawable expects. Top-left 8px with the rest 0 gives
                    // [8,8,0,0,0,0,0,0], which rounds only that corner.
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
            // An XML drawable takes priority. The gradient is still configured but is not shown,
            // and the custom outline provider supplies the clip shape.
            drawable?.apply {
                background = this
                outlineProvider = RoundFrameLayoutOutline(this@RoundFrameLayout)
            } ?: run {
                background = backgroundDrawable
            }
        }
    }

    /**
     * Changes only the fill and keeps the radii and stroke. It then reinstates the gradient as the
     * background, which undoes setColorDrawable or the XML drawable.
     */
    open fun setSelectColor(selectColor: Int) {
        backgroundDrawable.setColor(selectColor)
        background = backgroundDrawable
        invalidate()
    }
}
