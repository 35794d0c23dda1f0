package com.soltarex.utils.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.ContextUtils
import com.lorvodex.utils.core.DisplayUtils

/**
 * Top toast: a message shown at the top of the current activity for a while, one at a time.
 * Without an activity it falls back to a system toast.
 */
object ToastHelper {

    /** The top toast on screen, or null. */
    @JvmField
    var current: ToastStyle? = null

    private val handler = Handler(Looper.getMainLooper())

    /** One top toast: its view in the activity's decor view, hidden after durationMs. */
    class ToastStyle(val activity: Activity, val view: TextView, private val durationMs: Long) {
        private val hideRunnable = Runnable { hide() }

        fun show() {
            val root = activity.window.decorView as ViewGroup
            if (view.parent == null) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                )
                params.topMargin = DisplayUtils.dpToPx(56f)
                root.addView(view, params)
            }
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(ANIM_MS).start()
            handler.postDelayed(hideRunnable, durationMs)
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(TopToastLifecycleObserver(this))
        }

        /** Fades the toast out and removes it. */
        fun hide() {
            handler.removeCallbacks(hideRunnable)
            if (current == this) {
                current = null
            }
            view.animate().alpha(0f).setDuration(ANIM_MS).withEndAction { remove() }.start()
        }

        /** Removes the toast at once. */
        fun cancel() {
            handler.removeCallbacks(hideRunnable)
            view.animate().cancel()
            remove()
        }

        private fun remove() {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /** Shows the message at the top of the context's activity (or the top activity) for durationMs. */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, message: CharSequence, durationMs: Long = 2000L) {
        val activity = ContextUtils.unwrapContext(context) as? Activity ?: XYUtilsCenter.getTopActivity()
        if (activity == null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            return
        }
        handler.post {
            current?.cancel()
            val padding = DisplayUtils.dpToPx(12f)
            val view = TextView(activity).apply {
                text = message
                setTextColor(Color.WHITE)
                setBackgroundColor(0xCC000000.toInt())
                setPadding(padding, padding / 2, padding, padding / 2)
            }
            current = ToastStyle(activity, view, durationMs).also { it.show() }
        }
    }

    private const val ANIM_MS = 200L
}
