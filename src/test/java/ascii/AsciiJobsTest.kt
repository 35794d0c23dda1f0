package ascii

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import androidx.compose.ui.node.RootForTest
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.ascii.AsciiImageRenderer
import app.ascii.AsciiRenderConfig
import app.ascii.copy
import app.ascii.RenderPreset
import app.ascii.sticker.AsciiStickerItem
import app.ascii.sticker.StickerPresets
import app.ascii.sticker.StickerStore
import app.home.HomeSection
import ascii.AsciiJobs.answerPicker
import ascii.AsciiJobs.drag
import ascii.AsciiJobs.pictureUri
import ascii.AsciiJobs.tap
import ascii.AsciiJobs.text
import ascii.AsciiJobs.texts
import ascii.AsciiJobs.views
import ascii.AsciiJobs.waitFor
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.ascii.AsciiActivity
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity
import draft.DraftStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.AppStart
import java.io.File

/** The three ASCII jobs, each from the app's start: home deck → ASCII card → library (dooo0t://ascii). */
@RunWith(RobolectricTestRunner::class)
class AsciiJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A sticker saved earlier by the user ("Mine"), from a picture the test draws. */
    private fun savedSticker(title: String, config: AsciiRenderConfig = AsciiRenderConfig()): AsciiStickerItem =
        StickerStore.saveSticker(StickerStore(File(app.filesDir, "ascii_stickers")), AsciiJobs.picture(), title, AsciiJobs.picture(), config)

    @Test
    fun libraryFiltersPresetsAndMineAndAnItemOpensTheEditor() {
        val mine = savedSticker("Disc")
        val library = AppStart.open(HomeSection.ASCII) as AsciiLibraryActivity
        val hearts = library.getString(R.string.ascii_sticker_title_hearts)
        assertTrue(text(library, library.getString(R.string.ascii_library_material_tab)).isEnabled)
        assertFalse(text(library, library.getString(R.string.ascii_library_community_tab)).isEnabled)
        assertTrue(texts(library).containsAll(listOf(hearts, "Disc")))

        tap(library, library.getString(R.string.ascii_library_tab_mine))
        assertTrue("Disc" in texts(library))
        assertFalse(hearts in texts(library))
        tap(library, library.getString(R.string.ascii_library_tab_preset))
        assertTrue(hearts in texts(library))
        assertFalse("Disc" in texts(library))

        tap(library, library.getString(R.string.ascii_library_tab_mine))
        tap(library, "Disc")
        val editor = AppStart.follow(library) as AsciiActivity
        assertEquals(mine.id, editor.intent.getStringExtra("extra_ascii_sticker_id"))
        waitFor("the sticker's rendering") { editor.viewModel.uiState.value.renderedBitmap != null }
        assertEquals("Disc", editor.viewModel.uiState.value.sourceName)

        // Saved again, the sticker is written over itself: still one record, its id, the new charset.
        tap(editor, RenderPreset.BLOCK.name)
        waitFor("the block rendering") { editor.viewModel.uiState.value.config.characterSet == RenderPreset.BLOCK && !editor.viewModel.uiState.value.isRendering }
        tap(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        clickInCompose(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        val store = StickerStore(File(editor.filesDir, "ascii_stickers"))
        val config = File(store.directory, "${mine.id}/config.json")
        waitFor("the sticker saved in place") { runCatching { StickerStore.parseConfig(org.json.JSONObject(config.readText())).characterSet }.getOrNull() == RenderPreset.BLOCK }
        assertEquals(listOf(mine.id), store.loadRecords().map { (it as AsciiStickerItem).id })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun editorRendersAPickedImageAndSavesItAsASticker() {
        val library = AppStart.open(HomeSection.ASCII)
        val create = text(library, library.getString(R.string.ascii_library_create))
        // The label reads on the button's fill.
        assertTrue(ColorUtils.calculateContrast(create.currentTextColor, (create.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        tap(library, library.getString(R.string.ascii_library_create))
        val editor = AppStart.follow(library) as AsciiActivity

        tap(editor, editor.getString(R.string.i18_jar_replaceimage))
        answerPicker(editor, pictureUri())
        waitFor("the picked image's rendering") { editor.viewModel.uiState.value.renderedBitmap != null }
        waitFor("the draft") { DraftStorage.getDraftFile(editor, "ascii").isFile }

        tap(editor, RenderPreset.BLOCK.name)
        waitFor("the block rendering") { editor.viewModel.uiState.value.config.characterSet == RenderPreset.BLOCK && !editor.viewModel.uiState.value.isRendering }

        tap(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        AppStart.assertReadOnGlass(*listOf(R.string.i18_jar_editsave_title, R.string.i18_jar_editsave_createmessage, R.string.i18_jar_editsave_saveasset, R.string.ascii_download_image, R.string.i18_common_cancel).map(editor::getString).toTypedArray())
        clickInCompose(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        val store = StickerStore(File(editor.filesDir, "ascii_stickers"))
        waitFor("the saved sticker") { store.loadRecords().size == 1 }
        waitFor("the return to the library") { editor.isFinishing }
        assertEquals(editor.getString(R.string.i18_jar_toast_saved), ShadowToast.getTextOfLatestToast())
        assertEquals(AsciiLibraryActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        val json = org.json.JSONObject(File(store.directory, "${(store.loadRecords()[0] as AsciiStickerItem).id}/config.json").readText())
        assertEquals(RenderPreset.BLOCK, StickerStore.parseConfig(json).characterSet)
    }

    @Test
    fun composerPlacesTheStickerOnThePickedBackgroundTintsAndExports() {
        val gallery = HostGallery.install()
        val mine = savedSticker("Disc")
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_tab_mine))
        tap(library, library.getString(R.string.ascii_library_use))
        val background = pictureUri("background.png")
        answerPicker(library, background)
        val composer = AppStart.follow(library) as AsciiComposerActivity
        assertEquals(mine.id, composer.intent.getStringExtra("extra_sticker_id"))
        assertEquals(background.toString(), composer.intent.getStringExtra("extra_background_uri"))
        waitFor("the background and the sticker") { composer.backgroundBitmap != null && composer.canvasView.stickers.size == 1 }
        assertEquals(mine.id, composer.canvasView.stickers[0].stickerLibraryId)
        assertEquals(0, composer.canvasView.selectedIndex)

        tap(composer, composer.getString(R.string.ascii_custom_colour))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<EditText>(R.id.et_hex_color)!!.setText("#FF8800")
        ShadowLooper.idleMainLooper()
        assertEquals(0xFFFF8800.toInt(), composer.canvasView.stickers[0].tintColorArgb)

        tap(composer, composer.getString(R.string.ascii_download_image))
        var shared: Intent? = null
        waitFor("the share sheet") { shared = shadowOf(composer).nextStartedActivity; shared != null }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        val stream = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)
        // The picture went into the gallery (graphics here are Robolectric's legacy ones: its pixels are not drawn).
        assertTrue(gallery.files.getValue(stream!!).length() > 0)
    }

    /** The editor opened from the library's Hearts preset, rendered. */
    private fun presetEditor(): AsciiActivity {
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(StickerPresets.PRESETS[1].titleResId))
        val editor = AppStart.follow(library) as AsciiActivity
        waitFor("the preset's rendering") { editor.viewModel.uiState.value.renderedBitmap != null }
        return editor
    }

    @Test
    fun editorPanelsSetCharacterAttributesEffectsAndBackground() {
        val editor = presetEditor()
        val config = { editor.viewModel.uiState.value.config }
        tap(editor, RenderPreset.CUSTOM.name)
        tap(editor, editor.getString(R.string.i18_jar_group_characterattributes))
        drag(editor, editor.getString(R.string.i18_jar_panel_characterspacing), 0.8f)
        assertEquals(0.8f, config().characterSpacing, 0.02f)
        tap(editor, editor.getString(R.string.i18_jar_panel_sourcecolors))
        assertTrue(config().usesSourceColors)
        views(editor.window.decorView).filterIsInstance<EditText>().single().setText("#.")
        assertEquals("#.", config().customPattern)

        tap(editor, editor.getString(R.string.i18_jar_group_effects))
        tap(editor, editor.getString(R.string.i18_jar_panel_gloweffect))
        assertTrue(config().glowEnabled)

        tap(editor, editor.getString(R.string.i18_jar_group_background))
        tap(editor, editor.getString(R.string.i18_jar_panel_backgroundcolor))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_hex_color)!!.setText("#3366FF")
        ShadowLooper.idleMainLooper()
        assertEquals(0xFF3366FF.toInt(), config().backgroundColor)
        assertFalse(config().usesAutomaticBackgroundColor)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSourceImageSwitchLetsTheOpacitySliderFadeThePhotoIn() {
        val editor = presetEditor()
        val state = { editor.viewModel.uiState.value }
        /** The pixels of the next rendering after [before]. */
        val rendering = { before: android.graphics.Bitmap? ->
            waitFor("the rendering") { state().renderedBitmap !== before && !state().isRendering }
            state().renderedBitmap!!.let { IntArray(it.width * it.height).apply { it.getPixels(this, 0, it.width, 0, 0, it.width, it.height) } }
        }
        tap(editor, editor.getString(R.string.i18_jar_group_background))
        val hidden = state().renderedBitmap
        tap(editor, editor.getString(R.string.i18_jar_panel_sourceimage))
        assertEquals(1, text(editor, editor.getString(R.string.i18_jar_panel_sourceimage)).lineCount)
        val faint = rendering(hidden)
        val shown = state().renderedBitmap
        drag(editor, editor.getString(R.string.i18_jar_panel_sourceopacity), 0.6f)
        assertEquals(0.6f, state().config.sourceOpacity, 0.02f)
        assertFalse(faint.contentEquals(rendering(shown)))

        tap(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        clickInCompose(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        val store = StickerStore(File(editor.filesDir, "ascii_stickers"))
        waitFor("the saved sticker") { store.loadRecords().size == 1 }
        val json = org.json.JSONObject(File(store.directory, "${(store.loadRecords()[0] as AsciiStickerItem).id}/config.json").readText())
        assertTrue(StickerStore.parseConfig(json).showSourceImage)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun atPhoneWidthTheBackgroundTabReadsWholeAndATapOpensItsPanel() {
        val editor = presetEditor()
        val background = editor.getString(R.string.i18_jar_group_background)
        val tab = text(editor, background)
        assertEquals(1, tab.layout.lineCount)
        // A finger swipes the tab row until the tab shows whole, then taps it.
        val row = tab.parent.parent as android.view.View
        val t = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)
            .forEachIndexed { i, (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, action, x, row.height / 2f, 0)) }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val shown = android.graphics.Rect()
        assertTrue(tab.getGlobalVisibleRect(shown) && shown.width() == tab.width)
        tap(editor, background)
        assertTrue(editor.getString(R.string.i18_jar_panel_backgroundcolor) in texts(editor))
    }

    @Test
    fun starlightDrawsItsStarsOnTheRendering() {
        val editor = presetEditor()
        tap(editor, editor.getString(R.string.i18_jar_group_effects))
        tap(editor, editor.getString(R.string.i18_jar_panel_starlighteffect))
        assertTrue(editor.viewModel.uiState.value.config.starlightEnabled)
        // Robolectric's legacy canvas notes each bitmap drawn on a bitmap in its description.
        waitFor("the stars on the rendering") {
            val state = editor.viewModel.uiState.value
            !state.isRendering && state.renderedBitmap?.let { shadowOf(it).description.contains("ascii_effect_starlight") } == true
        }
    }

    @Test
    fun aStarlitStickerOpenedInANewProcessShowsItsStars() {
        savedSticker("Stars", AsciiRenderConfig().copy(starlightEnabled = true))
        // A new process has not decoded the star image yet.
        AsciiImageRenderer.cachedBitmap = null
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_tab_mine))
        tap(library, "Stars")
        val editor = AppStart.follow(library) as AsciiActivity
        val preview = views(editor.window.decorView).filterIsInstance<ImageView>().single()
        waitFor("the stars on the preview") {
            !editor.viewModel.uiState.value.isRendering &&
                (preview.drawable as? BitmapDrawable)?.let { shadowOf(it.bitmap).description.contains("ascii_effect_starlight") } == true
        }
    }

    @Test
    fun aBlockStickerOpensWithBlockMarkedInTheCharacterStyleTab() {
        savedSticker("Blocks", AsciiRenderConfig().copy(characterSet = RenderPreset.BLOCK))
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_tab_mine))
        tap(library, "Blocks")
        val editor = AppStart.follow(library) as AsciiActivity
        waitFor("the sticker's rendering") { editor.viewModel.uiState.value.renderedBitmap != null }
        tap(editor, editor.getString(R.string.i18_jar_group_characterstyle))
        assertEquals(1f, text(editor, RenderPreset.BLOCK.name).alpha)
        assertEquals(0.6f, text(editor, RenderPreset.DETAIL.name).alpha)
    }

    @Test
    fun aStickerEditorBroughtBackAfterItsProcessDiedShowsTheStickerAgain() {
        savedSticker("Stars", AsciiRenderConfig().copy(starlightEnabled = true))
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_tab_mine))
        tap(library, "Stars")
        val first = AppStart.follow(library) as AsciiActivity
        waitFor("the sticker's rendering") { first.viewModel.uiState.value.renderedBitmap != null }
        val saved = android.os.Bundle()
        AppStart.lastController!!.pause().saveInstanceState(saved).stop().destroy()

        // The system brings the editor back in a new process: its saved state, a new view model.
        AsciiImageRenderer.cachedBitmap = null
        val second = org.robolectric.Robolectric.buildActivity(AsciiActivity::class.java, first.intent).setup(saved).get()
        assertTrue(second.viewModel !== first.viewModel)
        waitFor("the sticker's rendering") { second.viewModel.uiState.value.renderedBitmap != null }
        assertTrue(second.viewModel.uiState.value.config.starlightEnabled)
        assertEquals("Stars", second.viewModel.uiState.value.sourceName)
    }

    @Test
    fun composerReEditsTheSelectedStickerAndTakesTheResultInItsPlace() {
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_use))
        answerPicker(library, pictureUri("background.png"))
        val composer = AppStart.follow(library) as AsciiComposerActivity
        waitFor("the first preset on the background") { composer.canvasView.stickers.size == 1 }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val before = composer.canvasView.stickers[0]

        tap(composer, composer.getString(R.string.i18_jar_compose_reedit))
        // The started-for-result list is the app's: the composer's own start from the library comes first.
        waitFor("the editor") { shadowOf(composer).nextStartedActivityForResult?.intent?.component?.className == AsciiActivity::class.java.name }
        val editor = AppStart.follow(composer) as AsciiActivity
        assertEquals(StickerPresets.PRESETS[0].id, editor.intent.getStringExtra("extra_ascii_preset_id"))
        assertTrue(editor.hasSourceBitmap())
        assertTrue(File(editor.intent.getStringExtra("extra_ascii_reedit_bg_path")!!).isFile)
        waitFor("the sticker's rendering") { editor.viewModel.uiState.value.renderedBitmap != null }

        tap(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        waitFor("the editor's result") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(composer).receiveResult(editor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("the re-edited sticker in place") { composer.canvasView.stickers[0].bitmap !== before.bitmap }
        assertEquals(1, composer.canvasView.stickers.size)
        assertEquals(before.id, composer.canvasView.stickers[0].id)
    }

    /** Clicks the Compose node showing [label] through its semantics, as accessibility would. */
    private fun clickInCompose(activity: android.app.Activity, label: String) {
        ShadowLooper.idleMainLooper()
        val compose = views(activity.window.decorView).filterIsInstance<ComposeView>().single()
        val root = views(compose).filterIsInstance<RootForTest>().single()
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
