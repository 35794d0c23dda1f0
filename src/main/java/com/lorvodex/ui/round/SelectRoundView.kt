/*
 * Draws a plain View as a rounded, stroked rectangle whose look comes from the Widgets_View
 * attributes. At inflation, init copies the radius, per-corner radii, stroke and colors into the
 * fields and applies them to roundDrawable. It then sets the background to the
 * widgets_round_drawable drawable when one is given, otherwise to roundDrawable. roundDrawable
 * stays the one object that setSelectColor recolors and getGradientDrawable returns, so edits
 * through either show up on it.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundViewOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class SelectRoundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Configured only in init when attrs is non-null. A view constructed in code receives no
     * shape, color or stroke here.
     */
    val roundDrawable: GradientDrawable = GradientDrawable()
    /**
     * The initializer runs before init, so this stays the transparent theme color when attrs is
     * null or the color attribute is absent.
     */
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
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.Widgets_View)
            cornerRadius =
                a.getDimensionPixelSize(R.styleable.Widgets_View_widgets_round_radius, 0).toFloat()
            strokeWidth =
                a.getDimensionPixelOffset(R.styleable.Widgets_View_widgets_round_stroke_width, 0)
            topLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_View_widgets_round_top_left_radius,
                0
            )
                .toFloat()
            topRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_View_widgets_round_top_right_radius,
                0
            )
                .toFloat()
            bottomLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_View_widgets_round_bottom_left_radius,
                0
            )
                .toFloat()
            bottomRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_View_widgets_round_bottom_right_radius,
                0
            )
                .toFloat()
            fillColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_View_widgets_round_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            backgroundDrawable = a.getDrawable(R.styleable.Widgets_View_widgets_round_drawable)
            strokeColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_View_widgets_round_stroke_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            // Must stay after the final attribute read.
            a.recycle()
            //设置形状 矩形
            roundDrawable.shape = GradientDrawable.RECTANGLE
            //设置填充色
            roundDrawable.setColor(fillColor)
            //设置描边颜色
            roundDrawable.setStroke(strokeWidth, strokeColor)
            //设置圆角
            if (cornerRadius > 0) {
                // The same radius applies to every corner, e.g. 6px on all four.
                roundDrawable.cornerRadius = cornerRadius
            } else {
                // Pairs of x and y radii, top-left first and then clockwise. Top-left 12px with
                // the others 0 rounds that single corner only.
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
                // Clipping to the outline would otherwise follow the custom drawable's own
                // outline, so RoundViewOutline supplies it instead.
                outlineProvider = RoundViewOutline(this)
            } else {
                // Here the default outline provider takes roundDrawable's outline, so the clip has
                // the same corners.
                background = roundDrawable
            }
        }
    }

    fun getGradientDrawable(): GradientDrawable = roundDrawable

    open fun setColorDrawable(@DrawableRes id: Int) {
        // With no theme; a null result leaves the background as is.
        val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return
        background = drawable
    }

    /**
     * 设置填充色
     *
     * @param color Int
     */
    open fun setSelectColor(@ColorInt color: Int) {
        // Brings roundDrawable back as the background even when init used a custom drawable. That
        // path's outline provider remains installed.
        roundDrawable.setColor(color)
        background = roundDrawable
        invalidate()
    }
}
