package music

import android.content.Intent
import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.AppStart

/** Job 5: the toolbar's confirm exports the edited photo as a still image, or in live mode as a live photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicExportJobTest {

    private fun openWithPhoto(): MusicActivity {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnUpload.performClick()
        Ui.answer(music, Intent().setData(Ui.photoUri()))
        Ui.waitUntil("the photo") { music.viewModel.state.photo != null }
        return music
    }

    @Test
    fun stillImageIsSavedAndShared() {
        val music = openWithPhoto()
        music.binding.btnExport.performClick()
        var chooser: Intent? = null
        Ui.waitUntil("the share sheet") {
            chooser = generateSequence { shadowOf(music).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        assertEquals(music.getString(com.soltarex.dooo0t.R.string.dot_export_success), ShadowToast.getTextOfLatestToast())
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun withoutAPhotoExportOnlyHints() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnExport.performClick()
        Ui.settle()
        assertEquals(music.getString(R.string.music_no_image_hint), ShadowToast.getTextOfLatestToast())
    }

    private fun encoderThreads() = Thread.getAllStackTraces().values.count { trace -> trace.any { it.className.endsWith("Mp4Encoder") } }

    /**
     * Live mode renders the cover and the 30 frames and hands them to Mp4Encoder. Robolectric's
     * MediaCodec gets nothing from the encoder's GL input surface and never ends the stream, so
     * the export waits in the encoder there (on a device it saves the live photo and toasts). The
     * test checks that the export gets to the encoder, and that another tap meanwhile starts none.
     */
    @Test
    fun livePhotoExportRendersTheFramesIntoTheEncoderOnce() {
        val music = openWithPhoto()
        music.binding.tvPanelLive.performClick()
        Ui.toggle(0) // the switch of the "live" row
        assertEquals(true, music.viewModel.state.isLiveModeOn)
        val before = encoderThreads()
        music.binding.btnExport.performClick()
        assertEquals(true, music.draftRestored)
        Ui.waitUntil("the encoder", 20_000) { encoderThreads() > before }
        music.binding.btnExport.performClick()
        Ui.settle(500)
        assertEquals(before + 1, encoderThreads())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
