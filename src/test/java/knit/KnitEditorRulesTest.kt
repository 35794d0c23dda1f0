package knit

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.test.core.app.ApplicationProvider
import app.knit.BrushStyle
import app.knit.ColorStyle
import app.knit.IconSpec
import app.knit.PaletteColor
import app.knit2.EditorAction
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import app.knit2.KnitEditorSnapshot
import app.knit2.KnitEditorState
import app.knit2.PlacedMaterialSnapshot
import app.knit2.TemplateBorderStyle
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.CounterStore

/** The knit editor's edit rules, run through the view model as the screen sends them. */
@RunWith(RobolectricTestRunner::class)
class KnitEditorRulesTest {

    private fun editorWithImage(): KnitEditorViewModel = KnitEditorViewModel().apply {
        handleIntent(EditorAction2.ImageLoaded(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), "photo.jpg"))
    }

    private val KnitEditorViewModel.now: KnitEditorState get() = state.value

    @Test
    fun canvasEditsNeedAnImageThenPlaceAndMoveMaterials() {
        val empty = KnitEditorViewModel()
        empty.handleIntent(EditorAction2.AddMaterial(IconSpec.FOOD_01))
        assertTrue(empty.now.materials.isEmpty())
        val toast = runBlocking { empty.effectFlow.first() } as EditorAction.ShowToastAction
        assertEquals(R.string.dot_no_image_hint, toast.messageRes)

        val vm = editorWithImage()
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.FOOD_01))
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.STAR_02))
        val (first, second) = vm.now.materials
        assertEquals("material_0", first.id)
        assertEquals(0.5f, first.centerXRatio)
        // The second material starts at the next of the five start points.
        assertEquals(0.58f, second.centerXRatio)
        assertEquals(0.42f, second.centerYRatio)
        assertEquals("material_1", vm.now.selectedMaterialId)
        assertEquals(IconSpec.STAR_02, app.knit.KnitMaterialRepository.recentMaterials[0])

        vm.handleIntent(EditorAction2.MoveMaterial("material_0", 0.2f, 0.7f))
        vm.handleIntent(EditorAction2.UpdateMaterialTransform("material_0", 0.3f, 45f))
        val moved = vm.now.materials[0]
        assertEquals(0.2f, moved.centerXRatio)
        assertEquals(0.7f, moved.centerYRatio)
        assertEquals(0.3f, moved.sizeRatio)
        assertEquals(45f, moved.rotationDegrees)
        assertEquals(0.58f, vm.now.materials[1].centerXRatio)
    }

    @Test
    fun itemAndMaterialEditsFollowTheSelection() {
        val vm = editorWithImage()
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.GEM_01))
        vm.handleIntent(EditorAction2.UpdateSelectedMaterialColor(PaletteColor.SKY))
        assertEquals(ColorStyle.SolidColorStyle(PaletteColor.SKY), vm.now.materials[0].colorStyle)
        vm.handleIntent(EditorAction2.DuplicateSelectedMaterial)
        assertEquals(2, vm.now.materials.size)
        assertEquals(vm.now.materials[1].id, vm.now.selectedMaterialId)

        // Selecting an unknown id clears the selection and leaves the edit panel.
        vm.handleIntent(EditorAction2.OpenSelectedMaterialEditPanel)
        assertEquals(EditorPanel.EDIT_MATERIAL, vm.now.activePanel)
        vm.handleIntent(EditorAction2.SelectMaterial("missing"))
        assertNull(vm.now.selectedMaterialId)
        assertEquals(EditorPanel.MATERIAL_LIBRARY, vm.now.activePanel)

        vm.handleIntent(EditorAction2.SelectMaterial("material_0"))
        vm.handleIntent(EditorAction2.DeleteSelectedMaterial)
        assertEquals(listOf("material_1"), vm.now.materials.map { it.id })
    }

    @Test
    fun slidersAndBrushesAreClampedAndMatched() {
        val vm = editorWithImage()
        vm.handleIntent(EditorAction2.UpdateDrawGap(150))
        vm.handleIntent(EditorAction2.UpdateDrawUniformity(-5))
        vm.handleIntent(EditorAction2.UpdateDrawSize(5))
        assertEquals(99, vm.now.drawGap)
        assertEquals(0, vm.now.drawUniformity)
        assertEquals(20, vm.now.drawSize)

        // Colours only apply to basic brushes: picking a pattern brush drops the colour.
        vm.handleIntent(EditorAction2.SelectBrushColor(PaletteColor.PURPLE))
        assertEquals(PaletteColor.PURPLE, vm.now.selectedBrushColor)
        vm.handleIntent(EditorAction2.SelectBrushType(BrushStyle.PATTERN_03))
        assertEquals(app.knit.BrushCategory.PATTERN, vm.now.selectedBrushCategory)
        assertNull(vm.now.selectedBrushColor)
        vm.handleIntent(EditorAction2.SelectBrushColor(PaletteColor.PURPLE))
        assertNull(vm.now.selectedBrushColor)
    }

    @Test
    fun fabricAndViewportEditsMoveAttachedMaterialsAndResetTheOffset() {
        val vm = editorWithImage()
        vm.handleIntent(EditorAction2.UpdateFabricPhotoBorderWidth(50))
        assertEquals(20, vm.now.fabricPhotoBorderWidth)
        vm.handleIntent(EditorAction2.SelectFabricBorderStyle(TemplateBorderStyle.LACE))
        assertEquals(TemplateBorderStyle.LACE, vm.now.selectedFabricBorderStyle)

        // A material placed on the photo moves with it; the offset is stored as the frame moves.
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.OCEAN_01))
        assertTrue(vm.now.materials[0].attachedToFabricPhoto)
        vm.handleIntent(EditorAction2.UpdateFabricPhotoOffset(0.05f, 0.02f))
        assertEquals(0.05f, vm.now.fabricPhotoOffset.x, 1e-4f)
        assertEquals(0.55f, vm.now.materials[0].centerXRatio, 1e-4f)

        vm.handleIntent(EditorAction2.ApplyFabricPhotoCrop(RectF(0.1f, 0.1f, 0.6f, 0.9f)))
        assertEquals(RectF(0.1f, 0.1f, 0.6f, 0.9f), vm.now.fabricPhotoCropRect)
        assertEquals(0f, vm.now.fabricPhotoOffset.x)
    }

    @Test
    fun snapshotRoundTripRestoresTheSessionAndBadJsonKeepsIt() {
        CounterStore.init(ApplicationProvider.getApplicationContext())
        val material = PlacedMaterialSnapshot("material_4", "STAR_03", 0.3f, 0.6f, 0.2f, 30f, "solid", "SKY", null, "MANUAL", true)
        val snapshot = KnitEditorSnapshot(
            "photo.jpg", "TEMPLATE", "STAR", "FABRIC_BACKGROUND", "FABRIC_BACKGROUND", "FOOD_SCATTER", "CLASSIC",
            2L, 12, 60, arrayListOf(material), "material_4", emptyList<Any>(), false, "LACE_02", "LACE", null,
            30, 90, 10, 77L, 5, "BG_03", "LACE", "BORDER_2", listOf(0.1f, 0.2f, 0.8f, 0.9f), "BASIC_08", 12,
            listOf(0.05f, -0.02f), 1,
        )
        CounterStore.getInstance().putString("_knit_editor_snapshot", Gson().toJson(snapshot))
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val vm = KnitEditorViewModel()
        vm.restoreSavedState(bitmap) { _, _, _, _ -> throw AssertionError("no strokes saved") }
        val state = vm.now
        assertEquals(bitmap, state.previewBitmap)
        assertEquals("material_4", state.selectedMaterialId)
        assertEquals(IconSpec.STAR_03, state.materials.single().asset)
        assertEquals(ColorStyle.SolidColorStyle(PaletteColor.SKY), state.materials.single().colorStyle)
        assertEquals(BrushStyle.LACE_02, state.selectedBrushType)
        // The draw size is clamped to 20..70 and the panel always restarts on the library.
        assertEquals(70, state.drawSize)
        assertEquals(EditorPanel.MATERIAL_LIBRARY, state.activePanel)
        assertEquals(RectF(0.1f, 0.2f, 0.8f, 0.9f), state.fabricPhotoCropRect)
        assertEquals(app.knit2.LaceBorder.BORDER_2, state.selectedLaceBorderAsset)
        assertEquals(77L, vm.bitmapKey.seed)
        // New material ids continue after the restored counter.
        vm.handleIntent(EditorAction2.AddMaterial(IconSpec.FOOD_01))
        assertEquals("material_5", vm.now.materials.last().id)

        CounterStore.getInstance().putString("_knit_editor_snapshot", "{not json")
        vm.restoreSavedState(bitmap) { _, _, _, _ -> throw AssertionError() }
        assertEquals(2, vm.now.materials.size)
    }
}
