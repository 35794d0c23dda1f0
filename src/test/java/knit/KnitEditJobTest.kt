package knit

import android.view.View
import app.knit.BrushCategory
import app.knit2.EditorPanel
import app.knit2.MaterialCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.AppStart

/** Job 1: from the home deck's BEDROOM card, pick a fabric photo, place and drag a material, paint, undo/redo, back. */
@RunWith(RobolectricTestRunner::class)
class KnitEditJobTest {

    @Test
    fun pickPlaceDragPaintUndoRedoAndBack() {
        val activity = KnitJobs.openEditor()
        val b = activity.binding
        assertEquals(View.VISIBLE, b.layoutEmptyState.visibility)

        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        val vm = activity.viewModel
        assertEquals(120, vm.state.value.previewBitmap!!.width)
        assertEquals(View.VISIBLE, b.canvasView.visibility)
        assertEquals(View.GONE, b.layoutEmptyState.visibility)
        KnitJobs.layOut(activity)

        // A stamp tapped in the sheet's material library lands on the canvas, selected.
        KnitJobs.tapSheet(activity, "Stars")
        KnitJobs.tapSheet(activity, "Star stamp")
        val placed = vm.state.value.materials.single()
        assertEquals(MaterialCategory.STAR, placed.asset.category)
        assertEquals(placed.id, vm.state.value.selectedMaterialId)
        assertTrue(b.canvasView.editorState.materials.isNotEmpty())

        // Dragging it on the canvas moves it to the right.
        val canvas = b.canvasView
        val source = canvas.bitmap!!
        val pts = floatArrayOf(placed.centerXRatio * canvas.pageWidth(source), placed.centerYRatio * canvas.pageHeight(source))
        canvas.updateTransform()
        canvas.viewTransform.transformMatrix.mapPoints(pts)
        KnitJobs.swipe(canvas, pts[0] to pts[1], pts[0] + 40f to pts[1], pts[0] + 120f to pts[1] + 5f, pts[0] + 120f to pts[1] + 5f)
        val moved = vm.state.value.materials.single()
        assertTrue(moved.centerXRatio > placed.centerXRatio + 0.05f)

        // The brush tab: draw mode, one stroke, undo, redo.
        b.btnDraw.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(vm.state.value.isDrawMode)
        assertEquals(View.VISIBLE, b.layoutToolbarActionsDraw.visibility)
        // The sheet now holds the brush panel: pick a pattern brush in the style picker.
        assertEquals(View.VISIBLE, b.layoutBottomSheet.visibility)
        KnitJobs.tapSheet(activity, "Choose style")
        assertTrue(vm.state.value.isBrushStylePickerOpen)
        KnitJobs.tapSheet(activity, activity.getString(BrushCategory.PATTERN.titleRes))
        KnitJobs.tapSheet(activity, "Brush style")
        assertEquals(BrushCategory.PATTERN, vm.state.value.selectedBrushType.category)
        KnitJobs.swipe(canvas, 300f to 900f, 400f to 950f, 500f to 1000f, 520f to 1000f)
        assertEquals(1, vm.state.value.paintLayer!!.strokes.size)
        assertTrue(vm.state.value.canUndoPaint)
        b.btnUndo.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(vm.state.value.paintLayer?.strokes.isNullOrEmpty())
        b.btnRedo.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, vm.state.value.paintLayer!!.strokes.size)

        // Back first closes the style picker, then leaves draw mode, then the material edit panel, then the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(vm.state.value.isBrushStylePickerOpen)
        assertTrue(vm.state.value.isDrawMode)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(vm.state.value.isDrawMode)
        // The selected stamp's edit handle opens the material edit panel.
        val selected = vm.state.value.materials.single()
        canvas.selectionOverlay.updateHandleRects(canvas.outlineOf(selected, source), canvas.viewTransform.transformMatrix)
        val edit = canvas.selectionOverlay.editRect
        KnitJobs.swipe(canvas, edit.centerX() to edit.centerY(), edit.centerX() to edit.centerY())
        assertEquals(EditorPanel.EDIT_MATERIAL, vm.state.value.activePanel)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(EditorPanel.MATERIAL_LIBRARY, vm.state.value.activePanel)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewPhotoStartsWithoutThePreviousPhotosStamps() {
        val activity = KnitJobs.openEditor()
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)
        KnitJobs.tapSheet(activity, "Stars")
        KnitJobs.tapSheet(activity, "Star stamp")
        KnitJobs.pickPhoto(activity, KnitJobs.photo("second.png", 90, 60))
        KnitJobs.waitUntil { activity.viewModel.state.value.previewBitmap!!.width == 90 }
        // The stamp placed on the new photo is its only one, so its id is no other stamp's.
        KnitJobs.tapSheet(activity, "Star stamp")
        assertEquals(1, activity.viewModel.state.value.materials.size)
    }

    @Test
    fun adjustTabSlidersSetStitchCountAndBorderWidth() {
        val activity = KnitJobs.openEditor()
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)
        KnitJobs.tapSheet(activity, "Adjust")
        assertEquals(EditorPanel.ADJUST, activity.viewModel.state.value.activePanel)
        KnitJobs.slideSheet(activity, "Count", 20f)
        KnitJobs.slideSheet(activity, "Border width", 15f)
        assertEquals(20, activity.viewModel.state.value.stitchCount)
        assertEquals(15, activity.viewModel.state.value.fabricPhotoBorderWidth)
    }

    @Test
    fun randomLayoutAtFullCountPlacesMoreThanTwentyStamps() {
        val activity = KnitJobs.openEditor()
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)
        KnitJobs.tapSheet(activity, "Templates")
        KnitJobs.pickInMenu(activity, "Fabric background", "Random layout")
        KnitJobs.slideSheet(activity, "Count", 20f)
        ShadowLooper.idleMainLooper()
        // The full count of 20 reads as the top of the random layout's 0..99 range.
        val placed = activity.viewModel.state.value.materials.size
        assertTrue("placed $placed", placed > 20)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun shuffleAgainAsksOnAGlassDialogThatReadsAndKeepsTheNewLayout() {
        val activity = KnitJobs.openEditor()
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)
        KnitJobs.tapSheet(activity, "Templates")
        KnitJobs.pickInMenu(activity, "Fabric background", "Random layout")
        val seed = activity.viewModel.state.value.templateSeedOffset
        KnitJobs.tapSheet(activity, "Shuffle again")
        assertTrue(activity.viewModel.state.value.isRandomLayoutConfirmDialogVisible)
        AppStart.assertReadOnGlass("New random layout", "The materials were placed again at random.", "Cancel", "Keep")
        // Both buttons only close the dialog: the new layout stays either way.
        KnitJobs.tapTop("Cancel")
        assertFalse(activity.viewModel.state.value.isRandomLayoutConfirmDialogVisible)
        assertEquals(seed + 1, activity.viewModel.state.value.templateSeedOffset)
        KnitJobs.tapSheet(activity, "Shuffle again")
        KnitJobs.tapTop("Keep")
        assertFalse(activity.viewModel.state.value.isRandomLayoutConfirmDialogVisible)
        assertEquals(seed + 2, activity.viewModel.state.value.templateSeedOffset)
    }

    @Test
    fun theSelectedStampShowsItsEditHandle() {
        val activity = KnitJobs.openEditor()
        KnitJobs.pickPhoto(activity, KnitJobs.photo())
        KnitJobs.layOut(activity)
        KnitJobs.tapSheet(activity, "Stars")
        KnitJobs.tapSheet(activity, "Star stamp")
        val texts = mutableListOf<String>()
        val view = activity.binding.canvasView
        view.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { texts += text }
        })
        assertTrue(activity.getString(com.soltarex.dooo0t.R.string.knit_action_edit) in texts)
    }
}
