/*
 * PopupWindow that routes every showAsDropDown overload into one four-argument version. That
 * version skips the show when the window is already showing or has no content, and otherwise posts
 * to the anchor. The posted step then places the window below the anchor with showAtLocation, but
 * only if its context is a live Activity.
 */
package com.soltarex.album.select.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow

open class FixedPopupWindow(val context: Context) : PopupWindow(context) {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context)

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyle: Int
    ) : this(context)

    final override fun showAsDropDown(anchor: View) {
        showAsDropDown(anchor, 0, 0)
    }

    final override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        showAsDropDown(anchor, xoff, yoff, 0)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (this.isShowing) {
            return
        }
        if (contentView == null) {
            return
        }
        // Posting means the anchor's position and height are read when the posted task runs, not
        // at call time.
        anchor.post { showAtAnchor(anchor, gravity, xoff, yoff) }
    }

    // Shows the window below the anchor, only while the hosting activity is alive
    private fun showAtAnchor(anchor: View, gravity: Int, xoff: Int, yoff: Int) {
        val localActivity = context
        val isActivityValid =
            (localActivity is Activity && !(localActivity.isFinishing || localActivity.isDestroyed))
        if (isActivityValid) {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            // The y offset is the anchor's window top plus its height plus yoff, e.g. 200 + 120 +
            // 0 = 320.
            super.showAtLocation(anchor, gravity, xoff, location[1] + anchor.height + yoff)
        }
    }
}
