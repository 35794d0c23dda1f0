package app.ui

import android.view.View

/** Enables a toolbar button and dims it while disabled. */
object ActivityGuard {
    @JvmStatic
    @JvmOverloads
    fun setVisibleWithAlpha(view: View, visible: Boolean, disabledAlpha: Float = 0.4f) {
        view.isEnabled = visible
        view.alpha = if (visible) 1f else disabledAlpha
    }
}
