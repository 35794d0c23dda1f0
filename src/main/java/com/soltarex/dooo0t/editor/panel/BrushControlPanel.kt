/*
 * Keeps the selected brush type and turns it into a stamp overlay of fixed width 100: a circle for
 * LINE, the typed text for EMOJI, and a decoded drawable bitmap for LEAF and PINK_THREAD. Decoded
 * bitmaps are cached per type for the life of the panel, and a circle is used whenever a bitmap
 * cannot be decoded.
 */
package com.soltarex.dooo0t.editor.panel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.overlay.BitmapOverlay
import app.overlay.CircleOverlay
import app.overlay.Overlay
import app.overlay.TextOverlay
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.PanelBrushControlBinding

class BrushControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class BrushType { LINE, EMOJI, LEAF, PINK_THREAD }

    private val binding: PanelBrushControlBinding =
        PanelBrushControlBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No setter changes it, so getCurrentStrokeWidth and every stamp always use 100.
     */
    private val strokeWidth: Float = 100f

    // 当前笔刷类型
    var brushType: BrushType = BrushType.LINE
    private val brushTypes = listOf(BrushType.LINE, BrushType.EMOJI, BrushType.LEAF, BrushType.PINK_THREAD)

    // 印章位图缓存，按笔刷类型分别缓存
    private val stampCache = mutableMapOf<BrushType, Bitmap>()

    fun getCurrentStamp(): Overlay {
        val ow = strokeWidth
        return when (brushType) {
            BrushType.LINE -> CircleOverlay(ow)
            BrushType.EMOJI -> {
                // A null, empty or blank field falls back to a built-in default character.
                val emoji = binding.etBrushEmoji.text?.toString().takeIf { !it.isNullOrBlank() } ?: "\u2B50"
                TextOverlay(ow, emoji)
            }
            BrushType.LEAF, BrushType.PINK_THREAD -> {
                // 从缓存拿位图（避免重复加载）
                val cached = stampCache[brushType]
                val bmp = cached ?: run {
                    val resId = when (brushType) {
                        BrushType.LEAF -> R.drawable.brush_pattern_leaf
                        BrushType.PINK_THREAD -> R.drawable.brush_pattern_pink_thread
                        else -> null
                    }
                    val loaded = resId?.let { BitmapFactory.decodeResource(resources, it) }
                    // Only successful decodes are stored, so a failed decode is retried on the
                    // next call.
                    if (loaded != null) stampCache[brushType] = loaded
                    loaded
                }
                bmp?.let { BitmapOverlay(ow, it) } ?: CircleOverlay(ow)
            }
        }
    }

    fun getCurrentStrokeWidth(): Float = strokeWidth

}
