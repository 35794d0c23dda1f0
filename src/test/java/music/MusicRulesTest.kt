package music

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import app.home.HomeSection
import com.soltarex.music.foundation.SceneRenderer
import com.soltarex.music.player.MusicPlayerCropActivity
import com.soltarex.music.state.MusicState
import com.soltarex.music.state.copy
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** Rules the music jobs rest on: back closes the innermost layer, the clipboard banner, the crop screen's inputs, the export's size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicRulesTest {

    @Test
    fun backClosesTheStylePickerBeforeLeaving() {
        val music = Ui.openWithPhoto()
        music.binding.tvPanelPlayer.performClick()
        Ui.click(music.getString(R.string.music_player_select))
        assertTrue(music.viewModel.state.showPlayerStylePicker)
        while (shadowOf(music).nextStartedActivity != null) Unit // the picker's start
        music.onBackPressedDispatcher.onBackPressed()
        assertFalse(music.viewModel.state.showPlayerStylePicker)
        assertNull(shadowOf(music).nextStartedActivity)
        music.onBackPressedDispatcher.onBackPressed()
        assertNotNull(shadowOf(music).nextStartedActivity)
    }

    @Test
    fun clipboardWithoutALinkClearsTheBanner() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "https://y.qq.com/n/ryqq/songDetail/0039MnYb0qxYhV"))
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.tvPanelSong.performClick()
        assertEquals("https://y.qq.com/n/ryqq/songDetail/0039MnYb0qxYhV", music.viewModel.state.clipboardCandidate!!.url)
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "just words"))
        music.binding.tvPanelSong.performClick()
        assertNull(music.viewModel.state.clipboardCandidate)
        Ui.settle()
        assertFalse(Ui.shows(music.getString(R.string.music_import_banner_detected)))
    }

    @Test
    fun cropScreenLockedToAnAspectShowsOneChipAndWithoutAnImageCloses() {
        val locked = Intent(RuntimeEnvironment.getApplication(), MusicPlayerCropActivity::class.java)
            .putExtra("extra_image_uri", Ui.photoUri().toString()).putExtra("extra_locked_aspect", 1f)
        val crop = Robolectric.buildActivity(MusicPlayerCropActivity::class.java, locked).setup().get()
        assertEquals(1, crop.chipContainer.childCount)
        assertEquals(1f, crop.lockedAspect)
        val bare = Robolectric.buildActivity(MusicPlayerCropActivity::class.java).setup().get()
        assertTrue(bare.isFinishing)
    }

    @Test
    fun exportRendersAtThePhotosSizeCappedAt4096AndNeedsAPhoto() {
        val res = RuntimeEnvironment.getApplication().resources
        assertNull(SceneRenderer.renderBitmap(MusicState(), res, null))
        val wide = Bitmap.createBitmap(8192, 64, Bitmap.Config.ARGB_8888)
        val state = MusicState().copy(photo = wide, photoRect = RectF(0f, 0f, 1024f, 8f), hasPlayer = false)
        val out = SceneRenderer.renderBitmap(state, res, null)!!
        assertEquals(4096, out.width)
        assertEquals(32, out.height)
        val small = SceneRenderer.renderBitmap(state.copy(photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)), res, null)!!
        assertEquals(300, small.width)
    }
}
