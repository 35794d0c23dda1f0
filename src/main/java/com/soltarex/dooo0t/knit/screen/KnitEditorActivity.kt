/*
 * Runs the knit editor screen. It applies the saved language to the activity context, inflates the
 * view-binding layout, and connects the toolbar buttons, the canvas callbacks and a Compose bottom
 * sheet to small handler objects that each take the activity. Editing state lives in
 * KnitEditorViewModel, which observeKnitState and observeKnitEffect start following at the end of
 * onCreate. In onStop, when the view model is not dirty and its state has a preview bitmap, the
 * editor state is flattened into a KnitEditorSnapshot, turned into JSON with Gson and stored under
 * a fixed key. The preview cache file is then deleted if the model is dirty, or rewritten from the
 * draft preview if not. onCreate, onResume and onNewIntent reload the last cached image, and the
 * last two skip this when the activity is being recreated for a language change.
 */
package com.soltarex.dooo0t.knit.screen

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import com.soltarex.dooo0t.knit.databinding.ActivityKnitEditorBinding
import app.album.decode.StateReducerFunction
import export.StaticExportFlow
import app.media2.StaticImageImporter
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
import util.lazyGson
import app.knit.BrushStyle
import app.knit.ColorStyle
import app.knit2.KnitEditorSnapshot
import app.knit2.KnitEditorState
import app.knit2.PaintStrokeSnapshot
import app.knit2.PlacedMaterialSnapshot
import app.locale.EditPanelRecomposer
import storage.CounterStore
import app.paint.state.StrokeWrapper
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
    /**
     * Holds rendered bitmaps in cache and a texture loader. onDestroy recycles those bitmaps and
     * sets this field to null, so any later reader must handle null.
     */
    @JvmField var knitPreviewCache: ThreadRenderContext? = null
    @JvmField var pendingRestore = false
    /**
     * Set in onCreate from the saved language. onResume and onNewIntent compare it with the
     * current setting to decide whether to recreate the activity.
     */
    @JvmField var languageCode: String? = null

    /**
     * onStop reads previewBitmap from this field, not from the view model state, when it writes
     * the preview cache file.
     */
    @JvmField var draft = KnitEditorState()

    @JvmField val draftState: MutableState<KnitEditorState> = mutableStateOf(KnitEditorState())

    /**
     * The ViewModelProvider is scoped to this activity, so the same view model instance survives
     * configuration changes such as rotation.
     */
    val viewModel: KnitEditorViewModel by lazy {
        ViewModelProvider(this)[KnitEditorViewModel::class.java]
    }
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so a first access from two threads at once could
     * build two instances.
     */
    @JvmField val brushPresetsLazy: Lazy<StaticExportFlow> = lazy(LazyThreadSafetyMode.NONE) { KnitActivitySupplier(this, 0).invoke() as StaticExportFlow }
    @JvmField val imageImporterLazy: Lazy<StaticImageImporter> = lazy(LazyThreadSafetyMode.NONE) { KnitBedroomSupplier(this, 0).invoke() as StaticImageImporter }

    /**
     * Result launchers must be registered before the activity is started, which is why they are
     * created as field initialisers rather than later on demand.
     */
    @JvmField val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ResultDispatcher(this, 6)::onActivityResult)
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MultiResultHandler(this, 3)::onActivityResult)
    @JvmField val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchAdapter(this, 6)::onActivityResult)

    /**
     * The locale has to be applied here, before the activity's resources are built. Changing it
     * after onCreate would not affect strings that have already been inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = LanguageLoader.loadLanguage(newBase)
        // The configuration is copied so that the base context's own configuration is left
        // unchanged.
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language.code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is loaded again from the activity's context to record the code that this
        // instance was built with.
        languageCode = LanguageLoader.loadLanguage(this).code
        // Drawing edge to edge leaves system-bar padding to the insets listener attached below,
        // which is given the toolbar and bottom sheet layouts.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityKnitEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            EditorInsetsListener(binding.layoutToolbar, binding.layoutBottomSheet) { StateReducerFunction(10).invoke(it) },
        )
        // Registering with this activity as the lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, KnitBackPressCallback(this))

        binding.btnBack.setOnClickListener(KnitActionClickListener(this, 1))
        binding.btnUpload.setOnClickListener(KnitSecondaryClickListener(this, 0))
        binding.btnExport.setOnClickListener(KnitTertiaryClickListener(this, 0))
        binding.btnDraw.setOnClickListener(KnitActionClickListener(this, 2))
        binding.btnDone.setOnClickListener(KnitSecondaryClickListener(this, 1))
        binding.btnUndo.setOnClickListener(KnitTertiaryClickListener(this, 1))
        binding.btnRedo.setOnClickListener(KnitActionClickListener(this, 3))
        binding.layoutEmptyState.setOnClickListener(KnitActionClickListener(this, 0))

        // Tool views start hidden and are shown later, once the state observers apply the editor
        // state.
        KnitViewVisibility.hideToolViews(this)
        // The callback fires only when the sheet's top edge actually moves, and it receives the
        // new and old top. For example, a move from 800 to 600 passes (600, 800); a width-only
        // change passes nothing.
        binding.layoutBottomSheet.addOnLayoutChangeListener { _, _, top, _, _, _, oldTop, _, _ ->
            if (top != oldTop) CanvasOrEditorCallback(this, 2).invoke(top, oldTop)
        }
        // The composition is disposed only when the view tree's lifecycle is destroyed, so it
        // survives the sheet being detached and reattached.
        binding.composeBottomSheet.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.composeBottomSheet.setContent {
            KnitBottomSheetContent(this@KnitEditorActivity).invoke(currentComposer, 0)
        }

        // Each canvas event is routed to its own handler instance, which receives the activity so
        // it can reach the view model and the binding.
        binding.canvasView.onMaterialMoved = EditorCallbackAdapter(this, 2)
        binding.canvasView.onMaterialSelectionChanged = ActionDispatcher(this, 23)
        binding.canvasView.onMaterialTransformChanged = ThreadEditCallback(this, 1)
        binding.canvasView.onSelectedMaterialEditRequested = KnitEditorSupplier(this, 1)
        binding.canvasView.onSelectedMaterialDuplicateRequested = KnitActivitySupplier(this, 1)
        binding.canvasView.onSelectedMaterialDeleteRequested = KnitBedroomSupplier(this, 1)
        binding.canvasView.onFabricPhotoOffsetChanged = SlotDeleteOrScaleHandler(this, 1)
        binding.canvasView.onPaintEvent = CanvasActionHandler(this, 4)
        binding.canvasView.onStampIncremental = ViewActionCallback(this, 3)

        // The observers start after every view and callback is wired, so the first emitted state
        // finds the views ready.
        observeKnitState()
        observeKnitEffect()

        // Restores the last cached preview image, if there is one, into the freshly created views.
        KnitPreviewCache.restoreLastImage(this)
    }

    /**
     * super.onDestroy runs first, and cached bitmaps are then recycled explicitly to release their
     * pixel memory without waiting for garbage collection.
     */
    override fun onDestroy() {
        super.onDestroy()
        var draft = KnitEditorDefaults.defaultStyle

        knitPreviewCache?.run {
            // Bitmaps that are already recycled are skipped, because recycle is only meant for
            // live bitmaps.
            for (bitmap in cache.values) {
                if (!bitmap.isRecycled) bitmap.recycle()
            }
            cache.clear()
            textureLoader.clearCache()
        }
        knitPreviewCache = null
        CropContextHolder.cachedContext = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The old code is captured before setIntent, so the comparison uses the language this
        // instance was built with.
        val languageCode = languageCode
        setIntent(intent)
        // If the activity is being recreated for a new language, the restore is skipped, because
        // the new instance restores in its own onCreate.
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return
        KnitPreviewCache.restoreLastImage(this)
    }

    override fun onResume() {
        super.onResume()
        val languageCode = languageCode
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return
        KnitPreviewCache.restoreLastImage(this)
    }

    /**
     * The snapshot and the cache work run before super.onStop, while the view model and views are
     * still fully available.
     */
    override fun onStop() {
        val model = viewModel
        // A snapshot is written only when the model is not dirty and a preview exists. Otherwise
        // any earlier stored snapshot is left as it is.
        if (!model.dirty) {
            val state = model.state.value
            if (state.previewBitmap != null) {
                // Brush type and colour names are kept per stroke by the view model, in stroke
                // order; missing entries fall back to the default brush and no colour.
                val brushTypes = model.layerNames.toList()
                val brushColors = model.layerIds.toList()

                // Colour style is flattened to a type tag plus one name: "solid" carries only the
                // colour, "texture" only the texture, and a null style leaves all three null.
                val materialSnapshots = ArrayList(state.materials.map { material ->
                    val style = material.colorStyle
                    PlacedMaterialSnapshot(
                        material.id,
                        material.asset.name,
                        material.centerXRatio,
                        material.centerYRatio,
                        material.sizeRatio,
                        material.rotationDegrees,
                        when (style) {
                            is ColorStyle.SolidColorStyle -> "solid"
                            is ColorStyle.TextureStyle -> "texture"
                            else -> null
                        },
                        (style as? ColorStyle.SolidColorStyle)?.brushColor?.name,
                        (style as? ColorStyle.TextureStyle)?.texture?.name,
                        material.ownership.name,
                        material.attachedToFabricPhoto,
                    )
                })

                val strokeSnapshots = state.paintLayer?.strokes?.mapIndexed { index, stroke ->
                    val brush = stroke.stamp as? StrokeWrapper
                    // Each point becomes a two-element list [x, y], so a stroke through (1,2) and
                    // (3,4) is stored as [[1,2],[3,4]].
                    val points = ArrayList(stroke.points.map { point -> listOf(point.x, point.y) })
                    // Brush names are matched to strokes by index. With two stored names and three
                    // strokes, the third stroke gets the default brush type and a null colour. A
                    // missing paint layer gives an empty list.
                    PaintStrokeSnapshot(
                        points,
                        brushTypes.getOrElse(index) { BrushStyle.defaultType.name },
                        brushColors.getOrNull(index),
                        brush?.size ?: 0f,
                        brush?.strokeSize ?: 0f,
                    )
                } ?: emptyList()

                val cropRect = state.fabricPhotoCropRect
                // The crop is stored as [left, top, right, bottom]; null means no crop.
                val cropValues = cropRect?.let { listOf(it.left, it.top, it.right, it.bottom) }
                // The offset is stored as the pair [x, y].
                val offset = listOf(state.fabricPhotoOffset.x, state.fabricPhotoOffset.y)

                // Mask 1 keeps every argument and sets version 1.
                val snapshot = KnitEditorSnapshot(
                    state.fileName,
                    state.activePanel.name,
                    state.selectedCategory.name,
                    state.layoutMode.name,
                    state.selectedTemplateEntry.name,
                    state.selectedTemplateId.name,
                    state.selectedTemplateEffect.name,
                    state.templateSeedOffset,
                    state.stitchCount,
                    state.stitchSize,
                    materialSnapshots,
                    state.selectedMaterialId,
                    strokeSnapshots,
                    state.isDrawMode,
                    state.selectedBrushType.name,
                    state.selectedBrushCategory.name,
                    state.selectedBrushColor?.name,
                    state.drawUniformity,
                    state.drawSize,
                    state.drawGap,
                    model.bitmapKey.seed,
                    model.revision.version,
                    state.selectedFabricBackground.name,
                    state.selectedFabricBorderStyle.name,
                    state.selectedLaceBorderAsset.name,
                    cropValues,
                    state.fabricKnitBorderTextureId.name,
                    state.fabricPhotoBorderWidth,
                    offset,
                    1,
                )
                // If serialisation fails, the error is logged and an empty string is stored, so
                // the key is still overwritten.
                val json: String? = try {
                    lazyGson.value.toJson(snapshot)
                } catch (e: Exception) {
                    Logger2.errorThrowable("JsonExt", "toJson failed: " + e.message, e)
                    ""
                }
                // Writing to this fixed key replaces the previous snapshot each time.
                CounterStore.getInstance().putString("_knit_editor_snapshot", json ?: "")
            }
        }

        // A dirty model deletes the cached preview file, if it exists, so a later restore cannot
        // show an image that no longer matches the edits.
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
            // When the model is clean, the draft preview is written to the cache file. A null
            // preview is only logged, and any existing file is kept.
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
        // super.onStop is called last, after the snapshot and cache work has finished.
        super.onStop()
    }
}
