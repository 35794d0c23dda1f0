package music

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.headphone.ActionItem
import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import draft.DraftStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import com.soltarex.music2.R
import com.soltarex.dooo0t.home.DotHomeActivity
import org.robolectric.Shadows.shadowOf

/** Job 1: from the home deck's MUSIC card, a photo is picked and the player, headphones and stickers edited. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicEditJobTest {

    @Test
    fun pickedPhotoIsShownAndKeptAsTheMusicDraft() {
        val music = Ui.openWithPhoto()
        assertEquals(120, music.viewModel.state.photo!!.width)
        Ui.waitUntil("the draft") { DraftStorage.loadDraft(music, "music") != null }
        // A new editor (same process) starts from the draft.
        val again = org.robolectric.Robolectric.buildActivity(MusicActivity::class.java).setup().get()
        Ui.waitUntil("the restored draft") { again.viewModel.state.photo != null }
        assertEquals(120, again.viewModel.state.photo!!.width)
    }

    @Test
    fun playerStyleAndSlidersChangeThePlayerCard() {
        val music = Ui.openWithPhoto()
        music.binding.tvPanelPlayer.performClick()
        Ui.click(music.getString(R.string.music_player_select))
        assertTrue(music.viewModel.state.showPlayerStylePicker)
        val before = music.viewModel.state.playerStyle
        Ui.clickPicture(ActionItem.COMPACT_WIDE_DARK.displayName)
        val picked = music.viewModel.state
        assertNotEquals(before, picked.playerStyle)
        assertTrue(picked.hasPlayer)
        assertFalse(picked.showPlayerStylePicker)
        Ui.slide(0, 0.5f)
        assertEquals(0.5f, music.viewModel.state.playerOpacity, 0.01f)
    }

    @Test
    fun headphonesAreAddedFromTheirPickerAndStickersFromTheStickerPanel() {
        val music = Ui.openWithPhoto()
        music.binding.tvPanelHeadphones.performClick()
        Ui.click(music.getString(R.string.music_headphones_add))
        assertTrue(music.viewModel.state.showHeadphonesStylePicker)
        val picker = Ui.dump()
        Ui.clickBlank(0)
        val state = music.viewModel.state
        assertTrue("picker: $picker; now: ${Ui.dump()}", state.headphones.isNotEmpty())
        assertTrue(Ui.shows(music.getString(R.string.music_headphones_size)))
        music.binding.tvPanelSticker.performClick()
        Ui.click(music.getString(R.string.music_sticker_add))
        assertTrue(music.viewModel.state.showStickerPicker)
        Ui.click(music.getString(R.string.music_sticker_picker_title) + " 3")
        val sticker = music.viewModel.state.stickers.single()
        assertEquals(2, sticker.assetIndex)
        assertFalse(music.viewModel.state.showStickerPicker)
    }

    /** On opening, the upload prompt is laid out inside the screen. */
    @Test
    fun theUploadPromptIsOnScreenOnOpening() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        Ui.settle()
        assertTrue("prompt at y ${music.binding.layoutEmptyState.y}", music.binding.layoutEmptyState.y >= 0f)
    }

    /** The views follow the state: empty state, upload label, cutout and Import buttons; the style picker stays on screen. */
    @Test
    fun theViewsFollowTheStateAndTheStylePickerStaysReachable() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        val b = music.binding
        assertEquals(View.VISIBLE, b.layoutEmptyState.visibility)
        assertEquals(View.GONE, b.btnCutout.visibility)
        assertEquals(music.getString(R.string.music_upload_prompt), b.btnUpload.text.toString())
        Ui.tap(b.btnUpload)
        Ui.answer(music, Intent().setData(Ui.photoUri()))
        Ui.waitUntil("the photo") { music.viewModel.state.photo != null }
        assertEquals(View.GONE, b.layoutEmptyState.visibility)
        assertEquals(View.VISIBLE, b.btnCutout.visibility)
        assertEquals(music.getString(R.string.music_toolbar_replace_image), b.btnUpload.text.toString())
        Ui.tap(b.tvPanelSong)
        assertEquals(View.VISIBLE, b.btnLinkImport.visibility)
        Ui.tap(b.tvPanelPlayer)
        assertEquals(View.GONE, b.btnLinkImport.visibility)
        Ui.click(music.getString(R.string.music_player_select))
        assertTrue(music.viewModel.state.showPlayerStylePicker)
        assertEquals(View.GONE, b.layoutBottomSheet.visibility)
        assertTrue(b.composeBottomPanel.isShown && b.composeBottomPanel.height > 0)
    }

    /** The headphones' art is drawn over the photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addedHeadphonesAreDrawnOnThePhoto() {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelHeadphones)
        Ui.click(music.getString(R.string.music_headphones_add))
        Ui.clickBlank(0)
        val state = music.viewModel.state
        val bounds = state.headphones.single().computeHeadphoneBounds(state.photoRect)
        val shot = Ui.shot(music.binding.canvasView)
        assertEquals(Color.BLUE, shot.getPixel(state.photoRect.left.toInt() + 2, state.photoRect.top.toInt() + 2))
        assertNotEquals(Color.BLUE, shot.getPixel(bounds.centerX().toInt(), bounds.centerY().toInt()))
    }

    /** At 360 dp the five toolbar buttons (Import shows on the song panel) each read on one line, in one row, on screen. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theToolbarReadsOnOneLineAt360dp() {
        val music = Ui.openWithPhoto()
        val b = music.binding
        Ui.tap(b.tvPanelSong)
        val screen = music.resources.displayMetrics.widthPixels
        for (button in listOf(b.btnBack, b.btnUpload, b.btnCutout, b.btnLinkImport, b.btnExport)) {
            val at = IntArray(2).also(button::getLocationOnScreen)
            val where = "${button.text}: ${button.lineCount} lines, top ${button.top}, x ${at[0]}..${at[0] + button.width} of $screen"
            assertTrue(where, button.isShown && button.lineCount == 1 && button.top == b.btnBack.top && at[0] >= 0 && at[0] + button.width <= screen)
        }
    }

    /** At 360 dp the five panel tabs each read on one line in their 48 dp row. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePanelTabsReadOnOneLineAt360dp() {
        val b = Ui.openWithPhoto().binding
        for (tab in listOf(b.tvPanelPlayer, b.tvPanelSong, b.tvPanelHeadphones, b.tvPanelSticker, b.tvPanelLive))
            assertTrue("${tab.text}: ${tab.lineCount} lines", tab.isShown && tab.lineCount == 1)
    }

    /** At 360 dp each label of the headphones panel (both sub-tabs) reads whole on one line, in plain words. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHeadphonesLabelsReadOnOneLineAt360dp() {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelHeadphones)
        Ui.click(music.getString(R.string.music_headphones_add))
        Ui.clickBlank(0)
        val names = R.string::class.java.fields.filter { it.name.startsWith("music_") }.map { it.name.removePrefix("music_").replace('_', ' ').replaceFirstChar(Char::uppercase) }
        fun labelsReadWhole() = Ui.textLayouts().forEach { (text, layout) ->
            assertTrue("$text: ${layout.lineCount} lines", layout.lineCount == 1 && text !in names)
        }
        labelsReadWhole()
        Ui.click(music.getString(R.string.music_headphones_tab_cable))
        labelsReadWhole()
    }

    @Test
    fun songPanelSetsTitleArtistAndCover() {
        val music = Ui.openWithPhoto()
        music.binding.tvPanelSong.performClick()
        Ui.type("晴天", 0)
        Ui.type("周杰伦", 1)
        assertEquals("晴天", music.viewModel.state.songTitle)
        assertEquals("周杰伦", music.viewModel.state.artistName)
        Ui.click("+") // the empty cover thumbnail next to "Cover"
        Ui.answer(music, Intent().setData(Ui.contentUri("cover.png", 80, 60)))
        val cover = music.viewModel.state.coverImage!!
        assertEquals(60, cover.width)
        assertEquals(60, cover.height)
    }

    @Test
    fun cableEndIsDraggedOnTheCanvas() {
        val music = Ui.openWithPhoto()
        music.binding.tvPanelHeadphones.performClick()
        Ui.click(music.getString(R.string.music_headphones_add))
        Ui.clickBlank(0)
        val start = android.graphics.PointF(music.viewModel.state.cable.end.x, music.viewModel.state.cable.end.y)
        val canvas = music.binding.canvasView
        fun touch(action: Int, x: Float, y: Float) =
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, start.x, start.y)
        touch(android.view.MotionEvent.ACTION_MOVE, start.x + 30f, start.y + 20f)
        touch(android.view.MotionEvent.ACTION_UP, start.x + 30f, start.y + 20f)
        Ui.settle()
        val end = music.viewModel.state.cable.end
        assertEquals(start.x + 30f, end.x, 0.5f)
        assertEquals(start.y + 20f, end.y, 0.5f)
    }

    @Test
    fun backFromTheEditorGoesHome() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnBack.performClick()
        val next = shadowOf(music).nextStartedActivity
        assertEquals(DotHomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("extra_skip_splash", false))
    }
}
