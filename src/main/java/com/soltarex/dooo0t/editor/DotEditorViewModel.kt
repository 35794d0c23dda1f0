/*
 * Holds the dot editor screen's state and turns each EditorAction passed to onAction into either a
 * one-shot effect on effectChannel or a change of dotState. State changes go through
 * updateDotState. It applies the change and regenerates the dot list, either as a random layout
 * with overlap retries or as a remap of the manual dots. It then calls publishUiState, which
 * copies dotState, dots and the export, prewarm and undo flags into the StateFlow the UI observes.
 * The view model also keeps its own copy of the loaded main bitmap and the last normalized crop
 * rectangle, so every crop starts from the full image. It keeps an undo stack of edit-layer
 * snapshots, which is emptied whenever the main image changes, and onCleared recycles the bitmap,
 * releases the image source and clears the shared crop context.
 */
package com.soltarex.dooo0t.editor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import androidx.lifecycle.ViewModel
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import app.dots.DotPoint
import app.dots.DotShape
import app.dots.DotState
import app.dots.SelectionMode
import app.dots.TargetSide
import app.dots.copy
import dots.generateDots
import app.editor.coroutines.DotGenerationResult
import app.editor.coroutines.DotStateUpdater
import geometry.normalizeRect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import motion.BitmapImageSource
import dot.editor.state.DotEditorUiState
import dot.editor.state.EditAction
import dot.editor.state.EditorAction
import dot.editor.state.copy
import app.collage.stroke.HistoryStack
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * DotEditorViewModel -- 打点编辑页面 ViewModel
 *
 * 职责:
 *   • [uiState]          -- 驱动整个页面 CMP 渲染的单一不可变数据流
 *   • [actionsFlow]      -- 发出一次性 Side Effect（Intent 启动、Toast 展示）
 *   • [onAction]         -- 统一事件分发入口，UI 只需 ViewModel.onAction(action)
 *
 * 设计原则:
 *   Pull -- UI 订阅 [uiState] Flow，状态变化自动触发重组
 *   Push -- UI 只调用 [onAction]，ViewModel 不持有任何 UI 类型引用
 */
class DotEditorViewModel : ViewModel() {

    //                                                       Internal Mutable State

    private val _uiState = MutableStateFlow(DotEditorUiState(0))
    /**
     * Set only through SetExporting. publishUiState folds it into canExport, so export is offered
     * only while an image is loaded and no export is running.
     */
    var isExporting: Boolean = false
    private var isPrewarming: Boolean = false

    /** 一次性 Side Effect 缓冲通道。 */
    val effectChannel = Channel<EditAction>(Channel.BUFFERED)

    //                                                       Public Read-Only State

    val uiState: StateFlow<DotEditorUiState> = _uiState.asStateFlow()
    /**
     * receiveAsFlow hands each effect to a single collector. An effect sent while nobody collects
     * waits in the buffered channel instead of being replayed to every subscriber.
     */
    val actionsFlow: Flow<EditAction> = effectChannel.receiveAsFlow()

    //                                                       Internal Image State

    /** 当前打点编辑状态。 */
    var dotState: DotState = DotState()
    /** 当前已生成的点列表，用于构建预览与导出。 */
    var dots: List<DotPoint> = emptyList()
    /**
     * Its undo stack holds earlier editLayers lists. It is emptied on every main-image load or
     * crop because those layers belong to the previous image.
     */
    private val history = HistoryStack()
    /**
     * Cached flag for whether the undo stack is non-empty. It is recomputed after each push or pop
     * and published by publishUiState.
     */
    private var canUndoBrush = false

    /** 主图源复制出的位图，供裁切使用。 */
    private var sourceBitmap: Bitmap? = null

    /** 当前保存下来的固定裁切框；为空表示整图原比例不裁切。 */
    private var cropRect: RectF? = null

    // ============================================
    //                                                       Public Action Dispatcher
    // ============================================

    /**
     * UI 层唯一调用入口。所有用户交互均封装为 EditorAction 并传入此处。
     */
    fun onAction(action: EditorAction) {
        when (action) {
            // ---- Navigation / Side Effects ----

            is EditorAction.PickImage -> {
                effectChannel.trySend(EditAction.LaunchImagePicker.INSTANCE)
            }

            is EditorAction.PickBackgroundImage -> {
                effectChannel.trySend(EditAction.LaunchBackgroundImagePicker.INSTANCE)
            }

            is EditorAction.ClickExport -> {
                // Checked in this order, so original Live wins over live photo if both flags were
                // set. The Live toggles below always clear the other flag, so at most one of them
                // is true.
                if (dotState.imageSource == null) {
                    effectChannel.trySend(EditAction.ShowToast(R.string.dot_no_image_hint))
                } else if (dotState.originalLiveEnabled) {
                    effectChannel.trySend(EditAction.ExportSourceLivePhoto.INSTANCE)
                } else if (dotState.livePhotoEnabled) {
                    effectChannel.trySend(EditAction.ExportLivePhoto.INSTANCE)
                } else {
                    effectChannel.trySend(EditAction.ExportStaticImage.INSTANCE)
                }
            }

            //                                                       State Mutations
            is EditorAction.BackgroundImageLoaded -> {
                updateDotState { it.copy(backgroundBitmap = action.bitmap) }
            }

            is EditorAction.MainImageLoaded -> {
                val incomingSource = action.source
                val oldSource = dotState.imageSource
                // 新主图意味着历史记录必须随之重置，避免旧图的笔迹被带入新图。
                history.undoStack.clear()
                history.redoStack.clear()
                canUndoBrush = false

                // 缓存一份主图位图的副本；复制失败时不缓存。
                sourceBitmap?.let { if (!it.isRecycled) it.recycle() }
                // The previous copy is recycled before the new one is made, so two cached copies
                // are not held at once.
                sourceBitmap = null
                val incomingBitmap = incomingSource.bitmap
                sourceBitmap = if (incomingBitmap.isRecycled) {
                    null
                } else {
                    // runCatching turns any failure, including an out-of-memory error, into a null
                    // cache. With a null cache, later crop requests and crop results are ignored.
                    runCatching { incomingBitmap.copy(Bitmap.Config.ARGB_8888, false) }.getOrNull()
                }

                // 每次主图替换后，默认重置为整图原比例。
                cropRect = null

                // Edit layers are dropped together with the history. The old source is released
                // only after dotState points at the new one, so dotState no longer refers to it
                // when it is released.
                updateDotState { it.copy(imageSource = incomingSource, editLayers = emptyList()) }
                oldSource?.release()
                publishUiState()
            }

            is EditorAction.SelectBackgroundSource -> {
                updateDotState { it.copy(backgroundSource = action.source) }
            }

            is EditorAction.SelectPanel -> {
                _uiState.update { it.copy(activePanel = action.panel) }
            }

            is EditorAction.AddManualDot -> {
                // 句子模式下手动点数不超过句子的词数。
                val currentState = dotState
                // Outside sentence mode any number of dots may be added. In sentence mode the
                // limit is one dot per word: with 3 words, a fourth tap is ignored.
                if (!currentState.sentenceModeEnabled || currentState.manualDots.size < currentState.sentenceWords.size) {
                    val variance = Math.random().toFloat()
                    // Same base formula as updateDotState: dotSize 40 gives 40/800*1000 = 50, and
                    // the result never drops below 6.
                    val baseRadius = max(6f, (currentState.dotSize / 800f * 1000).roundToInt().toFloat())
                    // The random sample v in [0,1) scales the radius by 1 + (2v-1)*spread, where
                    // spread is dotVariance clamped to 0..100 times 0.65. With dotVariance 100 and
                    // a base of 50, v = 0 gives 17.5, rounded to 18, and v near 1 gives about 82.
                    val radius = max(
                        6f,
                        (((2f * variance - 1f) * (currentState.dotVariance.coerceIn(0, 100) / 100f * 0.65f) + 1f) * baseRadius)
                            .roundToInt().toFloat()
                    )
                    val finalRadius = if (radius < 4f) 4f else radius
                    // Only the unpaired manual mode keeps the side chosen by the tap. Every other
                    // mode marks the dot for both sides.
                    val focusSide = if (currentState.dotDistributionMode != SelectionMode.MANUAL_UNPAIRED) {
                        TargetSide.BOTH
                    } else {
                        action.side
                    }
                    // 写入一颗手动点，随后刷新预览。
                    val newDot = DotPoint(
                        0f,
                        0f,
                        action.normalizedX.coerceIn(0f, 1f),
                        action.normalizedY.coerceIn(0f, 1f),
                        finalRadius,
                        if (currentState.dotShape == DotShape.DROP) 0f else Math.random().toFloat() * (PI.toFloat() * 2f),
                        0.48f, currentState.dotChar, Color.BLACK,
                        variance,
                        focusSide,
                        if (currentState.sentenceModeEnabled) currentState.manualDots.size else null, null,
                    )
                    // Coordinates are clamped to 0..1, and drop-shaped dots get angle 0 while
                    // other shapes get a random angle up to 2π. In sentence mode the index is the
                    // number of dots placed before this one. In non-random modes updateDotState
                    // then recomputes each manual dot's radius and index from the current settings
                    // anyway.
                    updateDotState { it.copy(manualDots = it.manualDots + newDot) }
                }
            }

            is EditorAction.UpdateDotSize -> {
                updateDotState { it.copy(dotSize = action.value) }
            }

            is EditorAction.UpdateDotVariance -> {
                updateDotState { it.copy(dotVariance = action.value) }
            }

            is EditorAction.UpdateDotCount -> {
                val count = action.value
                updateDotState { it.copy(dotCount = count) }
            }

            is EditorAction.SelectDotShape -> {
                // 选择点型后，若句子模式正在生效，先把句子模式关掉，再切换点型。
                if (dotState.sentenceModeEnabled && action.shape != DotShape.NUMBER) {
                    // Sentence mode only stays on with the NUMBER shape, so any other shape first
                    // turns it off and clears the words. This takes two updateDotState passes, and
                    // each pass regenerates the dots.
                    updateDotState { it.copy(sentenceModeEnabled = false, sentenceWords = emptyList()) }
                }
                updateDotState { it.copy(dotShape = action.shape) }
            }

            is EditorAction.UpdateDotChar -> {
                updateDotState(DotStateUpdater(action, 2))
            }

            is EditorAction.SelectDistributionMode -> {
                // 切换分布模式后经 updateDotState 重新生成点；非随机模式会关闭句子模式。
                if (dotState.sentenceModeEnabled && action.mode != SelectionMode.RANDOM) {
                    // Sentence mode stays on only in RANDOM, so leaving RANDOM clears it in the
                    // same update.
                    updateDotState { it.copy(dotDistributionMode = action.mode, sentenceModeEnabled = false, sentenceWords = emptyList()) }
                } else {
                    updateDotState { it.copy(dotDistributionMode = action.mode) }
                }
            }

            is EditorAction.ShuffleDots -> {
                // A new seed only matters in RANDOM mode. The manual-mode branch of updateDotState
                // never reads it.
                updateDotState { it.copy(seed = System.currentTimeMillis()) }
            }

            is EditorAction.UndoManualDot -> {
                // 手动点逐个撤回，便于用户细调已经放置的点位。
                val currentState = dotState
                if (currentState.manualDots.isNotEmpty()) {
                    // Dropping the newest dot lowers manualDots.size, so in sentence mode the next
                    // added dot reuses that dot's index.
                    updateDotState { it.copy(manualDots = currentState.manualDots.dropLast(1)) }
                }
            }

            is EditorAction.SelectLayoutDirection -> {
                updateDotState { it.copy(layoutDirection = action.direction) }
            }

            is EditorAction.UpdateSplitRatio -> {
                updateDotState { it.copy(splitRatio = action.value) }
            }

            is EditorAction.SelectCenterBackgroundAspectRatio -> {
                updateDotState(DotStateUpdater(action, 3))
            }

            is EditorAction.RequestMainImageCrop -> {
                // Does nothing when no bitmap copy is cached. The bitmap handed over is the
                // uncropped loaded image, and the stored rectangle is passed as a copy, so the
                // crop screen cannot change cropRect.
                sourceBitmap?.let { bitmap ->
                    // 把当前主图位图和上次的裁切框交给裁切页。
                    val initialRect = cropRect?.let(::RectF)
                    // onCleared empties this shared slot, so it stops holding this bitmap once the
                    // view model is gone.
                    CropContextHolder.cachedContext = CropContextHolder.CropContext(
                        bitmap,
                        initialRect,
                        CropContextHolder.CropShape.RECTANGLE,
                        null,
                        true,
                    )
                    effectChannel.trySend(EditAction.LaunchMainImageCrop.INSTANCE)
                }
            }

            is EditorAction.ApplyMainImageCrop -> {
                val normalizedRect = action.normalizedRect
                // Cropping works on the cached original, so a repeated crop is measured against
                // the full image, not the previous crop. Without a cached copy or with an empty
                // bitmap, the action is ignored.
                val bitmap = sourceBitmap ?: return
                if (bitmap.width <= 0 || bitmap.height <= 0) return
                // 归一化矩形换算为像素矩形，并夹在位图范围内。
                val width = bitmap.width
                val height = bitmap.height
                val orderedRect = normalizeRect(normalizedRect)
                // Take a 1000x800 bitmap and the ordered rect (0.1, 0.2, 0.6, 0.7): left 100, top
                // 160, right 600 and bottom 560 give a 500x400 crop. Left and top stop at the last
                // pixel, and right and bottom stay at least one past them, so a zero-width rect at
                // the right edge still yields a 1-pixel column.
                val left = (orderedRect.left * width).roundToInt().coerceIn(0, width - 1)
                val top = (orderedRect.top * height).roundToInt().coerceIn(0, height - 1)
                val right = (orderedRect.right * width).roundToInt().coerceIn(left + 1, width)
                val bottom = (orderedRect.bottom * height).roundToInt().coerceIn(top + 1, height)
                val pixelRect = Rect(left, top, right, bottom)
                // These min calls bound the size again, so createBitmap does not read past the
                // bitmap edge.
                val cropWidth = min(pixelRect.width(), bitmap.width - pixelRect.left)
                val cropHeight = min(pixelRect.height(), bitmap.height - pixelRect.top)
                val croppedBitmap = if (cropWidth > 0 && cropHeight > 0) {
                    Bitmap.createBitmap(bitmap, pixelRect.left, pixelRect.top, cropWidth, cropHeight)
                } else {
                    null
                }
                if (croppedBitmap != null) {
                    val oldSource = dotState.imageSource
                    val fileName = oldSource?.fileName ?: dotState.fileName
                    val nextSource = BitmapImageSource(
                        croppedBitmap,
                        fileName,
                    )
                    // The caller's normalized rectangle is stored as a copy, not the pixel one, so
                    // the next crop screen starts from the same selection.
                    cropRect = RectF(normalizedRect)
                    // 裁切生效后主图已变，历史栈归零避免撤销到旧图或越界坐标。
                    history.undoStack.clear()
                    history.redoStack.clear()
                    canUndoBrush = false
                    // The cropped source keeps the previous source's file name, falling back to
                    // dotState.fileName, and the old layers and history are discarded as on a
                    // fresh load.
                    updateDotState { it.copy(imageSource = nextSource, fileName = fileName, editLayers = emptyList()) }
                    oldSource?.release()
                    publishUiState()
                }
            }

            is EditorAction.SelectLivePhotoMode -> {
                // Live Photo 和原 Live 互斥，避免导出路径被多个模式同时抢占。
                updateDotState {
                    // Choosing a live mode always turns live photo on.
                    it.copy(
                        livePhotoEnabled = true,
                        livePhotoMode = action.mode,
                        originalLiveEnabled = false
                    )
                }
            }

            is EditorAction.UpdateLiveIntervalMs -> {
                updateDotState(DotStateUpdater(action, 1))
            }

            is EditorAction.UpdateBackgroundColor -> {
                updateDotState { it.copy(backgroundColor = action.color) }
            }

            is EditorAction.UpdateStripeColor1 -> {
                updateDotState(DotStateUpdater(action, 4))
            }

            is EditorAction.UpdateStripeColor2 -> {
                updateDotState(DotStateUpdater(action, 0))
            }

            is EditorAction.UpdateStripeWidth -> {
                updateDotState { it.copy(stripeWidth = action.value) }
            }

            is EditorAction.SetLivePhotoEnabled -> {
                val enabled = action.enabled
                val previousSource = dotState.imageSource
                // Turning live photo on or off always clears original Live.
                updateDotState { it.copy(livePhotoEnabled = enabled, originalLiveEnabled = false) }
            }

            is EditorAction.SetOriginalLiveEnabled -> {
                val newValue = action.enabled
                // 原 Live 开关只在当前主图是视频时放行。
                val currentState = dotState
                // Switching off is always allowed. Switching on is ignored without any message
                // unless the current source is a video.
                if (newValue) {
                    val currentSource = currentState.imageSource
                    if (currentSource == null || !currentSource.isVideo) {
                        return
                    }
                }
                val previousSource = currentState.imageSource
                previousSource?.isVideo
                // Any accepted change of original Live also turns live photo off.
                updateDotState { it.copy(livePhotoEnabled = false, originalLiveEnabled = newValue) }
            }

            is EditorAction.SetSentenceModeEnabled -> {
                if (action.enabled) {
                    // 句子模式先要求用户输入文本，确认后再正式切换状态。
                    effectChannel.trySend(EditAction.ShowSentencePrompt(dotState.sentenceWords))
                } else {
                    // Turning sentence mode off needs no prompt and clears the stored words.
                    updateDotState { it.copy(sentenceModeEnabled = false, sentenceWords = emptyList()) }
                }
            }

            is EditorAction.SetExporting -> {
                // Only the flag is republished; no dots are regenerated.
                isExporting = action.exporting
                publishUiState()
            }

            is EditorAction.SetPrewarming -> {
                isPrewarming = action.prewarming
                publishUiState()
            }

            is EditorAction.AddEditLayer -> {
                // 先快照旧层为撤销项，再清空.
                val oldLayers = dotState.editLayers
                // Each layer change pushes the previous list and clears redo, so a new edit
                // discards any redo history.
                history.push(history.undoStack, oldLayers)
                history.redoStack.clear()
                updateDotState { it.copy(editLayers = emptyList()) }
                // Recomputed from the stack after the push, then published.
                canUndoBrush = history.undoStack.isNotEmpty()
                publishUiState()
            }

            is EditorAction.RemoveEditLayer -> {
                val oldLayers = dotState.editLayers
                history.push(history.undoStack, oldLayers)
                history.redoStack.clear()
                updateDotState { it.copy(editLayers = emptyList()) }
                canUndoBrush = history.undoStack.isNotEmpty()
                publishUiState()
            }

            is EditorAction.UpdateEditLayer -> {
                updateDotState { it.copy(editLayers = emptyList()) }
                publishUiState()
            }

            is EditorAction.UndoEditLayer -> {
                // Pops the latest snapshot and restores it. With an empty stack nothing changes
                // and no state is published.
                val prevLayers = if (history.undoStack.isNotEmpty()) {
                    history.undoStack.removeLast()
                } else null
                if (prevLayers != null) {
                    updateDotState { it.copy(editLayers = prevLayers) }
                    canUndoBrush = history.undoStack.isNotEmpty()
                    publishUiState()
                }
            }

            is EditorAction.ConfirmSentencePrompt -> {
                // Splitting on single spaces and dropping empty pieces turns "hello  big world"
                // into three words. A blank sentence yields no words and turns sentence mode off.
                val words = action.sentence.split(" ").filter { it.isNotEmpty() }
                // 分完单词后收起输入框，再更新句子模式.
                effectChannel.trySend(EditAction.DismissSentencePrompt.INSTANCE)
                if (words.isEmpty()) {
                    updateDotState { it.copy(sentenceModeEnabled = false, sentenceWords = emptyList()) }
                } else {
                    // The NUMBER shape and RANDOM mode are the only combination for which the
                    // shape and mode handlers leave sentence mode on. In RANDOM, updateDotState
                    // then sets dotCount to the word count.
                    updateDotState {
                        it.copy(
                            sentenceModeEnabled = true,
                            sentenceWords = words,
                            dotShape = DotShape.NUMBER,
                            dotDistributionMode = SelectionMode.RANDOM
                        )
                    }
                }
            }

            is EditorAction.DismissSentencePrompt -> {
                // Only the prompt is closed; sentence state is left as it was.
                effectChannel.trySend(EditAction.DismissSentencePrompt.INSTANCE)
            }
        }
    }

    // ============================================
    // 内部状态计算
    // ============================================

    /** 重新计算'下一个要输入的词'并推送完整 UI 状态。 */
    fun publishUiState() {
        // The next word is indexed by the number of manual dots, so two dots give the third word.
        // getOrNull yields null once every word has a dot.
        val nextSentenceWord = if (dotState.sentenceModeEnabled && dotState.dotDistributionMode != SelectionMode.RANDOM) {
            dotState.sentenceWords.getOrNull(dotState.manualDots.size)
        } else {
            null
        }
        // update merges into the previous UI state, so fields not listed here, such as
        // activePanel, are kept.
        _uiState.update {
            it.copy(
                dotState = dotState,
                dots = dots,
                isExporting = isExporting,
                isPrewarming = isPrewarming,
                canExport = dotState.imageSource != null && !isExporting,
                canUndoBrush = canUndoBrush,
                nextSentenceWord = nextSentenceWord
            )
        }
    }

    // ============================================
    // 状态 / 结果更新
    // ============================================

    /** 统一刷新内部状态与 UI 状态，并重新计算点列表。 */
    private fun updateDotState(update: (DotState) -> DotState) {
        // The caller's change is stored first, and generation below starts from that stored state.
        dotState = update(dotState)
        var state = dotState
        val result = if (state.dotDistributionMode == SelectionMode.RANDOM) {
            val sentenceModeEnabled = state.sentenceModeEnabled
            // In sentence mode the dot count follows the word count. Because this copy becomes the
            // new dotState, it overwrites the user's dotCount.
            val sentenceCount = if (sentenceModeEnabled) state.sentenceWords.size else state.dotCount
            if (sentenceModeEnabled) {
                state = state.copy(dotCount = sentenceCount)
            }
            var finalDots = generateDots(state)
            val baseRadius = max(6f, (state.dotSize / 800f * 1000).roundToInt().toFloat())

            // 碰撞检测：最小间距为点直径的 0.7 倍。
            // 发现重叠对时换新种子重新生成整轮随机点，最多重试 3 次。
            val minSpacing = baseRadius * 2f * 0.7f
            // With dotSize 40, baseRadius is 50 and the minimum distance between dots is 70. Each
            // pass compares every pair and stops at the first pair closer than that; on overlap
            // the layout is rebuilt with a new seed. There are at most three rebuilds, and
            // whatever the last one returns is kept.
            for (attempt in 0 until 3) {
                var hasHardOverlap = false
                loop@ for (i in finalDots.indices) {
                    for (j in i + 1 until finalDots.size) {
                        val d = kotlin.math.hypot((finalDots[i].x - finalDots[j].x).toDouble(), (finalDots[i].y - finalDots[j].y).toDouble())
                        if (d < minSpacing) {
                            hasHardOverlap = true
                            break@loop
                        }
                    }
                }
                if (!hasHardOverlap) {
                    break // 已经稀疏，直接使用
                }
                // 重算：用当前时间 + attempt + 10 作为新种子
                val nextSeed = System.currentTimeMillis() + attempt + 10
                // The retry seed replaces the seed in the state that later becomes dotState.
                state = state.copy(seed = nextSeed)
                finalDots = generateDots(state)
            }
            DotGenerationResult(
                state,
                finalDots,
            )
        } else {
            // 非随机模式：沿用手动点的位置，只按当前点大小和波动重算半径，并刷新字符与序号。
            val baseRadius = max(6f, (state.dotSize / 800f * 1000).roundToInt().toFloat())
            val isNumberShape = state.dotShape == DotShape.NUMBER
            var index = 0
            // Every manual dot keeps its position. Its radius is recomputed from its stored
            // varianceSample and the current dotSize and dotVariance, so moving those sliders
            // resizes placed dots; a negative sample counts as 0.5, which gives the base radius.
            val remappedDots = state.manualDots.map { dot ->
                val variance = dot.varianceSample.takeIf { it >= 0f } ?: 0.5f
                val factor = (variance * 2f - 1f) * (state.dotVariance.coerceIn(0, 100) / 100f * 0.65f)
                val radius = max(6f, ((factor + 1f) * baseRadius).roundToInt().toFloat())
                val finalRadius = if (radius < 4f) 4f else radius
                // Only the NUMBER shape numbers the dots 0, 1, 2 and onward in list order. Other
                // shapes clear the index, and every dot takes the current dotChar.
                dot.copy(
                    radius = finalRadius,
                    charValue = state.dotChar,
                    sequenceIndex = if (isNumberShape) index else null
                ).also { index++ }
            }
            DotGenerationResult(
                state,
                remappedDots,
            )
        }
        // The generated state, which may carry a new seed or dotCount, replaces dotState before
        // publishing.
        dotState = result.dotState
        dots = result.dots
        publishUiState()
    }

    /** 回收缓存的主图位图并清空裁切上下文。 */
    override fun onCleared() {
        super.onCleared()
        // The cached copy is recycled, the current image source released, and the crop holder
        // cleared, since it may still reference that bitmap after a crop request.
        sourceBitmap?.let { if (!it.isRecycled) it.recycle() }
        sourceBitmap = null
        dotState.imageSource?.release()
        CropContextHolder.cachedContext = null
    }
}
