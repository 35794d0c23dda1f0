package collage

import collage.CollageScreen.addShape
import collage.CollageScreen.document
import collage.CollageScreen.open
import collage.CollageScreen.openBlank
import collage.CollageScreen.pause
import collage.CollageScreen.settle
import collage.CollageScreen.state
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.CounterStore

/** Job 2: the document is kept as JSON under document_v1 and comes back when the editor is opened again. */
@RunWith(RobolectricTestRunner::class)
class DraftJobTest {

    @Test
    fun editIsSavedAsDraftAndRestoredOnTheNextOpen() {
        val first = openBlank()
        addShape(first)
        val edited = document(first)
        pause(900) // the draft is written 500 ms after the last edit
        val json = CounterStore.defaultStore().getString("document_v1", "")
        assertTrue(json, json.contains(edited.elements[0].id))

        val second = open(fresh = false)
        settle(second) { it.hasRestoredDraft }
        assertTrue(state(second).hasRestoredDraft)
        assertFalse(state(second).showInitializationScreen)
        assertEquals(View.GONE, second.binding.initializationScreen.root.visibility)
        assertEquals(edited.elements, document(second).elements)
        assertEquals(edited.canvas, document(second).canvas)
    }
}
