/*
 * Turns a MusicState that has a photo into a live photo. It renders a cover frame as JPEG bytes,
 * then 30 animation frames (3 seconds at 10 fps) scaled to an even video size with the long side
 * at most 1080. It encodes those frames to an MP4 in cacheDir, writes the JPEG beside it, and
 * passes both files to the codec from CodecRegistry. Both temporary files are deleted on success
 * and on failure, and the frame bitmaps are recycled on every exit.
 */
package com.soltarex.music.foundation

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.livephoto3.CodecRegistry
import com.soltarex.dooo0t.media.motion.BitmapUtils
import com.soltarex.dooo0t.media.motion.Mp4Encoder
import com.soltarex.music.state.MusicState
import java.io.File
import java.io.FileOutputStream

// mu3ic MusicLivePhotoExporter - Live Photo 导出
object MusicLivePhotoExporter {

    // fps
    private const val FPS = 10
    // 时长（秒，Int 便于计算）
    private const val DURATION = 3

    /**
     * Thrown when the codec's saveLivePhoto throws or returns anything other than true.
     */
    class LivePhotoSaveFailedException : Exception("mu3ic live photo save failed")

    fun exportLivePhoto(
        context: Context,
        state: MusicState,
        cacheDir: File
    ) {
        /**
         * Fails with IllegalArgumentException before any rendering if the state has no photo.
         */
        require(state.photo != null) { "photo is null" }

        val resources = context.resources

        // 静态封面 JPEG
        val cover = SceneRenderer.renderBitmap(state, resources, 0f)
            ?: throw IllegalStateException("cover frame is null")
        /**
         * The JPEG bytes and size are read before the cover is recycled, because the bitmap cannot
         * be used afterwards.
         */
        val jpegData = BitmapUtils.toJpegBytes(cover)
        val coverWidth = cover.width
        val coverHeight = cover.height
        cover.recycle()

        // 视频尺寸（长边≤1080）
        var maxSide = 1080
        var w = coverWidth
        var h = coverHeight
        /**
         * Example: a 3000x2000 cover gives ratio 0.36, so the video is 1080x720; the floor of 2
         * keeps very thin sides from reaching zero.
         */
        if (maxOf(w, h) > maxSide) {
            val ratio = maxSide.toFloat() / maxOf(w, h)
            w = (w * ratio).toInt().coerceAtLeast(2)
            h = (h * ratio).toInt().coerceAtLeast(2)
        }
        /**
         * Each side is rounded up to an even number, so 1081 becomes 1082.
         */
        if (w % 2 != 0) w += 1
        if (h % 2 != 0) h += 1

        // 生成视频帧（需预先生成后编码）
        val totalFrames = DURATION * FPS
        val frames = ArrayList<Bitmap>(totalFrames)
        try {
            for (i in 0 until totalFrames) {
                // Frame i is rendered at i*3/30 seconds, so t runs 0, 0.1, … 2.9 and never reaches
                // 3.
                val t = i.toFloat() * DURATION / totalFrames
                val frame = SceneRenderer.renderBitmap(state, resources, t)
                    ?: throw IllegalStateException("live frame is null: $i")
                val scaled = BitmapUtils.scaleBitmap(frame, w, h)
                // The unscaled frame is recycled only when scaleBitmap returned a different
                // bitmap, since the same object is kept in the list.
                if (scaled !== frame) frame.recycle()
                frames.add(scaled)
            }

            // Both files share this timestamp base name, which is also passed to saveLivePhoto.
            val baseName = "mu3ic_live_${System.currentTimeMillis()}"
            val mp4File = File(cacheDir, "$baseName.mp4")
            val jpgFile = File(cacheDir, "$baseName.jpg")

            try {
                Mp4Encoder.encodeFramesToMp4(frames, w, h, mp4File, 4_000_000, 3000L)

                FileOutputStream(jpgFile).use { out ->
                    out.write(jpegData)
                }

                // Exceptions from getting the codec or saving are logged, then treated the same as
                // a false result.
                val codecResult = runCatching {
                    CodecRegistry.INSTANCE.getCodec(context).saveLivePhoto(context, jpgFile, mp4File, baseName, cacheDir)
                }.onFailure { e ->
                    Log.e("MusicLivePhotoExporter", "save live photo failed", e)
                }

                if (codecResult.getOrNull() != true) {
                    throw LivePhotoSaveFailedException()
                }

                // 清理
                mp4File.delete()
                jpgFile.delete()
            } catch (e: Throwable) {
                mp4File.delete()
                jpgFile.delete()
                throw e
            }
            return
        } finally {
            // Recycles whatever frames were created, whether rendering, encoding or saving failed.
            BitmapUtils.recycleAll(frames)
        }
    }
}
