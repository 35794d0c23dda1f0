package app.ascii

import android.graphics.Bitmap
import android.graphics.Color
import app.ascii.sticker.StickerOrigin
import app.ascii.sticker.StickerStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Character mapping of the renderer (presets, inversion, custom pattern) and the sticker store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AsciiRenderRulesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun solid(color: Int) = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun chars(color: Int, config: AsciiRenderConfig) =
        runBlocking { AsciiImageRenderer.convert(solid(color), config, 96) }.text.replace("\n", "").toSet()

    @Test
    fun darkCellsGetGlyphsLightCellsBlankAndInversionSwaps() {
        val detail = AsciiRenderConfig()
        assertEquals(setOf(' '), chars(Color.WHITE, detail))
        val dark = chars(Color.BLACK, detail)
        assertEquals(1, dark.size)
        assertNotEquals(' ', dark.first())
        assertEquals(setOf('$'), chars(Color.WHITE, detail.copy(inverted = true)))
    }

    @Test
    fun customPatternIsUsedOnlyForCustomAndFallsBackWhenEmpty() {
        val custom = AsciiRenderConfig().copy(characterSet = RenderPreset.CUSTOM, customPattern = "#.")
        assertEquals(setOf('#'), chars(Color.BLACK, custom))
        assertEquals(setOf('.'), chars(Color.WHITE, custom))
        assertEquals(setOf('█'), chars(Color.BLACK, custom.copy(characterSet = RenderPreset.BLOCK)))
        assertEquals(setOf(' '), chars(Color.WHITE, custom.copy(customPattern = "")))
    }

    @Test
    fun savedStickerIsListedAsMineWithItsConfig() {
        val store = StickerStore(tmp.newFolder("ascii_stickers"))
        val config = AsciiRenderConfig().copy(characterSet = RenderPreset.STAR, columns = 40, inverted = true)
        val saved = StickerStore.saveSticker(store, solid(Color.BLACK), "heart", solid(Color.RED), config)
        val items = store.loadRecords()
        assertEquals(1, items.size)
        val item = items[0] as app.ascii.sticker.AsciiStickerItem
        assertEquals(saved.id, item.id)
        assertEquals(StickerOrigin.MINE, item.source)
        assertTrue(java.io.File(item.imagePath!!).isFile)
        val json = org.json.JSONObject(java.io.File(store.directory, "${item.id}/config.json").readText())
        assertEquals(config, StickerStore.parseConfig(json))
    }
}
