package dot

import dot.DotSteps.editor
import dot.DotSteps.until
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.dots.LayoutDirection
import app.home.HomeSection
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import draft.DraftStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import start.AppStart
import java.io.File

/** The rules and error paths the dot editor's jobs rest on: pickers, portrait layout, crop cancel, draft, failed save. */
@RunWith(RobolectricTestRunner::class)
class DotEditorRulesTest {

    private val manufacturer = Build.MANUFACTURER

    @After
    fun restore() = ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)

    private fun photoUri(activity: Activity, w: Int, h: Int): Uri {
        val file = File(activity.cacheDir, "photo_${w}x$h.png")
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps "upload" and answers the picker it starts with [result]. */
    private fun pick(editor: DotEditorActivity, resultCode: Int, result: Intent?): Intent {
        editor.binding.uploadButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(picker.intent, resultCode, result)
        ShadowLooper.idleMainLooper()
        return picker.intent
    }

    @Test
    fun pickerResults_cancelMissingFileVivoAndPortrait() {
        val editor = editor()
        // Cancelled picker: nothing loads.
        pick(editor, Activity.RESULT_CANCELED, null)
        assertNull(editor.viewModel.uiState.value.dotState.imageSource)

        // A file that can't be read: a toast, still no photo.
        pick(editor, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(editor.cacheDir, "gone.png"))))
        until("the failure toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(editor.getString(R.string.dot_image_load_failed), ShadowToast.getTextOfLatestToast())
        assertNull(editor.viewModel.uiState.value.dotState.imageSource)

        // On vivo the main photo comes from ACTION_PICK on the MediaStore; a portrait photo turns
        // the default top-bottom layout into left-right.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "vivo")
        assertEquals(LayoutDirection.TOP_BOTTOM, editor.viewModel.uiState.value.dotState.layoutDirection)
        val request = pick(editor, Activity.RESULT_OK, Intent().setData(photoUri(editor, 100, 200)))
        assertEquals(Intent.ACTION_PICK, request.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.data)
        until("the photo") { editor.binding.canvasView.state?.imageSource != null }
        assertEquals(200, editor.binding.canvasView.state!!.imageSource!!.height)
        assertEquals(LayoutDirection.LEFT_RIGHT, editor.viewModel.uiState.value.dotState.layoutDirection)
    }

    @Test
    fun backLeavesTheEditorForHomeWithoutTheSplash() {
        val editor = editor()
        editor.binding.btnBack.performClick()
        val home = shadowOf(editor).nextStartedActivity
        assertEquals(DotHomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("extra_skip_splash", false))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun cancelledCropKeepsThePhotoAndDropsTheCropInput() {
        val editor = editor()
        pick(editor, Activity.RESULT_OK, Intent().setData(photoUri(editor, 300, 200)))
        until("the photo") { editor.binding.canvasView.state?.imageSource != null }
        val photo = editor.binding.canvasView.state!!.imageSource
        editor.binding.layoutPanel.binding.applyButton.performClick()
        ShadowLooper.idleMainLooper()
        val crop = shadowOf(editor).nextStartedActivityForResult
        assertNotNull(CropContextHolder.cachedContext)
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertNull(CropContextHolder.cachedContext)
        assertSame(photo, editor.binding.canvasView.state!!.imageSource)
    }

    @Test
    fun draftNeverReplacesAPhotoAlreadyOpen() {
        val editor = editor()
        pick(editor, Activity.RESULT_OK, Intent().setData(photoUri(editor, 300, 200)))
        until("the photo") { editor.binding.canvasView.state?.imageSource != null }
        val photo = editor.binding.canvasView.state!!.imageSource
        // Another draft lands on disk; coming back to the editor keeps the open photo.
        DraftStorage.saveDraft(editor, "editor", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(editor); callActivityOnResume(editor) }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertSame(photo, editor.binding.canvasView.state!!.imageSource)
    }

    @Test
    fun stillExportThatCannotBeSavedSaysSoAndSharesNothing() {
        val editor = editor()
        pick(editor, Activity.RESULT_OK, Intent().setData(photoUri(editor, 300, 200)))
        until("the photo") { editor.binding.canvasView.state?.imageSource != null }
        // The host's MediaStore refuses the new row.
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(editor).clearNextStartedActivities()
        ShadowToast.reset()
        editor.binding.exportButton.performClick()
        until("the toast") { ShadowToast.shownToastCount() > 0 }
        assertEquals(editor.getString(R.string.dot_export_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(editor).nextStartedActivity)
        until("the busy overlay gone") { editor.binding.exportOverlay.visibility == android.view.View.GONE }
    }

    class RefusingMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }
}
