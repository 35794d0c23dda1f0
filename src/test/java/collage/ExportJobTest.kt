package collage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import collage.CollageScreen.addPhoto
import collage.CollageScreen.addShape
import collage.CollageScreen.answerPicker
import collage.CollageScreen.captureMediaStore
import collage.CollageScreen.firstItem
import collage.CollageScreen.image
import collage.CollageScreen.openBlank
import collage.CollageScreen.pause
import collage.CollageScreen.settle
import collage.CollageScreen.state
import collage.CollageScreen.tap
import collage.CollageScreen.tapTab
import collage.state.EditorPanel
import com.soltarex.collage.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.SurfaceEncoderShadow

/** Job 3: exporting the collage from the top bar, as a still image and as a live photo. */
@RunWith(RobolectricTestRunner::class)
class ExportJobTest {

    @Test
    fun exportButtonRendersTheStillAndSavesItToPicturesCollage() {
        val screen = openBlank()
        tapTab(screen, EditorPanel.PHOTO)
        answerPicker(screen, image(screen, "p", Color.GREEN))
        settle(screen) { it.document.elements.size == 1 }
        val written = captureMediaStore(screen)

        screen.binding.header.exportButton.performClick()
        settle(screen) { !it.isExporting && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(screen.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/collage", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(written.values.single().size() > 0)
        assertEquals(View.GONE, screen.binding.exportOverlay.visibility)
    }

    /**
     * The encoder runs on Robolectric's MediaCodec, which never ends a Surface-fed stream by itself
     * (Mp4Encoder would wait for the last buffer forever): [SurfaceEncoderShadow] ends it as a
     * device does.
     */
    @Test
    @Config(shadows = [SurfaceEncoderShadow::class])
    fun animatedShapeExportsAsLivePhotoThroughTheFormatChooser() {
        val screen = openBlank()
        addShape(screen)
        // The shape's edit panel: effect tab, "rotate" makes it animated.
        screen.findViewById<View>(R.id.tv_shape_edit_mode_effect)!!.performClick()
        screen.findViewById<ViewGroup>(R.id.ll_shape_edit_effects)!!.getChildAt(3).performClick()
        settle(screen) { it.document.hasLivePhotos() }
        assertTrue(state(screen).document.hasLivePhotos())
        val written = captureMediaStore(screen)

        screen.binding.header.exportButton.performClick()
        pause(100)
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.listView.performItemClick(null, 1, 1L) // "live photo"
        settle(screen) { !it.isExporting && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(written.toString(), written.isNotEmpty() && written.values.all { it.size() > 0 })
        assertFalse(state(screen).isExporting)
    }

    /** The shape tab's previews differ; FIGMA_22 (47 × 74) added to a photo exports as its outline, fitted to 47:74. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shapeTabPreviewsDifferAndAnAddedShapeExportsFittedToItsAspect() {
        val screen = openBlank()
        addPhoto(screen)
        tapTab(screen, EditorPanel.SHAPE)
        val list = screen.findViewById<RecyclerView>(R.id.rv_shape_library)!!
        firstItem(list)
        val previews = (0..7).map { i -> // FIGMA_01 … FIGMA_08, all drawn at 54 dp
            val view = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.v_shape_preview)!!
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        assertTrue(previews.indices.all { i -> previews.indices.all { j -> i == j || !previews[i].sameAs(previews[j]) } })

        list.scrollToPosition(22) // FIGMA_22
        CollageScreen.layout(screen)
        tap(list.findViewHolderForAdapterPosition(22)!!.itemView)
        settle(screen) { it.document.elements.size == 2 }
        val written = captureMediaStore(screen)
        screen.binding.header.exportButton.performClick()
        settle(screen) { !it.isExporting && ShadowToast.getTextOfLatestToast() != null }
        val bytes = written.values.single().toByteArray()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The shape stands in the middle: the pixels of its fill colour give its drawn bounds.
        val fill = picture.getPixel(picture.width / 2, picture.height / 2)
        fun near(c: Int) = listOf(16, 8, 0).all { Math.abs((c shr it and 255) - (fill shr it and 255)) < 40 }
        val xs = (0 until picture.width).filter { x -> (0 until picture.height).any { near(picture.getPixel(x, it)) } }
        val ys = (0 until picture.height).filter { y -> (0 until picture.width).any { near(picture.getPixel(it, y)) } }
        val aspect = (xs.last() - xs.first() + 1f) / (ys.last() - ys.first() + 1f)
        assertEquals(47.18f / 74f, aspect, 0.05f)
    }
}
