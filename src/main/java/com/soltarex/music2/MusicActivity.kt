/*
 * Hosts the music-cover editor. It wires the canvas view's gesture callbacks, the toolbar buttons
 * and the tab labels to MusicViewModel. It hosts two Compose views fed by MutableState copies of
 * the view-model state, and registers the pickers and result launchers for photos, covers, player
 * images and stickers. The view model's state is the one source of truth: every change goes
 * through updateState, and exposedState emissions are observed from onCreate. Long work such as
 * subject cutout, player-bitmap loading and draft restore runs in lifecycleScope. The cutout job
 * is kept in importJob so that a new photo, a new cutout or destruction cancels it.
 */
package com.soltarex.music2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.music.databinding.ActivityMusicBinding
import com.soltarex.music.state.MusicState
import com.soltarex.music.state.MusicViewModel
import com.soltarex.music.state.Selection
import com.soltarex.music.state.copy
import com.soltarex.music.BannerOverlayContent
import app.music.handlers.ComposePanelContent
import app.music.handlers.FunctionObserver
import app.music.handlers.LoadPlayerBitmapJob
import app.music.handlers.MusicStateObserver
import app.music.handlers.SubjectCutoutJob
import app.music.handlers.MusicCropResultCallback
import app.music.handlers.MusicStateAction
import app.music.handlers.MusicViewClickListener
import export.StaticExportFlow
import app.media2.StaticImageImporter
import androidx.compose.runtime.currentComposer
import app.cutout.CutoutAction
import app.cutout.MusicSubjectCutout as CutoutEngine
import draft.DraftStorage
import geometry.RectUtils
import app.insets.EditorInsetsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import i18n.LanguageLoader
import app.music.imports.ImportState
import app.music.imports.MusicLinkCandidate
import app.music.imports.MusicLinkDetector
import app.headphone.HeadphoneInstance as HeadphonesItem
import app.locale.EditPanelRecomposer
import app.headphone.MusicPanelKind
import org.tensorflow.lite.Interpreter
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.util.Locale
import kotlin.math.roundToInt

class MusicActivity : AppCompatActivity() {
    /**
     * Set in onCreate. Reading it earlier throws, so submitBitmap, handleCutoutAction's callers
     * and the canvas callbacks all depend on onCreate having run.
     */
    lateinit var binding: ActivityMusicBinding

    /**
     * Language code captured at creation. onResume and onNewIntent pass it to
     * recreateIfLanguageChanged to detect a language switch made elsewhere.
     */
    lateinit var languageCode: String

    /**
     * Compose mirror of the view-model state for the bottom panel. It is assigned in onCreate
     * before setContent is called, so the panel's first composition sees the state as it stood at
     * creation.
     */
    lateinit var uiState: MutableState<MusicState>

    /**
     * Compose state for the banner overlay. It is seeded in onCreate from the clipboard candidate,
     * the import-sheet flag and the typed import text.
     */
    lateinit var linkOverlayState: MutableState<LinkOverlayState>

    /**
     * Running subject-cutout job. submitBitmap, a new cutout start and onDestroy cancel it, so a
     * cutout for an earlier photo is stopped before new work begins.
     */
    var importJob: Job? = null

    /** True while a live-photo export runs (MusicViewClickListener sets it, ExportLivePhotoJob clears it). */
    @JvmField
    var draftRestored = false

    /** The still-image export flow (save, then share), built by MusicStateAction kind 1. */
    @JvmField
    val resolverLazy: Lazy<StaticExportFlow> = lazy { MusicStateAction(this, 1).invoke() as StaticExportFlow }

    /**
     * Resolved on first use. The launcher lambdas above and below read it only when a result
     * arrives, which is after the activity exists.
     */
    val viewModel: MusicViewModel by lazy { ViewModelProvider(this)[MusicViewModel::class.java] }

    /**
     * A granted permission issues the export request again, and the exportRequests observer turns
     * that into the export. A denial does nothing.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.requestExport()
        }

    /** The photo goes through the static importer, which also caches it as the "music" draft. */
    private val pickImageLauncher: ActivityResultLauncher<String> =
        @Suppress("UNCHECKED_CAST")
        registerForActivityResult(ActivityResultContracts.GetContent(), MusicCropResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    /** Decodes picked photos off the main thread. */
    @JvmField
    val secondaryLazy: Lazy<StaticImageImporter> = lazy { StaticImageImporter(this, "mu3ic", lifecycleScope) }

    /** Song cover picked in the song panel. */
    @JvmField
    val pickFileLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) viewModel.setCoverImage(uri)
        }

    @JvmField
    val pickPlayerImageLauncher: ActivityResultLauncher<String> =
        @Suppress("UNCHECKED_CAST") // The picked player image goes to the crop screen, whose result comes to editorResultLauncher.
        registerForActivityResult(ActivityResultContracts.GetContent(), MusicCropResultCallback(this, 1) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    /**
     * Only an OK result carrying "extra_cropped_path" starts LoadPlayerBitmapJob; a cancelled crop
     * or a missing extra is ignored. The job runs in lifecycleScope, so it ends with the activity.
     */
    @JvmField
    val editorResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val path = result.data?.getStringExtra("extra_cropped_path")
            if (result.resultCode == RESULT_OK && path != null) lifecycleScope.launch { LoadPlayerBitmapJob(this@MusicActivity, path).run() }
        }

    /**
     * A picked sticker goes to the view model as a URI; a cancelled pick (null URI) is ignored.
     */
    private val pickStickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) viewModel.addCustomSticker(uri)
        }

    /**
     * Whatever result the launched activity returns, the clipboard is checked again for a music
     * link on return.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> importFromClipboard() }

    /** The import status last reported to the user. */
    @JvmField
    var importState: ImportState = ImportState.Idle.INSTANCE

    /** The selected headphones, or the fallback item from the list when the selection matches none. */
    fun selectedHeadphones(): Pair<Selection.Headphones?, HeadphonesItem?> {
        val state = viewModel.state
        val selection = state.selection as? Selection.Headphones
        val headphones = state.headphones
        // Example: a selection with instanceId 7 and headphones ids [3, 5] matches none, so the
        // item is the id-3 headphones. Without a headphones selection the item is still the first
        // in the list, and an empty list gives null.
        val item = if (selection != null) {
            headphones.firstOrNull { it.id == selection.instanceId } ?: headphones.firstOrNull()
        } else {
            headphones.firstOrNull()
        }
        return Pair(selection, item)
    }

    /**
     * Wraps the base context with the saved language's locale before any resources are read.
     * Strings and layouts inflated by this activity then follow that language rather than the
     * system one.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = LanguageLoader.loadLanguage(newBase)
        val baseConfig = Configuration(newBase.resources.configuration).apply {
            setLocale(Locale.forLanguageTag(language.code))
        }
        super.attachBaseContext(newBase.createConfigurationContext(baseConfig))
    }

    /**
     * Places a new photo on the canvas. It fits the photo rectangle into the canvas size and drops
     * any cutout work for the previous photo, all before the single state update below.
     */
    fun submitBitmap(bitmap: Bitmap) {
        val width = binding.canvasView.width
        val height = binding.canvasView.height
        // Fall back to the bitmap's own size while the canvas has not been laid out yet
        val size = Size(if (width <= 0) bitmap.width else width, if (height <= 0) bitmap.height else height)
        val imageRect = RectUtils.fitInto(RectF(0f, 0f, size.width.toFloat(), size.height.toFloat()), bitmap.width, bitmap.height)
        // A running cutout belongs to the previous photo, so it is cancelled and the reference
        // cleared.
        importJob?.cancel()
        importJob = null
        // A single update keeps photo, viewportSize and photoRect consistent with each other; the
        // previous photo's cutout goes with it.
        viewModel.updateState { it.copy(photo = bitmap, viewportSize = size, photoRect = imageRect, subjectCutout = null, showCutout = false, isSubjectCutoutProcessing = false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageCode = LanguageLoader.loadLanguage(this).code
        // Edge-to-edge drawing. The insets listener set below pads the toolbar and the bottom
        // sheet instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val v = layoutInflater.inflate(R.layout.activity_music, null, false)
        binding = ActivityMusicBinding.bind(v)
        setContentView(binding.root)
        // The view model gets the assets, the content resolver and the screen density before any
        // listener or observer registered below can trigger state work.
        viewModel.assetManager = assets
        viewModel.contentResolver = contentResolver
        viewModel.initialScale = resources.displayMetrics.density

        // The toolbar takes the status bar inset and the bottom sheet the navigation bar inset; the
        // callback answers false, so the sheet is never moved for the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EditorInsetsListener(binding.layoutToolbar, binding.layoutBottomSheet) { _: Any? -> false })

        // Huawei's segmentation SDK is only present on some builds
        try {
            Class.forName("com.huawei.hms.mlsdk.segmentation.MLImageSegmentationAnalyzer")
            CutoutEngine.hmsAvailable = true
        } catch (e: ClassNotFoundException) {
            CutoutEngine.hmsAvailable = false
        }
        // The interpreter lives on the shared CutoutEngine object. Loading is therefore done under
        // its lock and skipped while a loaded interpreter is still held; onDestroy nulls it, so
        // each new instance reloads.
        synchronized(CutoutEngine) {
            if (CutoutEngine.interpreter == null) {
                try {
                    // Memory-maps the model from the APK asset at its start offset and declared
                    // length. openFd needs the asset stored uncompressed, and any failure in this
                    // block is swallowed, leaving the interpreter null.
                    val model = assets.openFd("selfie_segmenter.tflite").use { descriptor ->
                        FileInputStream(descriptor.fileDescriptor).use { stream -> stream.channel
                            .map(FileChannel.MapMode.READ_ONLY, descriptor.startOffset, descriptor.declaredLength) }
                    }
                    val inter = Interpreter(model)
                    val outShape = inter.getOutputTensor(0).shape()
                    // The last dimension of the first output tensor is taken as the class count.
                    // For example, a shape [1, 256, 256, 2] gives 2.
                    CutoutEngine.numClasses = outShape[outShape.size - 1]
                    CutoutEngine.interpreter = inter
                } catch (e: Exception) {}
            }
        }

        // Back follows the same path as the system back gesture. Upload and the empty-state area
        // both open the photo picker.
        binding.btnBack.setOnClickListener { onBackRequested() }
        binding.btnUpload.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.btnExport.setOnClickListener { viewModel.requestExport() }
        binding.btnCutout.setOnClickListener { handleCutoutAction() }

        // Each canvas callback below forwards its arguments unchanged to the matching view-model
        // method.
        binding.canvasView.onPlayerMoved = { dx, dy -> viewModel.movePlayer(dx, dy) }
        binding.canvasView.onPlayerSelected = { viewModel.selectPlayer() }
        binding.canvasView.onClearSelection = { viewModel.clearSelection() }
        binding.canvasView.onPlayerDeleted = { viewModel.deletePlayer() }
        binding.canvasView.onPlayerPinchScaled = { factorDelta -> viewModel.scalePlayer(factorDelta) }
        binding.canvasView.onPlayerTransformChanged = { newScale, newRotation, newFlipHorizontal ->
            viewModel.transformPlayer(newScale, newRotation, newFlipHorizontal)
        }

        binding.canvasView.onHeadphonesSelected = { instanceId -> viewModel.selectHeadphones(instanceId) }
        binding.canvasView.onHeadphonesMoved = { instanceId, x, y -> viewModel.moveHeadphones(instanceId, x, y) }
        binding.canvasView.onHeadphonesDeleted = { instanceId -> viewModel.deleteHeadphones(instanceId) }
        binding.canvasView.onHeadphonesTransformChanged = { instanceId, newScale, newRotation, newFlipHorizontal ->
            viewModel.transformHeadphones(instanceId, newScale, newRotation, newFlipHorizontal)
        }
        // This pinch callback carries no instance id, so the target comes from selectedHeadphones.
        // That may fall back to the first headphones in the list, and with no headphones present
        // the pinch is ignored.
        binding.canvasView.onHeadphonesPinchScaled = { factorDelta ->
            val (_, headphones) = selectedHeadphones()
            if (headphones != null) viewModel.scaleHeadphones(headphones.id, factorDelta)
        }

        binding.canvasView.onCableEndMoved = { instanceId, dx, dy -> viewModel.moveCableEnd(instanceId, dx, dy) }
        binding.canvasView.onCableEndDragFinished = { instanceId, xRatio, yRatio, straightenRatio ->
            viewModel.finishCableEndDrag(instanceId, xRatio, yRatio, straightenRatio)
        }

        binding.canvasView.onCableGrabStarted = { instanceId, isFrozen -> viewModel.startCableGrab(instanceId, isFrozen) }
        binding.canvasView.onCableGrabMoved = { instanceId, dx, dy -> viewModel.moveCableGrab(instanceId, dx, dy) }
        binding.canvasView.onCableGrabEnded = { instanceId, isFrozen -> viewModel.endCableGrab(instanceId, isFrozen) }

        binding.canvasView.onCableJointMoved = { instanceId, factor -> viewModel.moveCableJoint(instanceId, factor) }
        binding.canvasView.onCableJointReset = { instanceId -> viewModel.resetCableJoint(instanceId) }
        binding.canvasView.onCableTouched = { notifyCableTouched -> viewModel.touchCable(notifyCableTouched) }
        binding.canvasView.onStickerSelected = { instanceId -> viewModel.selectSticker(instanceId) }
        binding.canvasView.onStickerDeleted = { instanceId -> viewModel.deleteSticker(instanceId) }
        binding.canvasView.onStickerMoved = { instanceId, dx, dy -> viewModel.moveSticker(instanceId, dx, dy) }
        // Unlike the other sticker callbacks, the pinch carries no id and applies to whichever
        // sticker the view model has selected.
        binding.canvasView.onStickerPinchScaled = { factorDelta -> viewModel.scaleSelectedSticker(factorDelta) }
        binding.canvasView.onStickerTransformChanged = { instanceId, newScale, newRotation ->
            viewModel.transformSticker(instanceId, newScale, newRotation)
        }

        // The Compose content is disposed when the view tree's lifecycle is destroyed, not when
        // the view is detached.
        binding.composeBottomPanel.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Seeded with the current state so the first composition has data before any exposedState
        // emission arrives.
        uiState = mutableStateOf(viewModel.state)
        val density = resources.displayMetrics.density
        binding.composeBottomPanel.setContent { ComposePanelContent(uiState, this, density).invoke(currentComposer, 0) }

        // When the sheet's bottom edge moves, the empty-state view is shifted by the opposite
        // amount. For example, a bottom moving from 1800 to 1700 gives translationY 100. The first
        // layout (oldBottom 0) and unchanged bottoms are skipped. The value is set rather than
        // added, so it reflects only the latest change.
        binding.layoutBottomSheet.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom -> if (oldBottom != 0 && bottom - oldBottom != 0) binding.layoutEmptyState.translationY = -(bottom - oldBottom).toFloat() }

        binding.composeBannerOverlay.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val state = viewModel.state
        linkOverlayState = mutableStateOf(LinkOverlayState(state.clipboardCandidate, state.isImportSheetShown, state.importInputText))
        binding.composeBannerOverlay.setContent { BannerOverlayContent(linkOverlayState, this).invoke(currentComposer, 0) }

        binding.tvPanelPlayer.setOnClickListener { viewModel.updateState { it.copy(selectedTab = MusicPanelKind.PLAYER) } }
        // The song tab checks the clipboard before switching, so a copied link can be offered as
        // the tab opens.
        binding.tvPanelSong.setOnClickListener { importFromClipboard(); viewModel.updateState { it.copy(selectedTab = MusicPanelKind.SONG) } }
        binding.tvPanelHeadphones.setOnClickListener { viewModel.updateState { it.copy(selectedTab = MusicPanelKind.HEADPHONES) } }
        binding.tvPanelSticker.setOnClickListener { viewModel.updateState { it.copy(selectedTab = MusicPanelKind.STICKER) } }
        binding.tvPanelLive.setOnClickListener { viewModel.updateState { it.copy(selectedTab = MusicPanelKind.LIVE) } }
        binding.layoutEmptyState.setOnClickListener { pickImageLauncher.launch("image/*") }
        // Opening the import sheet only sets a state flag; the overlay shows it once the state
        // reaches linkOverlayState.
        binding.btnLinkImport.setOnClickListener { viewModel.updateState { it.copy(isImportSheetShown = true) } }

        // The callback is created enabled and tied to this activity's lifecycle, so it is removed
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        // Every emission goes to MusicStateObserver kind 3 (canvas, both Compose states, the views
        // and the import toasts); the observer is active only while the activity is started.
        viewModel.exposedState.observe(this, FunctionObserver(MusicStateObserver(this, 3)))
        // Each export request (the toolbar button, a granted permission) runs the export: a live
        // photo in live mode, else the still image.
        viewModel.exportRequests.observe(this) { if (it > 0) MusicViewClickListener(this, 2).onClick(binding.btnExport) }
        // Restore runs last, after the observers above are registered, so the restored photo's
        // state update is observed.
        restoreMusicDraftIfNeeded()
    }

    /**
     * Returns an empty string when there is no clipboard service, no clip, no items or no text in
     * the first item. Only the first item is read.
     */
    fun readClipboardText(): String {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
        return clipboard.primaryClip?.let { clip -> if (clip.itemCount == 0) "" else clip.getItemAt(0).text?.toString().orEmpty() }.orEmpty()
    }

    /**
     * Back closes one layer at a time: any open picker first (all three flags cleared together),
     * then the sticker edit panel, and only then leaves for the home screen.
     */
    fun onBackRequested() {
        val state = viewModel.state
        if (state.showPlayerStylePicker || state.showHeadphonesStylePicker || state.showStickerPicker) {
            viewModel.updateState { it.copy(showPlayerStylePicker = false, showHeadphonesStylePicker = false, showStickerPicker = false) }
        } else if (state.showStickerEditPanel) {
            viewModel.updateState { it.copy(showStickerEditPanel = false) }
        } else {
            // Brings an existing home activity forward without animation and asks it to skip its
            // splash. This activity is not finished, so it stays in the task.
            val intent = Intent(this, DotHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("extra_skip_splash", true)
            startActivity(intent)
            // Zero for both animations removes the transition.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The action is chosen from the state. With no photo, or with a cutout already running,
     * nothing happens. An existing cutout is shown or hidden. Otherwise a new cutout is started.
     */
    fun handleCutoutAction() {
        val state = viewModel.state
        val action = if (state.photo != null && !state.isSubjectCutoutProcessing) {
            if (state.subjectCutout != null) CutoutAction.ToggleVisibility else CutoutAction.StartProcessing
        } else {
            CutoutAction.None
        }
        when (action) {
            CutoutAction.None -> {}
            CutoutAction.ToggleVisibility -> viewModel.updateState { it.copy(showCutout = !it.showCutout) }
            CutoutAction.StartProcessing -> {
                // The photo is read again to get a non-null value for the job; the return only
                // guards the type.
                val photo = viewModel.state.photo ?: return
                importJob?.cancel()
                // The processing flag is set before the launch, so a second tap meanwhile resolves
                // to CutoutAction.None.
                viewModel.updateState { it.copy(isSubjectCutoutProcessing = true) }
                importJob = lifecycleScope.launch { SubjectCutoutJob(photo, this@MusicActivity, true).run() }
            }
        }
    }

    /**
     * Runs only when no photo is loaded. The draft is read on the IO dispatcher and handed to
     * RestoreDraftCoroutine on the main thread. onCreate and onResume both call this, so loads can
     * overlap, and RestoreDraftCoroutine checks again so a photo that arrived during the load is
     * kept.
     */
    fun restoreMusicDraftIfNeeded() {
        if (viewModel.state.photo != null) return
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = DraftStorage.loadDraft(this@MusicActivity, "music") ?: return@launch
            withContext(Dispatchers.Main) { RestoreDraftCoroutine(this@MusicActivity, bitmap).run() }
        }
    }

    /**
     * Releases the shared engine under the same lock used for loading: the segmenter is stopped
     * and dropped, and the interpreter closed and nulled. This also runs when the activity is
     * recreated, so the next instance's onCreate loads the model again.
     */
    override fun onDestroy() {
        importJob?.cancel()
        synchronized(CutoutEngine) {
            // The segmenter's type is only known at runtime, so it is stopped reflectively
            try { CutoutEngine.segmenter?.let { seg -> seg.javaClass.getMethod("stop").invoke(seg) } } catch (e: Exception) {}
            CutoutEngine.segmenter = null
            CutoutEngine.interpreter?.close()
            CutoutEngine.interpreter = null
        }
        super.onDestroy()
    }

    /**
     * setIntent makes later getIntent calls see the new intent. When recreateIfLanguageChanged
     * reports true, the draft restore is skipped.
     */
    override fun onNewIntent(intent: Intent) { super.onNewIntent(intent); setIntent(intent)
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return
        restoreMusicDraftIfNeeded() }

    override fun onResume() { super.onResume()
        // A true result from the language check ends onResume before any restore or clipboard
        // read.
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return
        restoreMusicDraftIfNeeded()
        // Clipboard import runs only with the song tab selected and no song set.
        val state = viewModel.state; val needsSong = state.songTitle.isEmpty(); val isSong = state.selectedTab == MusicPanelKind.SONG
        if (isSong && needsSong) importFromClipboard() }

    fun importFromClipboard() {
        // Here state holds the view model, not a MusicState; state.state is the current
        // MusicState.
        val text = readClipboardText(); val state = viewModel
        val candidate = MusicLinkDetector.findMusicLink(text)
        // No link in the clipboard clears any shown candidate.
        if (candidate == null) { state.updateState { s -> s.copy(clipboardCandidate = null) }; return }
        val dismissed = state.state.dismissedImportKeys
        // Dismissal is keyed by URL. A dismissed link leaves the current candidate, if any,
        // untouched.
        if (candidate.url in dismissed) return
        // Only a different URL triggers an update. Example: the same link read again on every
        // resume causes no state emission, while a new link replaces the old candidate.
        if (state.state.clipboardCandidate?.url != candidate.url) state.updateState { s -> s.copy(clipboardCandidate = candidate) }
    }

    /**
     * Snapshot the banner overlay draws from: the candidate link, whether the import sheet is
     * visible, and the import text being edited.
     */
    data class LinkOverlayState(@JvmField val candidate: MusicLinkCandidate?, @JvmField val visible: Boolean, @JvmField val draftUrl: String)
}
