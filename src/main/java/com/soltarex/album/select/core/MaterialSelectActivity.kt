/*
 * Hosts the material picker page in a full-screen window. The page sits in a container that slides
 * up from the bottom and can be dragged down by its header to close. onCreate sets up the system
 * bars and the container's top margin, then adds a new picker fragment or reuses a restored one.
 * dispatchTouchEvent watches for vertical drags that start in the fragment's header and moves the
 * container with the finger. A long enough drag slides the page off screen and closes it without
 * an exit animation; a short one springs back. Both closing paths ask the fragment's selection
 * callback to refresh before finishing, and activity results are forwarded to the fragment.
 */
package com.soltarex.album.select.core

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.soltarex.album.R
import com.soltarex.album.api.data.MaterialSelectPageCfg
import log.Logger2
import app.ui2.RomUtil
import util.DimensionUtils
import kotlin.math.abs

class MaterialSelectActivity : AppCompatActivity() {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; every drag delta is measured from this
     * point.
     */
    private var startY = 0f
    private var startX = 0f
    /**
     * True once a gesture has passed the drag threshold; from then on, downward moves go to the
     * container instead of the children.
     */
    private var isDragging = false
    /**
     * Set on ACTION_DOWN when the touch starts at or above the bottom edge of the fragment's
     * header; only such gestures can start a drag.
     */
    private var touchInHeader = false
    /**
     * Minimum downward travel, in dp, before a header gesture becomes a drag.
     */
    private val dragThresholdDp = 10
    /**
     * Fraction of the screen height that the drag must exceed on release to close the page; for
     * example, 0.25 of 2000 px is 500 px.
     */
    private val dismissRatio = 0.25f
    /**
     * Set in onCreate, either to the restored fragment or to a newly added one.
     */
    private var fragment: MaterialSelectFragment? = null

    /** 无动画结束，供下拉收起动画结束后调用 */
    companion object {
        /** Closes the page at once (app.ui.TaskDispatcher kind 7, after the slide-out). */
        @JvmStatic
        fun finishWithoutAnimation(activity: MaterialSelectActivity) = activity.finishWithoutAnimation()
    }

    /**
     * Used after the slide-out animation, when the container is already off screen. It calls
     * super.finish() directly, which skips the overridden finish and its bottom-out animation, and
     * sets a zero transition.
     */
    private fun finishWithoutAnimation() {
        val frag = fragment
        if (frag != null) {
            frag.selectionCallback?.let { callback ->
                callback.refresh()
            }
        }
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Looked up on every event and used null-safely, so events that arrive before
        // setContentView do nothing to it.
        val container = findViewById<FrameLayout>(R.id.material_select_container)

        // 按下时记录起点，并检查是否触摸在 header 区域
        if (ev.action == MotionEvent.ACTION_DOWN) {
            startY = ev.rawY
            startX = ev.rawX
            isDragging = false
            // Null when the fragment has no view yet; touchInHeader is then false and no drag can
            // start.
            val headerLayout = fragment?.view?.findViewById<View>(R.id.headerLayout)
            if (headerLayout != null) {
                val loc = intArrayOf(0, 0)
                headerLayout.getLocationOnScreen(loc)
                val headerBottom = loc[1] + headerLayout.height
                // Compares raw Y with the header's bottom edge on screen, so any touch above that
                // line, including the top margin area, counts as a header touch.
                touchInHeader = ev.rawY <= headerBottom
            } else {
                touchInHeader = false
            }
        }

        if (ev.action == MotionEvent.ACTION_MOVE && touchInHeader) {
            val deltaY = ev.rawY - startY
            val deltaX = ev.rawX - startX

            // Starts a drag only when the downward move exceeds the threshold and is larger than
            // the horizontal move. For example, with a 30 px threshold, dy 40 and dx 12 starts a
            // drag, but dy 40 and dx 50 does not.
            if (!isDragging && deltaY > DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dragThresholdDp).toInt() && deltaY > abs(deltaX)) {
                isDragging = true
                // 取消子 View 事件
                val cancelEvent = MotionEvent.obtain(ev)
                cancelEvent.action = MotionEvent.ACTION_CANCEL
                super.dispatchTouchEvent(cancelEvent)
                cancelEvent.recycle()
            }

            // Only downward offsets move the container. The event is consumed so that children
            // receive nothing more while the drag lasts.
            if (isDragging && deltaY > 0) {
                container?.translationY = deltaY
                return true
            }
        }

        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (isDragging) {
                val deltaY = ev.rawY - startY
                val screenHeight = resources.displayMetrics.heightPixels.toFloat()

                // On release past the threshold, the container slides to screen height over a time
                // that scales with the remaining distance. For a 2000 px screen, releasing at 800
                // px gives (1200/2000)*200 = 120 ms; releasing at 1900 px gives 10 ms, which is
                // raised to 80 ms.
                if (deltaY > screenHeight * dismissRatio) {
                    // 超过阈值：滑出屏幕后关闭，剩余距离越短动画越快（80~200ms）
                    val animDuration = ((screenHeight - deltaY) / screenHeight * 200).toLong().coerceIn(80L, 200L)
                    container?.animate()
                        ?.translationY(screenHeight)
                        ?.setDuration(animDuration)
                        ?.withEndAction {
                            // Runs once the container has reached the bottom of the screen, so
                            // closing adds no second animation.
                            finishWithoutAnimation()
                        }
                        ?.start()
                } else {
                    // 未到阈值，弹回（200ms）
                    container?.animate()?.translationY(0f)?.setDuration(200)?.start()
                }
                // The flags are cleared and the release is consumed only when a drag took place;
                // otherwise the event reaches the children normally.
                isDragging = false
                touchInHeader = false
                return true
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Normal close path: refreshes the fragment's selection callback, then plays the bottom-out
     * exit animation.
     */
    override fun finish() {
        val frag = fragment
        if (frag != null) {
            frag.selectionCallback?.let { callback ->
                callback.refresh()
            }
        }
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, R.anim.capa_bottom_out)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment receives every result, whatever its request code.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays content out behind the system bars, which are made transparent below; the
        // container's top margin later keeps the page below the status bar.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // ContextCompat.getColor returns a non-null Int, so the color block below always runs and
        // the status bar ends up with this color rather than transparent.
        val color: Int? = ContextCompat.getColor(this, R.color.capa_video_bg)
        // For this manufacturer, a vendor status bar flag is read by reflection and passed to the
        // window's setExtraFlags method. Any lookup or call failure is logged and startup
        // continues.
        if (Build.MANUFACTURER == "Xiaomi") {
            val clazz = window.javaClass
            try {
                val clazzLayoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = clazzLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                val darkModeFlag = field.getInt(clazzLayoutParams)
                val setExtraFlags = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                setExtraFlags.invoke(window, 0, darkModeFlag)
            } catch (e: java.lang.Exception) {
                Logger2.errorOnlyThrowable("StatusBarUtils", e)
            }
        } else if (Build.MANUFACTURER == "Meizu") {
            val win = window
            // On the matching ROM, the dark status bar icon bit is cleared from the vendor flags
            // field of the window attributes (for example, 0b110 with bit 0b010 gives 0b100). The
            // attributes are then set back so the window applies the change.
            if (win != null && RomUtil.isRomType("FLYME")) {
                try {
                    val winParams = win.attributes
                    val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    val flags = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(winParams)
                    value = value and flags.inv()
                    meizuFlags.setInt(winParams, value)
                    win.attributes = winParams
                } catch (e: Throwable) {
                    Logger2.errorOnlyThrowable("StatusBarUtils", e)
                }
            }
        }
        // Overwrites the earlier visibility flags with LAYOUT_FULLSCREEN alone; the block below
        // adds LAYOUT_STABLE again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (color != null) {
            val win = window
            if (win != null) {
                win.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                win.statusBarColor = color
            }
        }

        // 为容器添加 statusBarHeight 的 topMargin
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to 0 when the framework dimension is missing, which leaves the container with
        // no top margin.
        val statusBarHeight = if (statusBarHeightId > 0) {
            resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            0
        }
        // The layout must be set before the container can be found and given its margin.
        setContentView(R.layout.capa_activity_material_select)
        val container = findViewById<FrameLayout>(R.id.material_select_container)
        container?.let {
            // Applied only when the container's layout params support margins; the existing left,
            // right and bottom margins are kept.
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.setMargins(lp.leftMargin, statusBarHeight, lp.rightMargin, lp.bottomMargin)
        }

        // Slides the page in from the bottom while the previous screen holds still.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.capa_bottom_in, R.anim.capa_anim_hold)

        // After a recreate the fragment manager has already restored the page; it is kept, not added again.
        val restored = supportFragmentManager.findFragmentById(R.id.material_select_container) as? MaterialSelectFragment
        if (restored != null) {
            fragment = restored
            return
        }

        // 从 Intent 获取 config 并创建 Fragment
        val config = intent.getParcelableExtra<MaterialSelectPageCfg>("page_config")
        // The config is passed through unchanged under the same "page_config" key; if the intent
        // lacks it, the argument is null.
        val selectFragment = MaterialSelectFragment()
        val args = Bundle()
        args.putParcelable("page_config", config)
        selectFragment.arguments = args

        // Stored before the transaction, so touch handling and result forwarding can reach the
        // fragment as soon as it exists.
        fragment = selectFragment
        supportFragmentManager
            .beginTransaction()
            .add(R.id.material_select_container, selectFragment)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
    }
}
