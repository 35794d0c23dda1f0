/*
 * Gives a RelativeLayout a rounded rectangle background, with fill, stroke and corner radii taken
 * from the Widgets_RelativeLayout attributes. Construction reads the attributes into the fields
 * and builds roundDrawable from them. It then picks the background: the widgets_round_drawable
 * drawable if given, otherwise roundDrawable. Because clipToOutline is switched on, children are
 * also trimmed at the rounded edge. Later changes go through setSelectColor, setColorDrawable or
 * getGradientDrawable, since the fields feed roundDrawable only once, inside init.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundRelativeLayoutOutline
import com.lorvodex.widgets.R
import util.CollectionUtils

open class SelectRoundRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val roundDrawable: GradientDrawable = GradientDrawable()
    /**
     * Set by its initializer before init runs, so the transparent theme color is kept when no
     * widgets_round_color is given.
     */
    var fillColor = CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    @JvmField
    var backgroundDrawable: Drawable? = null
    /**
     * Exposed to Java as a plain field. Writing it after construction does not alter
     * roundDrawable.
     */
    @JvmField
    var cornerRadius = 0f
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f

    init {
        // Without attrs, as when the layout is created in code, none of the styling below happens
        // and clipToOutline stays at its default.
        if (attrs != null) {
            clipToOutline = true
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.Widgets_RelativeLayout)
            cornerRadius =
                a.getDimensionPixelSize(R.styleable.Widgets_RelativeLayout_widgets_round_radius, 0)
                    .toFloat()
            topLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_RelativeLayout_widgets_round_top_left_radius,
                0
            )
                .toFloat()
            topRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_RelativeLayout_widgets_round_top_right_radius,
                0
            )
                .toFloat()
            bottomLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_RelativeLayout_widgets_round_bottom_left_radius,
                0
            )
                .toFloat()
            bottomRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_RelativeLayout_widgets_round_bottom_right_radius,
                0
            )
                .toFloat()
            // Unlike the radii, this uses getDimensionPixelOffset, which truncates: 1.7px gives 1,
            // where getDimensionPixelSize would round to 2.
            strokeWidth = a.getDimensionPixelOffset(
                R.styleable.Widgets_RelativeLayout_widgets_round_stroke_width, 0
            )
            fillColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_RelativeLayout_widgets_round_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            backgroundDrawable =
                a.getDrawable(R.styleable.Widgets_RelativeLayout_widgets_round_drawable)
            strokeColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_RelativeLayout_widgets_round_stroke_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            // Recycling must follow the last read; the TypedArray cannot be read afterwards.
            a.recycle()
            //设置形状 矩形
            roundDrawable.shape = GradientDrawable.RECTANGLE
            //设置填充色
            roundDrawable.setColor(fillColor)
            //设置描边颜色
            roundDrawable.setStroke(strokeWidth, strokeColor)
            //设置圆角
            if (cornerRadius > 0) {
                // Uniform corners: a radius of 16px rounds all four by 16px, and the per-corner
                // values are ignored in this branch.
                roundDrawable.cornerRadius = cornerRadius
            } else {
                // Reached only when widgets_round_radius is 0. Each corner contributes its value
                // twice, as x and y radius, in the order top-left, top-right, bottom-right,
                // bottom-left. Bottom corners of 10px alone round only the lower edge.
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
                // The custom drawable may not describe the rounded shape, so clipping uses the
                // outline from RoundRelativeLayoutOutline.
                outlineProvider = RoundRelativeLayoutOutline(this)
            } else {
                background = roundDrawable
            }
        }
    }

    fun getGradientDrawable(): GradientDrawable = roundDrawable

    open fun setColorDrawable(@DrawableRes id: Int) {
        // Resolves with a null theme. A missing result returns without touching the background or
        // outline provider.
        val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return
        background = drawable
    }

    /**
     * 设置填充色
     *
     * @param color Int
     */
    open fun setSelectColor(@ColorInt color: Int) {
        // Recolors the shared roundDrawable and makes it the background again, replacing any
        // drawable set by init or setColorDrawable.
        roundDrawable.setColor(color)
        background = roundDrawable
        invalidate()
    }
}
