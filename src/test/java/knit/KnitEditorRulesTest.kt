package knit

import android.graphics.Bitmap
import android.graphics.PointF
import app.knit.BrushCategory
import app.knit.BrushStyle
import app.knit.ColorStyle
import app.knit.IconSpec
import app.knit.KnitPlacedMaterial
import app.knit.Ownership
import app.knit.PaletteColor
import app.knit2.EditorAction2
import app.knit2.EditorPanel
import app.knit2.KnitEditorSnapshot
import app.knit2.KnitEditorState
import app.knit2.KnitEditorUpdater
import app.knit2.PlacedMaterialSnapshot
import app.knit2.copy
import com.google.gson.Gson
import knit.outline.OutlineGeometry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The knit editor's edit rules (the reducers the view model runs) and the snapshot format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KnitEditorRulesTest {

    private fun material(id: String, x: Float = 0.5f, y: Float = 0.5f) =
        KnitPlacedMaterial(id, IconSpec.FOOD_01, x, y, 0.2f, 0f, null, Ownership.MANUAL, true)

    private fun state(vararg materials: KnitPlacedMaterial) = KnitEditorState().copy(
        previewBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888),
        materials = materials.toList(),
        selectedMaterialId = materials.firstOrNull()?.id,
    )

    private fun apply(reducer: function.Function1<*, *>, state: KnitEditorState): KnitEditorState {
        @Suppress("UNCHECKED_CAST")
        return (reducer as function.Function1<KnitEditorState, Any?>).invoke(state) as KnitEditorState
    }

    @Test
    fun canvasItemUpdatesAddMoveTransformAndResizeOnlyTheTarget() {
        val start = state(material("a"), material("b", 0.2f, 0.3f))
        val added = KnitEditorUpdater.applyUpdate(start, AddMaterialToCollage(material("c"), 26)).state
        assertEquals(listOf("a", "b", "c"), added.materials.map { it.id })
        assertEquals("c", added.selectedMaterialId)

        val moved = apply(MoveSelectedMaterial("b", 0.7f, 0.8f), added)
        assertEquals(0.7f, moved.materials[1].centerXRatio)
        assertEquals(0.8f, moved.materials[1].centerYRatio)
        assertSame(added.materials[0], moved.materials[0])
        assertEquals(IconSpec.FOOD_01, moved.materials[1].asset)

        val turned = apply(TransformSelectedMaterial("b", 0.4f, 90f), moved)
        assertEquals(0.4f, turned.materials[1].sizeRatio)
        assertEquals(90f, turned.materials[1].rotationDegrees)
        assertEquals(0.7f, turned.materials[1].centerXRatio)

        // The slider progress maps to a size ratio kept within 0.06..0.5.
        assertEquals(0.5f, apply(ResizeSelectedMaterial("a", 90, 1), turned).materials[0].sizeRatio)
        assertEquals(0.06f, apply(ResizeSelectedMaterial("a", 1, 1), turned).materials[0].sizeRatio)
    }

    @Test
    fun materialColourUpdateSkipsWhenNothingChanges() {
        val updater = KnitEditorUpdater()
        val start = state(material("a"), material("a2"))
        val sky = ColorStyle.SolidColorStyle(PaletteColor.SKY)
        val coloured = updater.updateMaterialBrush(start, sky).state
        assertEquals(sky, coloured.materials[0].colorStyle)
        assertNull(coloured.materials[1].colorStyle)
        // Same style again, or no selection: the very same state comes back.
        assertSame(coloured, updater.updateMaterialBrush(coloured, sky).state)
        val none = coloured.copy(selectedMaterialId = null)
        assertSame(none, updater.updateMaterialBrush(none, null).state)
    }

    @Test
    fun slidersClampAndPanelSwitches() {
        val start = state()
        assertEquals(99, apply(SliderEditAction(EditorAction2.UpdateDrawGap(150), 0), start).drawGap)
        assertEquals(0, apply(SliderEditAction(EditorAction2.UpdateDrawUniformity(-5), 2), start).drawUniformity)
        assertEquals(100, apply(SliderEditAction(EditorAction2.UpdateDrawUniformity(300), 2), start).drawUniformity)
        assertEquals(20, apply(FabricEditAction(EditorAction2.UpdateDrawSize(5), 0), start).drawSize)
        assertEquals(70, apply(FabricEditAction(EditorAction2.UpdateDrawSize(90), 0), start).drawSize)
        assertEquals(EditorPanel.ADJUST, apply(SliderEditAction(EditorAction2.SelectPanel(EditorPanel.ADJUST), 1), start).activePanel)
    }

    @Test
    fun brushColourOnlyForBasicBrushes() {
        val basic = apply(FabricEditAction(EditorAction2.SelectBrushColor(PaletteColor.PURPLE), 1), state())
        assertEquals(PaletteColor.PURPLE, basic.selectedBrushColor)

        val pattern = apply(MaterialEditAction(EditorAction2.SelectBrushType(BrushStyle.PATTERN_03), 0), basic)
        assertEquals(BrushCategory.PATTERN, pattern.selectedBrushCategory)
        assertNull(pattern.selectedBrushColor)
        assertNull(apply(FabricEditAction(EditorAction2.SelectBrushColor(PaletteColor.PURPLE), 1), pattern).selectedBrushColor)

        // Back to a basic brush keeps the colour picked before.
        val backToBasic = apply(MaterialEditAction(EditorAction2.SelectBrushType(BrushStyle.BASIC_04), 0), basic)
        assertEquals(PaletteColor.PURPLE, backToBasic.selectedBrushColor)
    }

    @Test
    fun selectingAMaterialThatIsGoneLeavesTheEditPanel() {
        val editing = state(material("a")).copy(activePanel = EditorPanel.EDIT_MATERIAL)
        val kept = apply(FabricEditAction(EditorAction2.SelectMaterial("a"), 2), editing)
        assertEquals("a", kept.selectedMaterialId)
        assertEquals(EditorPanel.EDIT_MATERIAL, kept.activePanel)
        val gone = apply(FabricEditAction(EditorAction2.SelectMaterial("zzz"), 2), editing)
        assertNull(gone.selectedMaterialId)
        assertEquals(EditorPanel.MATERIAL_LIBRARY, gone.activePanel)
    }

    @Test
    fun outlineHitTestFollowsRotationAndPhotoFrameStaysOnTheCanvas() {
        val placed = KnitPlacedMaterial("a", IconSpec.GEM_01, 0.5f, 0.5f, 0.2f, 45f, null, Ownership.MANUAL, false)
        val outline = OutlineGeometry.computeOutline(placed, 1000f, 1000f, null)
        assertTrue(OutlineGeometry.containsPoint(500f, 630f, outline))
        // Inside the unrotated box's corner, outside once it is turned by 45 degrees.
        assertFalse(OutlineGeometry.containsPoint(595f, 595f, outline))

        val frame = OutlineGeometry.computeFrameRect(1000, 1000, 400, 200, null, 5f, 0f)
        assertEquals(1000f, frame.right)
        assertEquals(2f, frame.width() / frame.height(), 1e-4f)
    }

    @Test
    fun snapshotSurvivesTheJsonRoundTrip() {
        val material = PlacedMaterialSnapshot("material_4", "STAR_03", 0.3f, 0.6f, 0.2f, 30f, "solid", "SKY", null, "MANUAL", true)
        val snapshot = KnitEditorSnapshot(
            "photo.jpg", "TEMPLATE", "STAR", "FABRIC_BACKGROUND", "FABRIC_BACKGROUND", "FOOD_SCATTER", "CLASSIC",
            2L, 12, 60, arrayListOf(material), "material_4", emptyList<Any>(), false, "LACE_02", "LACE", null,
            30, 90, 10, 77L, 5, "BG_03", "LACE", "BORDER_2", listOf(0.1f, 0.2f, 0.8f, 0.9f), "BASIC_08", 12,
            listOf(0.05f, -0.02f), 1,
        )
        val json = Gson().toJson(snapshot)
        val back = Gson().fromJson(json, KnitEditorSnapshot::class.java)
        assertEquals(snapshot, back)
        assertEquals(1, back.version)
        assertEquals(IconSpec.STAR_03, IconSpec.valueOf(back.materials.single().asset))
        // Defaults fill what a caller leaves out: an empty snapshot starts on the default layout.
        val defaults = KnitEditorSnapshot()
        assertEquals("FABRIC_BACKGROUND", defaults.layoutMode)
        assertEquals(PointF(0f, 0f), KnitEditorState().fabricPhotoOffset)
    }
}
