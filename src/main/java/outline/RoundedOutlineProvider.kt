package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outline of the view's bounds with all four corners rounded by radius (px). */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
