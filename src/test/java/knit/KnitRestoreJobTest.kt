package knit

import app.knit.IconSpec
import app.knit2.EditorAction2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStart
import storage.CounterStore
import java.io.File

/** Job 2: leaving the editor keeps its state in "_knit_editor_snapshot" and the image in knit_preview_cache.jpg; both come back on return. */
@RunWith(RobolectricTestRunner::class)
class KnitRestoreJobTest {

    @Test
    fun editsComeBackOnReturnAndAFreshStartClearsThem() {
        val first = KnitJobs.openEditor()
        val leave = AppStart.lastController!!
        val photo = KnitJobs.photo()
        KnitJobs.pickPhoto(first, photo)
        first.viewModel.handleIntent(EditorAction2.AddMaterial(IconSpec.STAR_03))
        val id = first.viewModel.state.value.materials.single().id
        first.viewModel.handleIntent(EditorAction2.MoveMaterial(id, 0.3f, 0.7f))

        // The user leaves the editor (home button): the snapshot and the preview file are written.
        leave.pause().stop()
        assertTrue(CounterStore.getInstance().getString("_knit_editor_snapshot", "").contains(id))
        val cache = File(RuntimeEnvironment.getApplication().filesDir, "knit_preview_cache.jpg")
        assertTrue(cache.exists())
        leave.destroy()

        // The picked photo is gone by now: the return falls back to the cached preview.
        File(photo.path!!).delete()
        val again = KnitJobs.openEditor()
        KnitJobs.waitUntil { again.viewModel.state.value.previewBitmap != null }
        val state = again.viewModel.state.value
        assertEquals("bedroom", state.fileName)
        assertEquals(120, state.previewBitmap!!.width)
        val back = state.materials.single()
        assertEquals(id, back.id)
        assertEquals(0.3f, back.centerXRatio)
        assertEquals(0.7f, back.centerYRatio)

        // A new start of the app clears both.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("", CounterStore.getInstance().getString("_knit_editor_snapshot", ""))
        assertTrue(!cache.exists())
    }
}
