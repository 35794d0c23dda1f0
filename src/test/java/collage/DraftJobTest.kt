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

    @Test
    fun backThenClearInTheExitDialogDropsTheDraft() {
        val screen = openBlank()
        addShape(screen)
        pause(900)
        assertTrue(CounterStore.defaultStore().getString("document_v1", "").isNotEmpty())

        screen.onBackPressedDispatcher.onBackPressed() // first back lets go of the selected shape
        settle(screen) { it.document.selectedElementId == null }
        screen.onBackPressedDispatcher.onBackPressed()
        pause(100)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        settle(screen) { it.showInitializationScreen }

        assertEquals("", CounterStore.defaultStore().getString("document_v1", ""))
        assertTrue(state(screen).showInitializationScreen)
        assertTrue(document(screen).elements.isEmpty())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun draftComesBackWhenTheEditorIsRecreatedAfterItsProcessWasKilled() {
        val first = openBlank()
        addShape(first)
        val edited = document(first)
        pause(900)
        val saved = android.os.Bundle()
        start.AppStart.lastController!!.pause().saveInstanceState(saved).stop().destroy()

        // The system brings the editor back with its saved state, and a new view model.
        val second = org.robolectric.Robolectric.buildActivity(com.soltarex.collage.CollageEditorActivity::class.java, first.intent).setup(saved).get()
        CollageScreen.layout(second)
        settle(second) { it.hasRestoredDraft }
        assertTrue(second.viewModel !== first.viewModel)
        assertFalse(state(second).showInitializationScreen)
        assertEquals(edited.elements, document(second).elements)
    }
}
