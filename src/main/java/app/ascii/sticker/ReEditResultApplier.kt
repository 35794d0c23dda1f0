/*
 * Reloads the saved sticker records from the ascii_stickers folder, publishes them on the
 * activity, then swaps the selected canvas sticker's bitmap for the image of the record whose id
 * matches. The new sticker also takes the record's title, or its id when the title is blank, plus
 * the record id. Unlike the file-based applier, this one leaves the image file in place.
 */
package app.ascii.sticker

import android.graphics.BitmapFactory
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ReEditResultApplier(
    private val activity: AsciiComposerActivity,
    private val stickerId: String
) {
    suspend fun apply() {
        val stickerDir = File(activity.filesDir, "ascii_stickers")
        val store = StickerStore(stickerDir)
        @Suppress("UNCHECKED_CAST")
        val materials = store.loadRecords() as List<AsciiStickerItem>
        // The records are published before the lookup, so the activity's list is refreshed even
        // when no match or decode follows.
        activity.userMaterials = materials

        // A missing id, a missing path or a failed decode each ends the call without touching the
        // canvas.
        val material = materials.firstOrNull { it.id == stickerId } ?: return
        val imagePath = material.imagePath ?: return

        val bitmap = withContext(Dispatchers.IO) {
            runCatching { BitmapFactory.decodeFile(imagePath) }.getOrNull()
        } ?: return

        // A title made only of spaces counts as blank, so the record id becomes the display name.
        val displayName = material.title?.takeIf { it.isNotBlank() } ?: material.id
        val canvas = activity.canvasView
        val index = canvas.selectedIndex
        val stickers = canvas.stickers
        if (index !in stickers.indices || bitmap.width <= 0 || bitmap.height <= 0) return

        val oldSticker = stickers[index]
        // Keep the current width and follow the new bitmap's aspect ratio
        val scale = bitmap.height.toFloat() / bitmap.width.coerceAtLeast(1)
        // Mask 2047 less bits 0, 4, 8 and 10: the bitmap, height, name and library id are taken.
        val newSticker = StickerNode.copy(oldSticker, bitmap, 0f, 0f, oldSticker.widthPx * scale, displayName, null, material.id, 2047 and 1.inv() and 16.inv() and 256.inv() and 1024.inv())
        stickers[index] = newSticker

        val oldBitmap = oldSticker.bitmap
        // The bitmap is recycled only after the list points at the new sticker, and never when the
        // decode returned the same object.
        if (oldBitmap != null && oldBitmap !== bitmap && !oldBitmap.isRecycled) {
            oldBitmap.recycle()
        }

        canvas.invalidate()
        canvas.stickersChangedListener()
    }
}
