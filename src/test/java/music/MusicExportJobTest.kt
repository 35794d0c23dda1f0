package music

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.view.MotionEvent
import android.widget.EditText
import android.net.Uri
import android.provider.MediaStore
import app.headphone.ActionItem
import app.home.HomeSection
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.SurfaceEncoderShadow
import java.io.ByteArrayOutputStream

/** Job 5: the toolbar's confirm exports the edited photo as a still image, or in live mode as a live photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicExportJobTest {

    @Test
    fun stillImageIsSavedAndShared() {
        val music = Ui.openWithPhoto()
        music.binding.btnExport.performClick()
        var chooser: Intent? = null
        Ui.waitUntil("the share sheet") {
            chooser = generateSequence { shadowOf(music).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        assertEquals(music.getString(com.soltarex.dooo0t.R.string.dot_export_success), ShadowToast.getTextOfLatestToast())
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    /** The default light card is in the saved file as the editor shows it (both drawn by the export's code). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSavedImageHoldsTheLightCardAsThePreviewShowsIt() {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelPlayer)
        Ui.click(music.getString(R.string.music_player_select))
        Ui.clickPicture(ActionItem.COMPACT_WIDE_LIGHT.displayName)
        assertEquals(ActionItem.COMPACT_WIDE_LIGHT, music.viewModel.state.playerStyle)
        val saved = ByteArrayOutputStream()
        shadowOf(music.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        Ui.tap(music.binding.btnExport)
        Ui.waitUntil("the saved image") { saved.size() > 0 && ShadowToast.getTextOfLatestToast() != null }
        val file = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        val pr = music.viewModel.state.photoRect
        val inFile = file.getPixel(file.width / 2, file.height / 2)
        val inPreview = Ui.shot(music.binding.canvasView).getPixel(pr.centerX().toInt(), pr.centerY().toInt())
        assertNotEquals(Color.BLUE, inPreview)
        for (shift in listOf(16, 8, 0)) assertEquals(Integer.toHexString(inPreview) + " / " + Integer.toHexString(inFile), (inPreview shr shift and 0xFF).toFloat(), (inFile shr shift and 0xFF).toFloat(), 4f)
    }

    /**
     * The headphones' cable in the saved file lies where the preview draws it, scaled to the photo as the card is:
     * at 360 dp each cable pixel of the file covers the photo in the preview too, for a photo as wide as the canvas, a larger and a smaller one.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSavedCableTakesThePreviewsShape() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        val w = music.binding.canvasView.width // as wide as the canvas: the file's pixels are the preview's
        for ((i, size) in listOf(w to w * 3 / 4, 3000 to 2000, 400 to 600).withIndex()) {
            Ui.tap(music.binding.btnUpload)
            Ui.answer(music, Intent().setData(Ui.photoUri("photo$i.png", size.first, size.second)))
            Ui.waitUntil("the photo") { music.viewModel.state.photo?.width == size.first }
            if (i == 0) {
                Ui.tap(music.binding.tvPanelHeadphones)
                Ui.click(music.getString(R.string.music_headphones_add))
                Ui.clickBlank(0)
            }
            val saved = ByteArrayOutputStream()
            shadowOf(music.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "${i + 1}"), saved)
            Ui.tap(music.binding.btnExport)
            Ui.waitUntil("the saved image") { saved.size() > 0 && ShadowToast.shownToastCount() > i }
            val file = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
            val preview = Ui.shot(music.binding.canvasView)
            val pr = music.viewModel.state.photoRect
            assertEquals(size.first, file.width)
            val k = pr.width() / file.width
            fun photo(c: Int) = Color.blue(c) > 200 && Color.red(c) < 60
            // the photo all around a place of the preview (scaled, an edge's pixel there blends the cable and the photo)
            fun photoAround(x: Int, y: Int) = (x - 1..x + 1).all { a -> (y - 1..y + 1).all { b -> photo(preview.getPixel(a.coerceIn(0, preview.width - 1), b.coerceIn(0, preview.height - 1))) } }
            var cable = 0
            val apart = mutableListOf<String>()
            for (x in 0 until file.width) for (y in 0 until file.height) {
                if (Color.red(file.getPixel(x, y)) < 200) continue // the photo is blue, the cable white
                cable++
                if (photoAround((pr.left + (x + 0.5f) * k).toInt(), (pr.top + (y + 0.5f) * k).toInt())) apart += "($x,$y)"
            }
            assertTrue("${size}: cable pixels: $cable", cable > 20)
            assertTrue("${size}: the preview shows the photo at ${apart.size} of the file's $cable cable pixels: ${apart.take(5)}", apart.isEmpty())
        }
    }

    /**
     * At 360 dp a combo from Stickers → Combo lands on the photo as its card shows it; Notes color tints its notes but not its locked bar,
     * Reset color brings their own colour back, and the saved file holds it where the preview shows it.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aComboStickerIsTintedAndSavedWhereThePreviewShowsIt() {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelSticker)
        Ui.click(music.getString(R.string.music_sticker_combo_note))
        val card = Ui.blank(0).boundsInWindow // the first combo: two notes under a locked bar
        val cardShot = Ui.shot(music.window.decorView)
        Ui.clickBlank(0)
        Ui.waitUntil("the combo") { music.viewModel.state.stickers.isNotEmpty() }
        val pr = music.viewModel.state.photoRect
        val t = music.viewModel.state.stickers.single().transform
        val w = t.width * pr.width()
        fun at(x: Float, y: Float) = PointF(pr.left + pr.width() * t.position.x + w * (x - 0.5f), pr.top + pr.height() * t.position.y + w / t.aspectRatio * (y - 0.5f))
        val note = at(0.25f, 0.65f)
        val bar = at(0.5f, 0.3f)
        fun shown(p: PointF) = Ui.shot(music.binding.canvasView).getPixel(p.x.toInt(), p.y.toInt())
        // the card's picture (its aspect-ratio box inside the card's 8 dp padding) shows each part where the tap placed it
        val pad = 8 * music.resources.displayMetrics.density
        val bw = minOf(card.width - 2 * pad, (card.height - 2 * pad) * t.aspectRatio)
        for ((x, y) in listOf(0.25f to 0.65f, 0.75f to 0.65f, 0.5f to 0.3f)) { // the two notes, the bar
            val onCard = cardShot.getPixel((card.center.x + bw * (x - 0.5f)).toInt(), (card.center.y + bw / t.aspectRatio * (y - 0.5f)).toInt())
            assertEquals("the card at ($x, $y)", Integer.toHexString(shown(at(x, y))), Integer.toHexString(onCard))
        }
        assertEquals(Color.parseColor("#FF8A65"), shown(note))
        assertEquals(Color.parseColor("#424242"), shown(bar))
        val canvas = music.binding.canvasView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) canvas.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, note.x, note.y, 0))
        Ui.settle()
        for (hex in listOf("00ff00", "ffff00")) { // a colour, then another one
            Ui.clickBlank(0) // the Notes color swatch
            ShadowDialog.getLatestDialog().run { findViewById<EditText>(com.soltarex.dooo0t.R.id.et_hex_color)!!.setText(hex); onBackPressed() }
            Ui.settle()
            assertEquals(Color.parseColor("#$hex"), shown(note))
            assertEquals(Color.parseColor("#424242"), shown(bar))
        }
        Ui.click(music.getString(R.string.music_sticker_combo_reset_color))
        assertEquals(Color.parseColor("#FF8A65"), shown(note))
        val saved = ByteArrayOutputStream()
        shadowOf(music.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        Ui.tap(music.binding.btnExport)
        Ui.waitUntil("the saved image") { saved.size() > 0 && ShadowToast.getTextOfLatestToast() != null }
        val file = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        for (p in listOf(note, bar)) {
            val inFile = file.getPixel(((p.x - pr.left) * file.width / pr.width()).toInt(), ((p.y - pr.top) * file.height / pr.height()).toInt())
            for (shift in listOf(16, 8, 0)) assertEquals(Integer.toHexString(inFile), (shown(p) shr shift and 0xFF).toFloat(), (inFile shr shift and 0xFF).toFloat(), 12f)
        }
    }

    @Test
    fun withoutAPhotoExportOnlyHints() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.btnExport.performClick()
        Ui.settle()
        assertEquals(music.getString(R.string.music_no_image_hint), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Live mode renders the cover and 30 frames into Mp4Encoder; [SurfaceEncoderShadow] ends the
     * Surface-fed stream as a device's encoder does, so the motion photo reaches the album.
     * Another tap while the export runs starts none.
     */
    @Test
    @Config(shadows = [SurfaceEncoderShadow::class])
    fun livePhotoExportSavesOneMotionPhotoToTheAlbum() {
        val music = Ui.openWithPhoto()
        music.binding.tvPanelLive.performClick()
        Ui.toggle(0) // the switch of the "live" row
        assertEquals(true, music.viewModel.state.isLiveModeOn)
        val row = Uri.withAppendedPath(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "1")
        val saved = ByteArrayOutputStream()
        shadowOf(music.contentResolver).registerOutputStream(row, saved)
        music.binding.btnExport.performClick()
        assertEquals(true, music.draftRestored)
        music.binding.btnExport.performClick()
        Ui.waitUntil("the live export's end", 20_000) { !music.draftRestored }
        assertEquals(music.getString(R.string.music_live_export_success), ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(music.contentResolver).insertStatements.single()
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("mu3ic_live_\\d+\\.jpg")))
        val text = String(saved.toByteArray(), Charsets.ISO_8859_1)
        assertTrue(text.startsWith("\u00FF\u00D8") && text.contains("MicroVideoOffset"))
        assertTrue(music.cacheDir.list()!!.none { it.startsWith("mu3ic_live_") })
    }
}
