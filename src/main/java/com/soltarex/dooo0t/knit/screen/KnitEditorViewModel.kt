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
import log.Logger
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
import paint.StrokePixels
import store.CounterStore
import app.collage.stroke.StrokeLayer
import util.lazyGson

class KnitEditorViewModel : ViewModel() {

    private val sessionHolder = PaintHistorySync()
    private val revision = KnitEditorUpdater()
    private val bitmapKey = TemplateGenerator()
    private val stateFlow = MutableStateFlow(KnitEditorState())
    var dirty = false
    /**
     * trySend on a buffered channel drops the effect when the buffer is full instead of
     * suspending. receiveAsFlow hands each effect to exactly one collector, once.
     */
    private val effectChannel = Channel<EditorAction>(Channel.BUFFERED)
    var typeName: String = BrushStyle.defaultType.name

    private var sourceBitmap: Bitmap? = null
    var selectedKey: String? = null


    val state: StateFlow<KnitEditorState> = stateFlow.asStateFlow()
    val effectFlow = effectChannel.receiveAsFlow()

    fun handleIntent(intent: EditorAction2) {
        when (intent) {
            EditorAction2.Back -> {
                // Back closes the colour picker first; only when it is closed does it finish the
                // screen.
                if (stateFlow.value.isBrushColorPickerOpen) {
                    compareAndUpdateState { state ->
                        state.copy(isBrushColorPickerOpen = false)
                    }
                } else {
                    effectChannel.trySend(EditorAction.FinishAction)
                }
            }

            EditorAction2.PickImage -> {
                effectChannel.trySend(EditorAction.LaunchImagePickerAction)
            }

            is EditorAction2.ImageLoaded -> {
                // 先把旧的 sourceBitmap 引用暂存，供后续判断是否要回收
                val previousBitmap = sourceBitmap
                // 清空画笔历史
                sessionHolder.paintHistory.layerStore.undoLayers.clear()
                sessionHolder.paintHistory.layerStore.redoLayers.clear()
                // All stroke history belongs to the previous image and is dropped before the new
                // one is shown.
                sessionHolder.paintHistory.setActiveStroke(null)
                // Long arithmetic avoids Int overflow. A 1080x1920 image gives 1080 * 31 + 1920 =
                // 35400.
                bitmapKey.seed = (intent.bitmap.width * 31L + intent.bitmap.height)
                // Resets the material id counter, so the first material added to this image is
                // "mat-0".
                revision.version = 0
                layerNames.clear()
                layerIds.clear()
                undoStack.clear()
                redoStack.clear()
                sourceBitmap = intent.bitmap
                compareAndUpdateState { state ->
                    state.copy(
                        previewBitmap = intent.bitmap,
                        fileName = intent.fileName,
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

            is EditorAction2.SelectPanel -> {
                compareAndUpdateState { state ->
                    state.copy(currentPanel = intent.panel)
                }
            }

            is EditorAction2.SelectCategory -> {
                // Picking a category also leaves draw mode and closes the style picker, so the
                // library panel is usable.
                compareAndUpdateState { state ->
                    state.copy(
                        currentCategory = intent.category,
                        currentPanel = EditorPanel.MATERIAL_LIBRARY,
                        isDrawMode = false,
                        isBrushStylePickerOpen = false,
                    )
                }
            }

            is EditorAction2.UpdateStitchCount -> {
                compareAndUpdateState { state -> state.copy(stitchCount = intent.value) }
            }

            is EditorAction2.UpdateStitchSize -> {
                compareAndUpdateState { state -> state.copy(stitchSize = intent.value) }
            }

            is EditorAction2.SelectLayoutMode -> {
                when (intent.layoutMode) {
                    LayoutMode.TEMPLATE -> compareAndUpdateState { state ->
                        state.copy(layoutMode = LayoutMode.TEMPLATE)
                    }
                    LayoutMode.FABRIC_BACKGROUND -> compareAndUpdateState { state ->
                        state.copy(layoutMode = LayoutMode.FABRIC_BACKGROUND)
                    }
                }
            }

            EditorAction2.RandomizeTemplateLayout -> {
                // The seed offset advances immediately. Confirm and dismiss both only hide the
                // dialog, so the new layout stays either way.
                compareAndUpdateState { state ->
                    state.copy(
                        seedOffset = state.seedOffset + 1,
                        isRandomLayoutConfirmDialogVisible = true,
                    )
                }
            }

            EditorAction2.ConfirmRandomizeTemplateLayout -> {
                compareAndUpdateState { state ->
                    state.copy(isRandomLayoutConfirmDialogVisible = false)
                }
            }

            EditorAction2.DismissRandomLayoutConfirm -> {
                compareAndUpdateState { state ->
                    state.copy(isRandomLayoutConfirmDialogVisible = false)
                }
            }

            is EditorAction2.SelectTemplateEntry -> {
                compareAndUpdateState { state ->
                    state.copy(
                        selectedTemplateEntry = intent.entry,
                        currentPanel = EditorPanel.MATERIAL_LIBRARY,
                    )
                }
            }

            is EditorAction2.SelectTemplate -> {
                compareAndUpdateState { state ->
                    state.copy(selectedTemplateId = intent.templateId)
                }
            }
            is EditorAction2.SelectTemplateEffect -> {
                compareAndUpdateState { state ->
                    state.copy(selectedTemplateEffect = intent.effect)
                }
            }
            is EditorAction2.UpdateTemplateCount -> {
                // Template count and size share the stitch fields with UpdateStitchCount and
                // UpdateStitchSize.
                compareAndUpdateState { state -> state.copy(stitchCount = intent.value) }
            }
            is EditorAction2.UpdateTemplateSize -> {
                compareAndUpdateState { state -> state.copy(stitchSize = intent.value) }
            }

            is EditorAction2.UpdateDrawUniformity -> {
                compareAndUpdateState { state -> state.copy(drawUniformity = intent.value) }
            }
            is EditorAction2.UpdateDrawSize -> {
                compareAndUpdateState { state -> state.copy(drawSize = intent.value) }
            }
            is EditorAction2.UpdateDrawGap -> {
                compareAndUpdateState { state -> state.copy(drawGap = intent.value) }
            }

            is EditorAction2.SelectBrushType -> {
                compareAndUpdateState { state ->
                    state.copy(
                        selectedBrushType = intent.type,
                        // 选择笔型后同时收起样式选择器
                        isBrushStylePickerOpen = false,
                    )
                }
            }
            EditorAction2.OpenBrushStylePicker -> {
                compareAndUpdateState { state ->
                    state.copy(isBrushStylePickerOpen = true)
                }
            }
            EditorAction2.CloseBrushStylePicker -> {
                compareAndUpdateState { state ->
                    state.copy(isBrushStylePickerOpen = false)
                }
            }
            is EditorAction2.SelectBrushCategory -> {
                compareAndUpdateState { state ->
                    state.copy(selectedBrushCategory = intent.category)
                }
            }
            is EditorAction2.SelectBrushColor -> {
                compareAndUpdateState { state ->
                    state.copy(selectedBrushColor = intent.color)
                }
            }
            EditorAction2.ResetBrushColor -> {
                compareAndUpdateState { state ->
                    state.copy(selectedBrushColor = null)
                }
            }

            is EditorAction2.AddMaterial -> {
                updateState { state ->
                    val updated = state.materials + KnitPlacedMaterial(
                        uniqueId = "mat-${revision.version++}",
                        asset = intent.asset,
                        centerXRatio = intent.centerXRatio,
                        centerYRatio = intent.centerYRatio,
                        sizeRatio = intent.sizeRatio,
                        ownership = Ownership.MANUAL,
                    )
                    // The new material is appended, so last() is the one just created and becomes
                    // the selection.
                    KnitEditorStateUpdate(state.copy(materials = updated, selectedMaterialId = updated.last().uniqueId))
                }
            }

            is EditorAction2.SelectMaterial -> {
                compareAndUpdateState { state ->
                    state.copy(selectedMaterialId = intent.uniqueId)
                }
            }

            is EditorAction2.MoveMaterial -> {
                updateState { state ->
                    val updated = state.materials.replaceMaterial(intent.uniqueId) { material ->
                        material.copy(
                            centerXRatio = intent.centerXRatio,
                            centerYRatio = intent.centerYRatio,
                        )
                    }
                    KnitEditorStateUpdate(state.copy(materials = updated))
                }
            }

            is EditorAction2.UpdateMaterialTransform -> {
                updateState { state ->
                    val updated = state.materials.replaceMaterial(intent.uniqueId) { material ->
                        material.copy(
                            sizeRatio = intent.sizeRatio ?: material.sizeRatio,
                            rotationDegrees = intent.rotationDegrees ?: material.rotationDegrees,
                        )
                    }
                    KnitEditorStateUpdate(state.copy(materials = updated))
                }
            }

            EditorAction2.OpenSelectedMaterialEditPanel -> {
                compareAndUpdateState { state ->
                    if (state.selectedMaterialId == null || state.isDrawMode) {
                        state
                    } else {
                        state.copy(
                            currentPanel = EditorPanel.EDIT_MATERIAL,
                        )
                    }
                }
            }

            is EditorAction2.UpdateSelectedMaterialColor -> {
                updateState { state ->
                    val updated = state.materials.replaceMaterial(intent.uniqueId) { material ->
                        val currentStyle = material.colorStyle
                        material.copy(
                            colorStyle = ColorStyle.SolidColorStyle(intent.color),
                            ownership = when (currentStyle) {
                                is ColorStyle.TextureStyle -> {
                                    // 有 texture：点显式颜色 → 颜色跟随，保持 TAKE_OVER
                                    if (material.ownership == Ownership.TAKE_OVER) Ownership.TAKE_OVER else Ownership.COLOR_FOLLOW
                                }
                                else -> {
                                    // 无 texture：色块模式恒 AUTHOR_INDEPENDENT
                                    Ownership.AUTHOR_INDEPENDENT
                                }
                            },
                        )
                    }
                    KnitEditorStateUpdate(state.copy(materials = updated))
                }
            }

            EditorAction2.ResetSelectedMaterialColor -> {
                updateState { state ->
                    val updated = state.materials.replaceMaterial(state.selectedMaterialId) { material ->
                        material.copy(
                            colorStyle = if (material.hasTextureStyle) {
                                material.colorStyle
                            } else {
                                null
                            },
                            ownership = when (material.ownership) {
                                Ownership.COLOR_FOLLOW -> {
                                    if (material.hasTextureStyle) {
                                        material.ownership
                                    } else {
                                        Ownership.MANUAL
                                    }
                                }
                                Ownership.TAKE_OVER -> {
                                    if (material.hasTextureStyle) {
                                        material.ownership
                                    } else {
                                        Ownership.AUTHOR_INDEPENDENT
                                    }
                                }
                                else -> material.ownership
                            },
                        )
                    }
                    KnitEditorStateUpdate(state.copy(materials = updated))
                }
            }

            is EditorAction2.UpdateSelectedMaterialTexture -> {
                updateState { state ->
                    val updated = state.materials.replaceMaterial(intent.uniqueId) { material ->
                        val currentColor = material.presetColor
                        material.copy(
                            colorStyle = ColorStyle.TextureStyle(intent.texture, currentColor),
                            ownership = when (material.ownership) {
                                Ownership.AUTHOR_INDEPENDENT -> Ownership.AUTHOR_INDEPENDENT
                                Ownership.COLOR_FOLLOW -> Ownership.COLOR_FOLLOW
                                else -> Ownership.TAKE_OVER
                            },
                        )
                    }
                    KnitEditorStateUpdate(state.copy(materials = updated))
                }
            }

            is EditorAction2.UpdateSelectedMaterialSize -> {
                updateState { state ->
                    val updated = state.materials.replaceMaterial(intent.uniqueId) { material ->
                        material.copy(
                            sizeRatio = intent.sizeRatio,
                            ownership = if (material.ownership == Ownership.TAKE_OVER) {
                                Ownership.TAKE_OVER
                            } else {
                                Ownership.MANUAL
                            },
                        )
                    }
                    KnitEditorStateUpdate(state.copy(materials = updated))
                }
            }

            EditorAction2.DuplicateSelectedMaterial -> {
                updateState { state ->
                    val source = state.selectedMaterial ?: return@updateState KnitEditorStateUpdate(state)
                    val duplicated = source.copy(
                        uniqueId = "mat-${revision.version++}",
                        centerXRatio = (source.centerXRatio + 0.04f).coerceIn(0.08f, 0.92f),
                        centerYRatio = (source.centerYRatio + 0.04f).coerceIn(0.08f, 0.92f),
                        sizeRatio = source.sizeRatio,
                        ownership = Ownership.MANUAL,
                    )
                    val updated = state.materials + duplicated
                    KnitEditorStateUpdate(
                        state.copy(
                            materials = updated,
                            selectedMaterialId = duplicated.uniqueId,
                        )
                    )
                }
            }

            EditorAction2.DeleteSelectedMaterial -> {
                updateState { state ->
                    val selectedId = state.selectedMaterialId ?: return@updateState KnitEditorStateUpdate(state)
                    KnitEditorStateUpdate(
                        state.copy(
                            materials = state.materials.filterNot { it.uniqueId == selectedId },
                            selectedMaterialId = null,
                        )
                    )
                }
            }

            is EditorAction2.BeginPaintStroke -> {
                updateStateNullable { state ->
                    // 有自定义颜色就用它，没有就用材料库默认色
                    val defaultColor = PaletteColor.entries.firstOrNull { it != PaletteColor.CUSTOM }
                    // Precedence is the explicit brush colour first. After that, only for
                    // RHINESTONE, the selected material's preset colour, then the first non-CUSTOM
                    // palette entry.
                    val effectiveColor = state.selectedBrushColor
                        ?: if (state.selectedBrushCategory == BrushCategory.RHINESTONE) {
                            state.selectedMaterial?.presetColor ?: defaultColor
                        } else {
                            defaultColor
                        }
                    // A brush image supplied with the intent wins over a generated one.
                    val brushImage = intent.brushImage ?: StrokePixels.generate(
                        type = state.selectedBrushType,
                        paletteColor = effectiveColor,
                        brushSizePx = intent.brushSizePx,
                        customColorValue = state.selectedBrushColor?.colorValue,
                    )
                    sessionHolder.paintHistory.beginStroke(
                        type = state.selectedBrushType,
                        paletteColor = effectiveColor,
                        startX = intent.x,
                        startY = intent.y,
                        brushSizePx = intent.brushSizePx,
                        spacingPx = intent.spacingPx,
                        brushImage = brushImage,
                    )
                    // Starting a stroke also switches into draw mode.
                    state.copy(isDrawMode = true)
                }
            }

            is EditorAction2.AppendPaintPoint -> {
                updateStateNullable { state ->
                    sessionHolder.paintHistory.appendPoint(intent.x, intent.y)
                    state
                }
            }

            is EditorAction2.FinishPaintStroke -> {
                updateStateNullable { state ->
                    if (state.previewBitmap != null) {
                        layerNames.add(state.selectedBrushType.name)
                        layerIds.add(BrushCategory.RHINESTONE.name)
                        undoStack.add(state)
                        redoStack.clear()
                    }
                    state
                }
            }

            EditorAction2.CancelPaintStroke -> {
                updateStateNullable { state ->
                    sessionHolder.paintHistory.clearActiveStroke()
                    state.copy(isDrawMode = false)
                }
            }

            EditorAction2.UndoPaintStroke -> {
                updateStateNullable { state ->
                    if (undoStack.isNotEmpty()) {
                        redoStack.add(state)
                        state
                    } else {
                        sessionHolder.paintHistory.undo()
                        state
                    }
                }
            }

            EditorAction2.RedoPaintStroke -> {
                updateStateNullable { state ->
                    if (redoStack.isNotEmpty()) {
                        undoStack.add(state)
                        state
                    } else {
                        sessionHolder.paintHistory.redo()
                        state
                    }
                }
            }


            EditorAction2.EnterDrawMode -> {
                updateState { state ->
                    val defaultColor = PaletteColor.entries.firstOrNull { it != PaletteColor.CUSTOM }
                    KnitEditorStateUpdate(
                        state.copy(
                            isDrawMode = true,
                            // 未选颜色时自动选材料库首色
                            selectedBrushColor = state.selectedBrushColor ?: defaultColor,
                        )
                    )
                }
            }

            EditorAction2.ExitDrawMode -> {
                compareAndUpdateState { state ->
                    state.copy(isDrawMode = false)
                }
            }

            EditorAction2.ClickExport -> {
                // Export is only requested once an image is loaded; otherwise the user gets a hint
                // instead.
                if (stateFlow.value.previewBitmap != null) {
                    effectChannel.trySend(EditorAction.ExportImageAction)
                } else {
                    effectChannel.trySend(EditorAction.ShowToastAction(R.string.dot_no_image_hint))
                }
            }

            EditorAction2.SelectFabricBackgroundLayout -> {
                // Leaves draw mode and closes the style picker along with switching to the fabric
                // layout.
                compareAndUpdateState { state ->
                    state.copy(
                        selectedTemplateEntry = KnitTemplate.FABRIC_BACKGROUND,
                        currentPanel = EditorPanel.MATERIAL_LIBRARY,
                        isDrawMode = false,
                        isBrushStylePickerOpen = false,
                    )
                }
            }

            is EditorAction2.SelectFabricBackground -> {
                compareAndUpdateState { state ->
                    state.copy(selectedFabricBackground = intent.background)
                }
            }

            is EditorAction2.SelectFabricBorderStyle -> {
                compareAndUpdateState { state ->
                    state.copy(selectedFabricBorderStyle = intent.style)
                }
            }

            is EditorAction2.SelectLaceBorderAsset -> {
                compareAndUpdateState { state ->
                    state.copy(selectedLaceBorderAsset = intent.asset)
                }
            }

            is EditorAction2.SelectKnitBorderTexture -> {
                compareAndUpdateState { state ->
                    state.copy(selectedFabricKnitBorderTextureId = intent.id)
                }
            }

            is EditorAction2.UpdateFabricPhotoBorderWidth -> {
                compareAndUpdateState { state ->
                    state.copy(fabricPhotoBorderWidth = intent.width)
                }
            }

            EditorAction2.LaunchFabricPhotoCrop -> {
                // Cropping needs a loaded image; without one the user gets the same hint as
                // export.
                if (stateFlow.value.previewBitmap == null) {
                    effectChannel.trySend(EditorAction.ShowToastAction(R.string.dot_no_image_hint))
                } else {
                    effectChannel.trySend(EditorAction.LaunchFabricPhotoCropEditorAction)
                }
            }

            is EditorAction2.ApplyFabricPhotoCrop -> {
                compareAndUpdateState { state ->
                    state.copy(fabricPhotoCropRect = intent.rect)
                }
            }

            is EditorAction2.UpdateFabricPhotoOffset -> {
                compareAndUpdateState { state ->
                    state.copy(fabricPhotoOffset = intent.offset)
                }
            }
        }
    }

    private val layerNames = ArrayList<String>()        // 每层对应的笔迹类型名
    private val layerIds    = ArrayList<String>()        // 每层对应的笔迹颜色名
    private val undoStack = ArrayList<KnitEditorState>()
    private val redoStack = ArrayList<KnitEditorState>()

    /** 从本地存储恢复会话快照；没有可用快照时直接返回 */
    fun restoreSavedState(
        bitmap: Bitmap,
        colorSpecBuilder: (BrushStyle, String, Int, Int) -> StrokePixels,
    ) {
        val prefs = CounterStore.prefs()
        val json = prefs.getString("_knit_editor_snapshot", "").takeIf { it.isNotEmpty() }
        if (json == null) {
            return
        }
        // Parse failures are logged and end the restore before anything is cleared. A bad snapshot
        // therefore leaves the current session, history and ids untouched.
        val snap: KnitEditorSnapshot = (if (json.isNotBlank()) {
            try {
                val type = object : TypeToken<KnitEditorSnapshot>() {}.type
                lazyGson.value.fromJson<KnitEditorSnapshot>(json, type)
            } catch (e: JsonSyntaxException) {
                Logger.error("JsonExt", "fromJson failed - Invalid JSON syntax: $json", e)
                null
            } catch (e: Exception) {
                Logger.error("JsonExt", "fromJson failed - ${e.message}: $json", e)
                null
            }
        } else {
            null
        }) ?: return

        // 恢复 bitmapKey
        bitmapKey.seed = snap.templateSeed
        // Continues the material id counter from the snapshot. New "mat-N" ids then can't collide
        // with restored ones.
        revision.version = snap.nextMaterialId
        // 清空画笔历史
        sessionHolder.paintHistory.layerStore.undoLayers.clear()
        sessionHolder.paintHistory.layerStore.redoLayers.clear()
        sessionHolder.paintHistory.setActiveStroke(null)
        layerNames.clear()
        // Built from every saved stroke, including strokes dropped below for an unknown brush
        // type. These lists can therefore be longer than the restored paint layer.
        snap.paintStrokes.forEach { layerNames.add(it.brushType) }
        layerIds.clear()
        snap.paintStrokes.forEach { layerIds.add(it.brushColorName) }
        redoStack.clear()
        undoStack.clear()

        // 重建 state
        val fileName = snap.fileName
        val panel = EditorPanel.MATERIAL_LIBRARY
        // Unknown enum names fall back to a default instead of failing the whole restore. The same
        // applies to every valueOf below.
        val category = runCatching { MaterialCategory.valueOf(snap.selectedCategory) }.getOrDefault(MaterialCategory.RECENT)
        val layoutMode = runCatching { LayoutMode.valueOf(snap.layoutMode) }.getOrDefault(LayoutMode.FABRIC_BACKGROUND)
        val templateEntry = runCatching { KnitTemplate.valueOf(snap.selectedTemplateEntry) }.getOrDefault(KnitTemplate.FABRIC_BACKGROUND)
        val templateId = runCatching { ScatterType.valueOf(snap.selectedTemplateId) }.getOrDefault(ScatterType.FOOD_SCATTER)
        val templateEffect = runCatching { KnitTemplateEffect.valueOf(snap.selectedTemplateEffect) }.getOrDefault(KnitTemplateEffect.CLASSIC)


        val sz = snap.stitchSize
        val cnt = snap.stitchCount
        val templateSeedOffset = snap.templateSeedOffset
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
                uniqueId = m.id,
                asset = asset,
                centerXRatio = m.centerXRatio,
                centerYRatio = m.centerYRatio,
                sizeRatio = m.sizeRatio,
                rotationDegrees = m.rotationDegrees,
                colorStyle = colorStyle,
                ownership = runCatching { Ownership.valueOf(m.ownership) }.getOrDefault(Ownership.MANUAL),
                attachedToFabricPhoto = m.attachedToFabricPhoto,
            )
        }
        val selectedMaterialId = snap.selectedMaterialId

        // 重建笔迹层（用于恢复 paintLayer）
        val paintLayer: StrokeLayer? = if (snap.paintStrokes.isNotEmpty()) {
            val strokeModels = snap.paintStrokes.mapNotNull { s ->
                val type = runCatching { BrushStyle.valueOf(s.brushType) }.getOrNull() ?: return@mapNotNull null
                val colorSpec = colorSpecBuilder(type, s.brushColorName, s.brushSize, s.spacingPx)
                StrokeLayer.Stroke(
                    points = s.points.map { android.graphics.PointF(it[0], it[1]) },
                    brushImage = colorSpec,
                )
            }
            // If every stroke was dropped, the layer is null rather than empty.
            if (strokeModels.isNotEmpty()) StrokeLayer("paint", strokeModels, null, false) else null
        } else null

        val selectedBrushType    = runCatching { BrushStyle.valueOf(snap.selectedBrushType) }.getOrDefault(BrushStyle.defaultType)
        val selectedBrushCategory = runCatching { BrushCategory.valueOf(snap.selectedBrushCategory) }.getOrDefault(BrushCategory.BASIC)
        val selectedBrushColor   = snap.selectedBrushColor?.let { runCatching { PaletteColor.valueOf(it) }.getOrNull() }
        val drawUniformity       = snap.drawUniformity
        // Out-of-range sizes are clamped, e.g. a saved 90 becomes 70 and 5 becomes 20.
        val drawSize             = snap.drawSize.coerceIn(20, 70)
        val drawGap              = snap.drawGap
        val fabricBackground = runCatching { FabricBackground.valueOf(snap.selectedFabricBackground) }.getOrDefault(FabricBackground.DEFAULT)
        val fabricBorderStyle = runCatching { TemplateBorderStyle.valueOf(snap.selectedFabricBorderStyle) }.getOrDefault(TemplateBorderStyle.DEFAULT)
        val selectedLaceBorderAsset = runCatching { LaceBorder.valueOf(snap.selectedLaceBorderAsset) }.getOrDefault(LaceBorder.DEFAULT)
        // Needs left, top, right, bottom. With fewer than four values the crop is left unset
        // rather than partially read.
        val fabricPhotoCropRect  = snap.fabricPhotoCropRect?.takeIf { it.size >= 4 }?.let { android.graphics.RectF(it[0], it[1], it[2], it[3]) }
        val selectedFabricKnitBorderTextureId = runCatching { KnitStitchType.valueOf(snap.selectedFabricKnitBorderTextureId) }.getOrDefault(KnitStitchType.DEFAULT)
        val fabricPhotoBorderWidth = snap.fabricPhotoBorderWidth.coerceIn(3, 20)
        // With fewer than two values the offset falls back to the origin.
        val fabricPhotoOffset    = snap.fabricPhotoOffset?.takeIf { it.size >= 2 }?.let { android.graphics.PointF(it[0], it[1]) } ?: android.graphics.PointF(0f, 0f)
        // Panel and the dialog, picker and draw-mode flags always restart closed, whatever was
        // saved.
        stateFlow.value = KnitEditorState(
            previewBitmap            = bitmap,
            fileName                 = fileName,
            currentPanel             = panel,
            currentCategory          = category,
            layoutMode               = layoutMode,
            selectedTemplateEntry    = templateEntry,
            selectedTemplateId       = templateId,
            selectedTemplateEffect   = templateEffect,

            seedOffset               = templateSeedOffset,
            stitchCount              = cnt,
            stitchSize               = sz,
            materials                = materials,
            selectedMaterialId       = selectedMaterialId,
            paintLayer               = paintLayer,
            isDrawMode               = false,
            selectedBrushType        = selectedBrushType,
            selectedBrushCategory    = selectedBrushCategory,
            isBrushStylePickerOpen   = false,
            isBrushColorPickerOpen   = false,
            selectedBrushColor       = selectedBrushColor,
            drawUniformity           = drawUniformity,
            drawSize                 = drawSize,
            drawGap                  = drawGap,
            isRandomLayoutConfirmDialogVisible = false,
            isFaceDialogVisible      = false,
            selectedFabricBackground = fabricBackground,
            selectedFabricBorderStyle = fabricBorderStyle,
            selectedLaceBorderAsset   = selectedLaceBorderAsset,
            selectedFabricKnitBorderTextureId = selectedFabricKnitBorderTextureId,
            fabricPhotoBorderWidth   = fabricPhotoBorderWidth,
            fabricPhotoCropRect      = fabricPhotoCropRect,
            fabricPhotoOffset        = fabricPhotoOffset,
        )
    }

    /**
     * Reads, transforms and writes without retrying, so transform runs exactly once. Transforms
     * that bump revision.version go through here, because a retry would use up extra ids. A write
     * made by another caller between the read and the write is overwritten.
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
     * A null result leaves the current state in place; any non-null result replaces it.
     */
    private fun updateStateNullable(transform: (KnitEditorState) -> KnitEditorState?) {
        val currentState = stateFlow.value
        val newState = transform(currentState)
        if (newState != null) {
            stateFlow.value = newState
        }
    }

    /**
     * Retries until compareAndSet wins, so transform may run more than once and must have no side
     * effects. MutableStateFlow compares by equals, and returning the same state is a no-op that
     * still ends the loop.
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

    override fun onCleared() {
        super.onCleared()
        // Only a bitmap received through ImageLoaded is held in sourceBitmap and recycled here.
        sourceBitmap?.let { bmp ->
            if (!bmp.isRecycled) bmp.recycle()
        }
        sourceBitmap = null
    }
}
