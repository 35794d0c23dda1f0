/*
 * A LinearLayout that inflates the layout-control views into itself and holds the current layout
 * choices in public fields: split and center toggles, direction, aspect ratio and background fill.
 * The defaults are TOP_BOTTOM, ORIGINAL and SOLID_COLOR. The directions list fixes the order in
 * which directions are offered. The two label methods map AspectRatio and LayoutDirection values
 * to localized strings from resources.
 */
package com.soltarex.dooo0t.editor.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.PanelLayoutControlBinding
import dot.editor.state.EditorAction
import app.dots.AspectRatio
import app.dots.BackgroundType
import app.dots.LayoutDirection

class LayoutControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding = PanelLayoutControlBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These five entries are every LayoutDirection value, because getDirectionLabel handles
     * exactly these with no else branch; CENTER comes last.
     */
    @JvmField
    val directions = listOf(
        LayoutDirection.LEFT_RIGHT,
        LayoutDirection.RIGHT_LEFT,
        LayoutDirection.TOP_BOTTOM,
        LayoutDirection.BOTTOM_TOP,
        LayoutDirection.CENTER,
    )

    @JvmField
    var splitEnabled = false
    @JvmField
    var centerEnabled = false
    /**
     * The default TOP_BOTTOM sits at index 2 of directions, not at the head of the list.
     */
    @JvmField
    var direction = LayoutDirection.TOP_BOTTOM
    /**
     * No ordered list of AspectRatio choices is kept here, unlike directions; the six values
     * appear only in getAspectRatioLabel.
     */
    @JvmField
    var aspectRatio = AspectRatio.ORIGINAL
    @JvmField
    var backgroundFill = BackgroundType.SOLID_COLOR

    /**
     * A nullable handler that takes an EditorAction; while it is null, no listener is attached.
     */
    @JvmField
    var onSelectionChanged: ((EditorAction) -> Unit)? = null

    /**
     * An exhaustive when over all six AspectRatio values; BACKGROUND_ORIGINAL has its own string,
     * separate from ORIGINAL, and for example THREE_TWO resolves
     * R.string.dot_center_bg_aspect_3_2.
     */
    fun getAspectRatioLabel(ratio: AspectRatio): String = when (ratio) {
        AspectRatio.ORIGINAL -> context.getString(R.string.dot_center_bg_aspect_original)
        AspectRatio.THREE_TWO -> context.getString(R.string.dot_center_bg_aspect_3_2)
        AspectRatio.ONE_ONE -> context.getString(R.string.dot_center_bg_aspect_1_1)
        AspectRatio.FOUR_FIVE -> context.getString(R.string.dot_center_bg_aspect_4_5)
        AspectRatio.SIXTEEN_NINE -> context.getString(R.string.dot_center_bg_aspect_16_9)
        AspectRatio.BACKGROUND_ORIGINAL -> context.getString(R.string.dot_center_bg_aspect_background_original)
    }

    /**
     * The same exhaustive rule applies to LayoutDirection: a new direction needs a label here
     * first.
     */
    fun getDirectionLabel(direction: LayoutDirection): String {
        return when (direction) {
            LayoutDirection.LEFT_RIGHT -> context.getString(R.string.dot_dir_left_right)
            LayoutDirection.RIGHT_LEFT -> context.getString(R.string.dot_dir_right_left)
            LayoutDirection.TOP_BOTTOM -> context.getString(R.string.dot_dir_top_bottom)
            LayoutDirection.BOTTOM_TOP -> context.getString(R.string.dot_dir_bottom_top)
            LayoutDirection.CENTER -> context.getString(R.string.dot_dir_center)
        }
    }
}
