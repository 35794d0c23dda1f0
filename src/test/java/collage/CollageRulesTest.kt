package collage

import android.graphics.Bitmap
import android.graphics.Color
import app.collage.CollageExporter
import app.collage4.CollageCanvasState
import app.collage4.CollageDocument
import app.collage4.ElementPayload
import app.collage4.StickerCatalog
import app.collage4.StickerShape
import app.collage4.Transform
import collage.CollageScreen.openBlank
import collage.CollageScreen.pause
import collage.state.CollagePhotoImport
import collage.state.EditorAction
import collage.state.EditorIntent
import com.soltarex.collage.CollageEditorViewModel
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.CounterStore
import java.io.File

/** The document rules the jobs rest on: layout slots, transforms, undo/redo, the draft's JSON, rendering. */
@RunWith(RobolectricTestRunner::class)
class CollageRulesTest {

    private fun photo(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun CollageEditorViewModel.doc(): CollageDocument = uiState.value.document

    private fun CollageEditorViewModel.nextAction(): EditorAction? = editorActions.tryReceive().getOrNull()

    @Test
    fun photoSlotsHoldNineAtMostAndLaterPhotosAvoidTheFirstOnes() {
        val vm = CollageEditorViewModel()
        vm.dispatch(EditorIntent.AddPhotoElements((1..11).map { CollagePhotoImport(photo("p$it", Color.RED), null) }))
        val first = vm.doc().elements
        assertEquals(9, first.size)
        assertEquals(9, first.map { it.transform.centerX to it.transform.centerY }.toSet().size)
        first.forEach { assertTrue(it.transform.centerX in 0f..1f && it.transform.centerY in 0f..1f) }

        // The picker is not opened again once nine photos are on the canvas.
        vm.dispatch(EditorIntent.LaunchPhotoLibrary.INSTANCE)
        assertTrue(vm.nextAction() is EditorAction.ShowPhotoLimitReached)

        // A blank path is skipped; a photo added later goes to a free spot, not onto an earlier one.
        val vm2 = CollageEditorViewModel()
        vm2.dispatch(EditorIntent.AddPhotoElements(listOf(CollagePhotoImport(photo("a", Color.RED), null), CollagePhotoImport(" ", null))))
        assertEquals(1, vm2.doc().elements.size)
        vm2.dispatch(EditorIntent.AddPhotoElements(listOf(CollagePhotoImport(photo("b", Color.BLUE), null))))
        val (a, b) = vm2.doc().elements.map { it.transform }
        assertTrue(Math.hypot((a.centerX - b.centerX).toDouble(), (a.centerY - b.centerY).toDouble()) > 0.2)
        vm2.dispatch(EditorIntent.LaunchPhotoLibrary.INSTANCE)
        assertEquals(7, (vm2.nextAction() as EditorAction.LaunchPhotoLibrary).maxCount)
    }

    @Test
    fun transformsAreKeptWithinTheirLimits() {
        assertEquals(Transform(2f, -1f, 20f, 270f, 0.01f, 0.01f), Transform(5f, -3f, 50f, -90f, 0f, -1f).clamped())
        assertEquals(0.08f, Transform(0.5f, 0.5f, 0.001f, 720f, 0.3f, 0.3f).clamped().scale)
        assertEquals(0f, Transform(0.5f, 0.5f, 1f, 720f, 0.3f, 0.3f).clamped().rotationDegrees)
    }

    @Test
    fun canvasCopyKeepsTheStylizeIntensityItTakesNoArgumentFor() {
        val state = CollageCanvasState()
        val copied = CollageCanvasState.copy(state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f,
            null, null, null, null, null, null, null, 0f, 0f, null, 0f, 0f, null, 0xFFFFFFF and 0x200000.inv())
        assertEquals(state, copied)
    }

    @Test
    fun undoKeepsTheLastFiftyStepsAndANewEditDropsTheRedoSide() {
        val vm = CollageEditorViewModel()
        repeat(55) { vm.dispatch(EditorIntent.AddShapeElement(StickerShape.values()[0])) }
        assertEquals(55, vm.doc().elements.size)
        repeat(60) { vm.dispatch(EditorIntent.Undo.INSTANCE) }
        assertEquals(5, vm.doc().elements.size)
        assertFalse(vm.uiState.value.canUndo)

        vm.dispatch(EditorIntent.Redo.INSTANCE)
        vm.dispatch(EditorIntent.Redo.INSTANCE)
        assertEquals(7, vm.doc().elements.size)
        assertTrue(vm.uiState.value.canRedo)
        vm.dispatch(EditorIntent.AddTextElement.INSTANCE)
        vm.dispatch(EditorIntent.AddShapeElement(StickerShape.values()[1]))
        assertFalse(vm.uiState.value.canRedo)
        vm.dispatch(EditorIntent.Redo.INSTANCE)
        assertEquals(9, vm.doc().elements.size)
    }

    @Test
    fun draftJsonKeepsEveryKindOfElementAndABadDraftOpensTheStartScreen() {
        val vm = CollageEditorViewModel()
        vm.dispatch(EditorIntent.AddPhotoElements(listOf(CollagePhotoImport(photo("j", Color.RED), null))))
        vm.dispatch(EditorIntent.AddStickerElement(StickerCatalog.stickersForCategory(app.collage4.StickerCategory.TAPE)[0] as app.collage4.CollageSticker))
        vm.dispatch(EditorIntent.AddShapeElement(StickerShape.values()[2]))
        vm.dispatch(EditorIntent.AddTextElement.INSTANCE)
        val textId = vm.doc().elements.last().id
        vm.dispatch(EditorIntent.UpdateTextContent(textId, "hello"))
        val document = vm.doc()
        val json = vm.gson.toJson(document)
        assertEquals(document, vm.gson.fromJson(json, CollageDocument::class.java))
        assertEquals(
            listOf(ElementPayload.PhotoPayload::class.java, ElementPayload.StickerPayload::class.java, ElementPayload.ShapePayload::class.java, ElementPayload.TextPayload::class.java),
            vm.gson.fromJson(json, CollageDocument::class.java).elements.map { it.payload.javaClass },
        )

        // A draft of another version, or one that doesn't parse, is dropped: the start screen shows.
        for (bad in listOf(json.replaceFirst("\"version\":1", "\"version\":2"), "{not json")) {
            CounterStore.defaultStore().put("document_v1", bad)
            val restored = CollageEditorViewModel()
            restored.dispatch(EditorIntent.RestoreDraft.INSTANCE)
            pause(300)
            assertTrue(restored.uiState.value.showInitializationScreen)
            assertTrue(restored.doc().elements.isEmpty())
        }
        CounterStore.defaultStore().remove("document_v1")
    }

    @Test
    fun unreadablePicksAreSkippedAndAnEmptyCanvasIsNotExported() {
        val screen = openBlank()
        CollageScreen.tapTab(screen, collage.state.EditorPanel.PHOTO)
        val missing = android.net.Uri.fromFile(File(screen.cacheDir, "gone.png"))
        CollageScreen.answerPicker(screen, missing, CollageScreen.image(screen, "ok", Color.RED))
        CollageScreen.settle(screen) { it.document.elements.isNotEmpty() }
        assertEquals(1, screen.viewModel.doc().elements.size)

        screen.viewModel.dispatch(EditorIntent.Undo.INSTANCE)
        assertTrue(screen.viewModel.doc().isEmpty())
        screen.binding.header.exportButton.performClick()
        pause(200)
        assertFalse(screen.viewModel.uiState.value.isExporting)
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(runCatching { com.soltarex.collage.export.CollageLiveExporter.export(screen, screen.viewModel.doc(), emptyMap(), screen.cacheDir) }
            .exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun stillExportDrawsThePhotoInItsSlotAndTheStickerAtTheExportSize() {
        val screen = openBlank()
        val vm = screen.viewModel
        assertNull(CollageExporter.renderToBitmap(screen, vm.doc()))
        vm.dispatch(EditorIntent.AddPhotoElements(listOf(CollagePhotoImport(photo("r", Color.RED), null))))
        vm.dispatch(EditorIntent.AddStickerElement(StickerCatalog.stickersForCategory(app.collage4.StickerCategory.TAPE)[0] as app.collage4.CollageSticker))
        val doc = vm.doc()
        val size = CollageExporter.computeTargetSize(doc, 2000)
        val bitmap = CollageExporter.renderToBitmap(screen, doc)!!
        assertEquals(size.first, bitmap.width)
        assertEquals(size.second, bitmap.height)
        assertEquals(2000, minOf(bitmap.width, bitmap.height))
        // Robolectric's legacy graphics (native graphics can't load its fonts here) keep no pixels,
        // only what was drawn: the background colour, the photo file at its slot, the sticker's art.
        val drawn = org.robolectric.Shadows.shadowOf(bitmap).description
        assertTrue(drawn, drawn.contains("draw color"))
        val at = Regex("""r\.png at \(([\d.]+),([\d.]+)\) with height=([\d.]+) and width=([\d.]+)""").find(drawn)!!.groupValues.drop(1).map { it.toFloat() }
        val t = doc.elements[0].transform
        assertEquals(t.centerX * bitmap.width, at[0] + at[3] / 2f, 2f)
        assertEquals(t.centerY * bitmap.height, at[1] + at[2] / 2f, 2f)
        assertEquals(t.baseWidth * t.scale * bitmap.width, at[3], 2f)
        assertTrue(drawn, drawn.substringAfter("r.png").contains("Bitmap transformed by Matrix"))
    }
}
