package com.soltarex.collage.export

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import app.livephoto3.CodecRegistry
import com.soltarex.collage.CollageEditorActivity
import com.soltarex.collage.render.FileCollageRenderAssets
import com.soltarex.dooo0t.media.motion.BitmapUtils
import com.soltarex.dooo0t.media.motion.Mp4Encoder
import com.soltarex.dooo0t.media.motion.QualityPreset
import java.io.File
import app.collage4.CollageDocument
import app.collage4.LivePhotoSource
import app.collage.render.CollageRenderer
import app.collage.CollageExporter

/**
 * Live-photo export pipeline:
 *
 *   render still JPG ← [CollageExporter.renderToBitmap]
 *   render 45 animation frames ← [CollageRenderer.renderToBitmap](timestampMs = tick * 66)
 *   video ← [Mp4Encoder.encodeFramesToMp4]
 *   pack JPG+MP4 ← [CodecRegistry.getCodec]
 *
 * Single entry [export]. Throws [IllegalStateException] / [IllegalArgumentException]
 * / [SaveFailedException] on failure; the temporary MP4 and JPG are deleted before
 * returning or throwing, and bitmaps are recycled via [BitmapUtils.recycle].
 */
object CollageLiveExporter {

    /**
     * Builds the frame map for animation frame [i]: each element id in [frames] maps
     * to its [i]-th decoded frame, clamped to the last decoded frame when the source
     * ran shorter than the clip. Elements with an empty frame list, and recycled
     * frames, are omitted.
     */
    internal fun frameAt(
        i: Int,
        frames: Map<String, List<Bitmap>>,
    ): Map<String, Bitmap> {
        // Frames missing at index i reuse the last decoded frame. For example, a source with 30
        // frames gives index 29 for every tick from 29 to 44.
        if (frames.isEmpty()) return emptyMap()
        val out = HashMap<String, Bitmap>(frames.size)
        for ((elementId, list) in frames) {
            if (list.isEmpty()) continue
            val decoded = list[minOf(i, list.size - 1)]
            if (!decoded.isRecycled) out[elementId] = decoded
        }
        return out
    }

    /**
     * Full live-photo export: packs a `.jpg + .mp4` live photo into [outputDir].
     * Throws [SaveFailedException] when the codec does not save the live photo, and
     * other exceptions on unrecoverable failure.
     */
    fun export(
        activity: CollageEditorActivity,
        document: CollageDocument,
        // Per-element live-photo videos (elementId → source). Each element's video
        // is decoded into up to 45 frames and fed to the renderer, so every MP4
        // frame shows that element's frame for the same tick.
        liveSources: Map<String, LivePhotoSource>,
        outputDir: File,
    ) {
        // An empty document fails here with IllegalArgumentException, before anything is rendered.
        require(!document.isEmpty()) { "空文档不允许导出" }

        val cover: Bitmap = CollageExporter.renderToBitmap(activity, document)
            ?: error("封面渲染失败")
        // The cover is recycled right after compression, even if compression throws. Only its
        // bytes are held through the long frame loop.
        val jpegBytes: ByteArray = try {
            BitmapUtils.toJpegBytes(cover)
        } finally {
            BitmapUtils.recycle(cover)
        }

        // The MP4 frame size comes from a 1080 short edge, made even. The cover JPEG keeps the
        // size renderToBitmap chose.
        val (snapWidth, snapHeight) = CollageExporter.computeTargetSize(document, 1080)
        val width = BitmapUtils.makeEven(snapWidth)
        val height = BitmapUtils.makeEven(snapHeight)

        // Each element's source decodes to up to 45 frames, keyed by element id.
        val frames = decodeSources(liveSources)
        val sizes = frames.mapValues { (_, fs) -> fs.size }
        Log.i("CollageLiveExporter", "decoded sources: ${frames.size}/${document.elements.size} elements with frames, sources=${liveSources.size}, sizes=$sizes")

        val resolver: FileCollageRenderAssets = FileCollageRenderAssets(activity)
        val renderer: CollageRenderer = CollageRenderer(resolver)
        val frameBitmaps = java.util.ArrayList<Bitmap>(45)

        try {
            for (i in 0 until 45) {
                // 45 ticks at 66 ms span 2970 ms, close to the 3000 ms duration given to the
                // encoder.
                val timestampMs = i * 66L
                // frameAt clamps i to the last decoded frame of each source.
                val frameMap = frameAt(i, frames)
                // A failed tick is logged and skipped, so the MP4 can hold fewer than 45 frames
                // while its duration stays 3000 ms.
                val bitmap = runCatching {
                    CollageRenderer.renderToBitmap(renderer, document, width, height, timestampMs, frameMap, 0)
                }.onFailure { error ->
                    Log.e("CollageLiveExporter", "render tick=$i failed", error)
                }.getOrNull() ?: continue
                // The encoder is fed ARGB_8888 frames only.
                frameBitmaps += if (bitmap.config == Bitmap.Config.ARGB_8888) {
                    bitmap
                } else {
                    bitmap.copy(Bitmap.Config.ARGB_8888, false).also { converted ->
                        if (converted !== bitmap) BitmapUtils.recycle(bitmap)
                    }
                }
            }

            if (frameBitmaps.isEmpty()) {
                error("所有 tick 渲染失败")
            }
            val timestamp = System.currentTimeMillis()
            val stem = "collage_live_$timestamp"
            val mp4File = File(outputDir, "$stem.mp4")
            val jpgFile = File(outputDir, "$stem.jpg")

            try {
                val bitRate = QualityPreset.BALANCED.resolveVideoBitRate(width, height, 0)
                Mp4Encoder.encodeFramesToMp4(frameBitmaps, width, height, mp4File, bitRate, 3000L)
                // The JPEG is written only after encoding succeeds, from the bytes captured
                // earlier.
                jpgFile.outputStream().use { it.write(jpegBytes) }

                // Pack JPG + MP4 into one live photo through the registered codec
                // (context, jpg, mp4, filename, outDir).
                val ok = runCatching {
                    // An exception from getCodec or saveLivePhoto is treated the same as a false
                    // return.
                    val codec = CodecRegistry.INSTANCE.getCodec(activity as android.content.Context)
                    codec.saveLivePhoto(
                        activity as android.content.Context,
                        jpgFile, mp4File, stem, outputDir,
                    )
                }.onFailure { e ->
                    Log.e("CollageLiveExporter", "codec.save failed", e)
                }.getOrDefault(false)
                if (!ok) {
                    throw SaveFailedException()
                }
            } finally {
                // Always clean the MP4 + JPG temp files.
                mp4File.delete()
                jpgFile.delete()
            }
        } finally {
            // Runs on every exit, including throws. Decoded source frames are recycled only here,
            // because clamping lets one frame serve many ticks.
            resolver.clearCaches()
            for (b in frameBitmaps) BitmapUtils.recycle(b)
            for (fs in frames.values) for (b in fs) BitmapUtils.recycle(b)
        }
    }

    /** Decodes every source; elements whose source yields no frames are left out. */
    private fun decodeSources(sources: Map<String, LivePhotoSource>): Map<String, List<Bitmap>> {
        if (sources.isEmpty()) return emptyMap()
        val out = HashMap<String, List<Bitmap>>(sources.size)
        for ((elementId, source) in sources) {
            val decoded = decodeSource(source)
            if (decoded.isNotEmpty()) out[elementId] = decoded
        }
        return out
    }

    /**
     * Samples up to 45 frames (66 ms apart, wrapping around the video duration) at
     * most 512×512; returns an empty list when the duration is unknown or decoding fails.
     */
    private fun decodeSource(source: LivePhotoSource): List<Bitmap> {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(source.videoPath)
            // A positive durationMs on the source wins. Otherwise container metadata is used, and
            // a missing or unparsable value gives 0 and no frames.
            val durationMs = source.durationMs.takeIf { it > 0L }
                ?: retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?: 0L
            if (durationMs <= 0L) return emptyList()
            val decoded = java.util.ArrayList<Bitmap>(45)
            for (i in 0 until 45) {
                // Times wrap around the clip. With a 2000 ms video, tick 40 gives 2640 % 2000 =
                // 640 ms, which is 640000 µs.
                val timeUs = i * 66L % durationMs * 1000L
                val frame = runCatching {
                    // A frame that fails or returns null is dropped, so later frames shift down an
                    // index and the list can be shorter than 45.
                    retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST, 512, 512)
                }.getOrNull()
                if (frame != null) decoded.add(frame)
            }
            decoded
        } catch (e: RuntimeException) {
            Log.w("CollageLiveExporter", "decodeSource failed for ${source.videoPath}", e)
            emptyList()
        } finally {
            // Errors from release are ignored so they cannot replace the returned list.
            runCatching { retriever.release() }
        }
    }

    /** codec 保存返回 false 时抛出的异常。 */
    internal class SaveFailedException : Exception("live 保存失败")
}
