/*
 * Backs a ConstraintLayout with a rounded GradientDrawable configured from the
 * Widgets_ConstraintLayout attributes, or with an XML drawable that takes its place. The view
 * turns on clipToOutline and builds its background in a single pass in init, and only when attrs
 * is non-null. backgroundDrawable is the shared state: init shapes it, gradientDrawable exposes
 * it, and setSelectColor recolours it and makes it the background again.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundConstraintLayoutOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class SelectRoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val backgroundDrawable = GradientDrawable()
    /**
     * This field is public so callers can read it. Writes after construction do not reach the
     * drawable, because only init reads it.
     */
    @JvmField
    var cornerRadius = 0F
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var bottomRightRadius = 0F
    /**
     * Stroke width in whole pixels, read with getDimensionPixelOffset, which truncates rather than
     * rounds.
     */
    private var strokeWidth: Int = 0
    private var backgroundColor =
        CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    /**
     * Null unless widgets_round_drawable is set. Its value decides which background branch init
     * takes.
     */
    private var drawable: Drawable? = null
    private var strokeColor = 0

    val gradientDrawable: GradientDrawable
        get() = backgroundDrawable

    /**
     * Leaves backgroundDrawable configured, so setSelectColor can switch back to it. Does nothing
     * if the resource resolves to null.
     */
    open fun setColorDrawable(@DrawableRes drawableRes: Int) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable ->
            background = drawable
        }
    }

    init {
        attrs?.also { attributeSet ->
            clipToOutline = true
            // Only the attribute set is passed here. Values therefore come from the XML
            // attributes, the tag's style and the theme, not from the defStyle given to the
            // constructor.
            with(context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_ConstraintLayout)) {
                cornerRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_radius,
                        0
                    ).toFloat()
                // For example, 0.3dp at density 3 is 0.9px, which truncates to a 0px stroke.
                strokeWidth =
                    getDimensionPixelOffset(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_stroke_width,
                        0
                    )
                topLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_top_left_radius,
                        0
                    ).toFloat()
                topRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_top_right_radius,
                        0
                    ).toFloat()
                bottomLeftRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_bottom_left_radius,
                        0
                    ).toFloat()
                bottomRightRadius =
                    getDimensionPixelSize(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_bottom_right_radius,
                        0
                    ).toFloat()
                // The fallback is the xhsTheme_colorTransparent resource id, which is resolved
                // with isInEditMode just like a declared color.
                backgroundColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_color,
                        R.color.xhsTheme_colorTransparent
                    ),
                    isInEditMode
                )
                drawable = getDrawable(R.styleable.Widgets_ConstraintLayout_widgets_round_drawable)
                strokeColor = CollectionUtils.getColor(
                    context,
                    getResourceId(
                        R.styleable.Widgets_ConstraintLayout_widgets_round_stroke_color,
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
                // For example, radius 10px makes all four corners 10px even if top-right is 20px.
                // The four separate values are used only when the radius is 0.
                if (this@SelectRoundConstraintLayout.cornerRadius > 0) {
                    this.cornerRadius = this@SelectRoundConstraintLayout.cornerRadius
                } else {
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
            // The XML drawable replaces the gradient. The clip shape then comes from
            // RoundConstraintLayoutOutline rather than from the background.
            drawable?.apply {
                background = this
                outlineProvider = RoundConstraintLayoutOutline(this@SelectRoundConstraintLayout)
            } ?: run {
                background = backgroundDrawable
            }
        }
    }

    /**
     * This also overrides any background set by setColorDrawable or XML. invalidate() requests a
     * redraw.
     */
    open fun setSelectColor(selectColor: Int) {
        backgroundDrawable.setColor(selectColor)
        background = backgroundDrawable
        invalidate()
    }
}
