/*
 * Styles an AppCompatEditText with a rounded GradientDrawable background from the Widgets_EditText
 * attributes, or with an XML drawable that stands in for it. init reads and recycles the
 * attributes, applies padding through PaddingHelper, then sets up and assigns the background. None
 * of this runs when attrs is null. The gradient is a single shared instance: setSelectColor
 * recolours it and gradientDrawable exposes it.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.PaddingHelper
import app.ui.outline.RoundEditTextOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

/**
 * The default defStyleAttr is editTextStyle, so callers that omit it get the theme's edit-text
 * style. The same value is handed to PaddingHelper.
 */
open class SelectRoundEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val backgroundDrawable = GradientDrawable()
    @JvmField
    var cornerRadius = 0F
    /**
     * Stroke width in whole pixels. getDimensionPixelOffset truncates, so 1.5px becomes 1.
     */
    private var strokeWidth: Int = 0
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var backgroundColor =
        CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    /**
     * Non-null only when widgets_round_drawable is set. In that case this drawable, not the
     * gradient, becomes the background.
     */
    private var drawable: Drawable? = null
    private var strokeColor = 0

    val gradientDrawable: GradientDrawable
        get() = backgroundDrawable

    /**
     * Replaces the background without changing the gradient, so setSelectColor can restore it. The
     * call has no effect when ResourcesCompat returns null.
     */
    open fun setColorDrawable(@DrawableRes drawableRes: Int) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable ->
            background = drawable
        }
    }

    init {
        attrs?.also { attributeSet ->
            clipToOutline = true
            // Values are copied into fields before recycle(), because the TypedArray can't be read
            // afterwards.
            with(context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_EditText)) {
                cornerRadius =
                    getDimensionPixelSize(R.styleable.Widgets_EditText_widgets_round_radius, 0)
                        .toFloat()
                strokeWidth =
                    getDimensionPixelOffset(R.styleable.Widgets_EditText_widgets_round_stroke_width, 0)
                topLeftRadius =
                    getDimensionPixelSize(R.styleable.Widgets_EditText_widgets_round_top_left_radius, 0)
                        .toFloat()
                topRightRadius =
                    getDimensionPixelSize(R.styleable.Widgets_EditText_widgets_round_top_right_radius, 0)
                        .toFloat()
                bottomLeftRadius =
                    getDimensionPixelSize(R.styleable.Widgets_EditText_widgets_round_bottom_left_radius, 0)
                        .toFloat()
                bottomRightRadius =
                    getDimensionPixelSize(R.styleable.Widgets_EditText_widgets_round_bottom_right_radius, 0)
                        .toFloat()
                backgroundColor = CollectionUtils.getColor(
                        context,
                        getResourceId(R.styleable.Widgets_EditText_widgets_round_color, R.color.xhsTheme_colorTransparent),
                        isInEditMode
                )
                drawable = getDrawable(R.styleable.Widgets_EditText_widgets_round_drawable)
                strokeColor = CollectionUtils.getColor(
                        context,
                        getResourceId(R.styleable.Widgets_EditText_widgets_round_stroke_color, R.color.xhsTheme_colorTransparent),
                        isInEditMode
                )
                recycle()
            }

            // apply padding
            PaddingHelper.applyPadding(this, attributeSet, defStyleAttr)

            // round drawable
            backgroundDrawable.apply {
                // Padding is already set by this point. Assigning the background after this block
                // is the last step of init.
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                setStroke(strokeWidth, strokeColor)
                if (this@SelectRoundEditText.cornerRadius > 0) {
                    this.cornerRadius = this@SelectRoundEditText.cornerRadius
                } else {
                    // The array holds x/y pairs clockwise from top-left. For example, top-left and
                    // top-right at 8px give [8,8,8,8,0,0,0,0], which rounds only the top edge.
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
            // An XML drawable wins. The gradient is built but unused, and RoundEditTextOutline
            // provides the clip outline.
            drawable?.apply {
                background = this
                outlineProvider = RoundEditTextOutline(this@SelectRoundEditText)
            } ?: run {
                background = backgroundDrawable
            }
        }
    }

    /**
     * Keeps the radii and stroke, changes only the fill, and puts the gradient back as the
     * background.
     */
    open fun setSelectColor(selectColor: Int) {
        backgroundDrawable.setColor(selectColor)
        background = backgroundDrawable
        invalidate()
    }
}
