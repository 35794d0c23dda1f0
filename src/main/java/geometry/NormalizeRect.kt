package geometry

import android.graphics.RectF

/**
 * A normalized rect clamped to the unit square, at least 0.0001 wide and high (the rule of
 * app.util.AppUtils.normalizeRect, which the view model reaches under this name).
 */
fun normalizeRect(rect: RectF): RectF {
    val l = rect.left.coerceIn(0f, 1f)
    val t = rect.top.coerceIn(0f, 1f)
    val w = maxOf(0.0001f, rect.right.coerceIn(0f, 1f) - l)
    val h = maxOf(0.0001f, rect.bottom.coerceIn(0f, 1f) - t)
    return RectF(l, t, l + w, t + h)
}
