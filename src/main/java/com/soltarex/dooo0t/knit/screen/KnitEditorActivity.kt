package com.soltarex.dooo0t.knit.screen

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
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
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import com.soltarex.dooo0t.knit.databinding.ActivityKnitEditorBinding
import app.album.decode.StateReducerFunction
import app.brush.BrushPresets
import app.callback2.ActionDispatcher
import app.callback2.SlotDeleteOrScaleHandler
import app.callback2.ViewActionCallback
import app.crop.provider.CanvasActionHandler
import app.crop.provider.CanvasOrEditorCallback
import app.dispatch2.DispatchAdapter
import app.dispatch2.MultiResultHandler
import app.dispatch2.ResultDispatcher
import app.editor.coroutines.EditorCallbackAdapter
import app.insets.EditorInsetsListener
import app.json.JsonHolder
import app.knit.BrushStyle
import app.knit.MaterialFill
import app.knit2.KnitEditorSnapshot
import app.knit2.KnitEditorState
import app.knit2.PaintStrokeSnapshot
import app.knit2.PlacedMaterialSnapshot
import app.locale.EditPanelRecomposer
import app.material.KnitMaterials
import app.store.PreferenceStore
import app.stroke.texture.TextureStrokeLayer
import app.view.LayoutChangeListener
import i18n.LanguageLoader
import knit.KnitActionClickListener
import knit.KnitActivitySupplier
import knit.KnitBedroomSupplier
import knit.KnitBottomSheetContent
import knit.KnitEditorDefaults
import knit.KnitEditorSupplier
import knit.KnitPreviewCache
import knit.KnitSecondaryClickListener
import knit.observeKnitEffect
import knit.observeKnitState
import knit.KnitTertiaryClickListener
import knit.KnitViewVisibility
import knit.texture.ThreadEditCallback
import knit.texture.ThreadRenderContext
import log.Logger2
import kotlinx.coroutines.launch
import java.util.Locale

class KnitEditorActivity : AppCompatActivity() {

    companion object {
        const val defaultMode = 0
    }

    lateinit var binding: ActivityKnitEditorBinding
    var renderContext: ThreadRenderContext? = null
    var pendingRestore = false
    var languageCode: String? = null

    var draft = KnitEditorState()
        private set

    val draftState: MutableState<KnitEditorState> = mutableStateOf(KnitEditorState())

    val viewModel: KnitEditorViewModel by lazy {
        ViewModelProvider(this)[KnitEditorViewModel::class.java]
    }
    /**
     * The NONE lazies are only touched from the main thread. onDestroy checks isInitialized so it
     * never builds presets just to release them.
     */
    val brushPresets: Lazy<BrushPresets> = lazy(LazyThreadSafetyMode.NONE) { BrushPresets(this) }
    val materials: Lazy<KnitMaterials> = lazy(LazyThreadSafetyMode.NONE) { KnitMaterials(this) }

    /**
     * These launchers are created as property initializers so they are registered before the
     * activity reaches STARTED, which registerForActivityResult requires.
     */
    val pickContentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), MultiResultHandler(this, 6))
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultDispatcher(this, 3))
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchAdapter(this, 6))

    /**
     * The saved language is applied to the base context before any resources are read, so every
     * string in this activity uses that locale. The configuration is copied so the incoming
     * context stays unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = LanguageLoader.loadLanguage(newBase)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language.code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This code is kept so onResume and onNewIntent can tell whether the language changed
        // while the activity was in the background.
        languageCode = LanguageLoader.loadLanguage(this).code
        // The content draws edge to edge, and the insets listener below pads the toolbar and
        // bottom sheet.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityKnitEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            EditorInsetsListener(binding.layoutToolbar, binding.layoutBottomSheet, StateReducerFunction(10)),
        )
        onBackPressedDispatcher.addCallback(this, KnitBackPressCallback(this))

        binding.btnBack.setOnClickListener(KnitActionClickListener(this, 1))
        binding.btnUpload.setOnClickListener(KnitSecondaryClickListener(this, 0))
        binding.btnExport.setOnClickListener(KnitTertiaryClickListener(this, 0))
        binding.btnDraw.setOnClickListener(KnitActionClickListener(this, 2))
        binding.btnDone.setOnClickListener(KnitSecondaryClickListener(this, 1))
        binding.btnUndo.setOnClickListener(KnitTertiaryClickListener(this, 1))
        binding.btnRedo.setOnClickListener(KnitActionClickListener(this, 3))
        binding.layoutEmptyState.setOnClickListener(KnitActionClickListener(this, 0))

        KnitViewVisibility.hideToolViews(this)
        binding.layoutBottomSheet.addOnLayoutChangeListener(LayoutChangeListener(CanvasOrEditorCallback(this, 2)))
        // The compose content stays alive until the view tree's lifecycle is destroyed.
        binding.composeBottomSheet.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.composeBottomSheet.setContent {
            KnitBottomSheetContent(this@KnitEditorActivity)
        }

        binding.canvasView.setOnMaterialMoved(EditorCallbackAdapter(this, 2))
        binding.canvasView.setOnMaterialSelectionChanged(ActionDispatcher(this, 23))
        binding.canvasView.setOnMaterialTransformChanged(ThreadEditCallback(this, 1))
        binding.canvasView.setOnSelectedMaterialEditRequested(KnitEditorSupplier(this, 1))
        binding.canvasView.setOnSelectedMaterialDuplicateRequested(KnitActivitySupplier(this, 1))
        binding.canvasView.setOnSelectedMaterialDeleteRequested(KnitBedroomSupplier(this, 1))
        binding.canvasView.setOnFabricPhotoOffsetChanged(SlotDeleteOrScaleHandler(this, 1))
        binding.canvasView.setOnPaintEvent(CanvasActionHandler(this, 4))
        binding.canvasView.setOnStampIncremental(ViewActionCallback(this, 3))

        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        observeKnitState()
        observeKnitEffect()

        KnitPreviewCache.restoreLastImage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        var draft = KnitEditorDefaults.defaultStyle

        if (brushPresets.isInitialized()) {
            brushPresets.value.releaseBitmap()
        }

        renderContext?.run {
            // Already recycled bitmaps are skipped. The cache is then cleared so it holds no
            // recycled bitmaps.
            for (bitmap in bitmapCache.values) {
                if (!bitmap.isRecycled) bitmap.recycle()
            }
            bitmapCache.clear()
            textureLoader.release()
        }
        renderContext = null
        // The shared crop context is cleared so it does not outlive this activity.
        CropContextHolder.cachedContext = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The code is read before setIntent. If the language changed, the activity is recreated
        // and the restore is skipped.
        val languageCode = languageCode
        setIntent(intent)
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return
        KnitPreviewCache.restoreLastImage(this)
    }

    override fun onResume() {
        super.onResume()
        val languageCode = languageCode
        // The restore runs on every resume unless a language change is recreating the activity.
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return
        KnitPreviewCache.restoreLastImage(this)
    }

    override fun onStop() {
        val model = viewModel
        // A snapshot is written only for an unchanged session that has a preview bitmap; otherwise
        // the previously stored snapshot is left as it is.
        if (!model.dirty) {
            val state = model.uiState.value
            if (state.previewBitmap != null) {
                // Both id counters are saved so ids handed out after a restore continue past the
                // saved ones instead of colliding with them.
                val materialIdSeed = model.materialIdCounter.value
                val strokeIdSeed = model.strokeCounter.value
                val brushTypes = model.strokeBrushTypes.toList()
                val strokeTextures = model.strokeTextures.toList()

                // Fill is flattened to a type tag plus one name: "solid" carries only colorName,
                // "texture" carries only textureName, and a null fill leaves all three null.
                val materialSnapshots = state.placedMaterials.map { material ->
                    val fill = material.fill
                    val fillType = when (fill) {
                        null -> null
                        is MaterialFill.Solid -> "solid"
                        is MaterialFill.Texture -> "texture"
                    }
                    val colorName = (fill as? MaterialFill.Solid)?.color?.name
                    val textureName = (fill as? MaterialFill.Texture)?.texture?.name
                    PlacedMaterialSnapshot(
                        material.id,
                        material.type.name,
                        material.x,
                        material.y,
                        material.scale,
                        material.rotation,
                        fillType,
                        colorName,
                        textureName,
                        material.category.name,
                        material.selected,
                    )
                }

                // Missing per-stroke brush types fall back to the default brush; missing textures stay null.
                val strokeSnapshots = state.paintState?.strokes?.mapIndexed { index, stroke ->
                    val brushType = brushTypes.getOrElse(index) { BrushStyle.defaultType.name }
                    // The brush type and texture lists are matched to strokes by position, so they
                    // must stay in stroke order.
                    val texture = strokeTextures.getOrNull(index)
                    val textureLayer = stroke.brush as? TextureStrokeLayer
                    val points = stroke.points.map { point -> listOf(point.x, point.y) }
                    val brush = stroke.brush
                    // Texture strokes store their base intensity rather than the value the brush
                    // reports.
                    val intensity = if (textureLayer != null) textureLayer.baseIntensity else brush.intensity()
                    PaintStrokeSnapshot(points, brushType, texture, brush.size, intensity)
                } ?: emptyList()

                val cropRect = state.cropRect
                // The crop is stored as [left, top, right, bottom], for example [0, 0, 100, 50];
                // null means no crop.
                val cropValues = if (cropRect != null) {
                    listOf(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
                } else {
                    null
                }
                // The offset is stored as the pair [x, y].
                val offset = listOf(state.fabricPhotoOffset.x, state.fabricPhotoOffset.y)

                val snapshot = KnitEditorSnapshot(
                    state.imagePath,
                    state.editMode.name,
                    state.activePanel.name,
                    state.materialCategory.name,
                    state.drawBrush.name,
                    state.drawColor.name,
                    state.materialColor.name,
                    state.lastModified,
                    state.stitchCount,
                    state.stitchSize,
                    materialSnapshots,
                    state.brushText,
                    strokeSnapshots,
                    state.drawModeEnabled,
                    state.panelTab.name,
                    state.toolbarMode.name,
                    state.materialEditColor?.name,
                    state.drawSize,
                    state.drawGap,
                    state.drawUniformity,
                    materialIdSeed,
                    strokeIdSeed,
                    state.materialTexture.name,
                    state.threadTexture.name,
                    state.fabricTexture.name,
                    cropValues,
                    state.fabricScaleMode.name,
                    state.materialSize,
                    offset,
                    1,
                )
                // If serialization throws, the error is logged and an empty string is stored under
                // the snapshot key, so a stored value is either full JSON or empty.
                val json: String? = try {
                    JsonHolder.gson.value.toJson(snapshot)
                } catch (e: Exception) {
                    Logger2.error("JsonExt", "toJson failed: " + e.message, e)
                    ""
                }
                PreferenceStore.getInstance().putString("_knit_editor_snapshot", json ?: "")
            }
        }

        // When the session has changed, the cached preview file is deleted so the next launch does
        // not restore an outdated image.
        if (viewModel.dirty) {
            val cacheFile = KnitPreviewCache.getCacheFile(this)
            if (cacheFile.exists()) {
                cacheFile.delete()
                Logger2.debug(
                    "DemoApp" + "KnitRestore",
                    "clearKnitPreviewCache: \u5df2\u5220\u9664\u7f13\u5b58\u6587\u4ef6",
                )
            }
        } else {
            // This reads the activity's draft, not the view model state used for the snapshot
            // above.
            val preview = draft.previewBitmap
            if (preview == null) {
                Logger2.debug(
                    "DemoApp" + "KnitRestore",
                    "cacheKnitPreviewImageIfNeeded: previewBitmap \u4e3a\u7a7a\uff0c\u8df3\u8fc7\u7f13\u5b58",
                )
            } else {
                Logger2.debug(
                    "DemoApp" + "KnitRestore",
                    "cacheKnitPreviewImageIfNeeded: \u5f00\u59cb\u7f13\u5b58 " + preview.width + "x" + preview.height,
                )
                KnitPreviewCache.cacheImage(this, preview)
            }
        }
        super.onStop()
    }
}
