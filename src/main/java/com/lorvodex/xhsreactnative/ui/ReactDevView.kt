/*
 * Adds a draggable floating dev-menu label, built in onFinishInflate, whose clicks go to
 * VisibilityAction and whose background shows whether mDevEnv has dev mode on. applyDebugMode
 * stores an isDebug flag in a per-bundle JSON settings entry in LocalStorage, then repaints the
 * label and calls forceReloadCallback. When the remote flag all_rn_lcp_show_debug is 1, the label
 * also shows the current time in milliseconds from attach until detach. devMenuView exists only
 * after onFinishInflate, so setting mDevEnv or calling updateBackground earlier with a bundle type
 * would fail.
 */
package com.lorvodex.xhsreactnative.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import b5.ActionConsumer
import com.facebook.react.ReactInstanceManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.xhsreactnative.R
import eo.TouchPoint
import hc.RemoteConfig
import hf.DelayedRunnable
import ig.ConfigTypeToken
import java.util.concurrent.TimeUnit
import o5.ErrorConsumer
import oj.LogModule
import oj.Logger
import p6.CancelRunnable
import pk.BundleTypeListener
import pk.DevEnv
import pk.ErrorHandler
import pk.TouchDragListener
import pk.VisibilityAction
import s2.RnHookRegistry
import sj.LocalStorage
import a5.ViewClickObservable
import v.PostedRunnable

open class ReactDevView @JvmOverloads constructor(
        context: Context?, var attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var devMenuView: AppCompatTextView

    var mDevEnv: DevEnv? = null
        set(value) {
            field = value
            updateBackground()
        }
    var rawRNUrl: String = ""
    var mReactInstanceManager: ReactInstanceManager? = null
    var forceReloadCallback: (() -> Unit)? = null
    private var pendingTick: Runnable? = null

    /**
     * Each tick writes the time, wraps itself for the next frame and stores that in pendingTick,
     * so onDetachedFromWindow can remove the latest one.
     */
    private val clockTicker = object : () -> Unit {
        override fun invoke() {
            devMenuView.text = "${System.currentTimeMillis()}"
            pendingTick = DelayedRunnable(this, 2)
            postOnAnimation(
                    pendingTick
            )
        }
    }

    private fun addDevMenuButton() {
        AppCompatTextView(context, attrs).apply menu@{
            // Padding is 15dp across and 5dp down, using system display metrics; at density 2.0
            // that is 30px and 10px, and the 200dp start position becomes 400px on both axes.
            val h1sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
            val v1sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
            setPadding(h1sp, v1sp, h1sp, v1sp)
            setText(R.string.xyreactnative_dev_menu)
            setTextColor(Color.WHITE)
            y = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200f,
                    Resources.getSystem().displayMetrics
            )
            x = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    200f,
                    Resources.getSystem().displayMetrics
            )
            // Four separate holders, one set per label, are given to TouchDragListener together
            // with the label itself.
            val lastPressedX = TouchPoint()
            val lastPressedY = TouchPoint()
            val startX = TouchPoint()
            val startY = TouchPoint()

            setOnTouchListener(TouchDragListener(lastPressedX, lastPressedY, startX, startY, this))
            isClickable = true
        }.also {
            devMenuView = it
        }

        val bundleHook = RnHookRegistry.bundleHook
        val shouldCheckVisibility = bundleHook?.devMenuEnabled?.invoke()
        // only an explicit false from the hook disables the click handling
        if (shouldCheckVisibility != false) {
            // throttleFirst lets through only the first click in each 500 ms window: taps at 0,
            // 200 and 600 ms yield clicks at 0 and 600.
            ViewClickObservable(devMenuView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe(ActionConsumer(15, VisibilityAction(this)), ErrorConsumer(16, ErrorHandler))
        }
        this.addView(devMenuView)
    }

    fun updateBackground() {
        // A null bundle type leaves the background untouched; otherwise only an explicit true
        // picks the enabled drawable.
        if (mDevEnv?.bundleType != null) {
            if (mDevEnv?.isDevModeEnabled() == true) {
                devMenuView.setBackgroundResource(R.drawable.xyreactnative_dev_mode_enable)
            } else {
                devMenuView.setBackgroundResource(R.drawable.xyreactnative_dev_mode_disable)
            }
        }
    }

    fun applyDebugMode(isDebug: Boolean) {
        val bundleType = mDevEnv?.bundleType
        if (bundleType != null) {
            // A null bundle type does nothing at all; an empty one skips the storage write but
            // still repaints and reloads.
            if (bundleType.isNotEmpty()) {
                val storageKey = "__xhs_ReactSettings__$bundleType"
                val storageValue = LocalStorage.getInstance().getString(storageKey, "")
                try {
                    // An existing JSON object is reused so its other keys survive: stored {"a":1}
                    // with isDebug true becomes {"a":1,"isDebug":true}; anything else is replaced
                    // by a new object.
                    val params =
                            if (JsonParser().parse(storageValue) is JsonObject) {
                                JsonParser().parse(storageValue) as JsonObject
                            } else {
                                JsonObject()
                            }
                    params.addProperty("isDebug", isDebug)
                    LocalStorage.getInstance()
                            .putString(storageKey, params.toString())
                } catch (e: JsonSyntaxException) {
                    // Malformed stored text is only logged; nothing is written, yet the repaint
                    // and reload below still run.
                    Logger.log(LogModule.RN_LOG, "ReactDevView", "set bundle param boolean value error: $e")
                }
            }
            updateBackground()
            forceReloadCallback?.invoke()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addDevMenuButton()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag falls back to defaultValue 0, so without it the label keeps its width and no
        // ticker starts; with 1 it widens to 140dp to fit the timestamp.
        val showDebugInfo = RemoteConfig.configReader.getConfig("all_rn_lcp_show_debug", ConfigTypeToken().type, defaultValue).toInt()
        if (showDebugInfo == 1) {
            devMenuView.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, Resources.getSystem().displayMetrics).toInt()
            pendingTick = PostedRunnable(clockTicker, 4)
            postOnAnimation(
                    pendingTick
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val showDebugInfo = RemoteConfig.configReader.getConfig("all_rn_lcp_show_debug", ConfigTypeToken().type, defaultValue).toInt()
        if (showDebugInfo == 1) {
            // Removes whichever tick is pending, since each tick replaces pendingTick with its
            // successor.
            removeCallbacks(
                    pendingTick
            )
            pendingTick = null
        }
    }

    companion object {
        fun showBundleTypeDialog(activity: Context, preBundleType: String?) {
            val et = EditText(activity)
            et.inputType = 1
            et.hint = "请输入bundleType"

            // The positive button hands the field and the previous bundle type to
            // BundleTypeListener; the negative button has no listener and only closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle("输入对话框")
                    .setView(et)
                    .setPositiveButton("确定", BundleTypeListener(et, preBundleType)).setNegativeButton("取消", null).show()
        }
        const val defaultValue = 0
    }
}
