/*
 * Holds the collage editor's state and turns each EditorIntent into a new CollageDocument, an undo
 * history entry, a debounced draft save or a one-off EditorAction. Most edits go through
 * applyEdit. It normalizes the result with withValidReferences and ignores results equal to the
 * current document. It can record the previous document in history, then publishes the result
 * through pushDocument and schedules a JSON draft write. Three pieces of state group several
 * changes into one undo step: canvasEditEnterSnapshot in the UI state covers a canvas panel
 * session, baseDocument covers a layer drag, and textEditBase covers adding and typing text. The
 * private extension functions at the end give the model classes named copy functions that the view
 * model uses throughout.
 */
package com.soltarex.collage

import android.graphics.BitmapFactory
import android.graphics.RectF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collage.state.CollageEditorUiState
import collage.state.CollagePhotoImport
import collage.state.EditorAction
import collage.state.EditorIntent
import collage.state.EditorPanel
import app.history.RecentItems
import app.json.JsonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.collage3.CollageLayouts
import app.collage3.RectFitter
import app.collage4.GrainEffect
import app.collage4.BackgroundTransform
import app.collage4.FrameStyle
import app.collage4.CanvasBackgroundImage
import app.collage4.CollageCanvasState
import app.collage4.CollageCrop
import app.collage4.CollageDocument
import app.collage4.CollageElement
import app.collage4.CollageJsonTypes
import app.collage4.ElementPayload
import app.collage4.LivePhotoSource
import app.collage4.OverlayElement
import app.collage4.PatternStyle
import app.collage4.StickerCatalog
import app.collage4.StickerCategory
import app.collage4.CollageSticker
import app.collage4.StickerShape
import app.collage4.Transform
import app.collage4.ElementShape
import java.util.UUID
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Edits run synchronously on the caller's thread through state.update; only draft reads, writes
 * and removals switch to Dispatchers.IO inside viewModelScope.
 */
class CollageEditorViewModel : ViewModel() {

    /**
     * Key-value store holding the draft as JSON under the key "document_v1"; it is read in
     * restoreDraft, written in scheduleDraftSave and removed in clearDraft.
     */
    val jsonStore = JsonStore(0)

    // Payloads and styles are abstract; the draft keeps each with its subclass.
    val gson = jsonStore.gson.newBuilder().registerTypeAdapterFactory(CollageJsonTypes()).create()
    /**
     * Every change goes through state.update, which applies the lambda atomically to the latest
     * value, so copies here never overwrite a concurrent change with stale fields.
     */
    val state = MutableStateFlow(CollageEditorUiState())

    /**
     * Undo and redo stacks: recent holds earlier documents popped by undo, cache holds undone
     * documents popped by redo, and pushDocument derives canUndo and canRedo from them.
     */
    val history = RecentItems()

    // Document captured when a layer drag starts; reorder previews are built from it.
    var baseDocument = null as CollageDocument?

    // Document captured before a new text element was added or a text was first edited, recorded
    // once the text is committed.
    var textEditBase = null as CollageDocument?
    var saveJob = null as Job?

    val uiState = state.asStateFlow()

    /**
     * Channel for one-off UI events such as opening pickers or starting an export; senders use
     * trySend, so dispatch never suspends waiting for a collector.
     */
    val editorActions = Channel<EditorAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector and does not replay it, so an event is
     * consumed once even if the UI starts collecting again.
     */
    val actions = editorActions.receiveAsFlow()

    /**
     * Ends a canvas edit session as one undo step. The snapshot taken when the session began is
     * recorded, and the current document is pushed again so canUndo reflects it. Does nothing when
     * no session is open or nothing changed. canvasEditEnterSnapshot is left as it is, so every
     * caller clears it afterwards.
     */
    fun commitRestoredDocument() {
        val s = state.value
        val restored = s.canvasEditEnterSnapshot ?: return
        val current = s.document
        if (restored != current) {
            history.addRecent(restored)
            pushDocument(current)
        }
    }

    /**
     * Reverts the document to the session's entry snapshot without touching history, so a
     * cancelled session leaves no undo step; the dispatch branch then clears the snapshot and
     * closes the panel.
     */
    fun cancelCanvasEdit() {
        val snap = state.value.canvasEditEnterSnapshot
        if (snap != null && snap != state.value.document) {
            pushDocument(snap)
            scheduleDraftSave(snap)
        }
    }

    /**
     * Starts a layer drag. The current document becomes baseDocument, so each moveLayer preview is
     * computed from the same starting order rather than from the previous preview. Unknown ids are
     * ignored, which leaves baseDocument null and makes later moveLayer calls do nothing.
     */
    fun beginLayerEditing(elementId: String) {
        val current = state.value.document
        val exists =
            current.elements.any { it.id == elementId }
        if (!exists) return
        baseDocument = current
        state.update {
            it.copy(layerEditingElementId = elementId)
        }
    }

    /**
     * Finishes a drag. If the last preview differs from the base, the base is recorded once, so
     * the whole drag undoes in one step. baseDocument is cleared first, so moveLayer calls after
     * the commit are ignored until beginLayerEditing runs again.
     */
    fun commitLayerReorder() {
        val base = baseDocument
        baseDocument = null
        val current = state.value.document
        // A drag that ends in the original order adds no history entry and writes no draft.
        if (base != null && base != current) {
            history.addRecent(base)
            pushDocument(current)
            scheduleDraftSave(current)
        }
        state.update {
            it.copy(layerEditingElementId = null)
        }
    }

    /**
     * Unknown ids are ignored. Reselecting the selected element yields an equal document, which
     * applyEdit skips, so no history entry is added.
     */
    fun selectElement(elementId: String) {
        val exists =
            state.value.document.elements.any { it.id == elementId }
        if (!exists) return
        applyEdit({ document -> document.copy(selectedElementId = elementId) }, recordHistory = true)
    }

    /**
     * If the deleted element is the selected one while a text edit is pending, the pending base is
     * dropped. Otherwise it would later be recorded as an undo step for an element that no longer
     * exists.
     */
    fun deleteElement(elementId: String) {
        if (textEditBase != null) {
            val curId =
                state.value.document.selectedElementId
            if (curId == elementId) {
                textEditBase = null
            }
        }
        // The deletion itself is recorded, so undo brings the element back.
        applyEdit(
            { document -> document.copy(elements = document.elements.filter { it.id != elementId }) },
            recordHistory = true
        )
    }

    /**
     * Applies a new canvas size while keeping elements where they appeared, in two passes. The
     * first pass remaps each transform from the old size to the new one. The second pass checks
     * whether the union of the background picture and all elements spills past the new canvas; if
     * so, everything is shrunk and recentred to fit. If any size is zero or less, both passes are
     * skipped and only the canvas is replaced.
     */
    fun updateCanvasAspect(action: EditorIntent.UpdateCanvasAspectPreservingElements) {
        val current = state.value.document
        val oldWidth = action.oldWidth
        val oldHeight = action.oldHeight
        val newWidth = action.newWidth
        val newHeight = action.newHeight
        // valid guards every division by the old and new sizes below.
        val valid = oldWidth > 0f && oldHeight > 0f && newWidth > 0f && newHeight > 0f
        val newCanvas = action.canvas

        // Keep each element at the same place relative to the background image (or the canvas) when the size changes.
        val updatedElements =
            if (valid) {
                current.elements.map { element ->
                    var transform = element.transform
                    val image = newCanvas.backgroundImage
                    if (!(oldWidth <= 0f) && !(oldHeight <= 0f) && !(newWidth <= 0f) && !(newHeight <= 0f)) {
                        if (image != null && image.originalWidth > 0 && image.originalHeight > 0) {
                            // Both rects are where the picture lands inside the old and the new
                            // canvas. Element positions are re-expressed as fractions of the
                            // picture's rect, so they move and scale with the picture rather than
                            // with the canvas.
                            val oldRect = RectFitter.fitWithin(image.originalWidth, image.originalHeight, image.placement,
                                RectF(0f, 0f, oldWidth, oldHeight))
                            val newRect = RectFitter.fitWithin(image.originalWidth, image.originalHeight, image.placement,
                                RectF(0f, 0f, newWidth, newHeight))
                            // A fitted rect with no area would cause division by zero, so in that
                            // case the transform is left as it was.
                            if (!(oldRect.width() <= 0f) && !(oldRect.height() <= 0f) && !(newRect.width() <= 0f)
                                && !(newRect.height() <= 0f)) {
                                // Transform values are fractions of the canvas, so they are first
                                // turned into pixels on the old canvas. Example: centerX 0.25 on a
                                // 1000-wide canvas is pixel 250. With oldRect spanning 0..1000
                                // (center 500), relativeX = (250 − 500) / 1000 = −0.25. A newRect
                                // spanning 0..600 on a 600-wide canvas gives (600 × −0.25 + 300) /
                                // 600 = 0.25 again.
                                val pixelX = transform.centerX * oldWidth
                                val pixelY = transform.centerY * oldHeight
                                val pixelWidth = transform.baseWidth * oldWidth
                                val pixelHeight = transform.baseHeight * oldHeight
                                val relativeX = (pixelX - oldRect.centerX()) / oldRect.width()
                                val relativeY = (pixelY - oldRect.centerY()) / oldRect.height()
                                val relativeWidth = pixelWidth / oldRect.width()
                                val relativeHeight = pixelHeight / oldRect.height()
                                transform = transform.copy(
                                    centerX = (newRect.width() * relativeX + newRect.centerX()) / newWidth,
                                    centerY = (newRect.height() * relativeY + newRect.centerY()) / newHeight,
                                    baseWidth = newRect.width() * relativeWidth / newWidth,
                                    baseHeight = newRect.height() * relativeHeight / newHeight
                                )
                            }
                        } else {
                            // Without a picture, each element keeps its pixel size and its offset
                            // from the canvas center. Example: going from 1000×1000 to 1000×500
                            // gives yHeight = 2, so centerY 0.6 becomes 0.7 and baseHeight 0.2
                            // becomes 0.4, still 200 px in both cases.
                            val xWidth = oldWidth / newWidth
                            val yHeight = oldHeight / newHeight
                            transform = transform.copy(
                                centerX = (transform.centerX - 0.5f) * xWidth + 0.5f,
                                centerY = (transform.centerY - 0.5f) * yHeight + 0.5f,
                                baseWidth = transform.baseWidth * xWidth,
                                baseHeight = transform.baseHeight * yHeight
                            )
                        }
                    }
                    // Only the center and base size are remapped; scale and rotation are carried
                    // over unchanged.
                    element.copy(transform = transform)
                }
            } else {
                // With invalid sizes the elements are used as they are, and the fitting pass below
                // is skipped too.
                current.elements
            }

        // Shrink everything back inside the canvas when the content no longer fits.
        val fitted: Pair<List<CollageElement>, BackgroundTransform> =
            if (valid) {
                // A picture with a zero dimension is left out of the bounds, as it was in the
                // remap pass.
                val image = newCanvas.backgroundImage?.takeIf { it.originalWidth > 0 && it.originalHeight > 0 }
                var backgroundTransform = newCanvas.backgroundTransform
                val result =
                    if (!(newWidth <= 0f) && !(newHeight <= 0f)) {
                        // bounds collects the pixel-space union of the drawn picture and every
                        // element box. found records whether any finite box has been added yet, so
                        // the first box sets the rect instead of being merged with an empty RectF
                        // at the origin.
                        val bounds = RectF()
                        var found = false

                        // A box with a NaN or infinite coordinate is skipped, so one bad transform
                        // cannot turn the whole union non-finite.
                        fun includeBounds(left: Float, top: Float, right: Float, bottom: Float) {
                            if (left.isFinite() && top.isFinite() && right.isFinite() && bottom.isFinite()) {
                                if (!found) {
                                    bounds.set(left, top, right, bottom)
                                    found = true
                                } else {
                                    bounds.union(left, top, right, bottom)
                                }
                            }
                        }

                        if (image != null) {
                            val canvasRect = RectF(0f, 0f, newWidth, newHeight)
                            // The picture's box combines its fitted rect with the current
                            // backgroundTransform through RectFitter.centerOnTransform, so a
                            // panned or zoomed background counts where it is placed.
                            val imageRect = RectFitter.centerOnTransform(
                                RectFitter.fitWithin(image.originalWidth, image.originalHeight, image.placement, canvasRect),
                                backgroundTransform,
                                canvasRect
                            )
                            includeBounds(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom)
                        }
                        // Element boxes ignore rotation: each is an axis-aligned box of scale
                        // times base size around the element's center, in pixels of the new
                        // canvas.
                        for (element in updatedElements) {
                            val transform = element.transform
                            val centerX = transform.centerX * newWidth
                            val centerY = transform.centerY * newHeight
                            val width = transform.baseWidth * newWidth
                            val scaledWidth = transform.scale * width
                            val height = transform.baseHeight * newHeight
                            val scaledHeight = transform.scale * height
                            val halfWidth = scaledWidth / 2f
                            val halfHeight = scaledHeight / 2f
                            includeBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth,
                                centerY + halfHeight)
                        }
                        // Content that already fits, or a union with no area, gives null, which
                        // keeps the remapped elements and the incoming background transform.
                        if (found && !(bounds.width() <= 0f) && !(bounds.height() <= 0f)) {
                            val canvasRect = RectF(0f, 0f, newWidth, newHeight)
                            val contained = bounds.left >= canvasRect.left && bounds.top >= canvasRect.top &&
                                bounds.right <= canvasRect.right && bounds.bottom <= canvasRect.bottom
                            if (!contained) {
                                // fit is capped at 1, so content is only ever shrunk, never
                                // enlarged. Example: bounds of 1200×400 on a 1000×800 canvas give
                                // min(1000/1200, 800/400, 1) ≈ 0.833.
                                val fit = minOf(newWidth / bounds.width(), minOf(newHeight / bounds.height(), 1f))
                                val boundsCenterX = bounds.centerX()
                                val boundsCenterY = bounds.centerY()
                                val halfCanvasWidth = newWidth / 2f
                                val halfCanvasHeight = newHeight / 2f
                                // Everything is scaled about the bounds center, and that center is
                                // moved to the canvas center. Only baseWidth and baseHeight
                                // change; scale stays as it was.
                                val moved = updatedElements.map { element ->
                                    val transform = element.transform
                                    val pixelX = transform.centerX * newWidth
                                    val centerY = transform.centerY
                                    element.copy(
                                        transform = transform.copy(
                                            centerX = ((pixelX - boundsCenterX) * fit + halfCanvasWidth) / newWidth,
                                            centerY = ((centerY * newHeight - boundsCenterY) * fit + halfCanvasHeight) /
                                                newHeight,
                                            baseWidth = transform.baseWidth * fit,
                                            baseHeight = transform.baseHeight * fit
                                        )
                                    )
                                }
                                // The background picture gets the same scale about the bounds
                                // center. The result is stored back as a translation of the
                                // picture's centre from its fitted rect, as fractions of the
                                // canvas, and as an absolute scale. Example: a placed picture 1.2
                                // times its fitted width with fit 0.8 gets scale 0.96.
                                if (image != null) {
                                    val imageRect = RectFitter.fitWithin(image.originalWidth, image.originalHeight, image.placement,
                                        canvasRect)
                                    val placed = RectFitter.centerOnTransform(imageRect, backgroundTransform, canvasRect)
                                    if (imageRect.width() > 0f && imageRect.height() > 0f) {
                                        val newCenterX = (placed.centerX() - boundsCenterX) * fit + halfCanvasWidth
                                        val newCenterY = (placed.centerY() - boundsCenterY) * fit + halfCanvasHeight
                                        val scale = placed.width() * fit / imageRect.width()
                                        backgroundTransform = backgroundTransform.copy(
                                            translationX = (newCenterX - imageRect.centerX()) / newWidth,
                                            translationY = (newCenterY - imageRect.centerY()) / newHeight,
                                            scale = scale
                                        )
                                    }
                                }
                                // Rotation of the background is kept; only its translation and
                                // scale change.
                                moved to backgroundTransform
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Any null from a skipped branch falls back to the remapped elements with the
                // background transform that came with the new canvas.
                result ?: (updatedElements to newCanvas.backgroundTransform)
            } else {
                updatedElements to newCanvas.backgroundTransform
            }

        val (fittedElements, fittedTransform) = fitted
        // The canvas from the intent is used as given, except that its backgroundTransform is
        // replaced by the fitted one.
        val next = current.copy(
            canvas = action.canvas.copy(backgroundTransform = fittedTransform),
            elements = fittedElements
        ).withValidReferences()
        if (next == current) return
        // During a canvas edit session no per-change history entry is added;
        // commitRestoredDocument records the session's entry snapshot once when the session ends.
        val editingCanvas = state.value.canvasEditEnterSnapshot != null
        if (action.recordHistory && !editingCanvas) {
            history.addRecent(current)
        }
        pushDocument(next)
        scheduleDraftSave(next)
    }

    /**
     * Resets to an empty document and opens the CANVAS panel, dismissed. History and the pending
     * text base are wiped. Unlike the other edits, nothing is recorded and no draft save is
     * scheduled.
     */
    fun clearCanvas() {
        val empty = CollageDocument()
        state.update {
            it.copy(
                document = empty,
                activePanel = EditorPanel.CANVAS,
                isPanelPresented = false,
                showInitializationScreen = false,
                canvasEditEnterSnapshot = null
            )
        }
        history.clear()
        textEditBase = null
    }

    /**
     * Cancels any pending save first, so a debounced write cannot recreate the draft after it has
     * been removed. History and the pending text base are dropped as well.
     */
    fun clearDraft() {
        saveJob?.cancel()
        saveJob = null
        history.clear()
        textEditBase = null
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                jsonStore.store.value.remove("document_v1")
            }
            // DraftCleared is sent only after the removal on the IO dispatcher has finished.
            editorActions.trySend(EditorAction.DraftCleared.INSTANCE)
        }
    }

    /**
     * Reads and parses the draft on Dispatchers.IO. A blank stored string, a parse failure caught
     * by runCatching, or a version other than 1 all give null. In those cases the editor starts on
     * an empty document with the initialization screen shown and hasRestoredDraft false.
     */
    fun restoreDraft() {
        viewModelScope.launch {
            val draft = withContext(Dispatchers.IO) {
                val raw = jsonStore.store.value.getString("document_v1", "")
                if (raw.isBlank()) {
                    null
                } else {
                    runCatching {
                        val document = gson.fromJson(raw, CollageDocument::class.java)
                        if (document != null && document.version == 1) {
                            // Gson can leave fields null when they are absent from the JSON, so a
                            // missing canvas or palette is replaced with its default before
                            // references are normalized.
                            val existingCanvas = document.canvas ?: CollageCanvasState()
                            document.copy(
                                canvas = existingCanvas.copy(
                                    extractedSolidColorPalette = existingCanvas.extractedSolidColorPalette ?: emptyList()
                                )
                            ).withValidReferences()
                        } else {
                            null
                        }
                    }.getOrNull()
                }
            }
            // History is not persisted, so undo and redo start empty after a restore whether or
            // not a draft was found.
            history.clear()
            textEditBase = null
            val restored = draft != null
            state.update {
                it.copy(
                    document = draft ?: CollageDocument(),
                    canUndo = false,
                    canRedo = false,
                    hasRestoredDraft = restored,
                    showInitializationScreen = !restored,
                    canvasEditEnterSnapshot = null
                )
            }
        }
    }

    fun exportOrChooseFormat() {
        val doc = state.value.document
        // An empty document cannot be exported, and a second request is ignored while isExporting
        // is set.
        if (doc.isEmpty()) return
        if (state.value.isExporting) return
        // Documents with bordered elements make the UI ask which format to use; all others go
        // straight to a static export.
        if (doc.hasBorderedElements()) {
            editorActions.trySend(EditorAction.ShowExportFormatChooser.INSTANCE)
        } else {
            editorActions.trySend(EditorAction.ExportStatic.INSTANCE)
        }
    }

    /**
     * Starts a fresh document around a picked photo. History is cleared, the photo becomes the
     * background with a reset transform, and the first palette color becomes the primary color, or
     * the old primary color is kept when the palette is empty. The document replaces the current
     * one without an undo step and is saved as a draft.
     */
    fun initializeWithPhoto(
        backgroundImage: CanvasBackgroundImage,
        palette: List<String>,
        live: LivePhotoSource?
    ) {
        val canvas = state.value.document.canvas
        val image = backgroundImage.copy(
            liveSourceId = if (live != null) "canvas-background" else null)
        // A live source is registered under the fixed key canvas-background, and the image points
        // to it through liveSourceId; without one, the sources map starts empty.
        val sources = if (live != null) mapOf("canvas-background" to live) else emptyMap()
        val document = CollageDocument(
            canvas.copy(
                backgroundKind = PatternStyle.PHOTO,
                primaryColor = palette.firstOrNull() ?: canvas.primaryColor,
                backgroundImage = image,
                backgroundTransform = BackgroundTransform(),
                extractedSolidColorPalette = palette
            ),
            sources,
            0x25
        )
        history.clear()
        textEditBase = null
        pushDocument(document)
        state.update {
            it.copy(
                activePanel = EditorPanel.CANVAS,
                isPanelPresented = false,
                showInitializationScreen = false,
                canvasEditEnterSnapshot = null
            )
        }
        scheduleDraftSave(document)
    }

    /**
     * Replaces the background photo as one undoable edit and resets its transform and palette.
     * Other canvas settings and all elements are kept.
     */
    fun updateCanvasBackground(
        canvas: CanvasBackgroundImage,
        palette: List<String>,
        live: LivePhotoSource?
    ) {
        val updated = canvas.copy(
            liveSourceId = if (live != null) "canvas-background" else null)
        applyEdit(
            { document ->
                document.copy(
                    canvas = document.canvas.copy(
                        backgroundKind = PatternStyle.PHOTO,
                        backgroundImage = updated,
                        backgroundTransform = BackgroundTransform(),
                        extractedSolidColorPalette = palette
                    ),
                    livePhotoSources = if (live != null) {
                        // A new live source replaces any earlier entry under canvas-background;
                        // without one, the old entry is removed so no stale live photo stays
                        // attached to the new image.
                        document.livePhotoSources + ("canvas-background" to live)
                    } else {
                        document.livePhotoSources - "canvas-background"
                    }
                )
            },
            recordHistory = true
        )
    }

    /**
     * Builds an edit for applyEdit that rewrites only the element with the given id. An unknown id
     * leaves the document equal, so applyEdit skips it.
     */
    private fun updateElement(
        elementId: String,
        edit: (CollageElement) -> CollageElement
    ): (CollageDocument) -> CollageDocument = { document ->
        document.copy(elements = document.elements.map { if (it.id == elementId) edit(it) else it })
    }

    /**
     * Keystrokes are applied without history. The document before the first real change is kept in
     * textEditBase and recorded as a single undo step when the selection later moves away.
     */
    fun updateTextContent(elementId: String, content: String) {
        val before = state.value.document
        applyEdit(
            updateElement(elementId) { it.copy(payload = ElementPayload.TextPayload(content)) },
            recordHistory = false
        )
        // The base is taken only once per edit, and only if the content changed, so a run of
        // keystrokes shares one base.
        if (textEditBase == null && state.value.document != before) {
            textEditBase = before
        }
    }

    fun duplicateElement(elementId: String) {
        val current = state.value.document
        val source =
            current.elements.firstOrNull { it.id == elementId } ?: return
        // The copy's id is the source id plus "-copy-" and a random UUID, so repeated duplication
        // produces unique ids.
        val newId = elementId + "-copy-${UUID.randomUUID()}"
        // The copy is nudged by 0.04 of the canvas on each axis, clamped to 0..1, and becomes the
        // selected element. Example: a center of 0.98 becomes 1.0, not 1.02.
        val duplicated = source.copy(
            id = newId,
            transform = source.transform.copy(
                centerX = (source.transform.centerX + 0.04f).coerceIn(0f, 1f),
                centerY = (source.transform.centerY + 0.04f).coerceIn(0f, 1f)
            ).clamped()
        )
        applyEdit(
            { document -> document.copy(elements = document.elements + duplicated, selectedElementId = newId) },
            recordHistory = true
        )
    }

    fun flipSticker(elementId: String) {
        val current = state.value.document
        val target =
            current.elements.firstOrNull { it.id == elementId } ?: return
        // Only sticker payloads with a Sticker style are mirrored; the tint is kept because the
        // copy changes only isMirrored.
        if (target.payload is ElementPayload.StickerPayload) {
            val style = target.style as? OverlayElement.Sticker
            if (style == null) return
            applyEdit(
                updateElement(elementId) { it.copy(style = style.copy(isMirrored = !style.isMirrored)) },
                recordHistory = true
            )
        }
    }

    /**
     * Each tap steps through ElementShape's tap cycle. An uncropped photo gets the first shape,
     * later taps advance to the next one, and a tap on the last shape turns cropping off, so the
     * next tap starts over. A photo without a Photo style starts from a default one. Non-photo
     * elements and unknown ids are ignored.
     */
    fun cyclePhotoCropShape(elementId: String) {
        val current = state.value.document
        val element = current.elements.firstOrNull { it.id == elementId } ?: return
        if (element.payload !is ElementPayload.PhotoPayload) return
        val existing = element.style
        val photo = existing as? OverlayElement.Photo ?: OverlayElement.Photo()
        val updated = if (!photo.isCropApplied) {
            photo.copy(
                cropShape = ElementShape.TAP_CYCLE_ORDER.first(),
                isCropApplied = true
            )
        } else if (photo.cropShape.isLastInTapCycle()) {
            photo.copy(
                isCropApplied = false
            )
        } else {
            photo.copy(
                cropShape = photo.cropShape.nextInTapCycle(),
                isCropApplied = true
            )
        }
        applyEdit(updateElement(elementId) { it.copy(style = updated) }, recordHistory = true)
    }

    /**
     * Removes the background photo together with its palette, its transform and its live source.
     * If nothing else remains, the editor goes back to the initialization screen with history
     * cleared and nothing recorded. Otherwise the removal is an undoable step.
     */
    fun clearBackground() {
        val current = state.value.document
        val canvas = current.canvas
        if (canvas.backgroundImage == null) return
        val clearedCanvas = canvas.copy(
            backgroundImage = null,
            backgroundTransform = BackgroundTransform(),
            extractedSolidColorPalette = emptyList())
        val updatedSources =
            current.livePhotoSources - "canvas-background"
        val result = current.copy(
            canvas = clearedCanvas,
            livePhotoSources = updatedSources).withValidReferences()
        // Returning early when nothing changed also keeps the initialization screen from opening
        // on a document that was already empty.
        if (result == current) return
        if (result.isEmpty()) {
            history.clear()
            textEditBase = null
            state.update {
                it.copy(
                    document = result,
                    activePanel = EditorPanel.CANVAS,
                    isPanelPresented = false,
                    canUndo = false,
                    canRedo = false,
                    showInitializationScreen = true,
                    layerEditingElementId = null,
                    canvasEditEnterSnapshot = null
                )
            }
            // An empty document makes the debounced save remove the stored draft instead of
            // writing one.
            scheduleDraftSave(result)
        } else {
            history.addRecent(current)
            pushDocument(result)
            scheduleDraftSave(result)
        }
    }

    /**
     * Photos beyond nine on the canvas are dropped. LaunchPhotoLibrary limits the picker to 9 minus
     * the photos already present.
     */
    fun addPhotoElements(imports: List<CollagePhotoImport>) {
        // Imports with a blank path are dropped before counting, so they never use up one of the
        // nine places.
        val valid =
            imports.filter { !it.localPath.isBlank() }
        if (valid.isEmpty()) return
        val based = state.value.document
        val ratio = CollageLayouts.aspectRatio(based.canvas)
        val paths = valid.map { it.localPath }
        val prev = based.elements
        // At most nine photos are on the canvas.
        val photoPaths =
            paths.take((9 - prev.count { it.payload is ElementPayload.PhotoPayload }).coerceAtLeast(0))
        var newElements: List<CollageElement> = emptyList()
        if (photoPaths.isNotEmpty()) {
            // A NaN or infinite aspect ratio falls back to 0.75, and other ratios are clamped to
            // 0.25..4, so slot sizes stay bounded.
            val safeRatio =
                if (!ratio.isNaN() && !ratio.isInfinite()) minOf(4f, maxOf(0.25f, ratio)) else 0.75f
            val hasPhotos =
                prev.any { it.payload is ElementPayload.PhotoPayload }
            // There are two cases. When photos already exist, new ones go on free grid spots. When
            // the canvas has no photos, the whole batch gets a decorative layout chosen by batch
            // size.
            val size = photoPaths.size
            val slots: List<CollageLayouts.SmallPhotoSlot> =
                if (hasPhotos) {
                    if (size > 0) {
                        // Place new photos on free spots around the existing ones.
                        val width = minOf(1f, 1f / safeRatio) * 0.18f
                        val anchors = listOf(
                            0.86f to 0.86f,
                            0.86f to 0.14f,
                            0.14f to 0.86f,
                            0.14f to 0.14f,
                            0.86f to 0.5f,
                            0.5f to 0.86f,
                            0.5f to 0.14f,
                            0.14f to 0.5f,
                            0.5f to 0.5f
                        )
                        val columns = listOf(0.14f, 0.32f, 0.5f, 0.68f, 0.86f)
                        val rows = listOf(0.86f, 0.68f, 0.5f, 0.32f, 0.14f)
                        // Candidates are built column by column, with each column listing its
                        // rows, and the anchors come after them. Because minByOrNull returns the
                        // first minimum, ties go to the earliest candidate in this order.
                        val grid = columns.flatMap { column -> rows.map { row -> row to column } }
                        val halfWidth = width / 2f
                        val halfHeight = width * safeRatio / 2f
                        // Keys are the clamped center in thousandths, so candidates that clamping
                        // moved onto the same point are kept only once.
                        val seen = LinkedHashSet<String>()
                        val candidates = ArrayList<CollageLayouts.SmallPhotoSlot>()
                        for ((x, y) in grid + anchors) {
                            // Centers are clamped so that each box stays inside an 8% margin from
                            // every edge.
                            val clampedX = minOf(0.92f - halfWidth, maxOf(halfWidth + 0.08f, x))
                            val clampedY = minOf(0.92f - halfHeight, maxOf(halfHeight + 0.08f, y))
                            if (seen.add("${(clampedX * 1000f).roundToInt()}:${(1000f * clampedY).roundToInt()}")) {
                                candidates.add(CollageLayouts.SmallPhotoSlot(clampedX, clampedY, width, 0f))
                            }
                        }
                        // Existing elements are approximated by boxes of their scaled base width,
                        // with the height derived from safeRatio rather than from their own
                        // baseHeight, and with their rotation.
                        val placed = prev.map { element ->
                            val transform = element.transform
                            CollageLayouts.rotatedBounds(
                                    transform.centerX,
                                    transform.centerY,
                                    transform.scale * transform.baseWidth,
                                    safeRatio,
                                    transform.rotationDegrees
                                )
                        }.toMutableList()
                        val chosen = ArrayList<CollageLayouts.SmallPhotoSlot>()
                        // Slots are chosen greedily. Each one takes the candidate with the least
                        // overlap against everything placed so far, then joins the placed list so
                        // later photos avoid it. A candidate stays in the list after being chosen,
                        // so it can be picked again if it still overlaps least.
                        for (i in 0 until size) {
                            // A copy of placed is passed, so overlapArea works on a snapshot of
                            // the boxes placed so far.
                            val slot = candidates.minByOrNull { CollageLayouts.overlapArea(it, ArrayList(placed), safeRatio) }
                                ?: CollageLayouts.SmallPhotoSlot(0.86f, 0.86f, width, 0f)
                            chosen.add(slot)
                            placed.add(
                                CollageLayouts.rotatedBounds(slot.centerX, slot.centerY, slot.scale, safeRatio, 0f)
                            )
                        }
                        chosen
                    } else {
                        emptyList()
                    }
                } else if (size > 0) {
                    // Photos get smaller as more are added at once. At most nine can arrive, so
                    // the else branch means nine photos at 0.165.
                    val baseScale = when (size) {
                        1 -> 0.4f
                        2 -> 0.34f
                        3 -> 0.29f
                        4 -> 0.255f
                        5 -> 0.225f
                        6 -> 0.205f
                        7 -> 0.19f
                        8 -> 0.175f
                        else -> 0.165f
                    }
                    // Landscape ratios reduce the size further. Example: two photos at ratio 2 get
                    // 0.5 × 0.34 = 0.17.
                    val scale = minOf(1f, 1f / safeRatio) * baseScale
                    if (size == 1) {
                        // A single photo is centred without rotation.
                        listOf(CollageLayouts.SmallPhotoSlot(0.5f, 0.5f, scale, 0f))
                    } else {
                        // FNV-1a hash of the paths picks one of two layout variants.
                        val bytes = photoPaths.joinToString("|").toByteArray(Charsets.UTF_8)
                        var hash = -3750763034362895579L
                        for (byte in bytes) {
                            hash = (hash xor (byte.toLong() and 0xffL)) * 1099511628211L
                        }
                        // The variant depends only on the chosen paths and their order, so the
                        // same selection always gets the same layout.
                        val variant = hash.toULong() % 2uL == 0uL
                        // Sizes 2 to 3 get a diagonal cascade or createSlots. Sizes 4 to 6 reach
                        // the last branch and get a meandering column or createSlots. Sizes 7 to 9
                        // get a spiral or an alternating zigzag.
                        val layout: List<CollageLayouts.SmallPhotoSlot> =
                            if (size in 2 until 4) {
                                if (variant) {
                                    // As t runs from 0 to 1, centers move diagonally from (0.34,
                                    // 0.31) to (0.66, 0.69). Sizes shrink from 1.12 to 0.94 of
                                    // scale, and tilt goes from −4° to +4°.
                                    List(size) { i ->
                                        val t = CollageLayouts.normalizedPosition(i, size)
                                        CollageLayouts.SmallPhotoSlot(
                                            t * 0.32f + 0.34f,
                                            0.38f * t + 0.31f,
                                            (1.12f - t * 0.18f) * scale,
                                            t * 8f + -4f
                                        )
                                    }
                                } else {
                                    (CollageLayouts.createSlots(scale, size) as List<CollageLayouts.SmallPhotoSlot>)
                                }
                            } else if (size !in 4 until 7) {
                                if (variant) {
                                    List(size) { i ->
                                        val t = CollageLayouts.normalizedPosition(i, size)
                                        // The spiral starts at angle −π/2 and sweeps 2.25π radians
                                        // as t goes from 0 to 1. Its radius grows from 0.07 to
                                        // 0.36, vertical spread is stretched by 1.08, sizes shrink
                                        // from 1.08 to 0.95 of scale, and tilt runs from −5° to
                                        // +5°.
                                        val angle = t * PI * 2.25 - PI / 2
                                        val radius = 0.29f * t + 0.07f
                                        CollageLayouts.SmallPhotoSlot(
                                            cos(angle).toFloat() * radius + 0.5f,
                                            radius * 1.08f * sin(angle).toFloat() + 0.5f,
                                            (1.08f - 0.13f * t) * scale,
                                            t * 10f + -5f
                                        )
                                    }
                                } else {
                                    List(size) { i ->
                                        val t = CollageLayouts.normalizedPosition(i, size)
                                        // Photos alternate left and right of center at 0.18 to
                                        // 0.225 from it, stepping down from 0.14 to 0.86. wave
                                        // peaks mid-sequence, making middle photos a little larger
                                        // and more tilted. Tilt is 3° to 5° with the sign of the
                                        // side.
                                        val side = if (i % 2 == 0) -1f else 1f
                                        val wave = sin(t * PI).toFloat()
                                        CollageLayouts.SmallPhotoSlot(
                                            (0.045f * wave + 0.18f) * side + 0.5f,
                                            t * 0.72f + 0.14f,
                                            (wave * 0.1f + 0.94f) * scale,
                                            (wave * 2f + 3f) * side
                                        )
                                    }
                                }
                            } else {
                                if (variant) {
                                    List(size) { i ->
                                        val t = CollageLayouts.normalizedPosition(i, size)
                                        val position = t.toDouble()
                                        // x follows one sine period shifted by 0.08, so the column
                                        // meanders between 0.26 and 0.74. y runs from 0.16 to
                                        // 0.84, and rotation is 5.5 × cos(angle), kept within ±6°.
                                        val angle = (position - 0.08) * 2 * PI
                                        val offset = sin(angle).toFloat()
                                        val wave = sin(position * PI).toFloat()
                                        val rotation = (cos(angle) * 5.5).toFloat().coerceIn(-6f, 6f)
                                        CollageLayouts.SmallPhotoSlot(
                                            offset * 0.24f + 0.5f,
                                            t * 0.68f + 0.16f,
                                            (wave * 0.15f + 0.92f) * scale,
                                            rotation
                                        )
                                    }
                                } else {
                                    (CollageLayouts.createSlots(scale, size) as List<CollageLayouts.SmallPhotoSlot>)
                                }
                            }
                        // Landscape canvases get the layout turned sideways.
                        if (safeRatio > 1f) {
                            // Mapping (x, y) to (y, 1 − x) turns the layout a quarter turn; each
                            // slot's scale and rotation stay as they are.
                            layout.map { CollageLayouts.SmallPhotoSlot(it.centerY, 1f - it.centerX, it.scale, it.rotationDegrees) }
                        } else {
                            layout
                        }
                    }
                } else {
                    emptyList()
                }
            // zip pairs each path with a slot and stops at the shorter list, so a path without a
            // slot gets no element.
            newElements =
                photoPaths.zip(slots).map { (path, slot) ->
                    val id = "photo-${UUID.randomUUID().toString().substring(0, 8)}"
                    // Only the image header is decoded (inJustDecodeBounds), so no bitmap is
                    // allocated. If the file can't be read, the outWidth and outHeight values
                    // aren't positive, and the photo is treated as square.
                    val ratioOpt =
                        BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeFile(path, ratioOpt)
                    // baseHeight = slot.scale / aspect × safeRatio keeps the photo's
                    // proportions. Example: a 4000×3000 photo in a 0.4 slot at ratio 0.75 gives
                    // 0.4 / 1.333 × 0.75 = 0.225, which is 300×225 px on a 750×1000 canvas.
                    val photoWidth =
                        if (ratioOpt.outWidth > 0 && ratioOpt.outHeight > 0) ratioOpt.outWidth.toFloat() / ratioOpt.outHeight else 1f
                    // Each photo starts at scale 1 with the slot's size as baseWidth, the slot's
                    // rotation, and a white line border of width 4.
                    CollageElement(id,
                        ElementPayload.PhotoPayload(path),
                        Transform(
                            slot.centerX,
                            slot.centerY,
                            1f,
                            slot.rotationDegrees,
                            slot.scale,
                            slot.scale / photoWidth * safeRatio
                        ).clamped(),
                        OverlayElement.Photo(ElementShape.RECTANGLE, null, FrameStyle.LINE, "#FFFFFFFF", 4))
                }
        }
        // If every place is taken, nothing is added and the panel stays as it is.
        if (newElements.isEmpty()) return

        // Live sources are matched by position. photoPaths was taken from the front of valid, so
        // the first newElements.size imports line up with the new elements.
        val from =
            valid.take(newElements.size).zip(newElements).mapNotNull { (local, element) ->
                val live = local.live ?: return@mapNotNull null
                element.id to live
            }.toMap()
        val added = newElements
        // A single history entry covers the whole batch, so one undo removes every photo just
        // added.
        applyEdit(
            { document ->
                document.copy(
                    elements = document.elements + added,
                    livePhotoSources = document.livePhotoSources + from
                )
            },
            recordHistory = true
        )
        // After adding photos the CANVAS panel becomes active and is dismissed.
        state.update {
            it.copy(activePanel = EditorPanel.CANVAS, isPanelPresented = false)
        }
    }

    /**
     * Stickers are sized against the largest sticker in their category: the largest gets width
     * 0.36, or 0.27 for COLORFUL, and smaller ones proportionally less. Sizes below 1 count as 1,
     * and so does an empty category. Example: a 50-unit sticker in a category whose largest is 100
     * gets 2 × 0.18 × 50 / 100 = 0.18.
     */
    fun addSticker(definition: CollageSticker) {
        val ratio = CollageLayouts.aspectRatio(state.value.document.canvas)
        val category = definition.category
        val largest =
            (StickerCatalog.stickersForCategory(category) as List<CollageSticker>).maxOfOrNull { maxOf(it.canvasWidth, it.canvasHeight) }
        val reference = if (largest == null || largest < 1f) 1f else largest
        val sizeFactor = if (category == StickerCategory.COLORFUL) 1.5f else 2f
        val size = maxOf(definition.canvasWidth, definition.canvasHeight)
        val width = sizeFactor * 0.18f * (if (!(size < 1f)) size else 1f) / reference
        val uuid = UUID.randomUUID()
        // The sticker is centred, selected and recorded. Its baseHeight is width × ratio, with the
        // id built from the sticker id and a UUID.
        val element = CollageElement(
            "sticker-${definition.stickerId}-$uuid",
            ElementPayload.StickerPayload(definition.stickerId, definition.isTintable),
            Transform(
                0.5f,
                0.5f,
                1f,
                0f,
                width,
                width * ratio
            ).clamped(),
            OverlayElement.Sticker(
                if (definition.isTintable) definition.defaultTintColorHex ?: "#000000" else null,
                false
            )
        )
        applyEdit(
            { document -> document.copy(elements = document.elements + element, selectedElementId = element.id) },
            recordHistory = true
        )
        state.update {
            it.copy(isPanelPresented = false)
        }
    }

    /**
     * A new empty text is added and selected without history, and the document before it is kept
     * in textEditBase. If text is then typed, adding and typing become one undo step when the
     * selection leaves. Text left empty is removed instead.
     */
    fun addText() {
        val current = state.value.document
        val element = CollageElement(
            "text-${UUID.randomUUID()}",
            ElementPayload.TextPayload(""),
            Transform(
                0.5f,
                0.5f,
                1f,
                0f,
                0.35f,
                0.35f
            ).clamped(),
            OverlayElement.Text()
        )
        applyEdit(
            { document -> document.copy(elements = document.elements + element, selectedElementId = element.id) },
            recordHistory = false
        )
        textEditBase = current
        state.update {
            it.copy(isPanelPresented = false)
        }
    }

    /**
     * The fill comes from the first palette color when there is a background photo and a non-blank
     * palette color. Otherwise it comes from the color of the current pattern, and that color is
     * then turned into its complementary hue.
     */
    fun addShape(shape: StickerShape) {
        val current = state.value.document
        val ratio = CollageLayouts.aspectRatio(current.canvas)
        val canvas = current.canvas
        val paletteColor = canvas.extractedSolidColorPalette.firstOrNull()
        val rawColor: String =
            if (canvas.backgroundImage == null || paletteColor.isNullOrBlank()) {
                when (canvas.backgroundKind) {
                    PatternStyle.SOLID, PatternStyle.MATERIAL -> canvas.primaryColor
                    PatternStyle.STRIPES -> canvas.stripePrimaryColor
                    PatternStyle.DOTS -> canvas.dotPrimaryColor
                    PatternStyle.GRADIENT -> canvas.gradientPrimaryColor
                    // This branch is reached with a PHOTO kind but no picture or a blank palette
                    // color; a null palette color falls back to the primary color.
                    PatternStyle.PHOTO -> paletteColor ?: canvas.primaryColor
                }
            } else {
                paletteColor
            }
        // Accepts RRGGBB or AARRGGBB; for the 8-digit form the alpha is dropped by keeping the
        // last six digits. Any other length or non-hex text gives null and the gray fallback.
        var hex = rawColor.trimStart('#')
        val rgb: Triple<Double, Double, Double>? =
            if (hex.length == 6 || hex.length == 8) {
                if (hex.length == 8) {
                    hex = hex.takeLast(6)
                }
                hex.toLongOrNull(16)?.let { value ->
                    Triple(
                        (value shr 16 and 0xffL) / 255.0,
                        (value shr 8 and 0xffL) / 255.0,
                        (value and 0xffL) / 255.0
                    )
                }
            } else {
                null
            }
        // The shape is filled with the complementary hue of the background color.
        val baseColor =
            if (rgb == null) {
                "#B9B9B9"
            } else {
                val (red, green, blue) = rgb
                // This is the usual RGB-to-hue conversion, with hue as a fraction 0..1 and grays
                // treated as hue 0. Example: pure red (1, 0, 0) gives sector 0, so the hue is 0.
                val max = maxOf(red, maxOf(green, blue))
                val delta = max - minOf(red, minOf(green, blue))
                val hue =
                    if (delta == 0.0) {
                        0.0
                    } else {
                        val sector =
                            if (max == red) {
                                ((green - blue) / delta).mod(6.0)
                            } else if (max == green) {
                                (blue - red) / delta + 2.0
                            } else {
                                (red - green) / delta + 4.0
                            }
                        (sector / 6.0 + 1).mod(1.0)
                    }
                // The complement is rebuilt at lightness 0.55 with 82% of full chroma: chroma =
                // 0.9 × 0.82 = 0.738 and offset = 0.181. For red, complementHue is 0.5, so
                // huePosition is 3.0, giving (0, 0.738, 0.738), which becomes #2EEAEA.
                val complementHue = (hue + 0.5).mod(1.0)
                val lightness = 0.55
                val chroma = (1.0 - abs(2.0 * lightness - 1.0)) * 0.82
                val huePosition = complementHue * 6.0
                val secondary = (1.0 - abs(huePosition.mod(2.0) - 1.0)) * chroma
                val (r, g, b) = when {
                    huePosition < 1.0 -> Triple(chroma, secondary, 0.0)
                    huePosition < 2.0 -> Triple(secondary, chroma, 0.0)
                    huePosition < 3.0 -> Triple(0.0, chroma, secondary)
                    huePosition < 4.0 -> Triple(0.0, secondary, chroma)
                    huePosition < 5.0 -> Triple(secondary, 0.0, chroma)
                    else -> Triple(chroma, 0.0, secondary)
                }
                val offset = lightness - chroma / 2.0
                "#%02X%02X%02X".format(
                    ((r + offset) * 255.0).roundToInt().coerceIn(0, 255),
                    ((g + offset) * 255.0).roundToInt().coerceIn(0, 255),
                    ((b + offset) * 255.0).roundToInt().coerceIn(0, 255)
                )
            }
        // Shapes use baseWidth 1 with scale 0.34. baseHeight = ratio keeps the shape square
        // in pixels when ratio is canvas width over height, as the landscape check in
        // addPhotoElements treats it.
        val element2 = CollageElement(
            "shape-${UUID.randomUUID()}",
            ElementPayload.ShapePayload(shape),
            Transform(
                0.5f,
                0.5f,
                0.34f,
                0f,
                1f,
                ratio * 1f
            ).clamped(),
            OverlayElement.Shape(baseColor, 1f, baseColor, 0x8278)
        )
        // The shape is selected and recorded as one undo step, and the panel is then dismissed.
        applyEdit(
            { document -> document.copy(elements = document.elements + element2, selectedElementId = element2.id) },
            recordHistory = true
        )
        state.update {
            it.copy(isPanelPresented = false)
        }
    }

    /**
     * Builds a preview only. It always reorders from baseDocument, never from the previous
     * preview, and publishes without history or a draft save; commitLayerReorder records the
     * outcome. A target past either end is clamped. Example: base [a, b, c] with a moved to index
     * 2 gives [b, c, a].
     */
    fun moveLayer(targetIndex: Int, elementId: String) {
        val based =
            baseDocument ?: return
        val prev = based.elements
        val currentIndex =
            prev.indexOfFirst { it.id == elementId }
        if (currentIndex < 0) return
        val previewIndex =
            targetIndex.coerceIn(0, prev.lastIndex)
        if (previewIndex == currentIndex) {
            // Dragging back to the original index restores the base document itself.
            if (state.value.document != based) pushDocument(based)
            return
        }
        val reordered = prev.toMutableList()
        reordered.add(previewIndex, reordered.removeAt(currentIndex))
        val preview = based.copy(
            elements = reordered).withValidReferences()
        // Repeated moves to the same target give an equal preview and are not pushed again.
        if (preview == state.value.document) return
        pushDocument(preview)
    }

    /**
     * Recomputes canUndo and canRedo from the history stacks, so callers change history before
     * pushing.
     */
    fun pushDocument(document: CollageDocument) {
        state.update {
            it.copy(document = document, canUndo = history.recent.isNotEmpty(), canRedo = history.cache.isNotEmpty())
        }
    }

    /**
     * Moves the current document onto the redo stack and restores the most recent recorded one. A
     * pending text base is dropped because it refers to a state no longer shown.
     */
    fun undo() {
        val current = state.value.document
        val prev =
            if (history.recent.isEmpty()) null else {
                history.cache.addLast(current)
                history.recent.removeLast()
            }
        if (prev != null) {
            textEditBase = null
            pushDocument(prev)
            scheduleDraftSave(prev)
        }
    }

    /**
     * Mirrors undo: the current document goes back onto the undo stack and the last undone one is
     * restored.
     */
    fun redo() {
        val current = state.value.document
        val next =
            if (history.cache.isEmpty()) null else {
                history.recent.addLast(current)
                history.cache.removeLast()
            }
        if (next != null) {
            textEditBase = null
            pushDocument(next)
            scheduleDraftSave(next)
        }
    }

    /**
     * Debounces saves. Each call cancels the previous job, so a burst of edits writes only the
     * last document, 500 ms after the last call. An empty document removes the stored draft
     * instead of writing one.
     */
    fun scheduleDraftSave(document: CollageDocument) {
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(500L)
            withContext(Dispatchers.IO) {
                val store = jsonStore.store
                if (document.isEmpty()) {
                    store.value.remove("document_v1")
                } else {
                    // Serialized with the gson that keeps each payload and style with its
                    // subclass, so restoreDraft can read the types back.
                    store.value.put("document_v1", gson.toJson(document.withValidReferences()))
                }
            }
        }
    }

    /**
     * Main edit path. It applies the edit to the current document and normalizes references. An
     * edit whose result equals the current document does nothing, so no-op edits add no history
     * entry and write no draft.
     */
    fun applyEdit(function: (CollageDocument) -> CollageDocument, recordHistory: Boolean) {
        val current = state.value.document
        val next =
            function(current).withValidReferences()
        if (next == current) return
        if (recordHistory) {
            history.addRecent(current)
        }
        pushDocument(next)
        scheduleDraftSave(next)
    }

    /**
     * Routes each intent to its handler. All handlers finish synchronously except draft restore
     * and clear, which complete later in viewModelScope.
     */
    fun dispatch(intent: EditorIntent) {
        when (intent) {
            is EditorIntent.SelectPanel -> {
                val panel = intent.panel
                val current = state.value
                // Switching to another panel during a canvas session commits that session as one
                // undo step and ends it. Selecting CANVAS when no session is open starts one by
                // snapshotting the current document. Selecting CANVAS again during a session keeps
                // the original snapshot.
                val exitingEdit = current.canvasEditEnterSnapshot != null && panel != EditorPanel.CANVAS
                if (exitingEdit) commitRestoredDocument()
                val isEnteringCanvas =
                    panel == EditorPanel.CANVAS && current.canvasEditEnterSnapshot == null
                state.update {
                    it.copy(activePanel = panel,
                        isPanelPresented = true,
                        canvasEditEnterSnapshot = if (isEnteringCanvas) it.document else if (exitingEdit) null else it.canvasEditEnterSnapshot)
                }
            }

            is EditorIntent.DismissPanel -> {
                // Closing the panel commits any canvas session; commitRestoredDocument does
                // nothing when none is open.
                commitRestoredDocument()
                state.update {
                    it.copy(isPanelPresented = false, canvasEditEnterSnapshot = null)
                }
            }

            is EditorIntent.CancelCanvasEdit -> {
                // Cancel reverts to the entry snapshot and ends the session, so nothing from it
                // enters history.
                cancelCanvasEdit()
                state.update {
                    it.copy(isPanelPresented = false, canvasEditEnterSnapshot = null)
                }
            }

            is EditorIntent.SelectElement -> {
                val current = state.value.document
                val selectedId = current.selectedElementId
                val newId = intent.elementId
                // Moving the selection away from a text element finalizes its edit. A blank
                // element is deleted without an undo step, and otherwise the stored pre-edit
                // document becomes the undo step.
                if (selectedId != null && newId != selectedId) {
                    val selected = current.elements.firstOrNull { it.id == selectedId }
                    if (selected != null) {
                        val text = selected.payload as? ElementPayload.TextPayload
                        if (text != null) {
                            // A text element left empty is removed when the selection moves away.
                            if (text.content.isBlank()) {
                                val remaining = current.copy(
                                    elements = current.elements.filter { it.id != selectedId }
                                ).withValidReferences()
                                pushDocument(remaining)
                                scheduleDraftSave(remaining)
                            } else {
                                val base = textEditBase
                                if (base != null) {
                                    history.addRecent(base)
                                }
                            }
                            textEditBase = null
                        }
                    }
                }
                // Selecting an element also ends a canvas session, after committing it.
                if (newId != null && state.value.canvasEditEnterSnapshot != null) {
                    commitRestoredDocument()
                    state.update {
                        it.copy(canvasEditEnterSnapshot = null)
                    }
                }
                // Selection changes are not recorded in history on this path.
                applyEdit({ document -> document.copy(selectedElementId = intent.elementId) }, recordHistory = false)
            }

            is EditorIntent.UpdateCanvas -> {
                val current = state.value.document
                val newCanvas = intent.canvas
                // Without a background picture, an update that changes only backgroundTransform is
                // ignored, so such updates do not create history entries.
                if (current.canvas.backgroundImage == null) {
                    if (newCanvas.backgroundImage == null &&
                        current.canvas.copy(backgroundTransform = newCanvas.backgroundTransform) == newCanvas
                    ) {
                        return
                    }
                }
                // Effects can't be combined with a live background, so its source is dropped.
                val dropLiveSource = newCanvas.stylizeEffect != GrainEffect.NONE &&
                    current.livePhotoSources.containsKey("canvas-background")
                val canvas =
                    if (dropLiveSource) {
                        // Only an image linked to canvas-background loses its liveSourceId; the
                        // source entry is removed from the map below.
                        val image = newCanvas.backgroundImage?.takeIf { it.liveSourceId == "canvas-background" }
                        if (image != null) newCanvas.copy(backgroundImage = image.copy(liveSourceId = null)) else newCanvas
                    } else {
                        newCanvas
                    }
                val sources =
                    if (dropLiveSource) {
                        current.livePhotoSources - "canvas-background"
                    } else {
                        current.livePhotoSources
                    }
                val next = current.copy(canvas = canvas, livePhotoSources = sources).withValidReferences()
                if (next == current) return
                val editingCanvas = state.value.canvasEditEnterSnapshot != null
                // During a canvas session, only transform-only changes are recorded. The session
                // snapshot then moves to the new document, so the later commit does not record the
                // same change again. Other changes made in a session wait for the commit.
                val transformOnly =
                    current.canvas.copy(backgroundTransform = newCanvas.backgroundTransform) == newCanvas
                if (intent.recordHistory && (!editingCanvas || transformOnly)) {
                    history.addRecent(current)
                    if (editingCanvas) {
                        state.update {
                            it.copy(canvasEditEnterSnapshot = next)
                        }
                    }
                }
                pushDocument(next)
                scheduleDraftSave(next)
            }

            is EditorIntent.UpdateCanvasAspectPreservingElements -> {
                updateCanvasAspect(intent)
            }

            is EditorIntent.AddElement -> {
                // The added element is not selected, unlike the elements added by the add helpers.
                applyEdit(
                    { document -> document.copy(elements = document.elements + intent.element) },
                    recordHistory = true
                )
            }

            is EditorIntent.ReplaceElement -> applyEdit(
                { document ->
                    document.copy(elements = document.elements.map {
                        // Elements are matched by id; an id not in the document changes nothing
                        // and applyEdit skips it.
                        if (it.id == intent.element.id) intent.element else it
                    })
                },
                recordHistory = true
            )

            is EditorIntent.UpdateStyle -> {
                // The intent decides whether this style change is recorded in history.
                applyEdit(
                    updateElement(intent.elementId) { it.copy(style = intent.style) },
                    intent.recordHistory
                )
            }

            is EditorIntent.UpdateTransform -> {
                // The intent decides whether this transform change is recorded in history; the
                // transform is stored as given.
                applyEdit(
                    updateElement(intent.elementId) { it.copy(transform = intent.transform) },
                    intent.recordHistory
                )
            }

            is EditorIntent.DeleteElement -> deleteElement(intent.elementId)

            is EditorIntent.ClearSelection -> {
                // Clearing the selection is recorded as an undo step.
                applyEdit({ document -> document.copy(selectedElementId = null) }, recordHistory = true)
            }

            is EditorIntent.ResetPhotoStyle -> {
                val element =
                    state.value.document.elements.firstOrNull { it.id == intent.elementId }
                if (element != null && element.payload is ElementPayload.PhotoPayload) {
                    applyEdit(
                        { document ->
                            document.copy(elements = document.elements.map {
                                // Restores a default Photo style, which resets the crop and
                                // border. The payload check is repeated inside the edit so that
                                // only photo elements are touched.
                                if (it.id == intent.elementId && it.payload is ElementPayload.PhotoPayload) it.copy(style = OverlayElement.Photo()) else it
                            })
                        },
                        recordHistory = true
                    )
                }
            }

            is EditorIntent.BeginLayerEditing -> {
                beginLayerEditing(intent.elementId)
            }

            is EditorIntent.MoveLayer -> {
                moveLayer(intent.targetIndex, intent.elementId)
            }

            is EditorIntent.CommitLayerReorder -> {
                commitLayerReorder()
            }

            is EditorIntent.SelectElement -> {
                selectElement(intent.elementId)
            }

            is EditorIntent.Undo -> undo()
            is EditorIntent.Redo -> redo()
            is EditorIntent.RestoreDraft -> restoreDraft()
            is EditorIntent.ClearDraft -> clearDraft()

            is EditorIntent.LaunchBackgroundPicker -> editorActions.trySend(EditorAction.LaunchBackgroundPicker.INSTANCE)

            is EditorIntent.LaunchPhotoLibrary -> {
                val photoCount =
                    state.value.document.elements.count { it.payload is ElementPayload.PhotoPayload }
                // The picker is asked for only the places left out of nine; addPhotoElements
                // enforces the same limit again.
                val remaining = 9 - photoCount
                if (remaining <= 0) {
                    editorActions.trySend(EditorAction.ShowPhotoLimitReached())
                } else {
                    editorActions.trySend(
                        EditorAction.LaunchPhotoLibrary(remaining)
                    )
                }
            }

            is EditorIntent.AddPhotoElements -> addPhotoElements(intent.imports)
            is EditorIntent.AddStickerElement -> addSticker(intent.definition)

            is EditorIntent.FlipStickerElement -> {
                flipSticker(intent.elementId)
            }

            is EditorIntent.DuplicateElement -> {
                duplicateElement(intent.elementId)
            }

            is EditorIntent.AddShapeElement -> addShape(intent.kind)
            is EditorIntent.AddTextElement -> addText()

            is EditorIntent.UpdateTextContent -> {
                updateTextContent(intent.elementId, intent.content)
            }

            is EditorIntent.CyclePhotoCropShape -> {
                cyclePhotoCropShape(intent.elementId)
            }

            is EditorIntent.ClickExport -> exportOrChooseFormat()

            is EditorIntent.SetExporting -> {
                // Progress restarts at 0 when an export begins and keeps its last value when the
                // export ends.
                state.update { current ->
                    current.copy(isExporting = intent.exporting,
                        exportProgress = if (intent.exporting) 0f else current.exportProgress)
                }
            }

            is EditorIntent.SetExportProgress -> {
                // Progress is clamped to 0..1 before it is stored.
                state.update { it.copy(exportProgress = intent.progress.coerceIn(0f, 1f)) }
            }

            is EditorIntent.InitializeWithBlankCanvas -> clearCanvas()

            is EditorIntent.InitializeWithPhoto -> editorActions.trySend(EditorAction.LaunchPhotoPicker.INSTANCE)

            is EditorIntent.InitializeWithSelectedPhoto -> {
                initializeWithPhoto(intent.backgroundImage,
                    intent.extractedPalette, intent.live)
            }

            is EditorIntent.UpdateBackgroundImage -> {
                updateCanvasBackground(intent.backgroundImage,
                    intent.extractedPalette, intent.live)
            }

            is EditorIntent.DeleteBackgroundImage -> clearBackground()
        }
    }
}

// The collage model classes are Java translations whose copy only takes a mask; these give the
// view model Kotlin's named copy, each value defaulting to the receiver's.
private fun CollageEditorUiState.copy(
    document: CollageDocument = this.document,
    activePanel: EditorPanel = this.activePanel,
    isPanelPresented: Boolean = this.isPanelPresented,
    canUndo: Boolean = this.canUndo,
    canRedo: Boolean = this.canRedo,
    isExporting: Boolean = this.isExporting,
    exportProgress: Float = this.exportProgress,
    hasRestoredDraft: Boolean = this.hasRestoredDraft,
    showInitializationScreen: Boolean = this.showInitializationScreen,
    layerEditingElementId: String? = this.layerEditingElementId,
    canvasEditEnterSnapshot: CollageDocument? = this.canvasEditEnterSnapshot,
) = CollageEditorUiState(document, activePanel, isPanelPresented, canUndo, canRedo, isExporting, exportProgress,
    hasRestoredDraft, showInitializationScreen, layerEditingElementId, canvasEditEnterSnapshot)

/**
 * Only canvas, elements, selection and live sources can be changed through this helper; the
 * remaining arguments are fixed for every call.
 */
private fun CollageDocument.copy(
    canvas: CollageCanvasState = this.canvas,
    elements: List<CollageElement> = this.elements,
    selectedElementId: String? = this.selectedElementId,
    livePhotoSources: Map<String, LivePhotoSource> = this.livePhotoSources,
) = CollageDocument.copy(this, canvas, elements, selectedElementId, livePhotoSources, null, 0xE1)

/**
 * Visibility and the original transform and canvas size always come from the receiver.
 */
private fun CollageElement.copy(
    id: String = this.id,
    payload: ElementPayload = this.payload,
    transform: Transform = this.transform,
    style: OverlayElement? = this.style,
) = CollageElement(id, payload, transform, style, isVisible, originalTransform, originalCanvasWidth, originalCanvasHeight)

/**
 * Builds a new Transform without clamping; callers call clamped() where a range is needed.
 */
private fun Transform.copy(
    centerX: Float = this.centerX,
    centerY: Float = this.centerY,
    scale: Float = this.scale,
    rotationDegrees: Float = this.rotationDegrees,
    baseWidth: Float = this.baseWidth,
    baseHeight: Float = this.baseHeight,
) = Transform(centerX, centerY, scale, rotationDegrees, baseWidth, baseHeight)

private fun BackgroundTransform.copy(
    translationX: Float = this.translationX,
    translationY: Float = this.translationY,
    scale: Float = this.scale,
    rotationDegrees: Float = this.rotationDegrees,
) = BackgroundTransform(translationX, translationY, scale, rotationDegrees)

/**
 * Only liveSourceId can change; path, original size and placement are kept.
 */
private fun CanvasBackgroundImage.copy(liveSourceId: String? = this.liveSourceId) =
    CanvasBackgroundImage(localPath, originalWidth, originalHeight, liveSourceId, placement)

/**
 * Border settings always come from the receiver, so changing the crop never alters the border.
 */
private fun OverlayElement.Photo.copy(
    cropShape: ElementShape = this.cropShape,
    isCropApplied: Boolean = this.isCropApplied,
    crop: CollageCrop = this.crop,
) = OverlayElement.Photo(cropShape, isCropApplied, crop, borderStyle, borderColor, borderWidth, isNoBorder)

/**
 * The tint is kept when only the mirroring changes.
 */
private fun OverlayElement.Sticker.copy(isMirrored: Boolean = this.isMirrored) = OverlayElement.Sticker(tintColor, isMirrored)

/**
 * Only the five named fields can change. Orientation, ratio, pattern colors and sizes, material
 * and all stylize settings come from the receiver.
 */
private fun CollageCanvasState.copy(
    backgroundKind: PatternStyle = this.backgroundKind,
    primaryColor: String = this.primaryColor,
    backgroundImage: CanvasBackgroundImage? = this.backgroundImage,
    backgroundTransform: BackgroundTransform = this.backgroundTransform,
    extractedSolidColorPalette: List<String> = this.extractedSolidColorPalette,
) = CollageCanvasState(orientation, ratio, backgroundKind, primaryColor, secondaryColor, stripePrimaryColor,
    stripeSecondaryColor, stripeWidth, stripeAngleDegrees, dotPrimaryColor, dotSecondaryColor, dotShape, dotSize,
    dotSpacing, gradientPrimaryColor, gradientSecondaryColor, gradientMode, materialId, backgroundImage,
    backgroundTransform, stylizeEffect, stylizeIntensity, stylizeBlurIntensity, stylizeNoiseIntensity,
    stylizeRisoInkColorHex, stylizeRisoDotSpacing, stylizeDuotoneHue, extractedSolidColorPalette)
