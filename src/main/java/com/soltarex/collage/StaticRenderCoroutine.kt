/*
 * Renders the current document from the view model state into a Bitmap, logging any exception and
 * returning null instead.
 */
package com.soltarex.collage

import android.graphics.Bitmap
import android.util.Log
import app.collage.CollageExporter

internal fun renderStaticBitmap(activity: CollageEditorActivity): Bitmap? {
    return runCatching {
        CollageExporter.renderToBitmap(activity, activity.viewModel.uiState.value.document)
    }.onFailure { throwable ->
        Log.e("CollageEditorActivity", "静态图渲染失败", throwable)
    }.getOrNull()
}
