package album

import android.view.View
import com.soltarex.album.R
import com.soltarex.album.preview.view.CapaLocalVideoPlayView
import com.soltarex.album.preview.view.MaterialPreviewActivity
import com.soltarex.album.select.core.MaterialSelectFragment
import com.tencent.smtt.sdk.QbSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.AppStart
import album.PickerSteps.cells
import album.PickerSteps.findAll
import album.PickerSteps.openPickerFromPage
import album.PickerSteps.settle

/** A video opened in the album's preview plays on the stand-in engine, and pausing or leaving stops it. */
@RunWith(RobolectricTestRunner::class)
class AlbumVideoPreviewTest {

    @Before
    fun setUp() {
        QbSdk.forceSysWebView()
        HostMediaStore.install()
        HostMediaStore.grantMedia()
    }

    @Test
    fun aVideoInThePreviewPlaysAndStops() {
        val video = HostMediaStore.addVideo("Camera", "v.mp4", 2000)
        // what the file holds, as the platform's extractor would read it: one 3 s video track
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(video.absolutePath),
            android.media.MediaFormat.createVideoFormat("video/avc", 320, 240).apply { setLong(android.media.MediaFormat.KEY_DURATION, 3_000_000L) }, ByteArray(16))
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 1 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        cells(picker.window.decorView).first().findViewById<View>(R.id.thumbnailIv)!!.performClick()

        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { false }
        val playView = findAll(preview.window.decorView) { it is CapaLocalVideoPlayView && it.isShown }.single() as CapaLocalVideoPlayView
        val xav = playView.xavPlayerView!!
        assertTrue(xav.isAttachedToWindow && xav.player!!.isValid)
        assertEquals(3_000_000L, playView.getVideoDuration())

        // the play button starts it, a second tap pauses it
        val play = findAll(preview.window.decorView) { it.id == R.id.videoPlayBtn && it.isShown }.single()
        play.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(playView.isPlaying)
        play.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(playView.isPlaying)

        // playing again, then leaving the preview stops it
        play.performClick()
        assertTrue(playView.isPlaying)
        val player = xav.player!!
        preview.onBackPressedDispatcher.onBackPressed()
        AppStart.lastController!!.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertTrue(preview.isFinishing)
        assertFalse(player.isPlaying)
    }

    @Test
    fun aVideoPageScrolledOffAndBackStillPlays() {
        val video = HostMediaStore.addVideo("Camera", "v.mp4", 9000)
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(video.absolutePath),
            android.media.MediaFormat.createVideoFormat("video/avc", 320, 240).apply { setLong(android.media.MediaFormat.KEY_DURATION, 3_000_000L) }, ByteArray(16))
        for (i in 1..5) HostMediaStore.addImage("Camera", "p$i.png", HostMediaStore.RED, 1000L * i)
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 6 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        PickerSteps.tap(cells(picker.window.decorView).first { it.item!!.path.endsWith("v.mp4") }.findViewById<View>(R.id.thumbnailIv)!!)

        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { false }
        val pager = findAll(preview.window.decorView) { it is androidx.recyclerview.widget.RecyclerView && it.adapter === preview.adapter }.single() as androidx.recyclerview.widget.RecyclerView
        val recycled = ArrayList<androidx.recyclerview.widget.RecyclerView.ViewHolder>()
        pager.addRecyclerListener { recycled.add(it) }
        // five pages on and back again: the video's page has been recycled on the way
        for (i in 1..5) { PickerSteps.swipe(pager, -800f); settle(preview) { true } }
        assertEquals(5, preview.currentPosition)
        for (i in 1..5) { PickerSteps.swipe(pager, 800f); settle(preview) { true } }
        assertEquals(0, preview.currentPosition)
        assertTrue(recycled.any { it is com.soltarex.album.preview.view.MaterialPreviewAdapterV2.VideoPreviewHolderV2 })

        val playView = findAll(preview.window.decorView) { it is CapaLocalVideoPlayView && it.isShown }.single() as CapaLocalVideoPlayView
        PickerSteps.tap(findAll(preview.window.decorView) { it.id == R.id.videoPlayBtn && it.isShown }.single())
        assertTrue(playView.isPlaying)
        preview.finish()
    }
}
