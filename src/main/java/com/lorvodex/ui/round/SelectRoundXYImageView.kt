/*
 * Adds a rounded, stroked rectangle background and outline clipping to XYImageView, driven by the
 * Widgets_XYImageView attributes. On inflation the init block fills the fields from the attributes
 * and shapes roundDrawable. It then uses the widgets_round_drawable drawable as the background if
 * set, otherwise roundDrawable. Since clipToOutline is turned on, the image content is cut to that
 * outline too. After construction the look is changed only through setSelectColor,
 * setColorDrawable or the roundDrawable handed out by getGradientDrawable.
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
import app.ui.outline.RoundXYImageViewOutline
import com.lorvodex.widgets.R
import com.lorvodex.widgets.XYImageView
import util.CollectionUtils

open class SelectRoundXYImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : XYImageView(context, attrs, defStyleAttr) {

    /**
     * Left unstyled when attrs is null; setSelectColor can still make it the background later.
     */
    val roundDrawable: GradientDrawable =
        GradientDrawable()
    /**
     * Assigned before init runs, so it stays the transparent theme color when the attribute is not
     * given.
     */
    var fillColor = CollectionUtils.getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    @JvmField
    var backgroundDrawable: Drawable? = null
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    /**
     * Accessible as a field from Java. Changing it after construction has no effect on
     * roundDrawable.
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
                context.obtainStyledAttributes(attrs, R.styleable.Widgets_XYImageView)
            // Nonzero values win over every per-corner radius. getDimensionPixelSize never returns
            // 0 for a nonzero size, so 0.3px becomes 1.
            cornerRadius =
                a.getDimensionPixelSize(R.styleable.Widgets_XYImageView_widgets_round_radius, 0)
                    .toFloat()
            // Truncated rather than rounded, so 0.8px yields 0.
            strokeWidth =
                a.getDimensionPixelOffset(R.styleable.Widgets_XYImageView_widgets_round_stroke_width, 0)
            topLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_XYImageView_widgets_round_top_left_radius,
                0
            )
                .toFloat()
            topRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_XYImageView_widgets_round_top_right_radius,
                0
            )
                .toFloat()
            bottomLeftRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_XYImageView_widgets_round_bottom_left_radius,
                0
            )
                .toFloat()
            bottomRightRadius = a.getDimensionPixelSize(
                R.styleable.Widgets_XYImageView_widgets_round_bottom_right_radius,
                0
            )
                .toFloat()
            fillColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_XYImageView_widgets_round_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            backgroundDrawable =
                a.getDrawable(R.styleable.Widgets_XYImageView_widgets_round_drawable)
            strokeColor = CollectionUtils.getColor(
                context, a.getResourceId(
                    R.styleable.Widgets_XYImageView_widgets_round_stroke_color,
                    R.color.xhsTheme_colorTransparent
                ), isInEditMode
            )
            // The TypedArray is released here, and no read may follow.
            a.recycle()
            //设置形状 矩形
            roundDrawable.shape = GradientDrawable.RECTANGLE
            //设置填充色
            roundDrawable.setColor(fillColor)
            //设置描边颜色
            roundDrawable.setStroke(strokeWidth, strokeColor)
            //设置圆角
            if (cornerRadius > 0) {
                // One radius for all corners: 20px rounds each corner by 20px.
                roundDrawable.cornerRadius = cornerRadius
            } else {
                // Order is top-left, top-right, bottom-right, bottom-left, each as an x,y pair.
                // Left corners of 4px give rounding on the left side only.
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
                // With an arbitrary drawable as background, the clip outline is supplied by
                // RoundXYImageViewOutline rather than by that drawable.
                outlineProvider = RoundXYImageViewOutline(this)
            } else {
                // The default outline provider reads the outline from this background, so the
                // image is clipped to roundDrawable's corners.
                background = roundDrawable
            }
        }
    }

    fun getGradientDrawable(): GradientDrawable = roundDrawable

    open fun setColorDrawable(@DrawableRes id: Int) {
        // No theme is passed. When no drawable comes back, the method returns and the background
        // stays.
        val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return
        background = drawable
    }

    /**
     * 设置填充色
     *
     * @param color Int
     */
    open fun setSelectColor(@ColorInt color: Int) {
        // Any background set earlier, from init or setColorDrawable, is replaced by the recolored
        // roundDrawable. The outline provider is not reset.
        roundDrawable.setColor(color)
        background = roundDrawable
        invalidate()
    }
}
