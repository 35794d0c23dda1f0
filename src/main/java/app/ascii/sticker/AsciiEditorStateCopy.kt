package app.ascii.sticker

import android.graphics.Bitmap
import app.ascii.AsciiRenderConfig

/** Named-argument copy for Kotlin callers; the Java class only has the static masked copy. */
fun AsciiEditorState.copy(
    sourceBitmap: Bitmap? = this.sourceBitmap,
    renderedBitmap: Bitmap? = this.renderedBitmap,
    sourceName: String = this.sourceName,
    config: AsciiRenderConfig = this.config,
    isRendering: Boolean = this.isRendering,
    isSaving: Boolean = this.isSaving,
    configResetVersion: Int = this.configResetVersion,
): AsciiEditorState = AsciiEditorState(
    sourceBitmap, renderedBitmap, sourceName, config, isRendering, isSaving, configResetVersion,
)
