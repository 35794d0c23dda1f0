package views

import android.view.View

/** Lays the view out and draws its text in the direction of the current locale. */
fun View.setRtlProperties() {
    layoutDirection = View.LAYOUT_DIRECTION_LOCALE
    textDirection = View.TEXT_DIRECTION_LOCALE
}
