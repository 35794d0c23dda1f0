package collage

import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import collage.CollageScreen.addShape
import collage.CollageScreen.answerPicker
import collage.CollageScreen.captureMediaStore
import collage.CollageScreen.image
import collage.CollageScreen.openBlank
import collage.CollageScreen.pause
import collage.CollageScreen.settle
import collage.CollageScreen.state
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
}
