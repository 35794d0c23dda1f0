package app.editor.preview

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.dots.DotPoint
import app.dots.DotState
import app.editor.coroutines.LivePreviewPlayback
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.media.motion.BitmapUtils
import java.io.File
import kotlin.jvm.internal.Ref

/** Decodes [count] frames spread evenly over [durationMs]; frames that fail to decode are skipped. */
fun MediaMetadataRetriever.extractFrames(count: Int, durationMs: Long): List<Bitmap> {
    val frames = ArrayList<Bitmap>(count.coerceAtLeast(0))
    for (index in 0 until count) {
        getFrameAtTime(index * durationMs * 1000 / count, MediaMetadataRetriever.OPTION_CLOSEST)?.let(frames::add)
    }
    return frames
}

/**
 * Plays [frames] on the canvas at [count] frames per second for [durationUs] milliseconds, with the
 * dots animated frame by frame when the live effect is on; [onFinished] runs once at the end.
 */
fun displayFrames(
    context: DotEditorActivity,
    frames: List<Bitmap>,
    count: Int,
    durationUs: Long,
    config: DotState,
    layers: List<DotPoint>,
    onFinished: () -> Unit,
) {
    val frameDuration = 1000L / count.coerceAtLeast(1)
    val frameCount = (durationUs / frameDuration).toInt().coerceAtLeast(1)
    val canvas = context.binding.canvasView
    canvas.livePreviewPlaying = true
    val playback = LivePreviewPlayback(
        context, System.currentTimeMillis(), frameDuration, frameCount, Ref.IntRef().apply { element = -1 },
        frames.size, frames, config.livePhotoEnabled && layers.isNotEmpty(), config, layers, durationUs, onFinished,
    )
    canvas.post(playback)
}

/**
 * Ends a preview: releases the retriever, deletes the temporary video copy and recycles the
 * decoded frames, detaching them from the activity first.
 */
fun saveFrames(activity: DotEditorActivity, retriever: MediaMetadataRetriever?, tmpFile: File?, bitmaps: List<Bitmap>) {
    retriever?.release()
    tmpFile?.delete()
    if (activity.bitmaps === bitmaps) activity.bitmaps = emptyList()
    BitmapUtils.recycleAll(bitmaps)
}
