/*
 * Draws the editor's stickers onto a mutable ARGB_8888 copy of the background bitmap and returns
 * that copy, leaving the source bitmap unchanged. It first rebuilds the rectangle where the bitmap
 * sits aspect-fitted and centred in the canvas view. It then maps each sticker's view-pixel centre
 * and size through that rectangle into bitmap pixels and draws the sticker with its rotation, flip
 * and optional tint.
 */
package app.ascii.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import kotlin.math.min

internal class CompositionRenderCoroutine(private val bitmap: Bitmap, private val activity: AsciiComposerActivity) {
    fun render(): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = EditorHelpers.paintWithFilter(1, true)
        // The rendered composition should match the fitted background area,
        // not the entire editor canvas. Convert stickers from view pixels into
        // bitmap pixels through that same fitted rect.
        val viewW = activity.canvasView.width
        val viewH = activity.canvasView.height
        val bmpW = bitmap.width
        val bmpH = bitmap.height
        // If any dimension is zero the fit is skipped and the whole view is used, so no division
        // by a zero bitmap size happens.
        val bgRect = if (viewW == 0 || viewH == 0 || bmpW == 0 || bmpH == 0) {
            RectF(0f, 0f, viewW.toFloat(), viewH.toFloat())
        } else {
            // Example: a 1000x500 view with a 400x400 bitmap gives scale min(2.5, 1.25) = 1.25, a
            // 500x500 draw area, left 250 and top 0.
            val scale = min(viewW.toFloat() / bmpW.toFloat(), viewH.toFloat() / bmpH.toFloat())
            val drawW = bmpW * scale
            val drawH = bmpH * scale
            val left = (viewW - drawW) / 2f
            val top = (viewH - drawH) / 2f
            RectF(left, top, left + drawW, top + drawH)
        }
        // coerceAtLeast(1f) keeps the divisor positive for an empty rect. In the example the rect
        // is 500 wide, so scaleX = 400 / 500 = 0.8.
        val scaleX = bitmap.width.toFloat() / bgRect.width().coerceAtLeast(1f)
        val scaleY = bitmap.height.toFloat() / bgRect.height().coerceAtLeast(1f)
        // Iterates a snapshot list. Stickers without a bitmap are skipped.
        activity.canvasView.stickers.toList().forEach { sticker ->
            val stickerBmp = sticker.bitmap ?: return@forEach
            // Example: a view centre x of 450 maps to (450 - 250) * 0.8 = 160 bitmap pixels.
            val cx = (sticker.centerXPx - bgRect.left) * scaleX
            val cy = (sticker.centerYPx - bgRect.top) * scaleY
            val w = sticker.widthPx * scaleX
            val h = sticker.heightPx * scaleY
            // save/restore limits the translate, rotate and flip to this sticker, so transforms do
            // not pile up across stickers.
            canvas.save()
            canvas.translate(cx, cy)
            canvas.rotate(Math.toDegrees(sticker.rotationRad.toDouble()).toFloat())
            // Stickers have a horizontal flip state in editor view; mirror it
            // in the export canvas only, never the bitmap source.
            if (sticker.flipHorizontal) canvas.scale(-1f, 1f)
            // Centring the destination on the origin makes rotation and flip pivot about the
            // sticker's centre.
            val dst = RectF(-w / 2f, -h / 2f, w / 2f, h / 2f)
            // SRC_IN fills the sticker's opaque shape with the tint colour and keeps its alpha; a
            // null tint means no filter.
            paint.colorFilter = sticker.tintColorArgb?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
            canvas.drawBitmap(stickerBmp, null, dst, paint)
            paint.colorFilter = null
            canvas.restore()
        }
        return result
    }
}
