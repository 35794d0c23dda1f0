/*
 * Holds the ASCII sticker editor state in a StateFlow and keeps a rendered preview in step with
 * the source bitmap and render config. Each change to the source or config calls renderPreview,
 * which cancels the previous job and renders on a background dispatcher after a short delay, so
 * quick successive edits collapse into one render. Replaced bitmaps are recycled through a
 * main-thread post. Saving exports the current state and writes it to a sticker store under the
 * given files directory.
 */
package com.soltarex.dooo0t.ascii

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ascii.AsciiImageRenderer
import app.ascii.AsciiRenderConfig
import app.ascii.copy
import app.ascii.sticker.AsciiEditorState
import app.ascii.sticker.AsciiStickerItem
import app.ascii.sticker.ExportBitmapRenderer
import app.ascii.sticker.StickerStore
import app.ascii.sticker.copy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.io.File

class AsciiEditorViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(AsciiEditorState())
    @JvmField
    val uiState: StateFlow<AsciiEditorState> = state.asStateFlow()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var renderJob: Job? = null

    /** When set, previews are rendered with a transparent background. */
    var transparentBackground = false

    fun updateSticker(bitmap: Bitmap?, name: String, config: AsciiRenderConfig) {
        val old = state.value.renderedBitmap
        state.update {
            it.copy(
                sourceBitmap = bitmap,
                renderedBitmap = null,
                sourceName = name,
                config = config,
                configResetVersion = it.configResetVersion + 1,
            )
        }
        // The old preview is recycled unless it is the same object as the new source.
        recycleIfReplaced(old, bitmap)
        renderPreview()
    }

    /**
     * Null, already-recycled or identical bitmaps are skipped; recycling is posted to the main
     * looper, so it runs after the main thread's current work, such as a draw still using the
     * bitmap.
     */
    fun recycleIfReplaced(old: Bitmap?, replacement: Bitmap?) {
        if (old == null || old.isRecycled || old === replacement) return
        mainHandler.post { old.recycle() }
    }

    fun renderPreview() {
        renderJob?.cancel()
        val source = state.value.sourceBitmap ?: return
        val baseConfig = state.value.config
        // A transparent preview forces backgroundColor 0 for this render only, and the stored
        // config is left unchanged.
        val config = if (transparentBackground) baseConfig.copy(backgroundColor = 0) else baseConfig
        renderJob = viewModelScope.launch(Dispatchers.Default) {
            // The 80 ms wait lets a newer call cancel this job before any rendering work starts.
            delay(80L)
            state.update { it.copy(isRendering = true) }
            val rendered = AsciiImageRenderer.convert(source, config, 720)
            // A job cancelled during convert recycles its result, which never reaches the state.
            if (!isActive) {
                recycleIfReplaced(rendered.bitmap, null)
                return@launch
            }
            val old = state.value.renderedBitmap
            state.update { it.copy(renderedBitmap = rendered.bitmap, isRendering = false) }
            recycleIfReplaced(old, rendered.bitmap)
        }
    }

    suspend fun saveCurrentSticker(filesDir: File, localId: String? = null): AsciiStickerItem? {
        val current = state.value
        val source = current.sourceBitmap ?: return null
        // Export runs on Default and returns null to abort; the store write runs on IO, with
        // isSaving cleared in finally even when saving throws.
        val bitmap = withContext(Dispatchers.Default) { ExportBitmapRenderer(this@AsciiEditorViewModel, true).render() } ?: return null
        return withContext(Dispatchers.IO) {
            state.update { it.copy(isSaving = true) }
            try {
                // A blank source name falls back to "ascii", and localId is passed through to the
                // store.
                StickerStore.saveSticker(StickerStore(File(filesDir, "ascii_stickers")), bitmap, current.sourceName.ifBlank { "ascii" }, source, current.config, localId)
            } finally {
                state.update { it.copy(isSaving = false) }
            }
        }
    }

    /** Saves over the library sticker [stickerName] (its folder id); false when there is nothing to save. */
    suspend fun saveStickerInPlace(filesDir: File, stickerName: String): Boolean =
        saveCurrentSticker(filesDir, stickerName) != null

    fun setStickerImage(bitmap: Bitmap?, name: String) {
        val old = state.value.renderedBitmap
        state.update {
            it.copy(
                sourceBitmap = bitmap,
                renderedBitmap = null,
                sourceName = name,
                configResetVersion = it.configResetVersion + 1,
            )
        }
        recycleIfReplaced(old, bitmap)
        renderPreview()
    }

    fun updateStyle(transform: (AsciiRenderConfig) -> AsciiRenderConfig) {
        val current = state.value.config
        val updated = transform(current)
        // An unchanged config skips the re-render.
        if (updated == current) return
        state.update { it.copy(config = updated) }
        renderPreview()
    }

    override fun onCleared() {
        super.onCleared()
        renderJob?.cancel()
        // Only the rendered preview is recycled here; the source bitmap is left alone.
        state.value.renderedBitmap?.takeUnless { it.isRecycled }?.recycle()
    }

    companion object {
        @JvmStatic
        fun AsciiRenderConfig.applyBackdrop(): AsciiRenderConfig {
            if (!usesAutomaticBackgroundColor) return this
            // The automatic color depends on starlightEnabled, and a copy is made only when the
            // stored color differs from it.
            val automaticColor = if (starlightEnabled) -10066330 else -1
            return if (backgroundColor != automaticColor) copy(backgroundColor = automaticColor) else this
        }
    }
}
