package app.editor.coroutines

import android.media.MediaMetadataRetriever
import android.util.Log
import app.dots.DotPoint
import app.dots.DotState
import app.editor.preview.displayFrames
import app.editor.preview.extractFrames
import app.editor.preview.saveFrames
import com.soltarex.dooo0t.editor.DotEditorActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import motion.PreviewImageSource

/** Opens the motion photo's video stream, decodes its frames and hands them to the live preview on the main thread. */
internal class BrataVioPreviewLoader(
    private val source: PreviewImageSource,
    private val activity: DotEditorActivity,
    private val onDone: (() -> Unit)?,
    private val count: Int,
    private val durationUs: Long,
    private val config: DotState,
    private val layers: List<DotPoint>
) {

    /** Runs [load] on the IO dispatcher in [scope]; the job is kept by the caller to cancel it. */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) { load() }

    suspend fun load() {
        // Filled by openPreviewRetriever's callback when the source hands back a file. It is then
        // passed to saveFrames.
        var tmpFile: File? = null
        val retriever = source.openPreviewRetriever(activity) { tmpFile = it }
        // Returns without invoking onDone.
        if (retriever == null) {
            Log.w("DotEditor", "startBrataVioPreview: 视频流打开失败")
            return
        }
        // Set once saveFrames has run or has been handed to the playback callback.
        var handedOff = false
        try {
            // extractMetadata returns null when the stream has no duration entry.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val frameCount = source.frameCount
            // Without duration metadata, fall back to frameCount * 100.
            val sampleUs = duration?.toLong() ?: frameCount * 100L
            val bitmaps = retriever.extractFrames(frameCount, sampleUs)
            // An empty decode still runs saveFrames and onDone on the main thread, the same calls the
            // finished preview makes.
            if (bitmaps.isEmpty()) {
                Log.w("DotEditor", "startBrataVioPreview: 解码结果为空，跳过预览")
                withContext(Dispatchers.Main) {
                    handedOff = true
                    saveFrames(activity, retriever, tmpFile, bitmaps)
                    onDone?.invoke()
                }
                return
            }
            withContext(Dispatchers.Main) {
                activity.bitmaps = bitmaps
                // saveFrames and onDone are deferred until playback reports it has finished.
                displayFrames(
                    context = activity,
                    frames = bitmaps,
                    count = count,
                    durationUs = durationUs,
                    config = config,
                    layers = layers,
                    onFinished = {
                        saveFrames(activity, retriever, tmpFile, bitmaps)
                        onDone?.invoke()
                    }
                )
                handedOff = true
            }
        } catch (e: Throwable) {
            if (!handedOff) {
                retriever.release()
                tmpFile?.delete()
            }
            throw e
        }
    }
}
