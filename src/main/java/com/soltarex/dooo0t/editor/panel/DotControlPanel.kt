/*
 * A LinearLayout that inflates the dot-control views into itself and keeps the current dot
 * settings in plain public fields: count, visibility, shape, distribution and whether it is
 * interactive. The shapes and distributions lists fix the order in which the choices are offered.
 * getShapeLabel and getDistributionLabel turn each of those enum values into a localized string.
 * The companion ensureVisible helper takes any View, not only this panel.
 */
package com.soltarex.dooo0t.editor.panel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.PanelDotControlBinding
import dot.editor.state.EditorAction
import app.dots.DotShape
import app.dots.SelectionMode

class DotControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true as the third argument adds the inflated views as children of this panel during
     * construction, so binding is ready before the fields below are initialized.
     */
    @JvmField
    val binding = PanelDotControlBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * getShapeLabel has no else branch, so these seven entries are every DotShape value and each
     * one has a label.
     */
    @JvmField
    val shapes = listOf(DotShape.CIRCLE, DotShape.SQUARE, DotShape.STAR, DotShape.DROP, DotShape.SNOWFLAKE, DotShape.NUMBER, DotShape.CHAR)
    /**
     * Like shapes, this list names every SelectionMode value that getDistributionLabel handles, in
     * the order they are offered.
     */
    @JvmField
    val distributions = listOf(SelectionMode.RANDOM, SelectionMode.MANUAL_UNPAIRED, SelectionMode.MANUAL_PAIRED)

    @JvmField
    var dotCount: Int = 0
    @JvmField
    var dotsVisible: Boolean = false
    @JvmField
    var shape: DotShape = DotShape.CIRCLE
    @JvmField
    var distribution: SelectionMode = SelectionMode.RANDOM

    @JvmField
    var interactive: Boolean = false

    @JvmField
    var onSelectionChanged: ((EditorAction) -> Unit)? = null

    /**
     * The when has no else branch, so adding a DotShape value stops compilation until a string is
     * mapped here; for example, STAR resolves R.string.dot_shape_star in the current locale.
     */
    fun getShapeLabel(shape: DotShape): String {
        return when (shape) {
            DotShape.CIRCLE -> context.getString(R.string.dot_shape_circle)
            DotShape.SQUARE -> context.getString(R.string.dot_shape_square)
            DotShape.STAR -> context.getString(R.string.dot_shape_star)
            DotShape.DROP -> context.getString(R.string.dot_shape_drop)
            DotShape.SNOWFLAKE -> context.getString(R.string.dot_shape_snowflake)
            DotShape.NUMBER -> context.getString(R.string.dot_shape_number)
            DotShape.CHAR -> context.getString(R.string.dot_shape_char)
        }
    }

    fun getDistributionLabel(distribution: SelectionMode): String {
        return when (distribution) {
            SelectionMode.RANDOM -> context.getString(R.string.dot_dist_random)
            SelectionMode.MANUAL_UNPAIRED -> context.getString(R.string.dot_dist_manual_unpaired)
            SelectionMode.MANUAL_PAIRED -> context.getString(R.string.dot_dist_manual_paired)
        }
    }

    companion object {
        // Asks the parents to scroll so that the whole view is shown
        fun ensureVisible(view: View) {
            // The rect is filled in the view's own coordinates, covering its width and height
            // offset by its scroll, and false lets ancestors scroll smoothly instead of jumping.
            val rect = Rect()
            view.getDrawingRect(rect)
            view.requestRectangleOnScreen(rect, false)
        }
    }
}
