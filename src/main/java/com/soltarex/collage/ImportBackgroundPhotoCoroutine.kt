/*
 * Imports a picked photo as the canvas background: decoding, orientation, saving and the
 * live-video import all run on the IO dispatcher, then the caller's context reads the current
 * document and dispatches one intent. A null result from the IO block ends the function with no
 * intent dispatched. The JPEG and MP4 file names share one millisecond timestamp.
 */
package com.soltarex.collage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.collage4.CanvasBackgroundImage
import app.collage4.BackgroundPlacement
import app.collage2.LiveImportCoroutine
import app.collage4.LivePhotoSource
import kotlinx.coroutines.CoroutineScope
import app.collage2.PaletteExtractor
import collage.state.EditorIntent

/**
 * Import a photo straight to the canvas *as the background*: EXIF orient → palette →
 * save as JPEG → live-photo video, then [EditorIntent.InitializeWithSelectedPhoto] for
 * an empty document or [EditorIntent.UpdateBackgroundImage] otherwise.
 */
internal suspend fun CollageEditorActivity.importBackgroundPhoto(uri: Uri) {
    val imported: CollageEditorActivity.ImportedBackground = withContext(Dispatchers.IO) {
        val resolver = contentResolver

        // Decoding consumes the stream, so EXIF is read from a second stream opened on the same
        // uri; if the resolver gives no stream, nothing is imported.
        val decoded = resolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input)
        } ?: return@withContext null

        // Any failure reading EXIF falls back to normal orientation, so the photo is used exactly
        // as decoded.
        val orientation = try {
            resolver.openInputStream(uri)?.use { input ->
                ExifInterface(input)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }

        // Example: ROTATE_90 on a 4000×3000 decode yields a 3000×4000 bitmap; TRANSPOSE and
        // TRANSVERSE rotate first, then mirror horizontally.
        val matrix = Matrix().apply {
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> postScale(-1f, 1f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> postScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> { postRotate(90f); postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_TRANSVERSE -> { postRotate(270f); postScale(-1f, 1f) }
                else -> Unit
            }
        }
        val bitmap = if (!matrix.isIdentity) {
            // The decoded bitmap is recycled only when a distinct corrected bitmap came back, so
            // the one in use is never freed.
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                .also { corrected -> if (corrected !== decoded) decoded.recycle() }
        } else {
            decoded
        }

        val frames: List<String>
        val timestamp: Long
        val background: CanvasBackgroundImage
        // The oriented bitmap is recycled on every path once it has been saved.
        try {
            // The palette must be taken inside the try, because the bitmap is recycled in the
            // finally.
            frames = PaletteExtractor.extractPalette(bitmap)

            val dir = File(filesDir, "collage_backgrounds").apply { mkdirs() }
            // This timestamp is reused below for the live video name, so background and video
            // files pair up.
            timestamp = System.currentTimeMillis()
            val outFile = File(dir, "background_$timestamp.jpg")
            val wrote = outFile.outputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
            }
            // A failed compress returns null, so no intent is dispatched; the finally still
            // recycles the bitmap.
            if (!wrote) {
                return@withContext null
            }

            // Landscape and square photos align top and bottom; portrait ones center.
            val alignment = if (bitmap.width >= bitmap.height) {
                BackgroundPlacement.TOP_AND_BOTTOM
            } else {
                BackgroundPlacement.CENTER
            }
            background = CanvasBackgroundImage(
                outFile.absolutePath,
                bitmap.width,
                bitmap.height,
                null,
                alignment,
            )
        } finally {
            bitmap.recycle()
        }

        val liveVideoDir = File(filesDir, "collage_live_videos").apply { mkdirs() }
        val liveVideoFile = File(liveVideoDir, "live_bg_$timestamp.mp4")
        // A failed live import is logged and becomes null, so the still background is applied
        // anyway. Cancellation is rethrown so the coroutine still stops.
        val live = runCatching {
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.IO,
                LiveImportCoroutine(this@importBackgroundPhoto, uri, liveVideoFile, null)
                    as suspend CoroutineScope.() -> LivePhotoSource?,
            )
        }
            .onFailure { error ->
                if (error is CancellationException) throw error
                Log.w("CollageEditorActivity", "live import failed for background $uri", error)
            }
            .getOrNull()

        CollageEditorActivity.ImportedBackground(background, frames, live)
    } ?: return

    val currentDocument = viewModel.uiState.value.document
    // An empty document is initialized from this photo; otherwise only its background is replaced.
    val isListMode = currentDocument.isEmpty()
    val intent = if (isListMode) {
        EditorIntent.InitializeWithSelectedPhoto(imported.background, imported.frames, imported.live)
    } else {
        EditorIntent.UpdateBackgroundImage(imported.background, imported.frames, imported.live)
    }
    viewModel.dispatch(intent)
}
