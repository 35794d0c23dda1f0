/*
 * Gives a text view a rectangular background, with optional stroke and rounded corners, configured
 * from XML. The init block reads the Widgets_TextView attributes into the fields and styles
 * roundDrawable from them. It then installs either the attribute drawable or roundDrawable as the
 * background. The fields are read only inside init, so changing them later redraws nothing. After
 * construction, setSelectColor, setColorDrawable and getGradientDrawable are the ways to change
 * the look.
 */
package com.lorvodex.ui.roudview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundTextViewOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

/**
 * 圆角TextView
 */
open class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Styled only when attrs is non-null. A view built in code keeps this drawable unconfigured
     * and gets no background from this class.
     */
    val roundDrawable: GradientDrawable = GradientDrawable()
    var fillColor = CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    @JvmField
    var backgroundDrawable: Drawable? = null
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    @JvmField
    var cornerRadius: Float = 0f
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f

    init {
        if (attrs != null) {
            clipToOutline = true
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.Widgets_TextView)
            // A value above 0 here overrides all four per-corner radii. getDimensionPixelSize
            // keeps any nonzero size at least 1 px.
            cornerRadius =
                a.getDimensionPixelSize(R.styleable.Widgets_TextView_widgets_round_radius, 0)
                    .toFloat()
            // getDimensionPixelOffset truncates, so a 0.6px stroke becomes 0.
            strokeWidth =
                a.getDimensionPixelOffset(R.styleable.Widgets_TextView_widgets_round_stroke_width, 0)
            topLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_TextView_widgets_round_top_left_radius,
                0
            )
                .toFloat()
            topRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_TextView_widgets_round_top_right_radius,
                0
            )
                .toFloat()
            bottomLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_TextView_widgets_round_bottom_left_radius,
                0
            )
                .toFloat()
            bottomRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_TextView_widgets_round_bottom_right_radius,
                0
            )
                .toFloat()
            fillColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_TextView_widgets_round_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            backgroundDrawable = a.getDrawable(R.styleable.Widgets_TextView_widgets_round_drawable)
            strokeColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_TextView_widgets_round_stroke_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            // Every attribute read must come before this line, because a recycled TypedArray may
            // not be used again.
            a.recycle()
            //设置形状 矩形
            roundDrawable.shape = GradientDrawable.RECTANGLE
            //设置填充色
            roundDrawable.setColor(fillColor)
            //设置描边颜色
            roundDrawable.setStroke(strokeWidth, strokeColor)
            //设置圆角
            if (cornerRadius > 0) {
                roundDrawable.cornerRadius = cornerRadius
            } else {
                // Corners go as x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Top corners of 8px and bottom corners of 0 give a box rounded only
                // on top.
                roundDrawable.cornerRadii = floatArrayOf(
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
            //设置背景
            if (backgroundDrawable != null) {
                background = backgroundDrawable
                // clipToOutline clips content to the outline. Because the background is now an
                // arbitrary drawable, the outline comes from RoundTextViewOutline instead.
                outlineProvider = RoundTextViewOutline(this)
            } else {
                // The default outline provider follows the background, so clipping matches
                // roundDrawable's corners.
                background = roundDrawable
            }
        }
    }

    fun getGradientDrawable(): GradientDrawable = roundDrawable

    open fun setColorDrawable(@DrawableRes id: Int) {
        // The drawable is resolved without a theme. An id that yields no drawable returns early
        // and keeps the current background.
        val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return
        background = drawable
    }

    /**
     * 设置填充色
     *
     * @param color Int
     */
    open fun setSelectColor(@ColorInt color: Int) {
        // Restores roundDrawable as the background even if init installed a custom drawable. The
        // outline provider set there is left unchanged.
        roundDrawable.setColor(color)
        background = roundDrawable
        invalidate()
    }
}
