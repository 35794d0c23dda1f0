package music

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.home.HomeSection
import app.music.imports.ImportState
import com.soltarex.music.imports.WebFetcher
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import musicapi.MusicApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.AppStart
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Job 2: a song link in the clipboard shows the banner; "Use" or the link sheet fills the song from the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicImportJobTest {
    private val server = MusicApiServer()

    private fun cover(): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    @Before
    fun start() {
        server.add(MusicApiServer.Song("186016", "晴天", "周杰伦", "叶惠美", null, null, cover()))
            .add(MusicApiServer.Song("1441", "Track A", "Singer A", "Album A", null, null, cover()))
        WebFetcher.endpointOverride = server.start()
    }

    @After
    fun stop() {
        WebFetcher.endpointOverride = null
        server.close()
    }

    private fun copy(text: String) {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text))
    }

    @Test
    fun clipboardLinkShowsTheBannerAndUseImportsTheSong() {
        copy("分享 https://music.163.com/song?id=186016 来自网易云")
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.tvPanelSong.performClick()
        Ui.settle()
        assertTrue(Ui.shows(music.getString(R.string.music_import_banner_detected)))
        Ui.click(music.getString(R.string.music_import_banner_use))
        Ui.waitUntil("the song") { music.viewModel.state.songTitle.isNotEmpty() }
        val state = music.viewModel.state
        assertEquals("晴天", state.songTitle)
        assertEquals("周杰伦", state.artistName)
        assertNotNull(state.coverImage)
        // The user is told, and the import status is reset for the next link.
        Ui.waitUntil("the status reset") { music.viewModel.state.importStatus is ImportState.Idle }
        assertEquals(music.getString(R.string.music_import_toast_success), ShadowToast.getTextOfLatestToast())
    }

    /** At a 360 dp phone width all five toolbar buttons show, and the link banner sits at the top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun atPhoneWidthEveryToolbarButtonShowsAndTheBannerSitsAtTheTop() {
        copy("https://music.163.com/song?id=186016")
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelSong)
        assertTrue(Ui.shows(music.getString(R.string.music_import_banner_detected)))
        val b = music.binding
        for (button in listOf(b.btnBack, b.btnUpload, b.btnCutout, b.btnLinkImport, b.btnExport)) {
            assertEquals(View.VISIBLE, button.visibility)
            assertTrue("${button.text}: ${button.width} px", button.width >= b.layoutToolbar.width / 6 && button.right <= b.layoutToolbar.width)
        }
        assertTrue(b.composeBannerOverlay.bottom < b.root.height / 2)
    }

    @Test
    fun aSongTheServiceDoesNotKnowEndsInFailed() {
        copy("https://music.163.com/song?id=999")
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.tvPanelSong.performClick()
        Ui.click(music.getString(R.string.music_import_banner_use))
        Ui.waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == music.getString(R.string.music_import_toast_failed) }
        assertTrue(music.viewModel.state.importStatus is ImportState.Idle)
        assertEquals("", music.viewModel.state.songTitle)
    }

    @Test
    fun bannerDismissHidesItForThatLink() {
        copy("https://music.163.com/song?id=186016")
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.tvPanelSong.performClick()
        Ui.click(music.getString(R.string.music_import_cancel))
        assertFalse(Ui.shows(music.getString(R.string.music_import_banner_detected)))
        music.binding.tvPanelSong.performClick()
        Ui.settle()
        assertFalse(Ui.shows(music.getString(R.string.music_import_banner_detected)))
    }

    @Test
    fun linkSheetImportsAPastedLinkAndFlagsOtherText() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnLinkImport.performClick()
        Ui.settle()
        assertTrue(Ui.shows(music.getString(R.string.music_import_sheet_title)))
        Ui.type("https://example.com/x")
        Ui.click(music.getString(R.string.music_tool_import))
        assertTrue(Ui.shows(music.getString(R.string.music_import_invalid_link)))
        Ui.type("https://music.apple.com/us/album/x/456?i=1441")
        Ui.click(music.getString(R.string.music_tool_import))
        Ui.waitUntil("the song") { music.viewModel.state.songTitle.isNotEmpty() }
        assertEquals("Track A", music.viewModel.state.songTitle)
        assertEquals("Singer A", music.viewModel.state.artistName)
    }
}
