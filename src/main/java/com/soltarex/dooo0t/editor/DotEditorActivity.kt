/*
 * Hosts the dot editor screen. It wraps its context in the saved language, inflates the layout,
 * and connects the toolbar buttons, the canvas and four option panels (layout, background, dots,
 * live photo), so that user input becomes EditorAction values passed to the view model's onAction.
 * UI state and one-shot effects flow back through two coroutines launched on the lifecycle scope.
 * A saved draft is restored on create, on resume and on new intents unless a language change takes
 * over. Activity result launchers are registered as fields when the activity is constructed, and
 * the companion chooses which one to fire for an image target.
 */
package com.soltarex.dooo0t.editor

import app.album.media.IndexedAction
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.ActivityDotEditorBinding
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import com.soltarex.dooo0t.media.motion.BitmapUtils
import com.soltarex.dooo0t.media.motion.ExportResult
import dot.editor.state.EditorPanel
import app.editor.coroutines.ActivityLauncherSelector
import app.editor.coroutines.CropResultHandler
import app.editor.coroutines.DotClickListener
import app.editor.coroutines.DotPanelSelectedHandler
import app.editor.coroutines.DotPanelUnselectedHandler
import app.editor.coroutines.DotUiStateObserver
import app.editor.coroutines.EditorFactory
import app.editor.coroutines.EditorValueProvider
import app.editor.coroutines.ColorPickerBinder
import app.editor.coroutines.ImagePickResultHandler
import app.editor.coroutines.EditorCallbackAdapter
import app.editor.coroutines.MediaPickResultHandler
import app.editor.coroutines.observeDotEffects
import app.editor.coroutines.PlaybackLauncher
import app.editor.coroutines.restoreDotDraftIfNeeded
import app.editor.coroutines.PanelVisibility
import export.StaticExportFlow
import app.album.decode.ClickHandler
import controls.PopupHelper
import dot.editor.state.EditorAction
import i18n.LanguageLoader
import app.locale.EditPanelRecomposer
import app.crop.provider.CanvasOrEditorCallback
import app.image.ImageTarget
import app.image.TargetHolder
import app.media2.StaticImageImporter
import app.insets.EditorInsetsListener
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import controls.BgOptionClick
import controls.BgSizeSeek
import controls.BgToggleClick
import controls.DotActionClick
import controls.DotFocusListener
import controls.DotOpacitySeek
import controls.DotOptionClick
import controls.DotPaddingSeek
import controls.DotSizeSeek
import controls.DotTextWatcher
import controls.LayoutScaleSeek
import controls.LivePhotoOptionClick
import controls.LivePhotoStepClick
import controls.LivePhotoToggleClick
import editor.panel.EditorPanelTabItem
import editor.panel.EditorPanelTabState
import editor.panel.TabSelectionListener

class DotEditorActivity : AppCompatActivity() {

    // ViewModel
    val viewModel: DotEditorViewModel by lazy(PlaybackLauncher(this, 0) as () -> DotEditorViewModel)

    // 视图绑定
    lateinit var binding: ActivityDotEditorBinding

    // 动图导出对象
    @JvmField var brataVio: ExportResult? = null

    // 多背景轮播候选位图列表（在 onDestroy 中回收）
    @JvmField var bitmaps: List<Bitmap> = emptyList()

    // 原始图片 URI
    @JvmField var imageUri: Uri? = null

    // 弹窗引用（确保在 onDestroy 中可释放）
    @JvmField var dialog: AlertDialog? = null

    // 当前界面语言代码，用于判断语言是否已切换
    @JvmField var currentLanguage: String? = null

    // 耗时操作协程引用（onDestroy 中取消）
    @JvmField var job: Job? = null

    // 延迟初始化（首次访问时才创建）
    @JvmField val motionLazy: Lazy<StaticExportFlow> = lazy(LazyThreadSafetyMode.NONE, EditorFactory(this, 0) as () -> StaticExportFlow)
    /**
     * Both lazies above use NONE mode, which skips synchronization and so holds only while their
     * first access happens on a single thread.
     */
    @JvmField val helperLazy: Lazy<StaticImageImporter> = lazy(LazyThreadSafetyMode.NONE, EditorValueProvider(this, 0) as () -> StaticImageImporter)
    /**
     * Unlike the two above, this one uses the default synchronized lazy mode.
     */
    @JvmField val settingsLazy = lazy(IndexedAction(9))

    /**
     * Launchers are registered in field initializers, before the activity reaches STARTED, as the
     * activity result API requires; registering later throws.
     */
    @JvmField val mainImagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ImagePickResultHandler(this, 0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    // 背景图选择器
    @JvmField val backgroundImagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), CropResultHandler(this, 0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    // vivo 平台专用图片选择器（使用 Intent.ACTION_PICK）
    @JvmField val vivoImagePicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaPickResultHandler(this, 0) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /**
     * This uses the same handler class as the main picker, but it is constructed with index 1 and
     * typed for an ActivityResult instead of a Uri.
     */
    @JvmField val exportLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickResultHandler(this, 1) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /**
     * This is the CropResultHandler counterpart with index 1, receiving a full ActivityResult from
     * a started activity.
     */
    @JvmField val eyedropperLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultHandler(this, 1) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    // 动态权限请求
    @JvmField val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MediaPickResultHandler(this, 1) as androidx.activity.result.ActivityResultCallback<Boolean>)


    /**
     * This runs before onCreate, so building the base context from a copied configuration with the
     * saved language tag makes every resource lookup in this activity use that language, and the
     * incoming context's configuration is left unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = LanguageLoader.loadLanguage(newBase)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language.code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The recorded code is later passed to recreateIfLanguageChanged in onResume and
        // onNewIntent, so a language switch made elsewhere can be detected.
        currentLanguage = LanguageLoader.loadLanguage(this).code

        // 沉浸式边到边
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 初始化视图绑定
        binding = ActivityDotEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 注册返回键处理
        onBackPressedDispatcher.addCallback(this, DotEditorExitBackPressCallback(this))

        // 工具栏与底部面板的系统栏边距
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            EditorInsetsListener(binding.layoutToolbar, binding.layoutBottomSheet) { false },
        )

        // 顶部按钮与画布交互
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.uploadButton.setOnClickListener(ClickHandler(this, 10))
        binding.exportButton.setOnClickListener(DotClickListener(this, 1))
        binding.canvasView.setOnClickListener(DotClickListener(this, 0))
        // The adapter is cast to the (Float, Float, TargetSide) function shape that
        // onManualDotAdded expects, and the cast fails at runtime if the adapter is not a
        // three-argument function.
        binding.canvasView.onManualDotAdded = EditorCallbackAdapter(this, 1) as (Float, Float, app.dots.TargetSide) -> Unit

        // 点阵面板
        val dotPanel = binding.dotPanel
        // Each panel forwards its actions straight to the view model, so the panel listeners below
        // only need to build an EditorAction and invoke this callback.
        dotPanel.onSelectionChanged = viewModel::onAction
        val dotBinding = dotPanel.binding
        dotBinding.shapeRow.setOnClickListener(DotOptionClick(dotPanel, 0))
        dotBinding.btnDotAction.setOnClickListener(DotActionClick(dotPanel, 0))
        val editDotValue = dotBinding.charInput
        editDotValue.addTextChangedListener(DotTextWatcher(dotPanel))
        editDotValue.onFocusChangeListener = DotFocusListener()
        dotBinding.sizeSlider.setOnSeekBarChangeListener(DotSizeSeek(dotPanel))
        dotBinding.varianceSlider.setOnSeekBarChangeListener(DotOpacitySeek(dotPanel))
        dotBinding.countSlider.setOnSeekBarChangeListener(DotPaddingSeek(dotPanel))
        dotBinding.distributionRow.setOnClickListener(DotOptionClick(dotPanel, 1))
        dotBinding.btnDotActionAlt.setOnClickListener(DotActionClick(dotPanel, 1))
        // Undo goes through onSelectionChanged rather than through the view model directly, so
        // replacing that callback also reroutes undo.
        dotBinding.btnDotExtra.setOnClickListener { dotPanel.onSelectionChanged?.invoke(EditorAction.UndoManualDot.INSTANCE) }

        // 布局面板
        val layoutPanel = binding.layoutPanel
        layoutPanel.onSelectionChanged = viewModel::onAction
        val layoutBinding = layoutPanel.binding
        // The popup lists labels in the same order as directions. The first lambda marks the entry
        // equal to the current direction as checked, and the second maps the chosen index back to
        // a direction and sends SelectLayoutDirection.
        layoutBinding.directionRow.setOnClickListener {
            PopupHelper.showPopup(
                layoutPanel, layoutBinding.directionRow, ArrayList(layoutPanel.directions.map(layoutPanel::getDirectionLabel)),
                { index: Int -> layoutPanel.directions[index] == layoutPanel.direction },
                { index: Int -> layoutPanel.onSelectionChanged?.invoke(EditorAction.SelectLayoutDirection(layoutPanel.directions[index])) },
            )
        }
        layoutBinding.ratioAnchor.setOnClickListener(ClickHandler(layoutPanel, 12))
        // Apply sends a crop request for the main image instead of changing layout values itself.
        layoutBinding.applyButton.setOnClickListener { layoutPanel.onSelectionChanged?.invoke(EditorAction.RequestMainImageCrop.INSTANCE) }
        layoutBinding.ratioSlider.setOnSeekBarChangeListener(LayoutScaleSeek(layoutPanel))

        // 背景面板
        val backgroundPanel = binding.backgroundPanel
        backgroundPanel.onColorSelected = viewModel::onAction
        val backgroundBinding = backgroundPanel.binding
        backgroundBinding.backgroundTypeRow.setOnClickListener(BgOptionClick(backgroundPanel, 0))
        backgroundBinding.solidSwatch.setOnClickListener(BgToggleClick(backgroundPanel, 0))
        // The picker opens on the current stripeColor1 and reports the picked color as
        // UpdateStripeColor1, while the second swatch is wired through BgOptionClick instead.
        backgroundBinding.stripeSwatch1.setOnClickListener { backgroundPanel.showColorPicker(backgroundPanel.stripeColor1) { color -> backgroundPanel.onColorSelected?.invoke(EditorAction.UpdateStripeColor1(color)) } }
        backgroundBinding.stripeSwatch2.setOnClickListener(BgOptionClick(backgroundPanel, 1))
        backgroundBinding.stripeWidthSlider.setOnSeekBarChangeListener(BgSizeSeek(backgroundPanel))
        backgroundBinding.photoLayout.setOnClickListener(BgToggleClick(backgroundPanel, 1))
        // Background photo picking and eyedropper requests are routed back to handlers built on
        // this activity, which owns the result launchers.
        backgroundPanel.onPickBackgroundPhoto = EditorFactory(this, 1) as () -> Unit
        backgroundPanel.onEyedropperRequest = ColorPickerBinder(this, 1) as ((Int) -> Unit) -> Unit

        // 实况照片面板
        val livePhotoPanel = binding.livePhotoPanel
        livePhotoPanel.onSelectionChanged = viewModel::onAction
        val livePhotoBinding = livePhotoPanel.binding
        livePhotoBinding.rowLiveSwitch.setOnClickListener(LivePhotoOptionClick(livePhotoPanel, 0))
        livePhotoBinding.btnLivePreview.setOnClickListener(LivePhotoStepClick(livePhotoPanel, 0))
        livePhotoBinding.rowOriginalLiveSwitch.setOnClickListener(LivePhotoToggleClick(livePhotoPanel, 0))
        livePhotoBinding.rowLiveMode.setOnClickListener(LivePhotoOptionClick(livePhotoPanel, 1))
        livePhotoBinding.btnIntervalInc.setOnClickListener(LivePhotoStepClick(livePhotoPanel, 1))
        livePhotoBinding.btnIntervalDec.setOnClickListener(LivePhotoToggleClick(livePhotoPanel, 1))
        binding.livePhotoPanel.onPreviewRequest = PlaybackLauncher(this, 1) as () -> Unit

        // 底部面板尺寸变化监听
        binding.layoutBottomSheet.addOnLayoutChangeListener { _, _, top, _, _, _, oldTop, _, _ ->
            if (top != oldTop) CanvasOrEditorCallback(this, 1).invoke(top, oldTop)
        }

        // 面板标签页：按当前面板标记选中项
        val tabLayout = binding.tabLayout
        // The active panel is read once here to mark the initial tab, and later changes arrive
        // through the tab listener and the state observer.
        val currentPanel = viewModel.uiState.value.activePanel
        val tabItems = listOf(
            EditorPanelTabItem<EditorPanel>(R.string.dot_tab_layout, currentPanel == EditorPanel.LAYOUT, EditorPanel.LAYOUT),
            EditorPanelTabItem<EditorPanel>(R.string.dot_tab_background, currentPanel == EditorPanel.BACKGROUND, EditorPanel.BACKGROUND),
            EditorPanelTabItem<EditorPanel>(R.string.dot_tab_dots, currentPanel == EditorPanel.DOTS, EditorPanel.DOTS),
            EditorPanelTabItem<EditorPanel>(R.string.dot_tab_live, currentPanel == EditorPanel.LIVE, EditorPanel.LIVE),
        )
        val tabState = EditorPanelTabState(tabItems)
        val onTabSelected = DotPanelSelectedHandler(this)
        val onTabUnselected = DotPanelUnselectedHandler(this)
        // Clearing listeners and tabs first leaves exactly the four tabs below and the single
        // listener added after them, even on a TabLayout that already holds some.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        for (item in tabItems) {
            // Tabs are added unselected and in tabItems order, so a tab's position equals its
            // index in tabItems.
            tabLayout.addTab(tabLayout.newTab().setText(item.titleRes), false)
        }
        // The listener is attached only after every tab exists, so the select() call below goes
        // through it.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(tabState, onTabSelected, onTabUnselected))
        // 没有选中项时默认选中第一个标签
        val selectedIndex = tabItems.indexOfFirst { it.selected }.takeIf { it >= 0 }
        tabLayout.getTabAt(selectedIndex ?: 0)?.select()
        // Panel visibility is also applied directly from the current state rather than being left
        // to the tab listener alone.
        PanelVisibility.applyModeVisibility(this, viewModel.uiState.value.activePanel)

        // 观察界面状态
        lifecycleScope.launch { DotUiStateObserver(this@DotEditorActivity).observe() }

        // 观察一次性事件
        lifecycleScope.launch { observeDotEffects() }

        // This is the same restore call made in onResume and onNewIntent, and here it runs only
        // after all wiring is done and both observers are launched.
        restoreDotDraftIfNeeded()
    }

    /**
     * The dialog is dismissed before super.onDestroy so that it is not left attached to a window
     * being destroyed, and the remaining cleanup runs afterwards.
     */
    override fun onDestroy() {
        // 释放弹窗
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        // 取消正在执行的耗时操作
        job?.cancel()
        job = null

        // 清理预览位图与静态引用，避免内存泄漏
        binding.canvasView.livePreviewBitmap = null
        // After recycling, the list is replaced with an empty one so no later code can reach or
        // recycle the same bitmaps again.
        BitmapUtils.recycleAll(bitmaps)
        bitmaps = emptyList()
        // Checking isInitialized avoids creating the export flow just to release it.
        if (motionLazy.isInitialized()) {
            motionLazy.value.releaseBitmap()
        }
        // 清理裁剪上下文引用
        CropContextHolder.cachedContext = null
    }

    /**
     * setIntent replaces the stored intent, so later getIntent calls return this new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // When recreateIfLanguageChanged returns true, the method stops here and no draft is
        // restored by this instance.
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, currentLanguage)) return
        restoreDotDraftIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // This is the same language check as in onNewIntent, run each time the activity returns to
        // the foreground.
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, currentLanguage)) return
        restoreDotDraftIfNeeded()
    }

    /**
     * The companion lets code that only holds a DotEditorActivity reference open the picker that
     * matches a given target.
     */
    companion object {
        /**
         * 按目标打开图片选择器
         */
        fun launchImagePicker(activity: DotEditorActivity, holder: TargetHolder): Unit {
            // vivo 平台的主图使用 Intent.ACTION_PICK 替代默认的 GetContent 通道
            if (holder.target == ImageTarget.MAIN_IMAGE && Build.MANUFACTURER.lowercase(Locale.ROOT) == "vivo") {
                val intent = Intent(Intent.ACTION_PICK).apply { setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*") }
                activity.vivoImagePicker.launch(intent)
            } else {
                // In every other case, the selector maps the target to a String-input launcher,
                // and a null result means no picker is opened.
                val launcher = ActivityLauncherSelector(activity, 0).invoke(holder.target) as ActivityResultLauncher<String>?
                launcher?.launch("image/*")
            }
        }
    }

}
