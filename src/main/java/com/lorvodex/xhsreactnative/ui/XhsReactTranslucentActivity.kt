/*
 * Runs a React Native page in a see-through window: the background is transparent and window
 * transitions are off on open and close. Motion comes instead from view animations picked from the
 * page URL. Query parameters rnAnimated, rnCustomizeAnimated, direction and duration, gated by the
 * AB flag andr_rn_container_customize_animation, choose the enter and close animation, and
 * getAnimRes maps a direction to its resource. An optional HalfShadowAttr intent extra adds a
 * colored panel with rounded top corners at the bottom of rootView, kept in shadowView.
 */
package com.lorvodex.xhsreactnative.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import com.lorvodex.utils.core.ScreenUtils
import com.lorvodex.xhsreactnative.R
import gg.TranslucentHost
import pk.AnimRunnable
import pk.HalfShadowAttr
import wa.AbFlagSource
import yj.AbTypeToken

/**
 * 实现透明主题的rn view
 */
open class XhsReactTranslucentActivity : XhsReactActivity(), TranslucentHost {

    private val halfScreenTopMargin : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics)
    private val bottomHeight : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics)
    //判断是否是透明的区域
    override fun transformRect(bitmap: Bitmap, rect: Rect): Rect {
        // Scans only the left column from the top downward and cuts the rect to the first
        // non-transparent pixel: for (0,0,100,50) with the first opaque pixel at y=12 the result
        // is (0,12,100,50). A fully transparent column returns the rect unchanged; the column and
        // rows must lie inside the bitmap for getPixel.
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        var y = top
        while (y < bottom) {
            val pixel = bitmap.getPixel(left, y)
            if (pixel != Color.TRANSPARENT) {
                return Rect(left, y, right, bottom)
            }
            y++
        }
        return rect
    }

    override fun setupContainer(container: ViewGroup) {
    }

    override fun clearContainer(){
        handleDevReload()
    }

    override fun closeWithAnimation() {
        val uri = Uri.parse(getPageUrl())
        // toBoolean is true only for the text "true" ignoring case, so a missing or other value
        // disables the custom close.
        val rnAnimated = uri.getQueryParameter("rnAnimated")?.toBoolean()?: false
        val rnCustomizeAnimated = uri.getQueryParameter("rnCustomizeAnimated")?.toBoolean()?: false
        // Example: ?rnAnimated=true&rnCustomizeAnimated=true with the flag on and no direction
        // posts an AnimRunnable running downToUp for 300 ms; if any of the three is false the page
        // just finishes.
        if (AbFlagSource.abConfig.getFlag("andr_rn_container_customize_animation", AbTypeToken().type, false) && rnAnimated && rnCustomizeAnimated) {
            val direction = uri.getQueryParameter("direction") ?: "downToUp"
            // A missing or non-numeric duration reads as 300 ms.
            val duration = uri.getQueryParameter("duration")?.toLongOrNull() ?: 300L
            rootView.post(
                    AnimRunnable(this, direction, duration)
            )
        } else {
            finish()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        super.finish()
        // 用于关闭动画
        overridePendingTransition(0, 0)
    }
    override fun getBackgroundColor(): Int {
        return Color.TRANSPARENT
    }
    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 用于关闭动画
        overridePendingTransition(0, 0)
        rootView.setBackgroundColor(Color.TRANSPARENT)
        // shadowViewFullScreen=true turns off fitsSystemWindows on both views, so their content is
        // no longer padded for the system bars.
        val customizeShadowViewFullScreen = Uri.parse(getPageUrl()).getQueryParameter("shadowViewFullScreen")?.toBoolean() ?: false
        if (customizeShadowViewFullScreen) {
            containerView.fitsSystemWindows = false
            rootView.fitsSystemWindows = false
        }
        (intent.getSerializableExtra("halfShadowAttr") as? HalfShadowAttr)?.let { halfShadowAttr ->
            val containerLayout = rootView
            // A missing extra or one of another type skips the panel; a disabled one returns from
            // onCreate here.
            if (!halfShadowAttr.enabled) {
                return
            }
            val shape = GradientDrawable()
            shape.setColor(halfShadowAttr.color) // 设置背景色
            // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top corners are rounded: cornerRadius 12 at density 3 gives
            // 36px there and 0 below.
            shape.cornerRadii = floatArrayOf(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, halfShadowAttr.cornerRadius, Resources.getSystem().displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, halfShadowAttr.cornerRadius, Resources.getSystem().displayMetrics),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, halfShadowAttr.cornerRadius, Resources.getSystem().displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, halfShadowAttr.cornerRadius, Resources.getSystem().displayMetrics),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics)
            ) // 设置圆角
            // The panel height is a fraction of the screen: 2400px with heightRatio 0.6 gives
            // 1440px, truncated toward zero.
            val screenHeight = (ScreenUtils.getScreenHeight(this) * halfShadowAttr.heightRatio).toInt()
            shadowView = View(containerLayout.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        screenHeight
                )
            }
            // 设置 View 的 layoutParams
            val layoutParams = shadowView?.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = android.view.Gravity.BOTTOM // 设置 Gravity
            }
            shadowView?.background = shape
            // Index childCount - 1 puts the panel just under the last child, which stays drawn on
            // top of it; with no children the index is -1 and the panel is appended.
            containerLayout.addView(shadowView, containerLayout.childCount - 1) // 添加到 Activity 的布局中
            if (halfShadowAttr.withAnimation) {
                val uri = Uri.parse(getPageUrl())
                val rnAnimated = uri.getQueryParameter("rnAnimated")?.toBoolean() ?: false
                val rnCustomizeAnimated =
                        uri.getQueryParameter("rnCustomizeAnimated")?.toBoolean() ?: false
                val duration = uri.getQueryParameter("duration")?.toLongOrNull() ?: 300L
                // The direction parameter counts only when both query flags and the AB flag are
                // on; every other case uses the bottom-in animation.
                val animation = if (rnAnimated && rnCustomizeAnimated) {
                    if (AbFlagSource.abConfig.getFlag(
                                    "andr_rn_container_customize_animation", AbTypeToken().type, false
                            )
                    ) {
                        val direction = uri.getQueryParameter("direction") ?: "downToUp"
                        AnimationUtils.loadAnimation(
                                this, getAnimRes(direction, true)
                        )
                    } else {
                        AnimationUtils.loadAnimation(
                                this, R.anim.xyreactnative_rnview_bottom_in
                        )
                    }
                } else {
                    AnimationUtils.loadAnimation(this, R.anim.xyreactnative_rnview_bottom_in)
                }
                // The parsed duration, 300 ms by default, applies to whichever animation was
                // chosen, and the animation then runs on the whole root layout rather than only
                // the panel.
                animation.setDuration(duration)
                // 播放动画
                containerLayout.startAnimation(animation)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        @AnimRes
        fun getAnimRes(direction: String, isEnter: Boolean): Int {
            // Any unknown direction, including downToUp, falls back to the bottom animations;
            // isEnter picks the in or out variant, so rightToLeft with false gives right_out.
            return when (direction) {
                "rightToLeft" -> if (isEnter) R.anim.xyreactnative_rnview_right_in else R.anim.xyreactnative_rnview_right_out
                "leftToRight" -> if (isEnter) R.anim.xyreactnative_rnview_left_in else R.anim.xyreactnative_rnview_left_out
                "upToDown" -> if (isEnter) R.anim.xyreactnative_rnview_top_in else R.anim.xyreactnative_rnview_top_out
                else -> if (isEnter) R.anim.xyreactnative_rnview_bottom_in else R.anim.xyreactnative_rnview_bottom_out
            }
        }
    }

    /**
     * Set only in onCreate when an enabled HalfShadowAttr is passed; otherwise it stays null.
     */
    var shadowView : View? = null
}
