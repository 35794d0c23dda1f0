package app.collage.render

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.collage4.LivePhotoSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collage Live 预览控制器
 *
 * 负责帧动画的生命周期管理：流式解码 → 启动播放 → 释放资源。
 *
 * ## 状态机（PlaybackState）
 * IDLE → (start) → LOADING → (首帧就绪) → PLAYING → (release) → IDLE
 *
 * ## Bitmap 生命周期
 * - MediaMetadataRetriever 的 getScaledFrameAtTime 返回新分配的 Bitmap。
 * - 每张 Bitmap 在主线程存入 [frameCache]，由本控制器持有引用。
 * - [release] 时由此控制器统一 recycle() 所有 Bitmap。
 *
 * ## MediaMetadataRetriever
 * - 每次 [decodeSourceStreaming] 调用创建独立的 MediaMetadataRetriever 实例。
 * - 结束、取消或异常时在 finally 块中调用 release()。
 */
class CollageLivePreviewController {

    /**
     * 帧缓存
     *
     * Key: cell key，Value: 该 cell 已解码的帧 Bitmap 列表，按时间顺序追加。
     * 其中的 Bitmap 由控制器在 [release] 时回收。
     */
    @JvmField val frameCache = LinkedHashMap<String, MutableList<Bitmap>>()

    /** 当前播放帧索引，-1 表示尚未播放 */
    @JvmField var currentIndex = -1

    /**
     * 播放状态
     */
    enum class PlaybackState {
        /** 空闲：未启动或已释放 */
        IDLE,
        /** 加载中：已启动解码但首帧未就绪 */
        LOADING,
        /** 播放中：有帧可播放 */
        PLAYING
    }

    /**
     * If a frame arrives while IDLE, it is recycled instead of being added to frameCache.
     */
    @JvmField var state = PlaybackState.IDLE

    /** 当前播放的协程作用域 */
    private var scope: CoroutineScope? = null

    /** 主线程 Handler，用于帧轮播调度 */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /** 帧轮播 Runnable */
    private var playbackRunnable: Runnable? = null

    /** 播放启动时间 */
    @JvmField var startTime: Long = 0L

    /**
     * 帧更新回调
     *
     * [release] 时以空 Map 调用，通知外部清空画面。
     */
    @JvmField var onFramesReady: ((Map<String, Bitmap>) -> Unit)? = null

    /**
     * 完成回调
     *
     * 所有源解码完毕后在主线程触发。
     */
    @JvmField var onFinished: (() -> Unit)? = null

    /**
     * 启动预览流程
     *
     * 1. 将状态设为 [PlaybackState.LOADING]
     * 2. 在 IO 线程启动协程，逐个解码源视频
     * 3. 每解码出一帧，在 Main 线程推入 frameCache
     * 4. 首帧就绪后切换到 [PlaybackState.PLAYING]，启动轮播 Runnable
     *
     * 若源 Map 为空，直接调用 [onFinished]。
     *
     * @param frameSources cell key → LivePhotoSource 映射
     * @param scope        解码所用的协程作用域
     *
     * @see decodeSourceStreaming  实际执行解码的方法。
     */
    fun start(
        frameSources: Map<String, LivePhotoSource>,
        scope: CoroutineScope
    ) {
        // Empty input finishes at once and leaves state IDLE and scope null, so a later release()
        // returns early.
        if (frameSources.isEmpty()) {
            onFinished?.invoke()
            return
        }

        // 立刻切换到加载态
        state = PlaybackState.LOADING
        this.scope = scope

        scope.launch(Dispatchers.IO) {
            decodeAndPlay(frameSources)
        }
    }

    /**
     * 顺序解码所有源，并在首帧就绪后启动播放循环
     *
     * ### 帧解码策略
     * - 每个源最多解码 MAX_FRAMES_PER_SOURCE（30）帧
     * - 时间戳：0, 100ms, 200ms, ...（按时长取模）
     * - 首帧就绪触发 LOADING → PLAYING 切换并启动帧轮播
     * - 后续帧仅追加到 frameCache
     *
     * ### 失败语义
     * - 单个源解码失败 → decodeSourceStreaming 内部捕获，不影响其他源
     * - 协程不再活跃 → 立即终止
     */
    private suspend fun decodeAndPlay(
        frameSources: Map<String, LivePhotoSource>
    ) {
        frameSources.forEach { (positionKey, liveSource) ->
            if (!currentCoroutineContext().isActive) {
                Log.w("CollageLivePreview", "decodeAndPlay: scope inactive before decoding key=$positionKey")
                return
            }
            decodeSourceStreaming(liveSource) frame@{ frame ->
                if (!currentCoroutineContext().isActive) {
                    // Nobody else holds this frame, so it has to be recycled here.
                    if (!frame.isRecycled) runCatching { frame.recycle() }
                    return@frame
                }
                withContext(Dispatchers.Main) {
                    // IDLE means release() ran while this frame was decoding. frameCache has
                    // already been emptied, so a frame added now would never be recycled.
                    if (state == PlaybackState.IDLE) {
                        if (!frame.isRecycled) runCatching { frame.recycle() }
                        return@withContext
                    }
                    // The initial capacity equals the most frames one source can yield.
                    val frames = frameCache.getOrPut(positionKey) { ArrayList(MAX_FRAMES_PER_SOURCE) }
                    frames.add(frame)

                    // Only the first frame switches to PLAYING and starts the ticker. Later frames
                    // are only appended.
                    if (state == PlaybackState.LOADING) {
                        state = PlaybackState.PLAYING
                        this@CollageLivePreviewController.startTime = System.currentTimeMillis()
                        currentIndex = -1
                        playbackRunnable = PreviewFrameTicker(this@CollageLivePreviewController)
                        mainHandler.post(playbackRunnable!!)
                    }
                }
            }
        }
        // 所有源解码完成（含失败源）
        withContext(Dispatchers.Main) {
            // Not reached after cancellation: either the early return skips it, or withContext
            // throws on the cancelled job.
            onFinished?.invoke()
        }
    }

    /**
     * 流式解码单个源的帧
     *
     * 每帧通过 [onFrame] 回调立即通知调用者，实现"解码完一张就显示一张"。
     *
     * ### MediaMetadataRetriever 安全
     * - 在 finally 块中保证 release()
     * - 每帧解码前检查协程是否活跃，否则立即退出
     *
     * @param liveSource LivePhotoSource（含 videoPath + durationMs）
     * @param onFrame    每帧解码完成的回调
     */
    suspend fun decodeSourceStreaming(
        liveSource: LivePhotoSource,
        onFrame: suspend (Bitmap) -> Unit
    ) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(liveSource.videoPath)

            // Both branches give milliseconds, because the metadata duration key is reported in
            // ms.
            val durationUs = if (liveSource.durationMs > 0) {
                liveSource.durationMs
            } else {
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
            }

            // A zero or unreadable duration yields no frames, and onFrame is never called.
            if (durationUs <= 0) return

            for (i in 0 until MAX_FRAMES_PER_SOURCE) {
                if (!currentCoroutineContext().isActive) return
                // Times wrap within the clip and are converted from ms to µs. For a 2500 ms clip,
                // i = 27 gives 2700 % 2500 = 200 ms, which is 200000 µs.
                val timeUs = (i * FRAME_INTERVAL_MS) % durationUs * 1_000L
                // A failed or null frame is skipped, and the loop moves on to the next timestamp.
                val frame = runCatching {
                    retriever.getScaledFrameAtTime(
                        timeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST,
                        FRAME_WIDTH, FRAME_HEIGHT
                    )
                }.getOrNull() ?: continue
                onFrame(frame)
            }
        } catch (e: RuntimeException) {
            Log.w("CollageLivePreview", "decodeSourceStreaming failed for ${liveSource.videoPath}", e)
        } finally {
            // A failing release() is ignored so it cannot replace the outcome of the decode.
            try { retriever.release() } catch (_: Throwable) {}
        }
    }

    companion object {
        private const val MAX_FRAMES_PER_SOURCE = 30
        private const val FRAME_INTERVAL_MS = 100L  // 100ms
        private const val FRAME_WIDTH = 720
        private const val FRAME_HEIGHT = 720
    }

    /**
     * 停止并释放所有资源
     *
     * 执行顺序：
     * 1. 状态设为 IDLE，取消协程作用域
     * 2. 停止帧轮播 Runnable
     * 3. 收集所有 Bitmap，清空 frameCache
     * 4. 触发 onFramesReady(emptyMap)，清空回调引用
     * 5. 逐个 recycle() Bitmap
     */
    fun release() {
        // Returns early if the controller was never started or is already released, so repeated
        // calls do nothing.
        if (state == PlaybackState.IDLE && frameCache.isEmpty() && scope == null) return

        state = PlaybackState.IDLE
        // The scope is cancelled first so decoding stops. Frames still in flight see IDLE and
        // recycle themselves.
        scope?.cancel()
        scope = null

        playbackRunnable?.let { mainHandler.removeCallbacks(it) }
        playbackRunnable = null

        // Bitmaps are collected before clearing and recycled only after onFramesReady(emptyMap()),
        // so listeners drop them before they become unusable.
        val bitmaps = frameCache.values.flatten()
        frameCache.clear()
        currentIndex = -1

        onFramesReady?.invoke(emptyMap())
        onFramesReady = null
        onFinished = null

        bitmaps.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                runCatching { bitmap.recycle() }
            }
        }
    }
}
