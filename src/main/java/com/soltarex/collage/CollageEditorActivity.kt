package com.soltarex.collage

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.collage.CollageSaver
import app.collage.photoimport.CollageEditorCallbacks
import app.collage.photoimport.CollageEditorClickListener
import app.collage.photoimport.CollageEditorEventHandler
import app.collage.photoimport.DeferredActionRunner
import app.collage.photoimport.DialogClickHandler
import app.collage.photoimport.DismissClearHandler
import app.collage.photoimport.DragReleaseHandler
import app.collage.photoimport.EditorBiActionHandler
import app.collage.photoimport.EditorEventHandler
import app.collage.photoimport.EditorResultHandler
import app.collage.photoimport.EditorStateCheck
import app.collage.photoimport.ExitConfirmationFunction
import app.collage.photoimport.HideDragPreviewAction
import app.collage.photoimport.ModelIntentForwarder
import app.collage.photoimport.PhotoImportCoroutine
import app.collage.photoimport.ScaleAnimationHandler
import app.collage.render.CollageLivePreviewController
import app.collage.render.CollageShapes
import app.crop.provider.CanvasBiFunction
import app.callback2.ViewActionCallback
import app.collage.toolbar.CollageToolbarController
import app.collage4.CanvasBackgroundImage
import app.collage4.CollageDocument
import app.collage4.CollageElement
import app.collage4.ElementPayload
import app.collage4.LivePhotoSource
import app.collage4.OverlayElement
import collage.state.CollageEditorUiState
import collage.state.EditorAction
import collage.state.EditorIntent
import collage.state.EditorPanel
import com.soltarex.collage.databinding.ActivityCollageEditorBinding
import com.soltarex.collage.ui.canvas.CollageCanvasView
import com.soltarex.collage.ui.canvas.CollageStickerScaleSlider
import com.soltarex.collage.ui.navigation.CollageBottomNavigationAdapter
import com.soltarex.collage.ui.panel.CollageBorderPanel
import com.soltarex.collage.ui.panel.CollageCanvasPanelController
import com.soltarex.collage.ui.panel.ColorEffectMode
import com.soltarex.collage.ui.panel.ColorPickerPanel
import com.soltarex.collage.ui.panel.ShapeEditPanel
import com.soltarex.collage.ui.panel.ShapeLibraryPanel
import com.soltarex.collage.ui.panel.StickerPanel
import com.soltarex.collage.ui.panel.TextEditPanel
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The collage editor ("dooo0t://collage"): the canvas, the top bar, the bottom tab bar and one
 * bottom panel per tab. The document lives in [CollageEditorViewModel]; this screen renders its
 * state, turns its actions into pickers, dialogs and exports, and restores the draft on start.
 */
class CollageEditorActivity : AppCompatActivity() {

    /** Photo, live photo and palette of a background picked from the system picker. */
    class ImportedBackground(
        @JvmField val background: CanvasBackgroundImage,
        @JvmField val frames: List<String>,
        @JvmField val live: LivePhotoSource?,
    )

    /** The bottom panels; each is built once its layout is inflated into the panel container. */
    class Panels {
        @JvmField var canvasPanel: CollageCanvasPanelController? = null
        @JvmField var borderPanel: CollageBorderPanel? = null
        @JvmField var textEditPanel: TextEditPanel? = null
        @JvmField var stickerPanel: StickerPanel? = null
        @JvmField var shapeLibraryPanel: ShapeLibraryPanel? = null
        @JvmField var shapeEditPanel: ShapeEditPanel? = null
        @JvmField var stickerEditPanel: ColorPickerPanel? = null
        @JvmField val views = LinkedHashMap<EditorPanel, View>()
    }

    lateinit var binding: ActivityCollageEditorBinding
    lateinit var viewModel: CollageEditorViewModel

    @JvmField val panels = Panels()
    @JvmField val livePreview = CollageLivePreviewController()
    @JvmField var livePreviewRunning = false
    @JvmField var editTab: ColorEffectMode = ColorEffectMode.COLOR
    @JvmField var draggedElementId: String? = null
    /** The last text a panel handed back before its change callback ran. */
    @JvmField var applyPanelState: String? = null
    @JvmField var selectionDragActive = false
    @JvmField var tipsDialog: Dialog? = null
    @JvmField var awaitingStoragePermission = false
    @JvmField var pendingBitmap: Bitmap? = null
    @JvmField var initialized = false
    /** How many photos the last photo-library request allows. */
    @JvmField var photoPickLimit = 9

    /** The picked-photo subscription; disposed once a result or an error arrives. */
    @JvmField var applyAdjustment: Disposable? = null

    private lateinit var navigationAdapter: CollageBottomNavigationAdapter
    private var lastPanel: EditorPanel? = null

    private val pickBackground = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) lifecycleScope.launch { importBackgroundPhoto(uri) }
    }
    private val pickPhotos = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) importPhotos(uris.take(photoPickLimit).map { it.toString() })
    }
    private val storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        awaitingStoragePermission = false
        if (granted) {
            saveToAlbum()
        } else {
            viewModel.dispatch(EditorIntent.SetExporting(false))
            Toast.makeText(this, "未授权存储权限，无法保存到相册", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CollageShapes.assetManager = assets
        binding = ActivityCollageEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[CollageEditorViewModel::class.java]
        setupViews()
        lifecycleScope.launch { viewModel.uiState.collect { renderState(it) } }
        lifecycleScope.launch { viewModel.actions.collect { handleAction(it) } }
        if (lastNonConfigurationInstance == null) {
            viewModel.dispatch(EditorIntent.RestoreDraft.INSTANCE)
        }
    }

    private fun setupViews() {
        CollageToolbarController(binding.header, ExitConfirmationFunction(this), ModelIntentForwarder(viewModel))
        onBackPressedDispatcher.addCallback(this, SetupViewsBackCallback(this))

        navigationAdapter = CollageBottomNavigationAdapter { panel -> EditorEventHandler(this, 1).invoke(panel) }
        binding.bottomBar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomBar.adapter = navigationAdapter

        val canvas = binding.canvasView
        canvas.onElementSelect = function.Function1<String, Any?> { id -> CollageEditorEventHandler(this, 2).invoke(id) }
        canvas.onElementDoubleTap = function.Function1<String, Any?> { id -> CollageEditorCallbacks(this, 4).invoke(id) }
        canvas.onElementLongPress = function.Function1<String, Any?> { id -> CollageEditorEventHandler(this, 3).invoke(id) }
        canvas.onTransformCommitted = { id, transform -> EditorBiActionHandler(this, 1).invoke(id, transform) }
        canvas.onLayerMove = { id, index -> EditorBiActionHandler(this, 2).invoke(id, index) }
        canvas.onLayerCommit = function.Function1<String, Any?> { id -> CollageEditorCallbacks(this, 5).invoke(id) }
        canvas.onBackgroundTransformChanged = function.Function1<app.collage4.BackgroundTransform, Any?> { t -> EditorEventHandler(this, 2).invoke(t) }
        canvas.onBackgroundClick = { viewModel.dispatch(EditorIntent.SelectElement(null)) }
        // Dragging an element shows the delete zone; dropping it there deletes the element.
        val insideZone = Ref.BooleanRef()
        val zoneNormal = ContextCompat.getDrawable(this, R.drawable.bg_collage_drag_delete_normal)
        val zoneHover = ContextCompat.getDrawable(this, R.drawable.bg_collage_drag_delete_hover)
        val threshold = 16f * resources.displayMetrics.density
        canvas.onDragMove = { x, y ->
            if (draggedElementId == null) {
                draggedElementId = canvas.liveTransformOverride?.first
                DeferredActionRunner(0, insideZone, this, zoneNormal).invoke()
            }
            ScaleAnimationHandler(this, threshold, insideZone, zoneHover, zoneNormal).invoke(x, y)
        }
        canvas.onDragEnd = { x, y ->
            DragReleaseHandler(this, threshold, HideDragPreviewAction(insideZone, this, zoneNormal), 0).invoke(x, y, false)
        }

        binding.initializationScreen.primaryImage.setOnClickListener(CollageEditorClickListener(this, 1))
        binding.initializationScreen.secondaryImage.setOnClickListener {
            viewModel.dispatch(EditorIntent.InitializeWithBlankCanvas.INSTANCE)
        }
        binding.livePreviewButton.setOnClickListener(CollageEditorClickListener(this, 0))
        setupPanels()
    }

    private fun inflatePanel(panel: EditorPanel, layout: Int): View {
        val view = LayoutInflater.from(this).inflate(layout, binding.panelContainer, false)
        view.visibility = View.GONE
        binding.panelContainer.addView(view)
        panels.views[panel] = view
        return view
    }

    /** Shows the eyedropper on the canvas; the picked colour comes back as #RRGGBB. */
    private fun pickColorOnCanvas(onPicked: (String) -> Unit) {
        CollageEditorCallbacks(this, 3).invoke(function.Function1<Int, Unit> { color ->
            onPicked(String.format("#%06X", 0xFFFFFF and color))
        })
    }

    private fun setupPanels() {
        val eyedropper = function.Function1<function.Function1<in String, Unit>, Unit> { onPicked ->
            pickColorOnCanvas { hex -> onPicked.invoke(hex) }
        }
        panels.canvasPanel = CollageCanvasPanelController(
            inflatePanel(EditorPanel.CANVAS, R.layout.panel_collage_canvas),
            { canvasState, record -> EditorBiActionHandler(this, 0).invoke(canvasState, record) },
            { onPicked -> pickColorOnCanvas { hex -> onPicked(hex) } },
        )
        panels.borderPanel = CollageBorderPanel(
            inflatePanel(EditorPanel.PHOTO, R.layout.panel_collage_photo),
            function.Function1<EditorIntent, Unit> { intent -> viewModel.dispatch(intent) },
            eyedropper,
        )
        // On the Crop tab, dragging the selected photo moves its crop instead of the photo.
        binding.canvasView.cropEditEnabled = { EditorStateCheck(this, 0).invoke() as Boolean }
        binding.canvasView.onCropCommitted = { id, crop -> ViewActionCallback(this, 2).invoke(id, crop) }
        panels.textEditPanel = TextEditPanel(inflatePanel(EditorPanel.TEXT, R.layout.panel_collage_text)).also { panel ->
            panel.onDismiss = { closeActivePanel() }
            // A drag shows the size on the canvas only; the release sets the style, one undo step.
            panel.sizeSlider.onValuePreview = { size ->
                val document = viewModel.uiState.value.document
                val elements = document.elements.map { e ->
                    val text = e.style as? OverlayElement.Text
                    if (e.id != document.selectedElementId || text == null) e
                    else CollageElement.copy(e, null, null, null, OverlayElement.Text.`copy$default`(text, null, null, null, null, null, size, 63), 0xF7)
                }
                binding.canvasView.setDocument(CollageDocument.copy(document, null, elements, null, null, null, 0xFB))
            }
        }
        panels.stickerPanel = StickerPanel(inflatePanel(EditorPanel.STICKER, R.layout.panel_collage_sticker)).also { panel ->
            panel.onCategoryChanged = { sticker -> CollageEditorCallbacks(this, 1).invoke(sticker) }
        }
        panels.shapeLibraryPanel = ShapeLibraryPanel(inflatePanel(EditorPanel.SHAPE, R.layout.panel_collage_shape)).also { panel ->
            panel.onShapeSelected = { shape -> EditorEventHandler(this, 0).invoke(shape) }
        }
        panels.shapeEditPanel = ShapeEditPanel(inflatePanel(EditorPanel.SHAPE_EDIT, R.layout.panel_collage_shape_edit), eyedropper).also { panel ->
            panel.onEditModeChanged = function.Function1<ColorEffectMode, Unit> { mode -> CollageEditorEventHandler(this, 6).invoke(mode) }
        }
        panels.stickerEditPanel = ColorPickerPanel(inflatePanel(EditorPanel.STICKER_EDIT, R.layout.panel_collage_sticker_edit)) { onPicked ->
            pickColorOnCanvas { hex -> onPicked(hex) }
        }
        panels.views[EditorPanel.STICKER_EDIT]!!.findViewById<CollageStickerScaleSlider>(R.id.sticker_scale_slider)!!.apply {
            onValuePreview = { scale -> EditorEventHandler(this@CollageEditorActivity, 3).invoke(scale) }
            onValueCommitted = { scale -> applyAdjustment(scale, true) }
        }
    }

    /** Shows the state: canvas, initialization screen, undo/redo, export progress and the panel. */
    fun renderState(state: CollageEditorUiState) {
        binding.canvasView.setDocument(state.document)
        binding.canvasView.layerEditingElementId = state.layerEditingElementId
        val header = binding.header
        binding.initializationScreen.root.visibility = if (state.showInitializationScreen) View.VISIBLE else View.GONE
        header.undoButton.isEnabled = state.canUndo
        header.undoButton.alpha = if (state.canUndo) 1f else 0.4f
        header.redoButton.isEnabled = state.canRedo
        header.redoButton.alpha = if (state.canRedo) 1f else 0.4f
        header.cancelCanvasEditButton.visibility = if (state.canvasEditEnterSnapshot != null) View.VISIBLE else View.GONE
        header.backgroundPickerButton.visibility =
            if (state.isPanelPresented && state.activePanel == EditorPanel.CANVAS) View.VISIBLE else View.GONE
        header.dismissPanelButton.visibility = if (state.isPanelPresented) View.VISIBLE else View.GONE
        header.hintLabel.visibility = if (state.layerEditingElementId != null) View.VISIBLE else View.GONE
        if (binding.dragPreview.visibility != View.VISIBLE) {
            header.headerContainer.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
        }
        binding.exportOverlay.visibility = if (state.isExporting) View.VISIBLE else View.GONE
        binding.exportProgress.progress = (state.exportProgress * 100).toInt()
        binding.exportProgressText.text = "${(state.exportProgress * 100).toInt()}%"
        syncPanelState(state)
    }

    /** Runs renderState and then redraws the canvas; called after a panel changed a preview. */
    fun applyEditorState(state: CollageEditorUiState) {
        renderState(state)
        binding.canvasView.invalidate()
    }

    /**
     * Shows the panel that fits the state: the chosen tab while it is presented, otherwise the edit
     * panel of the selected element (photo, text, sticker or shape), or none.
     */
    fun syncPanelState(state: CollageEditorUiState) {
        val document = state.document
        val selected = document.elements.firstOrNull { it.id == document.selectedElementId }
        val panel = when {
            state.isPanelPresented -> state.activePanel
            selected == null -> null
            else -> when (selected.payload) {
                is ElementPayload.PhotoPayload -> EditorPanel.PHOTO
                is ElementPayload.TextPayload -> EditorPanel.TEXT
                is ElementPayload.StickerPayload -> EditorPanel.STICKER_EDIT
                is ElementPayload.ShapePayload -> EditorPanel.SHAPE_EDIT
                else -> null
            }
        }
        if (selected != null) {
            panels.borderPanel?.cropState = selected
            panels.borderPanel?.borderAdapter?.apply { canvasState = selected.style as? OverlayElement.Photo; notifyDataSetChanged() }
            panels.shapeEditPanel?.selectedShape = selected
            panels.stickerEditPanel?.style = selected
            panels.views[EditorPanel.STICKER_EDIT]?.findViewById<CollageStickerScaleSlider>(R.id.sticker_scale_slider)?.value = selected.transform.scale
            val text = selected.style as? OverlayElement.Text
            val textPanel = panels.textEditPanel
            if (text != null && textPanel != null) {
                textPanel.onStyleChanged = null
                textPanel.onTextChanged = null
                textPanel.setStyle(text)
                textPanel.onStyleChanged = function.Function1<OverlayElement.Text, Unit> { style ->
                    // A new text's styling is part of the one step recorded when it is committed.
                    viewModel.dispatch(EditorIntent.UpdateStyle(selected.id, style, viewModel.textEditBase == null))
                }
                textPanel.onTextChanged = function.Function1<String, Unit> { content -> EditorResultHandler(this, selected, 1).invoke(content) }
            }
            panels.stickerEditPanel?.onColorChanged = { style -> EditorResultHandler(this, selected, 0).invoke(style) }
            panels.shapeEditPanel?.onShapeChanged = function.Function1<OverlayElement.Shape, Unit> { style ->
                viewModel.dispatch(EditorIntent.UpdateStyle(selected.id, style, true))
            }
        }
        // The canvas panel edits the document's canvas, so it is given the one shown.
        panels.canvasPanel?.applyState(document.canvas)
        binding.panelContainer.visibility = if (panel != null) View.VISIBLE else View.GONE
        if (panel == lastPanel) return
        lastPanel = panel
        panels.views.forEach { (key, view) -> view.visibility = if (key == panel) View.VISIBLE else View.GONE }
    }

    /** Hides every panel; the next state shows the right one again. */
    fun resetPanels() {
        lastPanel = null
        panels.views.values.forEach { it.visibility = View.GONE }
        binding.panelContainer.visibility = View.GONE
        syncPanelState(viewModel.uiState.value)
    }

    fun closeActivePanel() {
        panels.textEditPanel?.hideKeyboard()
        viewModel.dispatch(EditorIntent.DismissPanel.INSTANCE)
        viewModel.dispatch(EditorIntent.SelectElement(null))
    }

    /** Moves the canvas up by the panel's height so the edited element stays in sight. */
    fun applyPanelOffset(offset: Float, animate: Boolean) {
        if (animate) {
            binding.overlays.animate().translationY(-offset).setDuration(150L).start()
        } else {
            binding.overlays.translationY = -offset
        }
    }

    /**
     * Sets the selected element's scale from the sticker size slider: a drag previews it
     * on the canvas, the release records it as one undo step.
     */
    fun applyAdjustment(scale: Float, recordHistory: Boolean) {
        val document = viewModel.uiState.value.document
        val element = document.elements.firstOrNull { it.id == document.selectedElementId } ?: return
        val t = element.transform
        val next = app.collage4.Transform(t.centerX, t.centerY, scale, t.rotationDegrees, t.baseWidth, t.baseHeight).clamped()
        if (recordHistory) {
            viewModel.dispatch(EditorIntent.UpdateTransform(element.id, next, true))
        } else {
            CanvasBiFunction(binding.canvasView, 1).invoke(element.id, next)
        }
    }

    /** True when the point lies within the drag-to-delete zone, grown by threshold on each side. */
    fun isTouchInsideView(x: Float, y: Float, threshold: Float): Boolean {
        val zone = binding.dragPreview
        val location = IntArray(2)
        zone.getLocationOnScreen(location)
        return x >= location[0] - threshold && x <= location[0] + zone.width + threshold &&
            y >= location[1] - threshold && y <= location[1] + zone.height + threshold
    }

    fun onLoadingFinished() {
        binding.livePreviewButton.alpha = 1f
    }

    /** Stops the live preview and clears its frames from the canvas. */
    fun stopLivePreview() {
        livePreview.release()
        livePreviewRunning = false
        binding.canvasView.setLivePreviewFrames(emptyMap())
    }

    fun prepareLivePreview(document: CollageDocument) {
        binding.livePreviewButton.alpha = 0.5f
        binding.canvasView.setDocument(document)
    }

    /** Opens a picked photo: a content Uri through the resolver, anything else as a file. */
    fun openInputStream(path: String): InputStream? {
        val uri = Uri.parse(path)
        return if (uri.scheme == "content" || uri.scheme == "file") {
            contentResolver.openInputStream(uri)
        } else {
            File(path).takeIf { it.exists() }?.inputStream()
        }
    }

    fun importPhotos(paths: List<String>) {
        lifecycleScope.launch { PhotoImportCoroutine(this@CollageEditorActivity, paths).run() }
    }

    private fun handleAction(action: EditorAction) {
        when (action) {
            is EditorAction.LaunchPhotoPicker, is EditorAction.LaunchBackgroundPicker -> pickBackground.launch("image/*")
            is EditorAction.LaunchPhotoLibrary -> {
                photoPickLimit = action.maxCount
                pickPhotos.launch("image/*")
            }
            is EditorAction.ShowPhotoLimitReached ->
                Toast.makeText(this, R.string.collage_photo_limit_reached_toast, Toast.LENGTH_SHORT).show()
            is EditorAction.DraftCleared -> viewModel.dispatch(EditorIntent.RestoreDraft.INSTANCE)
            is EditorAction.ShowExportFormatChooser -> showExportFormatChooser()
            is EditorAction.ExportStatic -> triggerExportSave()
            is EditorAction.ExportLivePhoto -> exportLivePhoto()
        }
    }

    private fun showExportFormatChooser() {
        val labels = arrayOf(
            getString(R.string.collage_export_format_static) + "\n" + getString(R.string.collage_export_format_static_desc),
            getString(R.string.collage_export_format_live) + "\n" + getString(R.string.collage_export_format_live_desc),
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.collage_export_format_title)
            .setItems(labels) { _, which -> if (which == 0) triggerExportSave() else exportLivePhoto() }
            .setNegativeButton(R.string.collage_export_format_cancel, null)
            .show()
    }

    /** Renders the still image and saves it; below Android 10 the storage permission comes first. */
    fun triggerExportSave() {
        viewModel.dispatch(EditorIntent.SetExporting(true))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            awaitingStoragePermission = true
            storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            saveToAlbum()
        }
    }

    fun saveToAlbum() {
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.Default) { renderStaticBitmap(this@CollageEditorActivity) }
            if (bitmap == null) {
                viewModel.dispatch(EditorIntent.SetExporting(false))
                Toast.makeText(this@CollageEditorActivity, "导出失败", Toast.LENGTH_SHORT).show()
            } else {
                saveBitmapToAlbum(bitmap)
            }
        }
    }

    fun saveBitmapToAlbum(bitmap: Bitmap) {
        pendingBitmap = null
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        CollageSaver.saveToMediaStore(this@CollageEditorActivity, bitmap)
                    } else {
                        CollageSaver.saveFallback(this@CollageEditorActivity, bitmap)
                    }
                }.getOrNull()
            }
            bitmap.recycle()
            viewModel.dispatch(EditorIntent.SetExporting(false))
            Toast.makeText(this@CollageEditorActivity, if (saved != null) "已保存到相册" else "导出失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun exportLivePhoto() {
        val document = viewModel.uiState.value.document
        viewModel.dispatch(EditorIntent.SetExporting(true))
        lifecycleScope.launch { completeLiveExport(this@CollageEditorActivity, document, document.livePhotoSources) }
    }

    /** Back closes an open panel first; on the editing screen it asks before leaving. */
    fun handleBackPress() {
        val state = viewModel.uiState.value
        when {
            state.isPanelPresented || state.document.selectedElementId != null -> closeActivePanel()
            state.showInitializationScreen || state.document.isEmpty -> finish()
            else -> showExitConfirmation(this)
        }
    }

    override fun onDestroy() {
        livePreview.release()
        applyAdjustment?.dispose()
        applyAdjustment = null
        super.onDestroy()
    }

    companion object {
        /** Request code of the export; kept for the shared result handlers. */
        @JvmField
        val exportRequestCode = 0x0C01

        /** Leaving keeps the draft; "clear" drops it through the clear-all handler. */
        @JvmStatic
        fun showExitConfirmation(activity: CollageEditorActivity) {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.collage_exit_confirm_title)
                .setPositiveButton(R.string.collage_exit_confirm) { _, _ -> activity.finish() }
                .setNegativeButton(R.string.collage_exit_cancel, null)
                .setNeutralButton(R.string.collage_exit_clear, DialogClickHandler(activity, 0))
                .create()
            dialog.setOnDismissListener(DismissClearHandler(activity, 0))
            activity.tipsDialog = dialog
            dialog.show()
        }

        /** The live-photo sources of the elements (and the background) still in the document. */
        @JvmStatic
        fun collectPreviewSources(document: CollageDocument): LinkedHashMap<String, LivePhotoSource> {
            val ids = document.elements.map { it.id }.toMutableSet().apply { add("canvas-background") }
            val result = LinkedHashMap<String, LivePhotoSource>()
            document.livePhotoSources.forEach { (id, source) -> if (id in ids) result[id] = source }
            return result
        }
    }
}
