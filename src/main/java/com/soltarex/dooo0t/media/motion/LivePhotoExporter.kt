/*
 * Builds a live photo from a dot-stamped cover JPEG plus a short MP4, and hands both files to the
 * codec from CodecRegistry to save. The two export functions differ only in where the video frames
 * come from: one renders them with DotFrameRenderer from a single bitmap, the other decodes the
 * source video and stamps each frame. Both paths share the same steps. They stamp with
 * StampRenderer, size through computeTargetSize, encode with Mp4Encoder, write the JPEG, delete
 * both temp files on success or failure, and recycle every bitmap in finally blocks. A failed save
 * posts a toast and throws LivePhotoSaveFailedException, and both functions return null.
 */
package com.soltarex.dooo0t.media.motion

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.soltarex.dooo0t.R
import app.dots.DotFrameRenderer
import app.dots.DotLayouts
import app.dots.DotPoint
import app.dots.DotState
import app.dots.StampRenderer
import motion.PreviewImageSource
import app.livephoto3.CodecRegistry
import video.decodeVideoFrames
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * LivePhoto 导出器：静态图 + 视频，保存为实况照片。
 * 支持普通模式（从 Bitmap 生成）和 motion 模式（从 motion 源逐帧生成）。
 */
object LivePhotoExporter {

    fun exportLivePhoto(
        ctx: Context,
        state: DotState,
        frames: List<DotPoint>,
        outputDir: File
    ): ExportResult? {
        // A missing imageSource ends the export here with an IllegalStateException from error().
        val source = state.imageSource ?: error("imageSource is null")
        val bitmap = source.getBitmap()
        // For a PreviewImageSource the JPEG cover uses its poster bitmap, or its frame when there
        // is no poster; any other source reuses the same bitmap that feeds the video.
        val coverBitmap = when (source) {
            is PreviewImageSource -> source.posterBitmap ?: source.frame
            else -> bitmap
        }
        val coverStamped = StampRenderer.renderBitmap(frames, state, coverBitmap.width, coverBitmap.height, coverBitmap)
        val jpegBytes = BitmapUtils.toJpegBytes(coverStamped)
        // Only the encoded bytes are needed after this, so the stamped cover is recycled right
        // away.
        coverStamped.recycle()

        val stampedCover = StampRenderer.renderBitmap(frames, state, bitmap.width, bitmap.height, bitmap)
        val (targetW, targetH) = computeTargetSize(stampedCover.width, stampedCover.height)

        val videoFrames = ArrayList<Bitmap>()
        try {
            // The first video frame is the stamped bitmap scaled to the target size. The unscaled
            // copy is recycled only when scaleBitmap returned a new object, so the list never
            // holds a recycled bitmap.
            videoFrames.add(
                BitmapUtils.scaleBitmap(stampedCover, targetW, targetH).let { scaled ->
                    if (scaled !== stampedCover) stampedCover.recycle()
                    scaled
                }
            )
            // The rendered frames are appended after that first frame, in the same list.
            DotFrameRenderer.renderFrames(state, frames, bitmap, targetW, targetH, videoFrames)

            // One timestamp names both files, so the codec receives a matching .mp4 and .jpg pair.
            val baseName = "dooo0t_live_${System.currentTimeMillis()}"
            val movFile = File(outputDir, "$baseName.mp4")
            val jpgFile = File(outputDir, "$baseName.jpg")

            try {
                // A positive metadataValue from a PreviewImageSource sets the bitrate; otherwise
                // it is 4000000.
                val extractedBitrate = (source as? PreviewImageSource)?.metadataValue?.takeIf { it > 0 } ?: 4000000
                Mp4Encoder.encodeFramesToMp4(videoFrames, targetW, targetH, movFile, extractedBitrate, 0L)

                FileOutputStream(jpgFile).use { it.write(jpegBytes) }

                // runCatching turns any exception from the codec into false, so a thrown error and
                // a false result both reach the toast-and-throw branch.
                val ok = runCatching { CodecRegistry.INSTANCE.getCodec(ctx).saveLivePhoto(ctx, jpgFile, movFile, baseName, outputDir) }
                    .onFailure { e -> Log.e("LivePhotoExporter", "LivePhotoExporter.export: 保存实况照片失败", e) }
                    .getOrDefault(false)
                if (!ok) {
                    showToast(ctx, R.string.dot_export_live_failed)
                    throw LivePhotoSaveFailedException()
                }
                movFile.delete()
                jpgFile.delete()
            } catch (e: IOException) {
                showToast(ctx, R.string.dot_export_live_not_support)
                movFile.delete()
                jpgFile.delete()
                throw e
            } catch (e: Throwable) {
                movFile.delete()
                jpgFile.delete()
                throw e
            }
        } finally {
            // Every frame is recycled here, whether the save succeeded or threw.
            BitmapUtils.recycleAll(videoFrames)
        }
        // The codec has already written the live photo to the album.
        return null
    }

    class LivePhotoSaveFailedException : Exception("LivePhoto 保存失败")

    /** 从 motion 源逐帧生成视频（motion 模式 LivePhoto 导出）。 */
    fun exportFromMotionSource(
        ctx: Context, state: DotState, frames: List<DotPoint>,
        source: PreviewImageSource, outputDir: File
    ): ExportResult? {
        /**
         * The list owns every decoded frame until the outer finally recycles them.
         */
        val decodedFrames = mutableListOf<Bitmap>()
        val onFrame: (Int, Bitmap, Int) -> Unit = { _, raw, _ -> decodedFrames.add(raw) }
        // 逐帧解码源视频；拿不到视频流或解码异常时降级为封面帧单帧
        val sourceContext = source.context
        val videoUri = source.uri
        val videoStream = CodecRegistry.INSTANCE.getCodec(sourceContext).openInputStream(sourceContext, videoUri)
        if (videoStream == null) {
            Log.w("BrataVioImageSource", "openVideoStream() 返回 null，降级为封面帧单帧回调，uri=$videoUri")
            // A copy is used so that recycling decodedFrames later leaves source.frame intact.
            onFrame(0, source.frame.copy(source.frame.config ?: Bitmap.Config.ARGB_8888, false), 1)
        } else {
            runCatching { decodeVideoFrames(videoStream, sourceContext) { index, raw, total -> onFrame(index, raw, total) } }
                .onFailure { e ->
                    Log.e("BrataVioImageSource", "forEachFrame() 异常，降级为封面帧", e)
                    // Partially decoded frames are recycled and dropped first, so after the
                    // fallback the list holds only the single cover copy.
                    BitmapUtils.recycleAll(decodedFrames)
                    decodedFrames.clear()
                    onFrame(0, source.frame.copy(source.frame.config ?: Bitmap.Config.ARGB_8888, false), 1)
                }
        }
        val frameCount = decodedFrames.size

        val coverBitmap = source.posterBitmap ?: source.frame
        val stampedCover = StampRenderer.renderBitmap(frames, state, coverBitmap.width, coverBitmap.height, coverBitmap)
        val (tw, th) = computeTargetSize(stampedCover.width, stampedCover.height)
        val jpegBytes = BitmapUtils.toJpegBytes(stampedCover)
        stampedCover.recycle()

        // 3 秒 @30fps = 90 帧；源帧不足时重复最后一帧
        val targetFps = if (state.livePhotoEnabled && frames.isNotEmpty() || frameCount > 90) 90 else frameCount
        /**
         * With live photo disabled, a missing durationMs and 20 frames, this gives min(20 * 100,
         * 3000) = 2000 ms.
         */
        val frameDurationMs = if (state.livePhotoEnabled && frames.isNotEmpty()) 3000L else minOf(source.durationMs?.takeIf { it > 0 } ?: frameCount * 100L, 3000L)
        val encoded = ArrayList<Bitmap>()
        try {
            try {
                for (i in 0 until targetFps) {
                    // The index is clamped, so with 30 decoded frames and 90 iterations,
                    // iterations 30 through 89 all reuse frame 29.
                    val srcIdx = i.coerceAtMost(frameCount - 1)
                    val raw = decodedFrames[srcIdx]
                    // 动画模式按帧序号取 frames，否则使用全部 frames
                    val stampedFrames = if (state.livePhotoEnabled && frames.isNotEmpty()) DotLayouts.INSTANCE.framesFor(state, frames, i, 90) else frames
                    val stamped = StampRenderer.renderBitmap(stampedFrames, state, raw.width, raw.height, raw)
                    val scaled = BitmapUtils.scaleBitmap(stamped, tw, th)
                    // The stamped bitmap is recycled only if scaling produced a new one, which
                    // keeps encoded free of recycled bitmaps.
                    if (scaled !== stamped) stamped.recycle()
                    encoded.add(scaled)
                }

                // The _src_ prefix keeps these files apart from those written by exportLivePhoto.
                val baseName = "dooo0t_live_src_${System.currentTimeMillis()}"
                val movFile = File(outputDir, "$baseName.mp4")
                val jpgFile = File(outputDir, "$baseName.jpg")

                try {
                    val extractedBitrate = source.metadataValue?.takeIf { it > 0 } ?: 4000000
                    Mp4Encoder.encodeFramesToMp4(encoded, tw, th, movFile, extractedBitrate, frameDurationMs)
                    FileOutputStream(jpgFile).use { it.write(jpegBytes) }
                    val ok = runCatching { CodecRegistry.INSTANCE.getCodec(ctx).saveLivePhoto(ctx, jpgFile, movFile, baseName, outputDir) }
                        .onFailure { e -> Log.e("LivePhotoExporter", "exportFromSource: 保存失败", e) }
                        .getOrDefault(false)
                    if (!ok) {
                        showToast(ctx, R.string.dot_export_live_failed)
                        throw LivePhotoSaveFailedException()
                    }
                    movFile.delete()
                    jpgFile.delete()
                } catch (e: IOException) {
                    showToast(ctx, R.string.dot_export_live_not_support)
                    movFile.delete()
                    jpgFile.delete()
                    throw e
                } catch (e: Throwable) {
                    movFile.delete()
                    jpgFile.delete()
                    throw e
                }
            } finally {
                // The inner finally frees the encoded frames before the outer one frees the
                // decoded frames they were built from.
                BitmapUtils.recycleAll(encoded)
            }
        } finally {
            BitmapUtils.recycleAll(decodedFrames)
        }
        return null
    }

    /**
     * For example, 1920x1080 has a longest side over 1080, so scale = 0.5625 and the result is
     * 1080x607 before makeEven. Sides are kept at least 2, and images whose longest side is at
     * most 1080 keep their size.
     */
    fun computeTargetSize(w: Int, h: Int): Pair<Int, Int> {
        val maxDim = maxOf(w, h)
        val maxSide = 1080
        val (tw, th) = if (maxDim <= maxSide) w to h else {
            val scale = maxSide.toFloat() / maxDim
            (w * scale).toInt().coerceAtLeast(2) to (h * scale).toInt().coerceAtLeast(2)
        }
        return BitmapUtils.makeEven(tw) to BitmapUtils.makeEven(th)
    }

    fun showToast(ctx: Context, resId: Int) {
        // Posting to the main looper lets this be called from a worker thread, as both export
        // paths do when a save fails.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            android.widget.Toast.makeText(ctx, resId, android.widget.Toast.LENGTH_LONG)
                .show()
        }
    }
}
