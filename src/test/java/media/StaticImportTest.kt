package media

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import app.media2.EditorImageImportResult
import app.media2.StaticImageImporter
import com.meltezo.bitmap_utils.XhsBitmapUtils
import com.soltarex.dooo0t.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Static image import (the editor's picker path) and the image size the album preview reads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StaticImportTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun import(uri: Uri): Pair<EditorImageImportResult?, List<Boolean>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val busy = mutableListOf<Boolean>()
        var result: EditorImageImportResult? = null
        StaticImageImporter(activity, "fallback", activity.lifecycleScope) { busy += it }.importImage(uri) { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (busy.size < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()
        return result to busy
    }

    @Test fun largeImageIsSampledAndTurnedByExif() {
        val file = Fixtures.write(tmp.root, "wide.jpg", Fixtures.jpeg(4200, 10))
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        val (result, busy) = import(Uri.fromFile(file))
        assertEquals(listOf(true, false), busy)
        // Over 4096 wide: halved once (2100x5), then turned a quarter by the EXIF orientation.
        assertEquals(5, result!!.bitmap.width); assertEquals(2100, result.bitmap.height)
        assertEquals("fallback", result.fileName)
        // The album preview's size read gives the turned size and the angle.
        val size = XhsBitmapUtils.getImageSize(file.path)
        assertEquals(listOf(10, 4200, 90), listOf(size.imageRotatedWidth, size.imageRotatedHeight, size.rotationAngle))
    }

    @Test fun undecodableFileShowsTheFailureToast() {
        val file = Fixtures.write(tmp.root, "broken.jpg", "not an image".toByteArray())
        val (result, busy) = import(Uri.fromFile(file))
        assertNull(result)
        assertEquals(listOf(true, false), busy)
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.dot_image_load_failed), ShadowToast.getTextOfLatestToast())
    }
}
