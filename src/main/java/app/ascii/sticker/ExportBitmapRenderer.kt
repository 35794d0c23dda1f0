/*
 * Turns the view model's current source bitmap and config into one rendered bitmap, optionally
 * with the background color set to 0.
 */
package app.ascii.sticker

import android.graphics.Bitmap
import app.ascii.AsciiImageRenderer
import app.ascii.copy
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel

class ExportBitmapRenderer(
    private val viewModel: AsciiEditorViewModel,
    private val useDefaultConfig: Boolean
) {
    suspend fun render(): Bitmap? {
        // Reads a single snapshot so the source and config come from the same state; a missing
        // source yields null.
        val snapshot = viewModel.state.value
        val source = snapshot.sourceBitmap ?: return null
        val targetConfig = if (useDefaultConfig) {
            // Render without a background color
            snapshot.config.copy(backgroundColor = 0)
        } else {
            snapshot.config
        }
        return AsciiImageRenderer.convert(source, targetConfig, null).bitmap
    }
}
