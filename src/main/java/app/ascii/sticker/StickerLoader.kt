/*
 * Loads a saved sticker folder from disk and installs its source bitmap, title and config into the
 * editor view model. loadDetail reads the files on the caller's context and returns null when the
 * folder, the source image or a parseable config is missing. load then switches to Main, replaces
 * the state, has the view model recycle the superseded rendered bitmap, and starts a new preview
 * render.
 */
package app.ascii.sticker

import android.graphics.BitmapFactory
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class StickerLoader(
    private val dir: File,
    private val stickerName: String,
    private val viewModel: AsciiEditorViewModel
) {
    /**
     * Returns false without touching any state when the sticker can't be read, and true once the
     * new state is applied.
     */
    suspend fun load(): Boolean {
        val detail: StickerStore.StickerDetail? = loadDetail()
        if (detail == null) return false

        withContext(Dispatchers.Main) {
            // This is captured before the update so the old render can be handed over for
            // recycling once the state no longer refers to it.
            val previousRendered = viewModel.state.value.renderedBitmap
            // configResetVersion goes up on every load, even when the loaded config equals the
            // current one.
            viewModel.state.update {
                it.copy(
                    sourceBitmap = detail.sourceBitmap,
                    renderedBitmap = null,
                    sourceName = detail.title,
                    config = detail.config,
                    configResetVersion = it.configResetVersion + 1
                )
            }
            viewModel.recycleIfReplaced(previousRendered, detail.sourceBitmap)
            viewModel.renderPreview()
        }

        return true
    }

    private fun loadDetail(): StickerStore.StickerDetail? {
        // The expected layout is dir/ascii_stickers/stickerName, holding record.json, source.png
        // and config.json.
        val stickerDir = File(File(dir, "ascii_stickers"), stickerName)
        if (!stickerDir.isDirectory) return null

        val recordFile = File(stickerDir, "record.json")
        // The title falls back to the folder name when record.json is absent or unreadable, or
        // when its title is blank.
        var title = stickerName
        if (recordFile.exists()) {
            val json = runCatching { JSONObject(recordFile.readText(Charsets.UTF_8)) }.getOrNull()
            val jsonTitle = json?.optString("title")?.takeIf { it.isNotBlank() }
            title = jsonTitle ?: stickerName
        }

        val sourceFile = File(stickerDir, "source.png")
        if (!sourceFile.exists()) return null
        // A source file that can't be decoded rejects the sticker just as a missing one does.
        val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath) ?: return null

        val configFile = File(stickerDir, "config.json")
        val config = if (configFile.exists()) {
            runCatching { StickerStore.parseConfig(JSONObject(configFile.readText(Charsets.UTF_8))) }.getOrNull()
        } else {
            null
        }
        // A missing or malformed config.json rejects the sticker even though the bitmap has
        // already been decoded.
        if (config == null) return null

        return StickerStore.StickerDetail(stickerName, title, bitmap, config)
    }
}
