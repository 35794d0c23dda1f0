package com.soltarex.dooo0t.editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import com.soltarex.dooo0t.editor.crop.CropContextHolder
import com.soltarex.dooo0t.editor.crop.CropResultHolder
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Job 2: the crop screen takes its input from CropContextHolder and hands back the kept area. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CropJobTest {

    @After
    fun clear() {
        CropContextHolder.cachedContext = null
        CropResultHolder.lastResult = null
    }

    private fun photo(): Bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun doneReturnsTheCropNormalizedToThePhoto() {
        CropContextHolder.cachedContext = CropContextHolder.CropContext(
            photo(), RectF(0.25f, 0.2f, 0.75f, 0.8f), CropContextHolder.CropShape.RECTANGLE, null, true,
        )
        val activity = Robolectric.buildActivity(MainImageCropActivity::class.java).setup().get()
        activity.binding.btnDone.performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val data = shadow.resultIntent
        assertEquals(0.25f, data.getFloatExtra("extra_normalized_left", -1f), 0.01f)
        assertEquals(0.2f, data.getFloatExtra("extra_normalized_top", -1f), 0.01f)
        assertEquals(0.75f, data.getFloatExtra("extra_normalized_right", -1f), 0.01f)
        assertEquals(0.8f, data.getFloatExtra("extra_normalized_bottom", -1f), 0.01f)
        val held = CropResultHolder.lastResult!!
        assertEquals(0.25f, held.left, 0.01f)
    }

    @Test
    fun fixedAspectRatioFramesTheWidestCenteredArea() {
        // 400x300 photo at 1:1 keeps the centred 300x300 square.
        CropContextHolder.cachedContext = CropContextHolder.CropContext(
            photo(), null, CropContextHolder.CropShape.ELLIPSE, 1f, false,
        )
        val activity = Robolectric.buildActivity(MainImageCropActivity::class.java).setup().get()
        val result = activity.binding.cropView.getResult()!!
        assertEquals(0.125f, result.left, 0.01f)
        assertEquals(0.875f, result.right, 0.01f)
        assertEquals(0f, result.top, 0.01f)
        assertEquals(1f, result.bottom, 0.01f)
    }

    @Test
    fun noContextOrCancelClosesWithoutResult() {
        val empty = Robolectric.buildActivity(MainImageCropActivity::class.java).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).resultCode)
        assertEquals(true, empty.isFinishing)

        CropContextHolder.cachedContext = CropContextHolder.CropContext(
            photo(), null, CropContextHolder.CropShape.RECTANGLE, null, true,
        )
        val activity = Robolectric.buildActivity(MainImageCropActivity::class.java).setup().get()
        activity.binding.btnCancel.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(CropResultHolder.lastResult)
    }
}
