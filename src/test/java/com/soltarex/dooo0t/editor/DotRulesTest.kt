package com.soltarex.dooo0t.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import app.dots.DotShape
import app.dots.DotState
import app.dots.copy
import com.google.gson.Gson
import com.soltarex.common.config.CategoryModel
import draft.DraftStorage
import dots.generateDots
import export.ExportSpec
import export.EncodeStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** The rules the editor jobs rest on: random dot layout, the "editor" draft, export naming, config categories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DotRulesTest {

    @Test
    fun randomLayoutIsSeededAndFollowsSizeRules() {
        val state = DotState().copy(seed = 7L, varianceSeed = 11L, dotCount = 25, dotSize = 40, dotVariance = 0)
        val dots = generateDots(state)
        assertEquals(25, dots.size)
        assertEquals(dots, generateDots(state))
        // No variance: every dot has the base radius 40 / 800 * 1000 = 50.
        assertTrue(dots.all { it.radius == 50f })
        assertTrue(dots.all { it.xRatio in 0f..1f && it.yRatio in 0f..1f && it.x == it.xRatio * 1000f })
        assertTrue(generateDots(state.copy(seed = 8L)) != dots)

        // Full variance spreads radii within 35..65 % around the base, never below 6.
        val spread = generateDots(state.copy(dotVariance = 100, dotSize = 4))
        assertTrue(spread.all { it.radius >= 6f })
        val wide = generateDots(state.copy(dotVariance = 100))
        assertTrue(wide.all { it.radius in 17f..83f } && wide.map { it.radius }.toSet().size > 1)

        // Number shape numbers the dots in order; drops are never rotated.
        assertEquals((0 until 25).toList(), generateDots(state.copy(dotShape = DotShape.NUMBER)).map { it.sequenceIndex })
        assertTrue(generateDots(state.copy(dotShape = DotShape.DROP)).all { it.rotation == 0f })
    }

    @Test
    fun editorDraftRoundTrip() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        assertNull(DraftStorage.loadDraft(activity, "editor"))
        DraftStorage.saveDraft(activity, "editor", bitmap)
        assertEquals("dooo0t_editor_draft.jpg", DraftStorage.getDraftFile(activity, "editor")!!.name)
        val restored = DraftStorage.loadDraft(activity, "editor")!!
        assertEquals(64, restored.width)
        assertEquals(48, restored.height)
        // Unknown keys have no draft file.
        DraftStorage.saveDraft(activity, "other", bitmap)
        assertNull(DraftStorage.getDraftFile(activity, "other"))
        assertNull(DraftStorage.loadDraft(activity, "other"))
    }

    @Test
    fun exportNamesAndEncodesPerStrategy() {
        val jpeg = ExportSpec("dooo0t", EncodeStrategy.JPEG_VISUAL_LOSSLESS)
        assertTrue(jpeg.generateFileName().matches(Regex("dooo0t_\\d+\\.jpg")))
        assertEquals("dooo0t", jpeg.albumName)
        assertEquals("Pictures", jpeg.directoryType)
        assertEquals("image/jpeg", jpeg.strategy.format.mimeType)
        assertTrue(ExportSpec("ascii", EncodeStrategy.PNG_LOSSLESS).generateFileName().matches(Regex("ascii_\\d+\\.png")))

        val out = ByteArrayOutputStream()
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        assertTrue(jpeg.strategy.compress(bitmap, out))
        assertEquals(8, BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size()).width)
    }

    @Test
    fun configCategoryWithoutComponentsKeepsDefaults() {
        val category = Gson().fromJson("""{"name":"Pets","id":3}""", CategoryModel::class.java)
        assertEquals(emptyList<String>(), category.components)
        assertEquals("", category.type)
    }
}
