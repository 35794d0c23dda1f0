package video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.InputStream

/**
 * Copies the video stream into a cache file, opens a retriever on it and hands it to [block].
 * The stream is closed, and the retriever and the cache file are released, however [block] ends.
 */
fun <T> withVideoRetriever(stream: InputStream, context: Context, block: (MediaMetadataRetriever) -> T): T {
    val file = File(context.cacheDir, "video_frames_${System.nanoTime()}.mp4")
    val retriever = MediaMetadataRetriever()
    try {
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        retriever.setDataSource(file.absolutePath)
        return block(retriever)
    } finally {
        retriever.release()
        file.delete()
    }
}

/**
 * Decodes the video evenly over its duration, one frame per video frame, and calls [onFrame] with
 * (index, frame, total) in order. The frame count comes from the metadata, or from the duration at
 * 30 fps. The frames are handed over, not recycled here.
 */
fun decodeVideoFrames(stream: InputStream, context: Context, onFrame: (Int, Bitmap, Int) -> Unit) {
    withVideoRetriever(stream, context) { retriever ->
        val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        val total = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toIntOrNull()
            ?: (durationMs * 30 / 1000).toInt()
        for (index in 0 until total) {
            val frame = retriever.getFrameAtTime(index * durationMs * 1000 / total, MediaMetadataRetriever.OPTION_CLOSEST)
            if (frame != null) onFrame(index, frame, total)
        }
    }
}
