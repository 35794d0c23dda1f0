package collage

import android.graphics.Color
import app.collage4.ElementPayload
import app.collage4.GrainEffect
import collage.CollageScreen.answerPicker
import collage.CollageScreen.document
import collage.CollageScreen.firstItem
import collage.CollageScreen.image
import collage.CollageScreen.openBlank
import collage.CollageScreen.settle
import collage.CollageScreen.state
import collage.CollageScreen.tapTab
import collage.CollageScreen.touch
import collage.CollageScreen.tap
import collage.CollageScreen.addPhoto
import collage.CollageScreen.allViews
import collage.CollageScreen.centreOf
import app.collage4.ElementShape
import app.collage4.OverlayElement
import app.collage4.PatternStyle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import collage.state.EditorPanel
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.soltarex.collage.CollageEditorActivity
import com.soltarex.collage.R
import com.soltarex.collage.ui.canvas.CollageStickerScaleSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 1: editing a collage from the home deck (photos, text, stickers, shapes, gestures, stylize, undo/redo). */
@RunWith(RobolectricTestRunner::class)
class EditJobTest {

    @Test
    fun photoTabImportsPickedPhotosIntoLayoutSlots() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.PHOTO)
        answerPicker(screen, image(screen, "a", Color.RED), image(screen, "b", Color.BLUE))
        settle(screen) { it.document.elements.size == 2 }

        val photos = document(screen).elements
        assertEquals(2, photos.size)
        assertTrue(photos.all { it.payload is ElementPayload.PhotoPayload })
        // Each photo was copied into the app's storage and placed in its own slot on the canvas.
        photos.forEach { e ->
            val path = (e.payload as ElementPayload.PhotoPayload).localPath
            assertTrue(path, File(path).length() > 0 && path.contains("collage_photos"))
            assertTrue(e.transform.centerX in 0f..1f && e.transform.centerY in 0f..1f)
        }
        assertNotEquals(photos[0].transform, photos[1].transform)
    }

    @Test
    fun startScreenPhotoBecomesTheCanvasBackground() {
        val screen = CollageScreen.open()
        CollageScreen.pause(300)
        screen.binding.initializationScreen.primaryImage.performClick()
        answerPicker(screen, image(screen, "bg", Color.BLUE, 60, 40))
        settle(screen) { it.document.canvas.backgroundImage != null }

        assertFalse(state(screen).showInitializationScreen)
        val canvas = document(screen).canvas
        assertEquals(app.collage4.PatternStyle.PHOTO, canvas.backgroundKind)
        val background = canvas.backgroundImage!!
        assertEquals(60 to 40, background.originalWidth to background.originalHeight)
        assertTrue(File(background.localPath).length() > 0)
        assertTrue(canvas.extractedSolidColorPalette.isNotEmpty())
    }

    @Test
    fun photoTabImportsAMotionPhotoWithItsVideo() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.PHOTO)
        answerPicker(screen, CollageScreen.motionPhoto(screen, "live", 3000L))
        settle(screen) { it.document.elements.size == 1 }

        val photo = document(screen).elements.single()
        val live = document(screen).livePhotoSources[photo.id]!!
        assertEquals(3000L, live.durationMs)
        // The video part of the picked file was copied out on its own.
        val video = File(live.videoPath).readBytes()
        assertEquals("ftypmp42", String(video, 4, 8))

        // The live button plays the video's frames on the photo.
        val frame = android.graphics.Bitmap.createBitmap(72, 72, android.graphics.Bitmap.Config.ARGB_8888)
        for (ms in 0L until 3000L step 100L) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addScaledFrame(
                org.robolectric.shadows.util.DataSource.toDataSource(live.videoPath), ms * 1000L, 720, 720, frame)
        }
        screen.binding.livePreviewButton.performClick()
        settle(screen) { screen.binding.canvasView.livePreviewFrames.isNotEmpty() }
        assertTrue(screen.livePreviewRunning)
        assertEquals(setOf(photo.id), screen.binding.canvasView.livePreviewFrames.keys)
    }

    @Test
    fun textStickerAndShapeTabsAddElements() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 1 }
        // The text panel opens on the new text: typing fills it, "done" makes it one undo step.
        screen.findViewById<android.widget.EditText>(R.id.et_text_content)!!.setText("hello")
        settle(screen) { (it.document.elements[0].payload as ElementPayload.TextPayload).content == "hello" }
        assertEquals("hello", (document(screen).elements[0].payload as ElementPayload.TextPayload).content)
        screen.findViewById<android.view.View>(R.id.tv_text_done)!!.performClick()
        settle(screen) { it.canUndo }
        assertTrue(state(screen).canUndo)

        tapTab(screen, EditorPanel.STICKER)
        val stickers = screen.findViewById<RecyclerView>(R.id.rv_sticker_library)!!
        firstItem(stickers).performClick()
        settle(screen) { it.document.elements.size == 2 }

        tapTab(screen, EditorPanel.SHAPE)
        firstItem(screen.findViewById<RecyclerView>(R.id.rv_shape_library)!!).performClick()
        settle(screen) { it.document.elements.size == 3 }

        val kinds = document(screen).elements.map { it.payload.javaClass.simpleName }
        assertEquals(listOf("TextPayload", "StickerPayload", "ShapePayload"), kinds)
    }

    @Test
    fun dragAndPinchMoveScaleAndRotateTheElement() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.SHAPE)
        firstItem(screen.findViewById<RecyclerView>(R.id.rv_shape_library)!!).performClick()
        settle(screen) { it.document.elements.size == 1 }
        val canvas = screen.binding.canvasView
        val bounds = canvas.contentBounds
        val before = document(screen).elements[0].transform
        val x = bounds.left + bounds.width() * before.centerX
        val y = bounds.top + bounds.height() * before.centerY

        // One finger drags the shape 100 px to the right.
        touch(canvas, MotionEvent.ACTION_DOWN, x to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x + 50f to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x + 100f to y)
        touch(canvas, MotionEvent.ACTION_UP, x + 100f to y)
        settle(screen) { it.document.elements[0].transform != before }
        val moved = document(screen).elements[0].transform
        assertEquals(before.centerX + 100f / bounds.width(), moved.centerX, 0.01f)

        // Two fingers spread to twice their distance and turn by 90 degrees.
        val cx = bounds.left + bounds.width() * moved.centerX
        val cy = bounds.top + bounds.height() * moved.centerY
        touch(canvas, MotionEvent.ACTION_DOWN, cx - 20f to cy)
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20f to cy, cx + 20f to cy)
        touch(canvas, MotionEvent.ACTION_MOVE, cx to cy - 40f, cx to cy + 40f)
        touch(canvas, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx to cy - 40f, cx to cy + 40f)
        touch(canvas, MotionEvent.ACTION_UP, cx to cy - 40f)
        settle(screen) { it.document.elements[0].transform != moved }
        val turned = document(screen).elements[0].transform
        assertEquals(moved.scale * 2f, turned.scale, 0.05f)
        assertEquals(90f, Math.abs(turned.rotationDegrees - moved.rotationDegrees) % 360f, 0.5f)
    }

    @Test
    fun draggingAnElementOntoTheBinDeletesIt() {
        val screen = openBlank()
        CollageScreen.addShape(screen)
        val canvas = screen.binding.canvasView
        val bounds = canvas.contentBounds
        val t = document(screen).elements[0].transform
        val x = bounds.left + bounds.width() * t.centerX
        val y = bounds.top + bounds.height() * t.centerY
        touch(canvas, MotionEvent.ACTION_DOWN, x to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x to y + 60f)
        // The bin shows while dragging; the finger is let go over it (screen coordinates).
        CollageScreen.layout(screen)
        val bin = screen.binding.dragPreview
        assertEquals(android.view.View.VISIBLE, bin.visibility)
        val at = IntArray(2).also { bin.getLocationOnScreen(it) }
        val binX = at[0] + bin.width / 2f
        val binY = at[1] + bin.height / 2f
        touch(canvas, MotionEvent.ACTION_MOVE, binX to binY)
        touch(canvas, MotionEvent.ACTION_UP, binX to binY)
        settle(screen) { it.document.elements.isEmpty() }
        assertTrue(document(screen).elements.isEmpty())
        assertEquals(android.view.View.GONE, bin.visibility)
    }

    @Test
    fun canvasTabFillsWithAPatternAndStylizesWithAGrainEffect() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.CANVAS)
        screen.findViewById<android.view.View>(R.id.tv_canvas_mode_style)!!.performClick()
        val fills = screen.findViewById<RecyclerView>(R.id.rv_canvas_background)!!
        firstItem(fills)
        fills.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // solid, dots, stripes
        settle(screen) { it.document.canvas.backgroundKind == app.collage4.PatternStyle.STRIPES }
        assertEquals(app.collage4.PatternStyle.STRIPES, document(screen).canvas.backgroundKind)

        val panel = screen.findViewById<android.view.View>(R.id.tv_canvas_mode_effect)!!
        panel.performClick()
        val swatches = screen.findViewById<android.view.ViewGroup>(R.id.ll_stylize_swatches)!!
        swatches.getChildAt(1).performClick() // the swatch after "none": riso
        settle(screen) { it.document.canvas.stylizeEffect == GrainEffect.RISO }
        assertEquals(GrainEffect.RISO, document(screen).canvas.stylizeEffect)
        assertEquals(app.collage4.PatternStyle.STRIPES, document(screen).canvas.backgroundKind)
    }

    @Test
    fun theTappedTabIsTheOneShownSelected() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.STICKER)
        val bar = screen.binding.bottomBar
        assertTrue(bar.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        assertFalse(bar.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
    }

    @Test
    fun undoAndRedoButtonsStepThroughTheEdits() {
        val screen = openBlank()
        val header = screen.binding.header
        assertFalse(header.undoButton.isEnabled)
        tapTab(screen, EditorPanel.SHAPE)
        firstItem(screen.findViewById<RecyclerView>(R.id.rv_shape_library)!!).performClick()
        settle(screen) { it.canUndo }
        assertTrue(header.undoButton.isEnabled)

        header.undoButton.performClick()
        settle(screen) { it.document.elements.isEmpty() }
        assertTrue(document(screen).elements.isEmpty())
        assertTrue(header.redoButton.isEnabled)

        header.redoButton.performClick()
        settle(screen) { it.document.elements.size == 1 }
        assertEquals(1, document(screen).elements.size)
        assertFalse(state(screen).canRedo)
    }

    @Test
    fun stickerCategoryTapShowsThatCategorysTintableStickers() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.STICKER)
        val categories = screen.findViewById<RecyclerView>(R.id.rv_sticker_categories)!!
        firstItem(categories)
        tap(categories.findViewHolderForAdapterPosition(2)!!.itemView) // tape, colorful, doodles
        tap(firstItem(screen.findViewById<RecyclerView>(R.id.rv_sticker_library)!!))
        settle(screen) { it.document.elements.size == 1 }

        val sticker = document(screen).elements.single()
        assertTrue((sticker.payload as ElementPayload.StickerPayload).isTintable)
        assertEquals("#000000", (sticker.style as OverlayElement.Sticker).tintColor)
    }

    @Test
    fun stickerScaleSliderResizesTheSelectedSticker() {
        val screen = openBlank()
        addFirstSticker(screen)
        val slider = screen.findViewById<CollageStickerScaleSlider>(R.id.sticker_scale_slider)!!
        // A vertical track, its thumb at the sticker's own size (the top of the track).
        assertTrue(slider.isShown && slider.height > slider.width)
        assertEquals(1f, slider.value, 0.001f)
        // The thumb is taken from the top of the track down to its middle.
        val top = 27f * screen.resources.displayMetrics.density / 2f
        touch(slider, MotionEvent.ACTION_DOWN, slider.width / 2f to top)
        touch(slider, MotionEvent.ACTION_MOVE, slider.width / 2f to slider.height / 2f)
        touch(slider, MotionEvent.ACTION_UP, slider.width / 2f to slider.height / 2f)
        settle(screen) { it.document.elements[0].transform.scale != 1f }
        assertEquals(0.54f, document(screen).elements[0].transform.scale, 0.03f)
        // The resize is one undo step.
        tap(screen.binding.header.undoButton)
        settle(screen) { it.document.elements.getOrNull(0)?.transform?.scale == 1f }
        assertEquals(1f, document(screen).elements.single().transform.scale, 0.001f)
    }

    @Test
    fun aOneStepDragOfTheStickerSliderIsKept() {
        val screen = openBlank()
        addFirstSticker(screen)
        val slider = screen.findViewById<CollageStickerScaleSlider>(R.id.sticker_scale_slider)!!
        fun drag(to: Float) {
            touch(slider, MotionEvent.ACTION_DOWN, slider.width / 2f to CollageScreen.sliderY(slider, to))
            touch(slider, MotionEvent.ACTION_UP, slider.width / 2f to CollageScreen.sliderY(slider, to))
        }
        drag(0.09f)
        settle(screen) { it.document.elements[0].transform.scale < 0.5f }
        drag(0.1f) // one step up
        settle(screen) { it.document.elements[0].transform.scale > 0.095f }
        assertEquals(0.1f, document(screen).elements[0].transform.scale, 0.001f)
    }

    /** At 360 dp both size sliders stand upright beside their panel's controls, and the canvas keeps half the width. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theSizeSlidersStandUprightAndTheCanvasKeepsHalfTheWidthAt360dp() {
        val screen = openBlank()
        fun check(slider: Int) {
            val view = screen.findViewById<CollageStickerScaleSlider>(slider)!!
            val canvas = screen.binding.canvasView.contentBounds
            assertTrue("slider ${view.width}x${view.height}", view.isShown && view.height > 2 * view.width)
            assertTrue("canvas $canvas", canvas.width() >= screen.resources.displayMetrics.widthPixels / 2f)
        }
        addFirstSticker(screen)
        check(R.id.sticker_scale_slider)
        tap(screen.binding.header.dismissPanelButton)
        settle(screen) { it.document.selectedElementId == null }
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 2 }
        check(R.id.sb_text_size)
    }

    @Test
    fun theTextSizeSliderShowsTheSelectedTextsSize() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 1 }
        val slider = screen.findViewById<CollageStickerScaleSlider>(R.id.sb_text_size)!!
        assertEquals(20f, slider.value, 0.001f)
        // The first text is taken to the top of the track, 30, and set aside; the next one starts at 20.
        screen.findViewById<EditText>(R.id.et_text_content)!!.setText("big")
        touch(slider, MotionEvent.ACTION_DOWN, slider.width / 2f to CollageScreen.sliderY(slider, 20f))
        touch(slider, MotionEvent.ACTION_MOVE, slider.width / 2f to 0f)
        touch(slider, MotionEvent.ACTION_UP, slider.width / 2f to 0f)
        settle(screen) { (it.document.elements[0].style as OverlayElement.Text).fontSize == 30f }
        tap(screen.findViewById(R.id.tv_text_done)!!)
        settle(screen) { it.document.selectedElementId == null }
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 2 }
        assertEquals(30f, (document(screen).elements[0].style as OverlayElement.Text).fontSize, 0.001f)
        assertEquals(20f, slider.value, 0.001f)
    }

    @Test
    fun aTextSizeDragPreviewsOnTheCanvasAndIsOneUndoStep() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 1 }
        screen.findViewById<EditText>(R.id.et_text_content)!!.setText("hi")
        tap(screen.findViewById(R.id.tv_text_done)!!)
        settle(screen) { it.document.selectedElementId == null }
        // A tap on the text selects it again; its size goes from 20 down to 10 in one drag.
        tap(screen.binding.canvasView, centreOf(screen))
        settle(screen) { it.document.selectedElementId != null }
        fun size(document: app.collage4.CollageDocument) = (document.elements[0].style as OverlayElement.Text).fontSize
        val slider = screen.findViewById<CollageStickerScaleSlider>(R.id.sb_text_size)!!
        val x = slider.width / 2f
        touch(slider, MotionEvent.ACTION_DOWN, x to CollageScreen.sliderY(slider, 20f))
        touch(slider, MotionEvent.ACTION_MOVE, x to CollageScreen.sliderY(slider, 16f))
        touch(slider, MotionEvent.ACTION_MOVE, x to CollageScreen.sliderY(slider, 13f))
        CollageScreen.pause(100)
        // While the finger is down the canvas shows the size reached, and the text keeps its own.
        assertEquals(13f, size(screen.binding.canvasView.document), 0.001f)
        assertEquals(20f, size(document(screen)), 0.001f)
        touch(slider, MotionEvent.ACTION_MOVE, x to CollageScreen.sliderY(slider, 10f))
        touch(slider, MotionEvent.ACTION_UP, x to CollageScreen.sliderY(slider, 10f))
        settle(screen) { size(it.document) == 10f }
        assertEquals(10f, size(document(screen)), 0.001f)
        // The drag is one undo step.
        tap(screen.binding.header.undoButton)
        settle(screen) { size(it.document) != 10f }
        assertEquals(20f, size(document(screen)), 0.001f)
    }

    @Test
    fun aDragWhileLayerEditingMovesTheElementToAnotherLayerAndTheLiftEndsIt() {
        val screen = openBlank()
        CollageScreen.addShape(screen)
        CollageScreen.addShape(screen)
        val canvas = screen.binding.canvasView
        val (bottom, top) = document(screen).elements.map { it.id }
        val place = document(screen).elements[1].transform
        // A finger held on the top shape starts layer editing.
        val now = SystemClock.uptimeMillis()
        touch(canvas, MotionEvent.ACTION_DOWN, centreOf(screen, 1), time = now)
        CollageScreen.pause(1000)
        touch(canvas, MotionEvent.ACTION_UP, centreOf(screen, 1), time = now + 1000)
        settle(screen) { it.layerEditingElementId != null }
        assertEquals(top, state(screen).layerEditingElementId)

        // The next drag, 40 dp down, sends it a layer back; the lift commits and ends the mode.
        val (x, y) = centreOf(screen, 1)
        val down = 40f * screen.resources.displayMetrics.density
        touch(canvas, MotionEvent.ACTION_DOWN, x to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x to y + down / 2f)
        touch(canvas, MotionEvent.ACTION_MOVE, x to y + down)
        touch(canvas, MotionEvent.ACTION_UP, x to y + down)
        settle(screen) { it.layerEditingElementId == null }
        assertEquals(listOf(top, bottom), document(screen).elements.map { it.id })
        assertEquals(place, document(screen).elements[0].transform)
        assertEquals(null, state(screen).layerEditingElementId)
        assertEquals(View.GONE, screen.binding.header.hintLabel.visibility)
    }

    /** At 360 dp layer editing's hint reads on one line, over the canvas, and covers none of the buttons (Undo, Redo). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLayerHintCoversNoButtonAt360dp() {
        val screen = openBlank()
        CollageScreen.addShape(screen)
        val canvas = screen.binding.canvasView
        val now = SystemClock.uptimeMillis()
        touch(canvas, MotionEvent.ACTION_DOWN, centreOf(screen), time = now)
        CollageScreen.pause(1000)
        touch(canvas, MotionEvent.ACTION_UP, centreOf(screen), time = now + 1000)
        settle(screen) { it.layerEditingElementId != null }
        val hint = screen.binding.header.hintLabel
        fun box(v: View) = IntArray(2).also(v::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        assertTrue(hint.isShown && hint.lineCount == 1 && android.graphics.Rect(0, 0, 1080, 1920).contains(box(hint)))
        val covered = allViews(screen.window.decorView).filter { it !== hint && it.isShown && it.hasOnClickListeners() && android.graphics.Rect.intersects(box(it), box(hint)) }
        assertTrue(covered.joinToString { "${it.javaClass.simpleName} ${box(it)}" }, covered.isEmpty())
    }

    @Test
    fun oneFingerDragsAndTwoFingersScaleAndTurnTheBackgroundPhoto() {
        val screen = CollageScreen.openWithBackground()
        val canvas = screen.binding.canvasView
        val bounds = canvas.contentBounds
        val (cx, cy) = bounds.centerX() to bounds.centerY()

        // One finger drags the photo 100 px to the right.
        touch(canvas, MotionEvent.ACTION_DOWN, cx to cy)
        touch(canvas, MotionEvent.ACTION_MOVE, cx + 50f to cy)
        touch(canvas, MotionEvent.ACTION_MOVE, cx + 100f to cy)
        touch(canvas, MotionEvent.ACTION_UP, cx + 100f to cy)
        settle(screen) { it.document.canvas.backgroundTransform.translationX != 0f }
        val moved = document(screen).canvas.backgroundTransform
        assertEquals(100f / bounds.width(), moved.translationX, 0.005f)

        // Two fingers on it spread to twice their distance while turning a quarter.
        val (px, py) = cx + 100f to cy
        fun fingers(step: Int): Array<Pair<Float, Float>> {
            val r = 20f * (1f + step / 4f)
            val a = Math.toRadians(22.5 * step)
            val dx = (r * Math.cos(a)).toFloat()
            val dy = (r * Math.sin(a)).toFloat()
            return arrayOf(px - dx to py - dy, px + dx to py + dy)
        }
        touch(canvas, MotionEvent.ACTION_DOWN, fingers(0)[0])
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *fingers(0))
        for (step in 1..4) touch(canvas, MotionEvent.ACTION_MOVE, *fingers(step))
        touch(canvas, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *fingers(4))
        touch(canvas, MotionEvent.ACTION_UP, fingers(4)[0])
        settle(screen) { it.document.canvas.backgroundTransform.scale != 1f }
        val turned = document(screen).canvas.backgroundTransform
        assertEquals(2f, turned.scale, 0.05f)
        assertEquals(90f, turned.rotationDegrees, 0.5f)

        // Each lift was one undo step.
        tap(screen.binding.header.undoButton)
        settle(screen) { it.document.canvas.backgroundTransform == moved }
        assertEquals(moved, document(screen).canvas.backgroundTransform)
    }

    @Test
    fun aFastPinchFrameDoesNotFreezeTheBackgroundPhoto() {
        val screen = CollageScreen.openWithBackground()
        val canvas = screen.binding.canvasView
        val bounds = canvas.contentBounds
        val (cx, cy) = bounds.centerX() to bounds.centerY()

        // Two fingers 40 px apart jump to 60 in one frame, a jump the handler drops, then spread
        // on evenly to 80: the photo still follows them to twice its size.
        fun fingers(half: Float) = arrayOf(cx - half to cy, cx + half to cy)
        touch(canvas, MotionEvent.ACTION_DOWN, fingers(20f)[0])
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *fingers(20f))
        for (half in listOf(30f, 32f, 34f, 36f, 38f, 40f)) touch(canvas, MotionEvent.ACTION_MOVE, *fingers(half))
        touch(canvas, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *fingers(40f))
        touch(canvas, MotionEvent.ACTION_UP, fingers(40f)[0])
        settle(screen) { it.document.canvas.backgroundTransform.scale != 1f }
        assertEquals(2f, document(screen).canvas.backgroundTransform.scale, 0.05f)
    }

    @Test
    fun doubleTapChangesThePhotosCropShapeAndLongPressStartsLayerEditing() {
        val screen = openBlank()
        addPhoto(screen)
        val canvas = screen.binding.canvasView
        val at = centreOf(screen)
        val t = SystemClock.uptimeMillis()
        touch(canvas, MotionEvent.ACTION_DOWN, at, time = t)
        touch(canvas, MotionEvent.ACTION_UP, at, time = t + 50)
        touch(canvas, MotionEvent.ACTION_DOWN, at, time = t + 150)
        touch(canvas, MotionEvent.ACTION_UP, at, time = t + 200)
        settle(screen) { (it.document.elements[0].style as OverlayElement.Photo).isCropApplied }
        val photo = document(screen).elements[0].style as OverlayElement.Photo
        assertTrue(photo.isCropApplied)
        assertEquals(ElementShape.TAP_CYCLE_ORDER.first(), photo.cropShape)

        // A finger held on the photo starts the layer reordering, and its hint shows.
        val now = SystemClock.uptimeMillis()
        touch(canvas, MotionEvent.ACTION_DOWN, at, time = now)
        CollageScreen.pause(1000)
        touch(canvas, MotionEvent.ACTION_UP, at, time = now + 1000)
        settle(screen) { it.layerEditingElementId != null }
        assertEquals(document(screen).elements[0].id, state(screen).layerEditingElementId)
        assertEquals(View.VISIBLE, screen.binding.header.hintLabel.visibility)
    }

    @Test
    fun onTheCropTabDraggingMovesThePhotoWithinItsShapeAndNoFurther() {
        val screen = openBlank()
        addPhoto(screen)
        val canvas = screen.binding.canvasView
        val (x, y) = centreOf(screen)
        // A double tap gives the photo a heart and selects it: its panel opens on the Crop tab.
        val t = SystemClock.uptimeMillis()
        touch(canvas, MotionEvent.ACTION_DOWN, x to y, time = t)
        touch(canvas, MotionEvent.ACTION_UP, x to y, time = t + 50)
        touch(canvas, MotionEvent.ACTION_DOWN, x to y, time = t + 150)
        touch(canvas, MotionEvent.ACTION_UP, x to y, time = t + 200)
        settle(screen) { (it.document.elements[0].style as OverlayElement.Photo).isCropApplied && it.document.selectedElementId != null }
        val before = document(screen).elements[0]

        touch(canvas, MotionEvent.ACTION_DOWN, x to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x + 15f to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x + 30f to y)
        touch(canvas, MotionEvent.ACTION_UP, x + 30f to y)
        settle(screen) { it.document.elements[0].style != before.style }
        val after = document(screen).elements[0]
        assertEquals(before.transform, after.transform)
        // The picture moved right under the heart: the crop's centre is now left of the middle.
        val crop = (after.style as OverlayElement.Photo).crop
        assertTrue(crop.toString(), crop.centerX < 0.5f)
        assertEquals(0.5f, crop.centerY, 0.001f)

        // A long drag stops where the picture's edges meet the heart's: it keeps covering it.
        touch(canvas, MotionEvent.ACTION_DOWN, x to y)
        touch(canvas, MotionEvent.ACTION_MOVE, x + 300f to y + 300f)
        touch(canvas, MotionEvent.ACTION_MOVE, x + 600f to y + 600f)
        touch(canvas, MotionEvent.ACTION_UP, x + 600f to y + 600f)
        settle(screen) { (it.document.elements[0].style as OverlayElement.Photo).crop != crop }
        val style = document(screen).elements[0].style as OverlayElement.Photo
        val bitmap = android.graphics.BitmapFactory.decodeFile((after.payload as ElementPayload.PhotoPayload).localPath)
        val bounds = canvas.contentBounds
        val frame = android.graphics.RectF(0f, 0f, bounds.width() * after.transform.baseWidth, bounds.height() * after.transform.baseHeight)
        val insets = style.cropShape.contentInsets()
        val shown = app.collage.render.CollageRenderer.computeBitmapRect(bitmap, frame,
            util.StringUtils.applyInsets(style.crop, bitmap.width, bitmap.height, frame.width() / frame.height(), insets))
        val heart = android.graphics.RectF(frame.width() * insets.left, frame.height() * insets.top,
            frame.width() * (1f - insets.right), frame.height() * (1f - insets.bottom))
        assertTrue("$shown covers $heart", android.graphics.RectF(shown).apply { inset(-0.5f, -0.5f) }.contains(heart))
    }

    @Test
    fun dotsSheetCyclesTheDotShapeAndGradientSheetSetsItsSecondColour() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.CANVAS)
        tap(screen.findViewById(R.id.tv_canvas_mode_style)!!)
        val fills = screen.findViewById<RecyclerView>(R.id.rv_canvas_background)!!
        firstItem(fills)
        tap(fills.findViewHolderForAdapterPosition(1)!!.itemView) // solid, dots
        settle(screen) { it.document.canvas.backgroundKind == PatternStyle.DOTS }
        val shape = document(screen).canvas.dotShape
        tap(screen.findViewById(R.id.tv_fill_advanced)!!)
        val dots = ShadowDialog.getLatestDialog()
        val shapeValue = allViews(dots.window!!.decorView).single { it is TextView && it.text.endsWith("\u21f5") }
        tap(shapeValue.parent as View)
        settle(screen) { it.document.canvas.dotShape != shape }
        assertNotEquals(shape, document(screen).canvas.dotShape)
        dots.dismiss()

        firstItem(fills)
        tap(fills.findViewHolderForAdapterPosition(3)!!.itemView) // stripes, gradient
        settle(screen) { it.document.canvas.backgroundKind == PatternStyle.GRADIENT }
        tap(screen.findViewById(R.id.tv_fill_advanced)!!)
        val swatches = allViews(ShadowDialog.getLatestDialog().window!!.decorView)
            .filterIsInstance<com.soltarex.collage.ui.panel.CollageCanvasPanelController.AdvancedColorSwatchView>()
        assertEquals(2, swatches.size)
        tap(swatches[1]) // colour 2 opens the colour picker
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_hex_color)!!.setText("#123456")
        settle(screen) { it.document.canvas.gradientSecondaryColor.equals("#123456", true) }
        assertEquals("#123456", document(screen).canvas.gradientSecondaryColor.uppercase())
    }

    @Test
    fun aSecondBatchOfPhotosStopsAtNineOnTheCanvas() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.PHOTO)
        answerPicker(screen, *Array(3) { image(screen, "a$it") })
        settle(screen) { it.document.elements.size == 3 }
        tapTab(screen, EditorPanel.PHOTO)
        answerPicker(screen, *Array(7) { image(screen, "b$it") })
        settle(screen) { it.document.elements.size >= 9 }
        CollageScreen.pause(300)
        assertEquals(9, document(screen).elements.size)
    }

    @Test
    fun undoTakesAStyledNewTextAwayInOneStep() {
        val screen = openBlank()
        CollageScreen.addShape(screen)
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 2 }
        screen.findViewById<EditText>(R.id.et_text_content)!!.setText("hi")
        val defaultFont = OverlayElement.Text().fontId
        tap(screen.findViewById<ViewGroup>(R.id.ll_text_font_palette)!!.getChildAt(1))
        settle(screen) { (it.document.elements[1].style as OverlayElement.Text).fontId != defaultFont }
        tap(screen.findViewById(R.id.tv_text_done)!!)
        settle(screen) { it.document.selectedElementId == null }

        val undo = screen.binding.header.undoButton
        tap(undo)
        settle(screen) { it.document.elements.size == 1 }
        assertTrue(document(screen).elements.single().payload is ElementPayload.ShapePayload)
        tap(undo)
        settle(screen) { it.document.elements.isEmpty() }
        assertTrue(document(screen).elements.isEmpty())
        assertFalse(state(screen).canUndo)
    }

    @Test
    fun borderListHighlightsTheSelectedPhotosBorder() {
        val screen = openBlank()
        addPhoto(screen)
        tap(screen.binding.canvasView, centreOf(screen))
        settle(screen) { it.document.selectedElementId != null }
        tap(screen.findViewById(R.id.tv_photo_border)!!)
        val options = screen.findViewById<RecyclerView>(R.id.rv_border_style)!!
        firstItem(options)
        tap(options.findViewHolderForAdapterPosition(1)!!.itemView) // none, line
        settle(screen) { !(it.document.elements[0].style as OverlayElement.Photo).isNoBorder }
        firstItem(options)
        fun pill(i: Int) = shadowOf(options.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ll_border_pill)!!.background).createdFromResId
        assertEquals(R.drawable.bg_collage_border_pill_unselected, pill(0))
        assertEquals(R.drawable.bg_collage_border_pill_selected, pill(1))
    }

    @Test
    fun undoAfterRetypingAnExistingTextBringsBackItsOldWords() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.TEXT)
        settle(screen) { it.document.elements.size == 1 }
        val field = screen.findViewById<EditText>(R.id.et_text_content)!!
        field.setText("hi")
        tap(screen.findViewById(R.id.tv_text_done)!!)
        settle(screen) { it.document.selectedElementId == null }
        tap(screen.binding.canvasView, centreOf(screen))
        settle(screen) { it.document.selectedElementId != null }
        field.setText("hi there")
        tap(screen.findViewById(R.id.tv_text_done)!!)
        settle(screen) { it.document.selectedElementId == null }

        tap(screen.binding.header.undoButton)
        settle(screen) { it.canRedo }
        assertEquals("hi", (document(screen).elements.single().payload as ElementPayload.TextPayload).content)
    }

    /** Opens the sticker tab and places the library's first sticker. */
    private fun addFirstSticker(screen: CollageEditorActivity) {
        tapTab(screen, EditorPanel.STICKER)
        tap(firstItem(screen.findViewById<RecyclerView>(R.id.rv_sticker_library)!!))
        settle(screen) { it.document.elements.size == 1 }
    }
}
