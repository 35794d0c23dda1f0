/*
 * Replaces the bitmap of the canvas's selected sticker with one decoded from a file, then deletes
 * that file. Decoding and deletion run on the IO dispatcher, while the canvas edits run on the
 * caller's context and end with a redraw and a listener call.
 */
package app.ascii.sticker

import android.graphics.BitmapFactory
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ReEditBitmapApplier(
    private val activity: AsciiComposerActivity,
    private val stickerPath: String
) {
    suspend fun apply() {
        val bitmap = withContext(Dispatchers.IO) {
            // A failed or null decode ends the call before the file is deleted.
            runCatching { BitmapFactory.decodeFile(stickerPath) }.getOrNull()
        } ?: return
        withContext(Dispatchers.IO) {
            runCatching { File(stickerPath).delete() }
        }

        val canvas = activity.canvasView
        val index = canvas.selectedIndex
        val stickers = canvas.stickers
        // An out-of-range selection or an empty bitmap stops here, after the file is already gone.
        if (index !in stickers.indices || bitmap.width <= 0 || bitmap.height <= 0) {
            return
        }

        val oldSticker = stickers[index]
        // Keep the current width and follow the new bitmap's aspect ratio
        val scale = bitmap.height.toFloat() / bitmap.width.coerceAtLeast(1)
        // Mask 2047 less bits 0 and 4: only the bitmap and the height are taken.
        val newSticker = StickerNode.copy(oldSticker, bitmap, 0f, 0f, oldSticker.widthPx * scale, null, null, null, 2047 and 1.inv() and 16.inv())
        stickers[index] = newSticker

        val oldBitmap = oldSticker.bitmap
        // Recycling after the swap means the list never holds a recycled bitmap, and skipping the
        // identical case keeps the new sticker's bitmap usable.
        if (oldBitmap != null && oldBitmap !== bitmap && !oldBitmap.isRecycled) {
            oldBitmap.recycle()
        }

        canvas.invalidate()
        canvas.stickersChangedListener()
    }
}
