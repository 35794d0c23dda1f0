package music

import android.content.Intent
import android.graphics.Color
import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

        music.binding.btnCutout.performClick()
        Ui.waitUntil("the cutout") { music.viewModel.state.subjectCutout != null }
        val cutout = music.viewModel.state.subjectCutout!!
        assertEquals(Color.TRANSPARENT, cutout.getPixel(2, 2))
        assertEquals(Color.RED, cutout.getPixel(30, 20))
        assertFalse(music.viewModel.state.isSubjectCutoutProcessing)
        val shown = music.viewModel.state.showCutout
        music.binding.btnCutout.performClick()
        assertEquals(!shown, music.viewModel.state.showCutout)
        assertTrue(cutout === music.viewModel.state.subjectCutout)
    }
}
