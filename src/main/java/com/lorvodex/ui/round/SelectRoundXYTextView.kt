/*
 * Wraps XYTextView in a rounded rectangle background with optional stroke, configured through the
 * Widgets_Round_XYTextView attributes. When attrs are present, init copies each attribute into a
 * field and applies them to roundDrawable. It then chooses the background: the
 * widgets_round_drawable drawable when present, else roundDrawable. With clipToOutline on, the
 * text is clipped to the resulting outline. Once built, the look changes only through
 * setSelectColor, setColorDrawable or direct edits on the drawable from getGradientDrawable.
 */
package com.lorvodex.ui.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.ui.outline.RoundXYTextViewOutline
import com.lorvodex.ui.textview.XYTextView
import com.lorvodex.widgets.R
import util.CollectionUtils

open class SelectRoundXYTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : XYTextView(context, attrs, defStyleAttr) {

    /**
     * Styled only by init with non-null attrs. If the view is created in code, it stays a bare
     * GradientDrawable until edited.
     */
    val roundDrawable: GradientDrawable =
        GradientDrawable()
    /**
     * Evaluated before init, so the transparent theme color remains when attrs is null or lacks
     * widgets_round_color.
     */
    var fillColor = CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    @JvmField
    var backgroundDrawable: Drawable? = null

    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    /**
     * A plain Java field. Assigning it after construction leaves roundDrawable untouched.
     */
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
                context.obtainStyledAttributes(attrs, R.styleable.Widgets_Round_XYTextView)
            // When this is above 0, the four corner attributes below are ignored. Pixel-size
            // conversion keeps a small nonzero value at 1px or more.
            cornerRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_Round_XYTextView_widgets_round_radius,
                0
            )
                .toFloat()
            // getDimensionPixelOffset drops the fraction, so 1.5px becomes 1px.
            strokeWidth =
                a.getDimensionPixelOffset(R.styleable.Widgets_Round_XYTextView_widgets_round_stroke_width, 0)
            topLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_Round_XYTextView_widgets_round_top_left_radius,
                0
            )
                .toFloat()
            topRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_Round_XYTextView_widgets_round_top_right_radius,
                0
            )
                .toFloat()
            bottomLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_Round_XYTextView_widgets_round_bottom_left_radius,
                0
            )
                .toFloat()
            bottomRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_Round_XYTextView_widgets_round_bottom_right_radius,
                0
            )
                .toFloat()
            fillColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_Round_XYTextView_widgets_round_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            backgroundDrawable =
                a.getDrawable(R.styleable.Widgets_Round_XYTextView_widgets_round_drawable)
            strokeColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_Round_XYTextView_widgets_round_stroke_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            // The last read must come before this release.
            a.recycle()
            //设置形状 矩形
            roundDrawable.shape = GradientDrawable.RECTANGLE
            //设置填充色
            roundDrawable.setColor(fillColor)
            //设置描边颜色
            roundDrawable.setStroke(strokeWidth, strokeColor)
            //设置圆角
            if (cornerRadius > 0) {
                // A single radius for all four corners, e.g. 10px each.
                roundDrawable.cornerRadius = cornerRadius
            } else {
                // Used only when widgets_round_radius resolves to 0. The x,y pairs run top-left,
                // top-right, bottom-right, bottom-left. Right corners at 6px and left corners at 0
                // round only the right side.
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
                // Because the background is now the attribute drawable, the clip outline is taken
                // from RoundXYTextViewOutline.
                outlineProvider = RoundXYTextViewOutline(this)
            } else {
                // The default provider derives the outline from this background, so the clip
                // follows roundDrawable.
                background = roundDrawable
            }
        }
    }

    fun getGradientDrawable(): GradientDrawable = roundDrawable

    open fun setColorDrawable(@DrawableRes id: Int) {
        // Loaded with a null theme. A null drawable ends the call without changing anything.
        val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return
        background = drawable
    }

    /**
     * 设置填充色
     *
     * @param color Int
     */
    open fun setSelectColor(@ColorInt color: Int) {
        // Sets roundDrawable as the background even after a custom or resource drawable was used.
        // The outline provider from init remains.
        roundDrawable.setColor(color)
        background = roundDrawable
        invalidate()
    }
}
