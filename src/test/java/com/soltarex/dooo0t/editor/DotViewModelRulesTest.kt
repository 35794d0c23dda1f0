package com.soltarex.dooo0t.editor

import android.graphics.Bitmap
import android.graphics.RectF
import app.dots.SelectionMode
import app.dots.TargetSide
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import dot.editor.state.EditAction
import dot.editor.state.EditorAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import motion.BitmapImageSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The view model's rules behind jobs 1, 2 and 4: dot regeneration, sentence mode, crop, export choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DotViewModelRulesTest {

    private val vm = DotEditorViewModel()

    @After
    fun clear() {
        CropContextHolder.cachedContext = null
    }

    private fun next(): EditAction = runBlocking { vm.actionsFlow.first() }

    private fun loadPhoto(w: Int = 200, h: Int = 100) =
        vm.onAction(EditorAction.MainImageLoaded(BitmapImageSource(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), "p.jpg")))

    @Test
    fun exportNeedsAPhotoAndFollowsTheLiveSwitches() {
        vm.onAction(EditorAction.ClickExport.INSTANCE)
        assertEquals(R.string.dot_no_image_hint, (next() as EditAction.ShowToast).messageRes)

        loadPhoto()
        assertTrue(vm.uiState.value.canExport)
        vm.onAction(EditorAction.ClickExport.INSTANCE)
        assertTrue(next() is EditAction.ExportStaticImage)
        vm.onAction(EditorAction.SetLivePhotoEnabled(true))
        vm.onAction(EditorAction.ClickExport.INSTANCE)
        assertTrue(next() is EditAction.ExportLivePhoto)
    }

    @Test
    fun dotsFollowCountAndSentenceWords() {
        loadPhoto()
        vm.onAction(EditorAction.UpdateDotCount(12))
        assertEquals(12, vm.uiState.value.dots.size)

        vm.onAction(EditorAction.ConfirmSentencePrompt("one two  three"))
        assertTrue(next() is EditAction.DismissSentencePrompt)
        assertEquals(3, vm.uiState.value.dots.size)
        assertEquals(listOf(0, 1, 2), vm.uiState.value.dots.map { it.sequenceIndex })

        // Manual placement leaves sentence mode; manual dots are kept, undone one at a time.
        vm.onAction(EditorAction.SelectDistributionMode(SelectionMode.MANUAL_UNPAIRED))
        assertFalse(vm.uiState.value.dotState.sentenceModeEnabled)
        vm.onAction(EditorAction.AddManualDot(0.5f, 1.5f, 100, 100, TargetSide.PAPER))
        vm.onAction(EditorAction.AddManualDot(0.1f, 0.2f, 100, 100, TargetSide.PAPER))
        val dots = vm.uiState.value.dots
        assertEquals(2, dots.size)
        assertEquals(1f, dots[0].yRatio)
        assertEquals(TargetSide.PAPER, dots[0].targetSide)
        vm.onAction(EditorAction.UndoManualDot.INSTANCE)
        assertEquals(1, vm.uiState.value.dots.size)
    }

    @Test
    fun cropRequestAndApply() {
        loadPhoto(200, 100)
        vm.onAction(EditorAction.RequestMainImageCrop.INSTANCE)
        assertTrue(next() is EditAction.LaunchMainImageCrop)
        assertEquals(200, CropContextHolder.cachedContext!!.sourceBitmap.width)

        vm.onAction(EditorAction.ApplyMainImageCrop(RectF(0.25f, 0f, 0.75f, 0.5f)))
        val cropped = vm.uiState.value.dotState.imageSource!!.bitmap
        assertEquals(100, cropped.width)
        assertEquals(50, cropped.height)
    }
}
