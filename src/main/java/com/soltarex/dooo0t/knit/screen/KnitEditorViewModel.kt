/*
 * Holds the knit editor's screen state in a StateFlow and turns each EditorAction2 intent from the
 * UI into a new state, a one-shot EditorAction effect on a buffered channel, or both. Simple
 * intents are applied inline through compareAndUpdateState, which retries its transform until the
 * flow's compare-and-set succeeds; the rest go to reducer objects built from the intent and an
 * integer, and run by reduce. Loading a new image or restoring a saved snapshot resets the session
 * state shared across calls: the paint history stacks, the template seed, revision.version, the
 * per-layer name lists and the whole-state undo/redo stacks. The bitmap that arrives through
 * ImageLoaded is owned here and recycled when it is replaced or when the ViewModel is cleared.
 */
package com.soltarex.dooo0t.knit.screen

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.soltarex.dooo0t.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import android.util.Log
import app.knit.BrushCategory
import app.knit.BrushStyle
import app.knit.BrushTexture
import app.knit.ColorStyle
import app.knit.IconSpec
import app.knit.KnitPlacedMaterial
import app.knit.Ownership
import app.knit.PaletteColor
import app.knit.ScatterType
import app.knit2.EditorAction
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import app.knit2.FabricBackground
import app.knit2.KnitEditorSnapshot
import app.knit2.KnitEditorState
import app.knit2.KnitEditorStateUpdate
import app.knit2.KnitEditorUpdater
import app.knit2.KnitStitchType
import app.knit2.KnitTemplate
import app.knit2.KnitTemplateEffect
import app.knit2.LaceBorder
import app.knit2.LayoutMode
import app.knit2.MaterialCategory
import app.knit2.PaintHistorySync
import app.knit2.TemplateBorderStyle
import app.knit2.TemplateGenerator
import app.overlay.Overlay
import storage.CounterStore
import app.collage.stroke.StrokeLayer
import util.lazyGson
import app.knit.copy
import app.knit2.copy
import knit.CanvasEditAction
import knit.FabricEditAction
import knit.ItemEditAction
import knit.KnitEditorFunction2
import knit.MaterialEditAction
import knit.SliderEditAction
import knit.ViewportEditAction

class KnitEditorViewModel : ViewModel() {

    /**
     * Its paint history's undo and redo stacks are cleared on every image load and every restore,
     * and withPaintHistory wraps the state built for a newly loaded image.
     */
    @JvmField val sessionHolder = PaintHistorySync()
    /**
     * version is set to 0 when a new image loads and to the snapshot's nextMaterialId on restore.
     */
    @JvmField val revision = KnitEditorUpdater()
    /**
     * seed comes from the loaded image's size or from the snapshot; the same object also applies
     * layout modes and regenerates the random template layout.
     */
    @JvmField val bitmapKey = TemplateGenerator()
    /**
     * The single source of UI state; it is written by compareAndUpdateState, reduce,
     * restoreSavedState and the updateState helpers.
     */
    private val stateFlow = MutableStateFlow(KnitEditorState())
    /**
     * Public flag; inside this class it is only ever reset to false, when a new image is loaded.
     */
    var dirty = false
    /**
     * trySend never suspends, so handleIntent does not block while queuing effects for the UI.
     */
    private val effectChannel = Channel<EditorAction>(Channel.BUFFERED)
    @JvmField var typeName: String = BrushStyle.defaultType.name

    /**
     * Kept only so the bitmap can be recycled when another image replaces it or in onCleared;
     * restoreSavedState does not set it.
     */
    private var sourceBitmap: Bitmap? = null
    @JvmField var selectedKey: String? = null


    val state: StateFlow<KnitEditorState> = stateFlow.asStateFlow()
    /**
     * receiveAsFlow hands each effect to one collector, and effects sent before collection starts
     * wait in the channel buffer.
     */
    val effectFlow = effectChannel.receiveAsFlow()

    /**
     * Runs on the caller's thread, and each branch rewrites state, sends an effect, or hands a
     * reducer to reduce. Reducer branches pass the intent, for some classes the ViewModel itself,
     * and an integer; the same reducer class is reused for several intents with different
     * integers.
     */
    fun handleIntent(intent: EditorAction2) {
        when (intent) {
            is EditorAction2.Back -> {
                // Back closes the brush style picker first; only when it is closed does it finish
                // the screen.
                if (stateFlow.value.isBrushStylePickerOpen) {
                    compareAndUpdateState { state ->
                        state.copy(isBrushStylePickerOpen = false)
                    }
                } else {
                    effectChannel.trySend(EditorAction.FinishAction.INSTANCE)
                }
            }

            is EditorAction2.PickImage -> {
                effectChannel.trySend(EditorAction.LaunchImagePickerAction.INSTANCE)
            }

            is EditorAction2.ImageLoaded -> {
                // 先把旧的 sourceBitmap 引用暂存，供后续判断是否要回收
                val previousBitmap = sourceBitmap
                // 清空画笔历史: all stroke history belongs to the previous image.
                sessionHolder.paintHistory.undoStack.undoStack.clear()
                sessionHolder.paintHistory.undoStack.redoStack.clear()
                // The seed depends only on the image size: a 1080x1920 image gives 1080*31+1920 =
                // 35400, so two images of the same size get the same seed. The Long literal keeps
                // the multiplication from overflowing Int.
                bitmapKey.seed = (intent.bitmap.width * 31L + intent.bitmap.height)
                // Resets the material id counter, so the first material added to this image is
                // "material_0".
                revision.version = 0
                // Per-layer names and ids, and the whole-state undo/redo stacks, all describe the
                // previous image.
                layerNames.clear()
                layerIds.clear()
                undoStack.clear()
                redoStack.clear()
                // A new image starts a new session: an export's end of session holds only until now.
                dirty = false
                // From here on this class owns intent.bitmap and recycles it when it is replaced
                // or in onCleared.
                sourceBitmap = intent.bitmap
                // Materials, selection and paint layer are cleared so nothing placed on the old
                // image survives; layout, template and brush settings carry over unchanged through
                // copy.
                compareAndUpdateState { state ->
                    sessionHolder.withPaintHistory(
                        state.copy(previewBitmap = intent.bitmap, fileName = intent.fileName, materials = emptyList(), selectedMaterialId = null, paintLayer = null),
                    )
                }
                // 新图片写入状态后再回收旧图；新旧是同一个对象时不回收
                if (previousBitmap != null
                    && previousBitmap !== intent.bitmap
                    && !previousBitmap.isRecycled
                ) {
                    previousBitmap.recycle()
                }
            }

            is EditorAction2.SelectPanel -> reduce(SliderEditAction(intent, 1))
            is EditorAction2.SelectCategory -> reduce(FabricEditAction(intent, 3))

            is EditorAction2.UpdateStitchCount -> {
                compareAndUpdateState { state -> state.copy(stitchCount = intent.value) }
            }

            is EditorAction2.UpdateStitchSize -> {
                compareAndUpdateState { state -> state.copy(stitchSize = intent.value) }
            }

            is EditorAction2.SelectLayoutMode -> {
                // The mode is written into the state first and then passed again to
                // bitmapKey.applyAction, whose result is what gets stored.
                compareAndUpdateState { state -> bitmapKey.applyAction(state.copy(layoutMode = intent.mode), intent.mode) }
            }

            is EditorAction2.RandomizeTemplateLayout -> {
                // Regenerates with the RANDOM template and the seed offset plus one (offset 2 is
                // passed as 3), then shows the confirm dialog. Confirm and dismiss both only hide
                // the dialog, so the new layout is already stored either way.
                compareAndUpdateState { state ->
                    bitmapKey.regenerate(state, KnitTemplate.RANDOM, state.templateSeedOffset + 1, true)
                        .copy(isRandomLayoutConfirmDialogVisible = true)
                }
            }

            is EditorAction2.ConfirmRandomizeTemplateLayout, is EditorAction2.DismissRandomLayoutConfirm -> {
                compareAndUpdateState { state ->
                    state.copy(isRandomLayoutConfirmDialogVisible = false)
                }
            }

            is EditorAction2.SelectTemplateEntry -> reduce(ItemEditAction(this, intent, 7))
            is EditorAction2.SelectTemplate -> reduce(CanvasEditAction(this, intent, 4))
            is EditorAction2.SelectTemplateEffect -> reduce(ViewportEditAction(this, intent, 5))
            is EditorAction2.UpdateTemplateCount -> {
                // Template count and size write the same stitchCount and stitchSize fields as the
                // stitch intents above.
                compareAndUpdateState { state -> state.copy(stitchCount = intent.value) }
            }
            is EditorAction2.UpdateTemplateSize -> {
                compareAndUpdateState { state -> state.copy(stitchSize = intent.value) }
            }

            is EditorAction2.UpdateDrawUniformity -> reduce(SliderEditAction(intent, 2))
            is EditorAction2.UpdateDrawSize -> reduce(FabricEditAction(intent, 0))
            is EditorAction2.UpdateDrawGap -> reduce(SliderEditAction(intent, 0))
            is EditorAction2.SelectBrushType -> reduce(MaterialEditAction(intent, 0))
            is EditorAction2.OpenBrushStylePicker -> {
                compareAndUpdateState { state ->
                    state.copy(isBrushStylePickerOpen = true)
                }
            }
            is EditorAction2.CloseBrushStylePicker -> {
                compareAndUpdateState { state ->
                    state.copy(isBrushStylePickerOpen = false)
                }
            }
            is EditorAction2.SelectBrushCategory -> reduce(MaterialEditAction(intent, 1))
            is EditorAction2.SelectBrushColor -> reduce(FabricEditAction(intent, 1))
            is EditorAction2.ResetBrushColor -> {
                compareAndUpdateState { state ->
                    state.copy(selectedBrushColor = null)
                }
            }

            is EditorAction2.AddMaterial -> reduce(CanvasEditAction(this, intent, 0))
            is EditorAction2.SelectMaterial -> reduce(FabricEditAction(intent, 2))
            is EditorAction2.MoveMaterial -> reduce(CanvasEditAction(this, intent, 1))
            is EditorAction2.UpdateMaterialTransform -> reduce(ViewportEditAction(this, intent, 0))

            is EditorAction2.OpenSelectedMaterialEditPanel -> {
                compareAndUpdateState { state ->
                    if (state.selectedMaterialId == null || state.isDrawMode) {
                        state
                    } else {
                        state.copy(activePanel = EditorPanel.EDIT_MATERIAL)
                    }
                }
            }

            is EditorAction2.UpdateSelectedMaterialColor -> reduce(ItemEditAction(this, intent, 0))
            is EditorAction2.ResetSelectedMaterialColor -> reduce(KnitEditorFunction2(this, 0))
            is EditorAction2.UpdateSelectedMaterialTexture -> reduce(ViewportEditAction(this, intent, 1))
            is EditorAction2.UpdateSelectedMaterialSize -> reduce(ItemEditAction(this, intent, 1))
            is EditorAction2.DuplicateSelectedMaterial -> reduce(KnitEditorFunction2(this, 1))

            is EditorAction2.DeleteSelectedMaterial -> {
                // With no selection the state comes back unchanged; otherwise every material with
                // that id is removed and the selection is cleared.
                compareAndUpdateState { state ->
                    val selectedId = state.selectedMaterialId ?: return@compareAndUpdateState state
                    state.copy(
                        materials = state.materials.filterNot { it.id == selectedId },
                        selectedMaterialId = null,
                    )
                }
            }

            is EditorAction2.BeginPaintStroke -> reduce(ItemEditAction(this, intent, 2))
            is EditorAction2.AppendPaintPoint -> reduce(CanvasEditAction(this, intent, 2))
            is EditorAction2.FinishPaintStroke -> reduce(ItemEditAction(this, intent, 3))

            is EditorAction2.CancelPaintStroke -> {
                // The active stroke is dropped; finished strokes stay.
                compareAndUpdateState { state ->
                    val layer = state.paintLayer
                    // The layer is rebuilt with the same id, strokes and visibility and null as
                    // its third argument; with no paint layer the state keeps null.
                    state.copy(paintLayer = layer?.let { StrokeLayer(it.id, it.strokes, null, it.visible) })
                }
            }

            is EditorAction2.UndoPaintStroke -> reduce(KnitEditorFunction2(this, 2))
            is EditorAction2.RedoPaintStroke -> reduce(KnitEditorFunction2(this, 4))

            is EditorAction2.EnterDrawMode -> {
                compareAndUpdateState { state ->
                    state.copy(
                        isDrawMode = true,
                        // 未选颜色时自动选首色
                        selectedBrushColor = state.selectedBrushColor ?: PaletteColor.values().first(),
                    )
                }
            }

            is EditorAction2.ExitDrawMode -> {
                compareAndUpdateState { state ->
                    state.copy(isDrawMode = false)
                }
            }

            is EditorAction2.ClickExport -> {
                // Export needs a preview image; without one a hint toast is sent and nothing else
                // happens.
                if (stateFlow.value.previewBitmap != null) {
                    effectChannel.trySend(EditorAction.ExportImageAction.INSTANCE)
                } else {
                    effectChannel.trySend(EditorAction.ShowToastAction(R.string.dot_no_image_hint))
                }
            }

            is EditorAction2.SelectFabricBackgroundLayout -> {
                // Switching to the fabric background layout also leaves draw mode, closes the
                // brush style picker and opens the material library panel in one update.
                compareAndUpdateState { state ->
                    state.copy(
                        layoutMode = LayoutMode.FABRIC_BACKGROUND,
                        selectedTemplateEntry = KnitTemplate.FABRIC_BACKGROUND,
                        activePanel = EditorPanel.MATERIAL_LIBRARY,
                        isDrawMode = false,
                        isBrushStylePickerOpen = false,
                    )
                }
            }

            is EditorAction2.SelectFabricBackground -> reduce(ViewportEditAction(this, intent, 2))
            is EditorAction2.SelectFabricBorderStyle -> reduce(ItemEditAction(this, intent, 4))
            is EditorAction2.SelectLaceBorderAsset -> reduce(CanvasEditAction(this, intent, 3))
            is EditorAction2.SelectKnitBorderTexture -> reduce(ViewportEditAction(this, intent, 3))
            is EditorAction2.UpdateFabricPhotoBorderWidth -> reduce(ItemEditAction(this, intent, 5))

            is EditorAction2.LaunchFabricPhotoCrop -> {
                // Same guard as export: cropping needs a preview image.
                if (stateFlow.value.previewBitmap == null) {
                    effectChannel.trySend(EditorAction.ShowToastAction(R.string.dot_no_image_hint))
                } else {
                    effectChannel.trySend(EditorAction.LaunchFabricPhotoCropEditorAction.INSTANCE)
                }
            }

            is EditorAction2.ApplyFabricPhotoCrop -> reduce(ViewportEditAction(this, intent, 4))
            is EditorAction2.UpdateFabricPhotoOffset -> reduce(ItemEditAction(this, intent, 6))
        }
    }

    /**
     * Runs one of the edit reducers (the knit EditAction classes, KnitEditorFunction2) on the current state.
     * A KnitEditorStateUpdate may carry a toast, a plain state replaces the current one, and null
     * leaves it in place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(reducer: Any) {
        // The reducer sees this single read, and its result is written back by plain assignment,
        // not by compare-and-set.
        val current = stateFlow.value
        // Reducers arrive as Any, so both a function.Function1 and a Kotlin function type are
        // accepted; any other type fails at the cast with ClassCastException.
        val result = if (reducer is function.Function1<*, *>) {
            (reducer as function.Function1<Any?, Any?>).invoke(current)
        } else {
            (reducer as (Any?) -> Any?).invoke(current)
        }
        when (result) {
            is KnitEditorStateUpdate -> {
                result.toastResId?.let { effectChannel.trySend(EditorAction.ShowToastAction(it)) }
                stateFlow.value = result.state
            }
            is KnitEditorState -> stateFlow.value = result
        }
    }

    @JvmField val layerNames = ArrayList<String>()        // 每层对应的笔迹类型名
    @JvmField val layerIds    = ArrayList<String>()        // 每层对应的笔迹颜色名
    /**
     * Whole-state undo and redo stacks; this class only clears them, on image load and on restore.
     */
    @JvmField val undoStack = ArrayList<KnitEditorState>()
    @JvmField val redoStack = ArrayList<KnitEditorState>()

    /** 从本地存储恢复会话快照；没有可用快照时直接返回 */
    fun restoreSavedState(
        bitmap: Bitmap,
        colorSpecBuilder: (BrushStyle, String?, Float, Float) -> Overlay,
    ) {
        // The snapshot JSON is read from CounterStore under "_knit_editor_snapshot". A missing or
        // empty value returns at once. A parse failure is logged with the raw JSON and also
        // returns, leaving the current state untouched.
        val prefs = CounterStore.getInstance()
        val json = prefs.getString("_knit_editor_snapshot", "").takeIf { it.isNotEmpty() }
        if (json == null) {
            return
        }
        // json is already non-empty here, so only a whitespace-only string skips parsing; any
        // exception thrown by Gson turns into null, which ends the restore.
        val snap: KnitEditorSnapshot = (if (json.isNotBlank()) {
            try {
                val type = object : TypeToken<KnitEditorSnapshot>() {}.type
                lazyGson.value.fromJson<KnitEditorSnapshot>(json, type)
            } catch (e: JsonSyntaxException) {
                Log.e("JsonExt", "fromJson failed - Invalid JSON syntax: $json", e)
                null
            } catch (e: Exception) {
                Log.e("JsonExt", "fromJson failed - ${e.message}: $json", e)
                null
            }
        } else {
            null
        }) ?: return

        // 恢复 bitmapKey
        bitmapKey.seed = snap.templateSeed
        // Unlike an image load, which resets it to 0, the counter continues from the snapshot's
        // nextMaterialId.
        revision.version = snap.nextMaterialId
        // 清空画笔历史
        sessionHolder.paintHistory.undoStack.undoStack.clear()
        sessionHolder.paintHistory.undoStack.redoStack.clear()
        layerNames.clear()
        // Both lists take an entry for every saved stroke, including strokes dropped later because
        // their brush type no longer parses, so they can be longer than the rebuilt paint layer.
        snap.paintStrokes.forEach { layerNames.add(it.brushType) }
        layerIds.clear()
        snap.paintStrokes.forEach { layerIds.add(it.brushColorName) }
        redoStack.clear()
        undoStack.clear()

        // 重建 state
        val fileName = snap.fileName
        // The panel always starts at the material library, whatever was open when the snapshot was
        // saved.
        val panel = EditorPanel.MATERIAL_LIBRARY
        // Each enum is read by name with valueOf. A renamed or removed constant throws
        // IllegalArgumentException, which runCatching turns into the default, so an unknown
        // category becomes RECENT.
        val category = runCatching { MaterialCategory.valueOf(snap.selectedCategory) }.getOrDefault(MaterialCategory.RECENT)
        val layoutMode = runCatching { LayoutMode.valueOf(snap.layoutMode) }.getOrDefault(LayoutMode.FABRIC_BACKGROUND)
        val templateEntry = runCatching { KnitTemplate.valueOf(snap.selectedTemplateEntry) }.getOrDefault(KnitTemplate.FABRIC_BACKGROUND)
        val templateId = runCatching { ScatterType.valueOf(snap.selectedTemplateId) }.getOrDefault(ScatterType.FOOD_SCATTER)
        val templateEffect = runCatching { KnitTemplateEffect.valueOf(snap.selectedTemplateEffect) }.getOrDefault(KnitTemplateEffect.CLASSIC)


        val sz = snap.stitchSize
        val cnt = snap.stitchCount
        val templateSeedOffset = snap.templateSeedOffset
        // A material whose asset name no longer parses is dropped. An unknown colorStyleType, or a
        // missing or unparsable colour or texture name, keeps the material but with no colour
        // style, and an unknown ownership becomes MANUAL.
        val materials = snap.materials.mapNotNull { m ->
            val asset = runCatching { IconSpec.valueOf(m.asset) }.getOrNull() ?: return@mapNotNull null
            val colorStyle: ColorStyle? = when (m.colorStyleType) {
                "solid" -> m.brushColor?.let { runCatching { PaletteColor.valueOf(it) }.getOrNull() }
                    ?.let { ColorStyle.SolidColorStyle(it) }
                "texture" -> m.texture?.let { runCatching { BrushTexture.valueOf(it) }.getOrNull() }
                    ?.let { ColorStyle.TextureStyle(it) }
                else -> null
            }
            KnitPlacedMaterial(
                m.id,
                asset,
                m.centerXRatio,
                m.centerYRatio,
                m.sizeRatio,
                m.rotationDegrees,
                colorStyle,
                runCatching { Ownership.valueOf(m.ownership) }.getOrDefault(Ownership.MANUAL),
                m.attachedToFabricPhoto,
            )
        }
        // The saved selection is kept as it is, even if its material was dropped above.
        val selectedMaterialId = snap.selectedMaterialId

        // 重建笔迹层（用于恢复 paintLayer）
        val paintLayer: StrokeLayer? = if (snap.paintStrokes.isNotEmpty()) {
            // Strokes with an unknown brush type are skipped. Each point is read as [x, y] from
            // its first two entries, and colorSpecBuilder turns type, colour name, size and
            // spacing into the stroke's overlay.
            val strokeModels = snap.paintStrokes.mapNotNull { s ->
                val type = runCatching { BrushStyle.valueOf(s.brushType) }.getOrNull() ?: return@mapNotNull null
                val colorSpec = colorSpecBuilder(type, s.brushColorName, s.brushSize, s.spacingPx)
                StrokeLayer.Stroke(s.points.map { android.graphics.PointF(it[0], it[1]) }, colorSpec)
            }
            // If every stroke was skipped the state gets no paint layer; a rebuilt layer always
            // has id "paint" and false in the position that CancelPaintStroke fills with visible.
            if (strokeModels.isNotEmpty()) StrokeLayer("paint", strokeModels, null, false) else null
        } else null

        val selectedBrushType    = runCatching { BrushStyle.valueOf(snap.selectedBrushType) }.getOrDefault(BrushStyle.defaultType)
        val selectedBrushCategory = runCatching { BrushCategory.valueOf(snap.selectedBrushCategory) }.getOrDefault(BrushCategory.BASIC)
        val selectedBrushColor   = snap.selectedBrushColor?.let { runCatching { PaletteColor.valueOf(it) }.getOrNull() }
        val drawUniformity       = snap.drawUniformity
        // Draw size is clamped to 20..70, so a saved 90 becomes 70 and a saved 10 becomes 20;
        // uniformity and gap are taken as saved.
        val drawSize             = snap.drawSize.coerceIn(20, 70)
        val drawGap              = snap.drawGap
        val fabricBackground = runCatching { FabricBackground.valueOf(snap.selectedFabricBackground) }.getOrDefault(FabricBackground.DEFAULT)
        val fabricBorderStyle = runCatching { TemplateBorderStyle.valueOf(snap.selectedFabricBorderStyle) }.getOrDefault(TemplateBorderStyle.DEFAULT)
        val selectedLaceBorderAsset = runCatching { LaceBorder.valueOf(snap.selectedLaceBorderAsset) }.getOrDefault(LaceBorder.DEFAULT)
        // A crop rect needs at least four saved numbers, read as left, top, right and bottom;
        // fewer gives no crop, and extra entries are ignored.
        val fabricPhotoCropRect  = snap.fabricPhotoCropRect?.takeIf { it.size >= 4 }?.let { android.graphics.RectF(it[0], it[1], it[2], it[3]) }
        val selectedFabricKnitBorderTextureId = runCatching { KnitStitchType.valueOf(snap.fabricKnitBorderTextureId) }.getOrDefault(KnitStitchType.DEFAULT)
        // Border width is clamped to 3..20, so a saved 25 becomes 20.
        val fabricPhotoBorderWidth = snap.fabricPhotoBorderWidth.coerceIn(3, 20)
        // A missing offset, or one with fewer than two numbers, falls back to (0, 0).
        val fabricPhotoOffset    = snap.fabricPhotoOffset?.takeIf { it.size >= 2 }?.let { android.graphics.PointF(it[0], it[1]) } ?: android.graphics.PointF(0f, 0f)
        // Built positionally, so the argument order must match KnitEditorState's constructor. The
        // bitmap passed in becomes the preview, but sourceBitmap is left as it was, so onCleared
        // does not recycle this bitmap.
        stateFlow.value = KnitEditorState(
            bitmap, fileName, panel, category, layoutMode, templateEntry, templateId, templateEffect,
            templateSeedOffset, cnt, sz, materials, selectedMaterialId, paintLayer, false,
            selectedBrushType, selectedBrushCategory, false, false, selectedBrushColor, drawUniformity,
            drawSize, drawGap, false, false, fabricBackground, fabricBorderStyle, selectedLaceBorderAsset,
            selectedFabricKnitBorderTextureId, fabricPhotoBorderWidth, fabricPhotoCropRect, fabricPhotoOffset,
        )
    }

    /**
     * The toast, if any, is queued before the state is replaced, and the replace is a plain
     * read-then-write.
     */
    private fun updateState(transform: (KnitEditorState) -> KnitEditorStateUpdate) {
        val currentState = stateFlow.value
        val result = transform(currentState)
        if (result.toastResId != null) {
            effectChannel.trySend(EditorAction.ShowToastAction(result.toastResId))
        }
        stateFlow.value = result.state
    }

    /**
     * A null result from the transform means no change.
     */
    private fun updateStateNullable(transform: (KnitEditorState) -> KnitEditorState?) {
        val currentState = stateFlow.value
        val newState = transform(currentState)
        if (newState != null) {
            stateFlow.value = newState
        }
    }

    /**
     * Optimistic update: if another writer changes the flow between the read and compareAndSet,
     * which compares by equality, the transform runs again on the newer state. A transform can
     * therefore run more than once, and anything it does beyond building the state, such as the
     * template regeneration above, repeats too.
     */
    private fun compareAndUpdateState(transform: (KnitEditorState) -> KnitEditorState) {
        while (true) {
            val currentState = stateFlow.value
            val newState = transform(currentState)
            if (stateFlow.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    /**
     * Releases the bitmap taken over through ImageLoaded when the ViewModel goes away; clearing
     * the field keeps the recycled bitmap from being referenced again.
     */
    override fun onCleared() {
        super.onCleared()
        sourceBitmap?.let { bmp ->
            if (!bmp.isRecycled) bmp.recycle()
        }
        sourceBitmap = null
    }
}
