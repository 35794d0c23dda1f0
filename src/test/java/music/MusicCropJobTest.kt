package music

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.widget.TextView
import app.home.HomeSection
import com.soltarex.music.player.MusicPlayerCropActivity
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** Job 3: the player panel's upload goes through the crop screen; its ratio chip shapes the player image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MusicCropJobTest {

    @Test
    fun uploadedPlayerImageIsCroppedToTheChosenRatio() {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelPlayer)
        Ui.click(music.getString(R.string.music_player_upload))
        Ui.answer(music, Intent().setData(Ui.contentUri("player.png", 200, 100)))
        val started = shadowOf(music).nextStartedActivityForResult
        assertEquals(MusicPlayerCropActivity::class.java.name, started.intent.component!!.className)

        val crop = Robolectric.buildActivity(MusicPlayerCropActivity::class.java, started.intent).setup().visible().get()
        Ui.settle()
        assertEquals(7, crop.chipContainer.childCount)
        val square = (0 until crop.chipContainer.childCount).map { crop.chipContainer.getChildAt(it) as TextView }
            .first { it.text == crop.getString(R.string.music_player_crop_square) }
        square.performClick()
        crop.confirmButton.performClick()
        Ui.waitUntil("the crop") { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val path = shadowOf(crop).resultIntent.getStringExtra("extra_cropped_path")!!
        val out = BitmapFactory.decodeFile(path)
        assertEquals(out.width, out.height)

        shadowOf(music).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        Ui.waitUntil("the player") { music.viewModel.state.customPlayerBitmap != null }
        val player = music.viewModel.state.customPlayerBitmap!!
        assertEquals(player.width, player.height)
        assertTrue(music.viewModel.state.hasPlayer)
        // No style was picked first: the cropped player is still sized and placed on the photo.
        assertTrue(music.viewModel.state.playerTransform.width > 0f)
        assertNotNull(music.viewModel.imageRect)
    }

    /** At 360 dp the ratio row scrolls under a finger to "4:3", and a finger tap on it applies that ratio. */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun everyRatioChipIsReachedByAFingerAt360dp() {
        val crop = openCrop(200, 100)
        val window = crop.window.decorView
        fun touch(action: Int, x: Float, y: Float, down: Long, t: Long = down) = window.dispatchTouchEvent(MotionEvent.obtain(down, t, action, x, y, 0))
        val screen = crop.resources.displayMetrics.widthPixels.toFloat()
        val row = IntArray(2).also(crop.chipContainer::getLocationInWindow)[1] + crop.chipContainer.height / 2f
        touch(MotionEvent.ACTION_DOWN, screen * 0.9f, row, 0L) // a slow swipe to the left along the row (no fling)
        for (i in 1..8) touch(MotionEvent.ACTION_MOVE, screen * (0.9f - i * 0.1f), row, 0L, i * 250L)
        touch(MotionEvent.ACTION_UP, screen * 0.1f, row, 0L, 2020L)
        Ui.settle()
        val chip = (0 until crop.chipContainer.childCount).map { crop.chipContainer.getChildAt(it) as TextView }
            .first { it.text == crop.getString(R.string.music_player_crop_ratio4x3) }
        val at = IntArray(2).also(chip::getLocationInWindow)
        assertTrue("4:3 at x ${at[0]}..${at[0] + chip.width} of $screen", at[0] >= 0 && at[0] + chip.width <= screen)
        touch(MotionEvent.ACTION_DOWN, at[0] + chip.width / 2f, at[1] + chip.height / 2f, 2100L)
        touch(MotionEvent.ACTION_UP, at[0] + chip.width / 2f, at[1] + chip.height / 2f, 2100L, 2150L)
        Ui.settle()
        assertEquals(4f / 3f, crop.cropOverlay.aspectRatio, 0.001f)
    }

    /** A panorama shows lower than the smallest crop side; dragging a corner of its crop still moves that corner. */
    @Test
    fun aCornerOfAPanoramaCropIsDragged() {
        val crop = openCrop(1000, 50)
        val overlay = crop.cropOverlay
        val left = overlay.cropRect.left
        val top = overlay.cropRect.top
        overlay.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, left, top, 0))
        overlay.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_MOVE, left + 10f, top + 5f, 0))
        assertEquals(left + 10f, overlay.cropRect.left, 0.01f)
    }

    @Test
    fun withoutAPhotoUploadOnlyHints() {
        val music = AppStart.open(HomeSection.MUSIC) as MusicActivity
        music.binding.tvPanelPlayer.performClick()
        Ui.click(music.getString(R.string.music_player_upload))
        assertNotEquals(Intent.ACTION_GET_CONTENT, shadowOf(music).nextStartedActivityForResult?.intent?.action)
        assertEquals(music.getString(R.string.music_no_image_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Opens the music editor with a photo and crops a w x h player image from its upload. */
    private fun openCrop(w: Int, h: Int): MusicPlayerCropActivity {
        val music = Ui.openWithPhoto()
        Ui.tap(music.binding.tvPanelPlayer)
        Ui.click(music.getString(R.string.music_player_upload))
        Ui.answer(music, Intent().setData(Ui.contentUri("player.png", w, h)))
        val crop = Robolectric.buildActivity(MusicPlayerCropActivity::class.java, shadowOf(music).nextStartedActivityForResult.intent).setup().visible().get()
        Ui.settle()
        return crop
    }
}
