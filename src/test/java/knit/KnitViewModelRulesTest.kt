package knit

import android.graphics.Bitmap
import android.graphics.RectF
import app.knit.IconSpec
import app.knit2.EditorAction
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import app.knit2.FabricBackground
import app.knit2.LayoutMode
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.CounterStore

/** The view model's rules behind the jobs: paint history, guards that answer with a hint, fabric edits, snapshot restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KnitViewModelRulesTest {

    private fun loaded(): KnitEditorViewModel = KnitEditorViewModel().apply {
        handleIntent(EditorAction2.ImageLoaded(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), "a.png"))
    }

    private fun KnitEditorViewModel.stroke(x: Float) {
        handleIntent(EditorAction2.BeginPaintStroke(x, 10f, null))
        handleIntent(EditorAction2.AppendPaintPoint(x + 5f, 12f))
        handleIntent(EditorAction2.FinishPaintStroke(x + 10f, 14f))
    }

    private fun KnitEditorViewModel.nextEffect(): EditorAction = runBlocking { effectFlow.first() }

    @Test
    fun paintUndoRedoWalkTheHistoryAndANewStrokeDropsTheRedo() {
        val vm = loaded()
        // Outside draw mode a stroke is not started.
        vm.stroke(1f)
        assertNull(vm.state.value.paintLayer)

        vm.handleIntent(EditorAction2.EnterDrawMode.INSTANCE)
        vm.stroke(1f)
        vm.stroke(50f)
        assertEquals(2, vm.state.value.paintLayer!!.strokes.size)
        assertEquals(2, vm.layerNames.size)

        vm.handleIntent(EditorAction2.UndoPaintStroke.INSTANCE)
        assertEquals(1, vm.state.value.paintLayer!!.strokes.size)
        assertEquals(1, vm.layerNames.size)
        assertTrue(vm.state.value.canRedoPaint)
        vm.handleIntent(EditorAction2.UndoPaintStroke.INSTANCE)
        assertNull(vm.state.value.paintLayer)
        assertFalse(vm.state.value.canUndoPaint)
        // Nothing left to undo: the state stays as it is.
        val bottom = vm.state.value
        vm.handleIntent(EditorAction2.UndoPaintStroke.INSTANCE)
        assertSame(bottom, vm.state.value)

        vm.handleIntent(EditorAction2.RedoPaintStroke.INSTANCE)
        assertEquals(1, vm.state.value.paintLayer!!.strokes.size)
        assertEquals(1, vm.layerNames.size)
        // A new stroke after an undo starts a new branch: nothing to redo any more.
        vm.stroke(90f)
        assertFalse(vm.state.value.canRedoPaint)
        vm.handleIntent(EditorAction2.RedoPaintStroke.INSTANCE)
        assertEquals(2, vm.state.value.paintLayer!!.strokes.size)
    }

    @Test
    fun exportAndCropWithoutAnImageAnswerWithAHintAndBackClosesThePickerFirst() {
        val vm = KnitEditorViewModel()
        vm.handleIntent(EditorAction2.ClickExport.INSTANCE)
        assertEquals(R.string.dot_no_image_hint, (vm.nextEffect() as EditorAction.ShowToastAction).messageRes)
        vm.handleIntent(EditorAction2.LaunchFabricPhotoCrop.INSTANCE)
        assertEquals(R.string.dot_no_image_hint, (vm.nextEffect() as EditorAction.ShowToastAction).messageRes)

        vm.handleIntent(EditorAction2.OpenBrushStylePicker.INSTANCE)
        vm.handleIntent(EditorAction2.Back.INSTANCE)
        assertFalse(vm.state.value.isBrushStylePickerOpen)
        vm.handleIntent(EditorAction2.Back.INSTANCE)
        assertSame(EditorAction.FinishAction.INSTANCE, vm.nextEffect())
    }

    @Test
    fun fabricEditsCropResetsTheOffsetAndBorderWidthIsClamped() {
        val vm = loaded()
        assertEquals(LayoutMode.FABRIC_BACKGROUND, vm.state.value.layoutMode)
        // Deleting the selection removes only that material.
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.STAR_03))
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.FOOD_01))
        vm.handleIntent(EditorAction2.DeleteSelectedMaterial.INSTANCE)
        assertEquals(listOf(IconSpec.STAR_03), vm.state.value.materials.map { it.asset })
        assertNull(vm.state.value.selectedMaterialId)

        vm.handleIntent(EditorAction2.UpdateFabricPhotoOffset(0.1f, 0f))
        assertTrue(vm.state.value.fabricPhotoOffset.x > 0f)
        vm.handleIntent(EditorAction2.ApplyFabricPhotoCrop(RectF(0.1f, 0.1f, 0.9f, 0.9f)))
        assertEquals(RectF(0.1f, 0.1f, 0.9f, 0.9f), vm.state.value.fabricPhotoCropRect)
        assertEquals(0f, vm.state.value.fabricPhotoOffset.x)
        // The template's stamps are laid out again around the crop; the user's own stamp stays.
        assertTrue(vm.state.value.materials.any { it.asset == IconSpec.STAR_03 })

        vm.handleIntent(EditorAction2.UpdateFabricPhotoBorderWidth(1))
        assertEquals(3, vm.state.value.fabricPhotoBorderWidth)
        vm.handleIntent(EditorAction2.UpdateFabricPhotoBorderWidth(99))
        assertEquals(20, vm.state.value.fabricPhotoBorderWidth)
        vm.handleIntent(EditorAction2.SelectFabricBackground(FabricBackground.values().last()))
        assertEquals(FabricBackground.values().last(), vm.state.value.selectedFabricBackground)
    }

    @Test
    fun restoreFallsBackOnUnknownNamesClampsAndIgnoresABrokenSnapshot() {
        CounterStore.init(org.robolectric.RuntimeEnvironment.getApplication())
        val store = CounterStore.getInstance()
        val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        store.putString(
            "_knit_editor_snapshot",
            """{"fileName":"x.jpg","activePanel":"TEMPLATE","layoutMode":"NO_SUCH_MODE","drawSize":95,"fabricPhotoBorderWidth":1,
              "materials":[{"id":"m1","asset":"STAR_03","centerXRatio":0.4,"centerYRatio":0.6,"sizeRatio":0.2,"ownership":"MANUAL"},
                           {"id":"m2","asset":"NOT_AN_ICON"}],"nextMaterialId":7,"fabricPhotoCropRect":[0.1,0.2],"version":1}""",
        )
        val vm = KnitEditorViewModel()
        vm.restoreSavedState(bitmap) { _, _, _, _ -> throw AssertionError("no strokes saved") }
        val state = vm.state.value
        assertSame(bitmap, state.previewBitmap)
        assertEquals(EditorPanel.MATERIAL_LIBRARY, state.activePanel)
        assertEquals(LayoutMode.FABRIC_BACKGROUND, state.layoutMode)
        assertEquals(70, state.drawSize)
        assertEquals(3, state.fabricPhotoBorderWidth)
        assertNull(state.fabricPhotoCropRect)
        assertEquals(listOf("m1"), state.materials.map { it.id })
        assertEquals(7, vm.revision.version)

        // A snapshot that is not JSON leaves the session as it was.
        store.putString("_knit_editor_snapshot", "{not json")
        vm.restoreSavedState(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) { _, _, _, _ -> throw AssertionError() }
        assertSame(state, vm.state.value)
    }
}
