package ascii

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.ascii.RenderPreset
import app.ascii.sticker.AsciiPresetPackage
import app.ascii.sticker.BackgroundEffect
import app.ascii.sticker.AsciiStickerItem
import app.ascii.sticker.StickerPresets
import app.ascii.sticker.StickerOrigin
import app.callback2.AdapterClickListener
import app.home.HomeSection
import ascii.AsciiJobs.answerPicker
import ascii.AsciiJobs.drag
import ascii.AsciiJobs.pictureUri
import ascii.AsciiJobs.tap
import ascii.AsciiJobs.views
import ascii.AsciiJobs.waitFor
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.ascii.AsciiActivity
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.AppStart

/** The rules the ASCII jobs rest on: the preset package, the library's routing branches, the editor's save guard, the composer's panels. */
@RunWith(RobolectricTestRunner::class)
class AsciiRulesTest {

    @Test
    fun presetPackageGivesEveryPresetItsConfigKeyedByUpperCaseIdAndParsesColours() {
        AppStart.open(HomeSection.ASCII)
        assertTrue(AsciiPresetPackage.loaded)
        for (preset in StickerPresets.PRESETS) assertNotNull(preset.id, AsciiPresetPackage.presets[preset.id.uppercase()])
        assertEquals(RenderPreset.MINIMAL, AsciiPresetPackage.presets[StickerPresets.PRESETS[1].id]!!.characterSet)
        // A blank background colour in the package means the automatic background.
        assertTrue(AsciiPresetPackage.presets[StickerPresets.PRESETS[0].id]!!.usesAutomaticBackgroundColor)
        assertEquals(Color.RED, AsciiPresetPackage.parseColorHex(Color.BLACK, "ff0000"))
        assertEquals(Color.BLACK, AsciiPresetPackage.parseColorHex(Color.BLACK, "not a colour"))
        assertEquals(Color.BLACK, AsciiPresetPackage.parseColorHex(Color.BLACK, " "))
        // Character size: level 7 with 44 columns is 1; it stays within 0.55..3.5 at the extremes.
        assertEquals(1f, AsciiPresetPackage.computeCharacterSize(7.0, 44), 1e-6f)
        assertEquals(0.55f, AsciiPresetPackage.computeCharacterSize(1.0, 1), 1e-6f)
        assertEquals(3.5f, AsciiPresetPackage.computeCharacterSize(99.0, 1000), 1e-6f)
    }

    @Test
    fun presetCardOpensTheEditorOnItsSourceWithItsConfig() {
        val library = AppStart.open(HomeSection.ASCII)
        val hearts = StickerPresets.PRESETS[1]
        tap(library, library.getString(hearts.titleResId))
        val editor = AppStart.follow(library) as AsciiActivity
        assertEquals(hearts.sourceAssetName, editor.intent.getStringExtra("extra_ascii_preset_asset_name"))
        assertEquals(hearts.id, editor.intent.getStringExtra("extra_ascii_preset_id"))
        waitFor("the preset's rendering") { editor.viewModel.uiState.value.renderedBitmap != null }
        assertEquals(RenderPreset.MINIMAL, editor.viewModel.uiState.value.config.characterSet)
        assertEquals(library.getString(hearts.titleResId), editor.viewModel.uiState.value.sourceName)
    }

    @Test
    fun presetWithoutAssetNamesShowsSaveFailedAndOpensNothing() {
        val library = AppStart.open(HomeSection.ASCII) as AsciiLibraryActivity
        val bare = AsciiStickerItem("X", 0, "bare", null, " ", null, StickerOrigin.PRESET, 0)
        AdapterClickListener(9, library, bare).onClick(View(library))
        ShadowLooper.idleMainLooper()
        assertEquals(library.getString(R.string.i18_jar_toast_savefailed), ShadowToast.getTextOfLatestToast())
        assertNull(AppStart.follow(library).takeIf { it !== library })
    }

    @Test
    fun cancelledBackgroundPickOpensNoComposerAndForgetsTheSticker() {
        val library = AppStart.open(HomeSection.ASCII) as AsciiLibraryActivity
        tap(library, library.getString(R.string.ascii_library_use))
        assertEquals(StickerPresets.PRESETS[0].id, library.sourceText)
        val request = shadowOf(library).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(library).nextStartedActivity
        shadowOf(library).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertNull(library.sourceText)
        assertTrue(AppStart.follow(library) === library)
    }

    @Test
    fun editorSaveWithoutAnImageOffersNoChoices() {
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_create))
        val editor = AppStart.follow(library) as AsciiActivity
        tap(editor, editor.getString(R.string.i18_jar_editsave_saveasset))
        assertTrue(views(editor.window.decorView).none { it is ComposeView })
    }

    @Test
    fun composerPlacesPresetsSwatchesTintAndTheFilterRendersTheBackground() {
        val library = AppStart.open(HomeSection.ASCII)
        tap(library, library.getString(R.string.ascii_library_use))
        answerPicker(library, pictureUri())
        val composer = AppStart.follow(library) as AsciiComposerActivity
        waitFor("the first preset on the background") { composer.canvasView.stickers.size == 1 }
        val canvas = composer.canvasView
        assertEquals(composer.getString(StickerPresets.PRESETS[0].titleResId), canvas.stickers[0].displayName)
        tap(composer, "●")
        assertEquals(Color.WHITE, canvas.stickers[0].tintColorArgb)
        tap(composer, "×")
        assertNull(canvas.stickers[0].tintColorArgb)

        tap(composer, composer.getString(R.string.i18_jar_compose_filter))
        tap(composer, BackgroundEffect.ASCII_BACKGROUND.name)
        assertEquals(BackgroundEffect.ASCII_BACKGROUND, composer.selectedFilter)
        assertNotNull(composer.renderedBackground)
        assertTrue(canvas.background === composer.renderedBackground)
        val rendered = composer.renderedBackground
        drag(composer, composer.getString(R.string.i18_jar_compose_asciiopacity), 0.5f)
        assertEquals(0.5f, composer.asciiSettings.opacity, 0.02f)
        assertTrue(composer.renderedBackground !== rendered && canvas.background === composer.renderedBackground)

        tap(composer, composer.getString(R.string.i18_jar_compose_materiallibrary))
        tap(composer, composer.getString(StickerPresets.PRESETS[1].titleResId))
        assertEquals(2, canvas.stickers.size)
        assertEquals(StickerPresets.PRESETS[1].id, canvas.stickers[1].stickerLibraryId)
        assertEquals(1, canvas.selectedIndex)
    }
}
