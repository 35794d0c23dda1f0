package music

import android.content.Intent
import android.graphics.Color
import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** Job 4: the cutout button cuts the subject out of the photo (first present backend), then toggles it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicCutoutJobTest {

    @Test
    fun cutoutButtonCutsTheSubjectOutThenTogglesIt() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnCutout.performClick()
        assertFalse(music.viewModel.state.isSubjectCutoutProcessing) // no photo: nothing starts
        music.binding.btnUpload.performClick()
        val photo = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 40) for (y in 10 until 30) setPixel(x, y, Color.RED)
        }
        Ui.answer(music, Intent().setData(Ui.photoUri("subject.png", photo)))
        Ui.waitUntil("the photo") { music.viewModel.state.photo != null }

        Ui.tap(music.binding.btnCutout)
        Ui.waitUntil("the cutout") { music.viewModel.state.subjectCutout != null }
        val cutout = music.viewModel.state.subjectCutout!!
        assertEquals(Color.TRANSPARENT, cutout.getPixel(2, 2))
        assertEquals(Color.RED, cutout.getPixel(30, 20))
        assertFalse(music.viewModel.state.isSubjectCutoutProcessing)
        // The first tap shows the cutout and the button then offers to remove it.
        assertTrue(music.viewModel.state.showCutout)
        assertEquals(music.getString(R.string.music_cutout_remove), music.binding.btnCutout.text.toString())
        Ui.tap(music.binding.btnCutout)
        assertFalse(music.viewModel.state.showCutout)
        assertTrue(cutout === music.viewModel.state.subjectCutout)
    }

    @Test
    fun aNewPhotoDropsTheOldCutout() {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.btnCutout)
        Ui.waitUntil("the cutout") { music.viewModel.state.showCutout }
        Ui.tap(music.binding.btnUpload)
        Ui.answer(music, Intent().setData(Ui.photoUri("second.png", 80, 60, Color.GREEN)))
        Ui.waitUntil("the new photo") { music.viewModel.state.photo!!.width == 80 }
        assertNull(music.viewModel.state.subjectCutout)
        assertFalse(music.viewModel.state.showCutout)
        assertEquals(music.getString(R.string.music_subject_cutout), music.binding.btnCutout.text.toString())
    }
}
