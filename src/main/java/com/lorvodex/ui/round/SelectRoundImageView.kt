/*
 * Frames an AppCompatImageView with a rounded GradientDrawable background whose fill, stroke and
 * radii come from the Widgets_ImageView attributes, or with an XML drawable that replaces it.
 * Styling happens once in init, only when attrs is non-null, and also turns on clipToOutline.
 * init, the gradientDrawable getter and setSelectColor share backgroundDrawable. The background is
 * separate from the image source, which this class never sets.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundImageViewOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class SelectRoundImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val backgroundDrawable = GradientDrawable()
    /**
     * Only init reads this field. A value above 0 replaces all four per-corner radii.
     */
    @JvmField
    var cornerRadius = 0F
    private var strokeWidth: Int = 0
    private var topLeftRadius = 0F
    private var topRightRadius = 0F
    private var bottomLeftRadius = 0F
    private var bottomRightRadius = 0F
    /**
     * Starts from xhsTheme_colorTransparent and is overwritten in init when attrs is present.
     */
    private var backgroundColor =
            CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    private var drawable: Drawable? = null
    private var strokeColor = 0

    /**
     * This is the same object as the background in the gradient branch. Changes made through it
     * show while it stays the background.
     */
    val gradientDrawable: GradientDrawable
        get() = backgroundDrawable

    /**
     * Changes only the background, never the image. The gradient is kept for setSelectColor, and a
     * null resource leaves everything unchanged.
     */
    open fun setColorDrawable(@DrawableRes drawableRes: Int) {
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { drawable ->
            background = drawable
        }
    }

    init {
        attrs?.also { attributeSet ->
            clipToOutline = true
            with(context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_ImageView)) {
                // getDimensionPixelSize rounds and keeps any non-zero dimension at least 1px, so a
                // declared radius always passes the > 0 check.
                cornerRadius =
                        getDimensionPixelSize(R.styleable.Widgets_ImageView_widgets_round_radius, 0)
                                .toFloat()
                strokeWidth =
                        getDimensionPixelOffset(R.styleable.Widgets_ImageView_widgets_round_stroke_width, 0)
                topLeftRadius =
                        getDimensionPixelSize(
                                R.styleable.Widgets_ImageView_widgets_round_top_left_radius,
                                0
                        ).toFloat()
                topRightRadius =
                        getDimensionPixelSize(
                                R.styleable.Widgets_ImageView_widgets_round_top_right_radius,
                                0
                        )
                                .toFloat()
                bottomLeftRadius =
                        getDimensionPixelSize(
                                R.styleable.Widgets_ImageView_widgets_round_bottom_left_radius,
                                0
                        )
                                .toFloat()
                bottomRightRadius =
                        getDimensionPixelSize(
                                R.styleable.Widgets_ImageView_widgets_round_bottom_right_radius,
                                0
                        )
                                .toFloat()
                backgroundColor = CollectionUtils.getColor(
                        context,
                        getResourceId(
                                R.styleable.Widgets_ImageView_widgets_round_color,
                                R.color.xhsTheme_colorTransparent
                        ),
                        isInEditMode
                )
                // getDrawable returns null when the attribute is absent, and a null value selects
                // the gradient branch below.
                drawable = getDrawable(R.styleable.Widgets_ImageView_widgets_round_drawable)
                strokeColor = CollectionUtils.getColor(
                        context,
                        getResourceId(
                                R.styleable.Widgets_ImageView_widgets_round_stroke_color,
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
                // For example, radius 16px with bottom-left 4px still gives every corner 16px. The
                // per-corner values apply only when the radius is 0.
                if (this@SelectRoundImageView.cornerRadius > 0) {
                    this.cornerRadius = this@SelectRoundImageView.cornerRadius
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
            // With an XML drawable, the gradient is left unused and RoundImageViewOutline defines
            // the clip.
            drawable?.apply {
                background = this
                outlineProvider = RoundImageViewOutline(this@SelectRoundImageView)
            } ?: run {
                // The default background outline then follows the gradient's corners, so
                // clipToOutline rounds the whole view, including its image.
                background = backgroundDrawable
            }
        }
    }

    /**
     * Reinstates the gradient with a new fill, keeping the radii and stroke. The outline provider
     * set in init stays in place.
     */
    open fun setSelectColor(selectColor: Int) {
        backgroundDrawable.setColor(selectColor)
        background = backgroundDrawable
        invalidate()
    }
}
