package album

import android.view.MotionEvent
import android.view.View
import com.soltarex.album.R
import com.soltarex.album.api.ui.NoSlotBottomGoNextViewAdapter
import com.soltarex.album.live.view.LivePhotoPlayView
import com.soltarex.album.select.core.MaterialSelectActivity
import com.soltarex.album.select.core.MaterialSelectFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The rules the picker's jobs rest on: tick order and untick, the go-next minimum, formats, albums, a live photo's zoom. */
@RunWith(RobolectricTestRunner::class)
class AlbumPickerRulesTest {

    @Before
    fun setUp() {
        com.tencent.smtt.sdk.QbSdk.forceSysWebView()
        HostMediaStore.install()
        HostMediaStore.grantMedia()
    }

    private fun open(count: Int): Pair<MaterialSelectActivity, MaterialSelectFragment> {
        val picker = PickerSteps.openPickerFromPage(JSONObject().put("maxCount", 9))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        PickerSteps.settle(picker) { fragment.shownItems.size == count }
        return picker to fragment
    }

    private fun tick(picker: MaterialSelectActivity, name: String) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // a finger on the tile's tick box, in its corner
        PickerSteps.tapTickBox(PickerSteps.cells(picker.window.decorView).first { it.item!!.path.endsWith(name) })
    }

    private fun names(items: Collection<com.soltarex.album.api.data.Item>) = items.map { it.path.substringAfterLast('/') }

    @Test
    fun selectionKeepsTapOrderUntickRemovesAndGoNextNeedsOne() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addImage("Camera", "b.png", HostMediaStore.BLUE, 2000)
        HostMediaStore.addImage("Camera", "c.png", HostMediaStore.RED, 3000)
        val (picker, fragment) = open(3)
        val strip = fragment.bottomView
        val goNext = strip.findViewById<View>(R.id.rl_virtual_go_next)!!

        // nothing ticked: below the page's minimum of 1, go-next does nothing
        goNext.performClick()
        assertFalse(picker.isFinishing)

        for (n in listOf("a.png", "c.png", "b.png")) tick(picker, n)
        assertEquals(listOf("a.png", "c.png", "b.png"), names(fragment.selectionManager.items))
        tick(picker, "c.png")
        assertEquals(listOf("a.png", "b.png"), names(fragment.selectionManager.items))
        assertEquals(listOf("a.png", "b.png"), names((strip.selectedRecyclerView!!.adapter as NoSlotBottomGoNextViewAdapter).items))
        // the delete mark on the strip's first item unticks it
        PickerSteps.settle(picker) { true }
        PickerSteps.tap(strip.selectedRecyclerView!!.getChildAt(0).findViewById<View>(R.id.deleteIcon)!!)
        assertEquals(listOf("b.png"), names(fragment.selectionManager.items))
        assertEquals(listOf("b.png"), names((strip.selectedRecyclerView!!.adapter as NoSlotBottomGoNextViewAdapter).items))
        PickerSteps.settle(picker) { true }
        val cellA = PickerSteps.cells(picker.window.decorView).first { it.item!!.path.endsWith("a.png") }
        assertFalse(cellA.findViewById<View>(R.id.selectableLayout)!!.isSelected)
        goNext.performClick()
        assertTrue(picker.isFinishing)
    }

    @Test
    fun formatsThePlatformCannotReadAreNotTicked() {
        HostMediaStore.addTiff("Scans", "s.tif")
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        val (picker, fragment) = open(2)
        tick(picker, "s.tif")
        tick(picker, "a.png")
        assertEquals(listOf("a.png"), names(fragment.selectionManager.items))
    }

    @Test
    fun albumsAreTheFoldersAndEachLoadsOnlyItsMedia() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addImage("Camera", "b.png", HostMediaStore.BLUE, 2000)
        HostMediaStore.addImage("Screenshots", "c.png", HostMediaStore.RED, 3000)
        val (picker, fragment) = open(3)
        // "All" first, then each folder with its count
        assertEquals(listOf("All" to 3L, "Screenshots" to 1L, "Camera" to 2L), fragment.albums.map { it.source to it.dateAdded })
        // the header's album chooser lists them; tapping "Camera" shows only its media
        val chooser = fragment.albumPopLayout
        assertEquals("All", chooser.findViewById<android.widget.TextView>(R.id.albumNameTv)!!.text.toString())
        PickerSteps.tap(chooser)
        val list = chooser.popWindow!!.listView!!
        assertTrue(chooser.popWindow!!.isShowing)
        val rows = { PickerSteps.findAll(list) { it.id == R.id.albumFolderNameTv }.map { it as android.widget.TextView } }
        PickerSteps.settle(picker) { rows().size == 3 }
        assertEquals(listOf("All", "Screenshots", "Camera"), rows().map { it.text.toString() })
        PickerSteps.tap(rows()[2])
        PickerSteps.settle(picker) { fragment.shownItems.size == 2 }
        assertEquals(listOf("b.png", "a.png"), names(fragment.shownItems))
        assertEquals("Camera", chooser.findViewById<android.widget.TextView>(R.id.albumNameTv)!!.text.toString())
    }

    @Test
    fun aRefusedPermissionIsExplainedAndTheSettingsAreOneTapAway() {
        val media = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*media)
        // the picker asks for the grant (the system's request is no screen of the app)
        val web = PickerSteps.callOpenAlbumPicker(JSONObject())
        val picker = org.robolectric.Robolectric.buildActivity(MaterialSelectActivity::class.java, org.robolectric.Shadows.shadowOf(web).nextStartedActivity).setup().get()
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        PickerSteps.settle(picker) { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        // the rationale names what is asked for, word by word
        val rationale = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val texts = PickerSteps.findAll(rationale.window!!.decorView) { it is android.widget.TextView }.map { (it as android.widget.TextView).text.toString() }
        assertTrue(texts.toString(), texts.any { it.contains("access to your photos") })

        // the user says no in the system's dialog: the page offers the settings
        val asked = fragment.childFragmentManager.findFragmentByTag("h") as com.lorvodex.utils.rxpermission.RxPermissionsFragment
        asked.onRequestPermissionsResult(42, media, IntArray(media.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        PickerSteps.settle(picker) { fragment.permissionLayout!!.isShown }
        val settings = fragment.requestPermissionButton as android.widget.TextView
        assertTrue(settings.text.isNotEmpty() && settings.background != null && settings.width > 0)
        PickerSteps.tap(settings)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, org.robolectric.Shadows.shadowOf(picker).nextStartedActivity.action)
    }

    @Test
    fun aRecreatedPickerShowsItsPageOnce() {
        val opened = org.robolectric.Shadows.shadowOf(PickerSteps.callOpenAlbumPicker(JSONObject())).nextStartedActivity
        // turned: the Activity is made again from its saved state
        val picker = org.robolectric.Robolectric.buildActivity(MaterialSelectActivity::class.java, opened).setup().recreate().get()
        assertEquals(1, picker.supportFragmentManager.fragments.size)
    }

    @Test
    fun aDisabledTickBoxIsDrawnHalfSeen() {
        val host = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val box = com.soltarex.album.select.widget.SelectableViewV2(host)
        host.setContentView(box)
        box.isEnabled = false
        ShadowLooper.idleMainLooper()
        val decor = host.window.decorView
        decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(0.5f, box.alpha)
    }

    @Test
    fun backCancelsTheLoadingViewOnlyWhenItIsBackCancelable() {
        val loading = app.loading.LoadingView(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        var cancels = 0
        loading.setCancelListener { cancels++ }
        val keys = loading.findViewById<View>(R.id.mGlobalLoadingListenBackKeyPressEditText)!!
        fun press(code: Int) {
            keys.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code))
            keys.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code))
        }
        press(android.view.KeyEvent.KEYCODE_BACK)
        assertEquals(0, cancels)
        loading.setBackCancelable(true)
        press(android.view.KeyEvent.KEYCODE_ENTER)
        assertEquals(0, cancels)
        // one press, down and up, cancels once
        press(android.view.KeyEvent.KEYCODE_BACK)
        assertEquals(1, cancels)
    }

    /** Fingers on one row at these x, as one touch event of the live photo's view, which sits screenLeft from the screen's left edge. */
    private fun touch(view: LivePhotoPlayView, action: Int, vararg xs: Float, screenLeft: Float = 0f) {
        val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it] + screenLeft; y = 100f } }
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0).apply { offsetLocation(-screenLeft, 0f) })
    }

    /** A live photo's view, laid out in an activity, with its media player. */
    private fun livePhotoView(): LivePhotoPlayView {
        val host = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val live = LivePhotoPlayView(host)
        host.setContentView(live)
        ShadowLooper.idleMainLooper()
        live.resetViewSize(live.width, live.height)
        ShadowLooper.idleMainLooper()
        live.initPlayer()
        return live
    }

    /** How many of this process's descriptors are open on the file. */
    private fun openCount(file: java.io.File) = java.io.File("/proc/self/fd").listFiles()!!.count { runCatching { it.canonicalPath }.getOrNull() == file.canonicalPath }

    @Test
    fun aLivePhotosVideoStaysOnItsCoverThroughZoomPanAndReset() {
        val live = livePhotoView()
        val cover = live.coverView
        val video = live.videoView!!
        val second = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val lift = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        // two fingers spread from 110 to 220 apart: zoomed in twice
        touch(live, MotionEvent.ACTION_DOWN, 50f); touch(live, second, 50f, 150f); touch(live, MotionEvent.ACTION_MOVE, 50f, 160f)
        touch(live, MotionEvent.ACTION_MOVE, 50f, 270f); touch(live, lift, 50f, 270f); touch(live, MotionEvent.ACTION_UP, 50f)
        assertEquals(2f, cover.scaleX); assertEquals(2f, video.scaleX)
        // one finger drags it 20 to the left, away from its edges: the video goes with the cover
        val before = cover.translationX
        touch(live, MotionEvent.ACTION_DOWN, 150f); touch(live, MotionEvent.ACTION_MOVE, 150f); touch(live, MotionEvent.ACTION_MOVE, 130f); touch(live, MotionEvent.ACTION_UP, 130f)
        assertEquals(before - 20f, cover.translationX); assertEquals(cover.translationX, video.translationX)
        // pinched back below its size: it snaps to 1, and both slide back to the middle
        touch(live, MotionEvent.ACTION_DOWN, 50f); touch(live, second, 50f, 250f); touch(live, MotionEvent.ACTION_MOVE, 50f, 260f)
        touch(live, MotionEvent.ACTION_MOVE, 50f, 120f); touch(live, lift, 50f, 120f); touch(live, MotionEvent.ACTION_UP, 50f)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1f, cover.scaleX); assertEquals(1f, video.scaleX)
        assertEquals(0f, cover.translationX); assertEquals(0f, video.translationX)
    }

    @Test
    fun aPressOnAZoomedLivePhotoAwayFromTheScreensEdgeMovesItByTheFingersTravelOnly() {
        val live = livePhotoView()
        val second = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val lift = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        touch(live, MotionEvent.ACTION_DOWN, 50f); touch(live, second, 50f, 150f); touch(live, MotionEvent.ACTION_MOVE, 50f, 160f)
        touch(live, MotionEvent.ACTION_MOVE, 50f, 270f); touch(live, lift, 50f, 270f); touch(live, MotionEvent.ACTION_UP, 50f)
        // a press after the pinch, whose first step only re-seeds the last point
        touch(live, MotionEvent.ACTION_DOWN, 150f); touch(live, MotionEvent.ACTION_MOVE, 150f); touch(live, MotionEvent.ACTION_UP, 150f)
        // the view sits 40 from the screen's left edge; a finger goes down and moves 20 to the left
        val before = live.coverView.translationX
        touch(live, MotionEvent.ACTION_DOWN, 150f, screenLeft = 40f); touch(live, MotionEvent.ACTION_MOVE, 130f, screenLeft = 40f)
        assertEquals(before - 20f, live.coverView.translationX); assertEquals(before - 20f, live.videoView!!.translationX)
    }

    @Test
    fun playingALivePhotosVideoLeavesNoDescriptorOpenOnItsFile() {
        val live = livePhotoView()
        val file = java.io.File.createTempFile("live", ".mp4").apply { writeBytes(ByteArray(64)) }
        live.setPlayerDataSource(com.soltarex.album.api.data.FileCompat(file.path), false)
        assertEquals(0, openCount(file))
    }

    @Test
    fun sizingALivePhotosImageLeavesNoDescriptorOpenOnItsFile() {
        val live = livePhotoView()
        val file = java.io.File.createTempFile("live", ".jpg")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        live.mDataSource = object : app.livephoto5.LivePhotoDecoder {
            override fun decodeInfo() = null
            override fun openStream() = file.inputStream()
            override fun isLivePhoto2() = true
            override fun release() {}
        }
        live.videoFile = com.soltarex.album.api.data.FileCompat(file.path)
        live.calculateImageSize()
        assertEquals(0, openCount(file))
    }
}
