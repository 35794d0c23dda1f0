package knit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.knit2.EditorPanel
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity
import com.soltarex.dooo0t.editor.crop.MainImageCropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart
import storage.CounterStore
import java.io.File

/** Job 3: the knitted image is exported and shared, which ends the session; the fabric photo is cropped through MainImageCropActivity. */
@RunWith(RobolectricTestRunner::class)
class KnitExportJobTest {

    @Test
    fun exportSavesTheSquareImageAndSharesAndEndsTheSession() {
        val activity = KnitJobs.openEditor()
        val leave = AppStart.lastController!!
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)

        // The system's media store takes the saved bytes.
        val gallery = java.io.ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        val export = activity.binding.btnExport
        KnitJobs.swipe(export, export.width / 2f to export.height / 2f, export.width / 2f to export.height / 2f)
        KnitJobs.waitUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dot_export_success), ShadowToast.getTextOfLatestToast())
        // The "bedroom" spec: a JPEG, and the fabric layout squares the 120x80 photo to 120x120.
        val bytes = gallery.toByteArray()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        assertEquals(120, bounds.outWidth)
        assertEquals(120, bounds.outHeight)

        // The export ends the session: leaving by the home button keeps neither snapshot nor preview, the next open is empty.
        leave.pause().stop()
        assertEquals("", CounterStore.getInstance().getString("_knit_editor_snapshot", ""))
        assertTrue(!File(RuntimeEnvironment.getApplication().filesDir, "knit_preview_cache.jpg").exists())
        val again = KnitJobs.openEditor()
        KnitJobs.frames()
        assertEquals(null, again.viewModel.state.value.previewBitmap)
        assertTrue(again.viewModel.state.value.materials.isEmpty())
    }

    @Test
    fun aNewPhotoAfterAnExportStartsANewSession() {
        val activity = KnitJobs.openEditor()
        val leave = AppStart.lastController!!
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)
        val export = activity.binding.btnExport
        KnitJobs.swipe(export, export.width / 2f to export.height / 2f, export.width / 2f to export.height / 2f)
        KnitJobs.waitUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }

        // In the same editor: a new photo, a stamp on it, then the home button and back to the card.
        KnitJobs.pickPhoto(activity, KnitJobs.photo("second.png", 90, 60))
        KnitJobs.waitUntil { activity.viewModel.state.value.previewBitmap!!.width == 90 }
        KnitJobs.tapSheet(activity, "Stars")
        KnitJobs.tapSheet(activity, "Star stamp")
        val id = activity.viewModel.state.value.materials.single().id
        leave.pause().stop().destroy()
        val again = KnitJobs.openEditor()
        KnitJobs.waitUntil { again.viewModel.state.value.previewBitmap != null }
        assertEquals(90, again.viewModel.state.value.previewBitmap!!.width)
        assertEquals(listOf(id), again.viewModel.state.value.materials.map { it.id })
    }

    @Test
    fun fabricCropComesBackFromTheCropScreen() {
        val activity = KnitJobs.openEditor()
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)

        KnitJobs.tapSheet(activity, "Templates")
        assertEquals(EditorPanel.TEMPLATE, activity.viewModel.state.value.activePanel)
        KnitJobs.tapSheet(activity, "Crop")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MainImageCropActivity::class.java.name, request.intent.component!!.className)

        // On the crop screen the user pulls the top-left corner inwards and taps Done.
        val crop = Robolectric.buildActivity(MainImageCropActivity::class.java, request.intent).setup().get()
        val cropView = crop.findViewById<MainImageCropView>(R.id.crop_view)!!
        val frame = android.graphics.RectF(cropView.cropRect)
        KnitJobs.swipe(cropView, frame.left to frame.top, frame.left + 30f to frame.top + 20f, frame.left + 60f to frame.top + 40f, frame.left + 60f to frame.top + 40f)
        crop.findViewById<android.view.View>(R.id.btn_done)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        KnitJobs.frames()
        val rect = activity.viewModel.state.value.fabricPhotoCropRect!!
        assertTrue(rect.toString(), rect.left > 0.1f && rect.top > 0.1f)
        assertEquals(1f, rect.right, 1e-4f)
        assertEquals(1f, rect.bottom, 1e-4f)
    }
}
