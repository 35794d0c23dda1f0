package app.cutout

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** The cutout runs on the first backend present: here the ML Kit segmenter; HMS and TFLite are absent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubjectCutoutTest {
    @Test
    fun firstPresentBackendCutsTheSubjectOut() = runBlocking {
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        for (x in 15 until 25) for (y in 10 until 20) photo.setPixel(x, y, Color.RED)
        val cutout = generateCutout(photo)!!
        assertEquals(40, cutout.width)
        assertEquals(Color.TRANSPARENT, cutout.getPixel(2, 2))
        assertEquals(Color.RED, cutout.getPixel(20, 15))
        assertNull(MusicSubjectCutout.interpreter)
        assertEquals(false, MusicSubjectCutout.hmsAvailable)
    }
}
