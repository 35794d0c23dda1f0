package album

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.view.View
import android.view.MotionEvent
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.soltarex.album.preview.view.MaterialPreviewActivity
import com.soltarex.album.preview.view.PhotoView
import androidx.recyclerview.widget.RecyclerView
import app.event.DefaultImageResultEvent
import bus.EventBus
import com.soltarex.album.R
import com.soltarex.album.select.core.MaterialSelectActivity
import com.soltarex.album.select.core.MaterialSelectFragment
import com.soltarex.album.select.ui.viewholder.CaptureItemHolder
import com.tencent.smtt.sdk.QbSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import start.AppStart
import album.PickerSteps.openPickerFromPage
import album.PickerSteps.settle
import album.PickerSteps.cells
import album.PickerSteps.doubleTap
import album.PickerSteps.findAll

/**
 * Job 1: the page's openAlbumPicker call opens the picker (MaterialSelectActivity with the page
 * config), which lists what the host's MediaStore holds; the user ticks photos within the limit
 * and taps go-next; the selection comes back as DefaultImageResultEvent and the Activity result.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumPickerJobTest {

    @Before
    fun setUp() {
        QbSdk.forceSysWebView()
        HostMediaStore.install()
        HostMediaStore.grantMedia()
    }

    /** On a 360 dp phone; the native graphics decode the thumbnails as the device's MediaStore serves them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pageOpensPickerAndGetsTheTickedPhotosBack() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addImage("Camera", "b.png", HostMediaStore.BLUE, 2000)
        // a wide screenshot, 300x60
        HostMediaStore.addImage("Screenshots", "c.png", HostMediaStore.RED, 3000, 300, 60)
        val events = ArrayList<DefaultImageResultEvent>()
        EventBus.observe(DefaultImageResultEvent::class.java).subscribe { events.add(it) }

        val picker = openPickerFromPage(JSONObject().put("maxCount", 2))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        assertEquals(2, fragment.pageConfig.maxSelectCount)
        // the page starts below the status bar
        val statusBar = picker.resources.getDimensionPixelSize(picker.resources.getIdentifier("status_bar_height", "dimen", "android"))
        assertTrue(statusBar > 0)
        assertEquals(statusBar, (picker.findViewById<View>(R.id.material_select_container)!!.layoutParams as android.view.ViewGroup.MarginLayoutParams).topMargin)
        settle(picker) { fragment.shownItems.size == 3 }

        // newest first, all albums
        val grid = cells(picker.window.decorView).distinctBy { it.item!!.path }
        assertEquals(listOf("c.png", "b.png", "a.png"), grid.map { it.item!!.path.substringAfterLast('/') })
        // each tile is a square cell of the three-column grid, its thumbnail filling it
        for (cell in grid) {
            assertEquals(cell.width, cell.height)
            assertTrue(cell.width > 1080 / 4)
            assertEquals(cell.width, cell.findViewById<View>(R.id.thumbnailIv)!!.width)
        }
        // the wide photo's thumbnail is cropped to fill its square, not letterboxed
        val wide = grid[0].findViewById<ImageView>(R.id.thumbnailIv)!!
        settle(picker) { wide.drawable is BitmapDrawable }
        val drawn = RectF(wide.drawable.bounds).also { wide.imageMatrix.mapRect(it) }
        assertTrue(drawn.toString(), drawn.left <= 0f && drawn.top <= 0f && drawn.right >= wide.width && drawn.bottom >= wide.height)

        // a finger on each tile's tick box, in its corner, ticks it
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        for (cell in grid) {
            assertTrue(cell.findViewById<View>(R.id.selectableLayout)!!.isShown)
            PickerSteps.tapTickBox(cell)
        }
        // the third tick is over the page's limit of 2
        assertEquals(listOf("c.png", "b.png"), fragment.selectionManager.items.map { it.path.substringAfterLast('/') })

        // the bottom strip shows the two side by side, and a tap on go-next returns them
        val strip = fragment.bottomView
        settle(picker) { true }
        assertEquals(2, strip.selectedRecyclerView!!.childCount)
        PickerSteps.tap(strip.findViewById<View>(R.id.rl_virtual_go_next)!!)

        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(2, result.getParcelableArrayListExtra<com.soltarex.album.api.data.Item>("album_select_result")!!.size)
        assertEquals(1, events.size)
        assertEquals(2, events[0].selectImagePaths.size)
        assertTrue(events[0].selectImagePaths[0].toString().startsWith("content://media/"))

        // the page is answered on its callback (the upload SDK is gone, so with an error)
        val web = findAll(PickerSteps.page!!.window.decorView) { it is android.webkit.WebView }.single() as android.webkit.WebView
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(web).lastEvaluatedJavascript?.contains("\"callbackId\":\"pick\"") != true && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(shadowOf(web).lastEvaluatedJavascript!!.contains("\"callbackId\":\"pick\""))
    }

    @Test
    fun aTickedVideoComesBackWithAPhoto() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addVideo("Camera", "v.mp4", 2000)
        val picker = openPickerFromPage(JSONObject().put("maxCount", 2))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 2 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        for (cell in cells(picker.window.decorView).distinctBy { it.item!!.path }) {
            cell.findViewById<View>(R.id.selectableLayout)!!.performClick()
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        }
        assertEquals(listOf("v.mp4", "a.png"), fragment.selectionManager.items.map { it.path.substringAfterLast('/') })

        fragment.bottomView.findViewById<View>(R.id.rl_virtual_go_next)!!.performClick()
        ShadowLooper.idleMainLooper()
        val back = shadowOf(picker).resultIntent.getParcelableArrayListExtra<com.soltarex.album.api.data.Item>("album_select_result")!!
        assertEquals(listOf("v.mp4", "a.png"), back.map { it.path.substringAfterLast('/') })
        assertTrue(back[0].isImage && back[0].duration == 3000L)
    }

    @Test
    fun thumbnailTapOpensThePreviewToSwipeAndZoom() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addImage("Camera", "b.png", HostMediaStore.BLUE, 2000)
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 2 }
        val cell = cells(picker.window.decorView).first { it.item!!.path.endsWith("a.png") }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        cell.findViewById<View>(R.id.thumbnailIv)!!.performClick()

        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        assertEquals(1, preview.startPosition)
        val pager = preview.adapter.let { a -> findAll(preview.window.decorView) { it is RecyclerView && it.adapter === a }.single() as RecyclerView }
        settle(preview) { false }
        assertEquals(1, preview.currentPosition)

        // the page's photo is decoded from the picked file and zooms on a double tap
        val photo = { findAll(pager) { it is PhotoView && it.isShown }.single() as PhotoView }
        settle(preview) { photo().drawable != null }
        assertEquals(40, photo().drawable.intrinsicWidth)
        doubleTap(photo(), 300f, 400f)
        val values = FloatArray(9).also { photo().attacher.suppMatrix.getValues(it) }
        assertTrue(values[Matrix.MSCALE_X] > 1f)

        // a swipe to the right brings the other photo
        val t = android.os.SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 500f, 0))
        for (i in 1..10) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f + i * 80, 500f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 900f, 500f, 0))
        settle(preview) { false }
        assertEquals(0, preview.currentPosition)
        assertEquals("1/2", preview.pageIndicatorView.text.toString())
    }

    @Test
    fun aSingleChoiceIsTickedInThePreviewAndConfirmed() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addImage("Camera", "b.png", HostMediaStore.BLUE, 2000)
        val picker = openPickerFromPage(JSONObject().put("maxCount", 1))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 2 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // single choice: no tick box on the tiles; a tap opens the preview
        val cell = cells(picker.window.decorView).first { it.item!!.path.endsWith("a.png") }
        assertTrue(!cell.findViewById<View>(R.id.selectableLayout)!!.isShown)
        PickerSteps.tap(cell.findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }

        // the preview's select control ticks the page, its bottom bar confirms
        PickerSteps.tap(preview.selectIcon)
        assertEquals(listOf("a.png"), fragment.selectionManager.items.map { it.path.substringAfterLast('/') })
        settle(preview) { true }
        // the bar's strip shows it as the picker's strip does: a 64 dp tile with its delete mark
        val tile = preview.bottomView.selectedRecyclerView!!.getChildAt(0)
        assertEquals((64 * preview.resources.displayMetrics.density).toInt(), tile.width)
        assertEquals(tile.width, tile.findViewById<View>(R.id.itemEntranceBottom)!!.height)
        val mark = tile.findViewById<ImageView>(R.id.deleteIcon)!!
        assertTrue(mark.isShown && mark.width > 0 && mark.drawable != null)
        PickerSteps.tap(preview.bottomView.goNextView!!)
        assertTrue(preview.isFinishing)
        shadowOf(picker).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        ShadowLooper.idleMainLooper()

        assertTrue(picker.isFinishing)
        val back = shadowOf(picker).resultIntent.getParcelableArrayListExtra<com.soltarex.album.api.data.Item>("album_select_result")!!
        assertEquals(listOf("a.png"), back.map { it.path.substringAfterLast('/') })
    }

    @Test
    fun thePreviewsSelectControlKeepsTheGridsRules() {
        HostMediaStore.addTiff("Scans", "s.tif")
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        HostMediaStore.addImage("Camera", "b.png", HostMediaStore.BLUE, 2000)
        val picker = openPickerFromPage(JSONObject().put("maxCount", 1))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 3 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        PickerSteps.tap(cells(picker.window.decorView).first { it.item!!.path.endsWith("b.png") }.findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }
        val pager = findAll(preview.window.decorView) { it is RecyclerView && it.adapter === preview.adapter }.single()
        val ticked = { fragment.selectionManager.items.map { it.path.substringAfterLast('/') } }
        app.toast.ToastManager.currentToast = null

        // the scan before it (newest first): its format is refused with the grid's toast
        PickerSteps.swipe(pager, 800f)
        settle(preview) { true }
        assertEquals(0, preview.currentPosition)
        PickerSteps.tap(preview.selectIcon)
        assertEquals(emptyList<String>(), ticked())
        assertEquals(preview.getString(R.string.capa_image_format_not_supported), PickerSteps.toast())

        // b ticks; a, past the page's limit of one, is refused with the grid's toast
        PickerSteps.swipe(pager, -800f)
        settle(preview) { true }
        PickerSteps.tap(preview.selectIcon)
        PickerSteps.swipe(pager, -800f)
        settle(preview) { true }
        assertEquals(2, preview.currentPosition)
        PickerSteps.tap(preview.selectIcon)
        assertEquals(listOf("b.png"), ticked())
        assertEquals(String.format(preview.getString(R.string.capa_album_max_select_video_tip_two), 1), PickerSteps.toast())
    }

    @Test
    fun aTapOnThePageWithNothingTickedBringsTheTitleButNoBottomBar() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        val picker = openPickerFromPage(JSONObject().put("maxCount", 2))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 1 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        PickerSteps.tap(cells(picker.window.decorView).single().findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }

        // past the controls' auto-hide, a tap on the page brings the title; the bottom bar only comes with a selection
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        PickerSteps.tap(findAll(preview.window.decorView) { it is RecyclerView && it.adapter === preview.adapter }.single())
        settle(preview) { true }
        assertTrue(preview.titleLayout.isShown)
        assertTrue(!preview.bottomView.isShown)
    }

    /** Photos a, b, c (c newest); a and b ticked on the grid, then the preview opened on c. */
    private fun previewWithTwoTicked(): Pair<MaterialSelectFragment, MaterialPreviewActivity> {
        for ((i, n) in listOf("a.png", "b.png", "c.png").withIndex()) HostMediaStore.addImage("Camera", n, HostMediaStore.RED, 1000L * (i + 1))
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 3 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val grid = cells(picker.window.decorView).distinctBy { it.item!!.path }
        for (n in listOf("a.png", "b.png")) PickerSteps.tapTickBox(grid.first { it.item!!.path.endsWith(n) })
        PickerSteps.tap(grid.first { it.item!!.path.endsWith("c.png") }.findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }
        return fragment to preview
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun thePreviewStripsThumbnailJumpsToItsPageAndItsDeleteMarkUnticks() {
        val (fragment, preview) = previewWithTwoTicked()
        val strip = preview.bottomView.selectedRecyclerView!!
        assertEquals(0, preview.currentPosition)
        // a finger on b's thumbnail: the preview shows b's page
        PickerSteps.tap(strip.getChildAt(1).findViewById<View>(R.id.itemEntranceBottom)!!)
        settle(preview) { true }
        assertEquals(1, preview.currentPosition)
        // a finger on a's delete mark: a leaves the selection and the strip
        PickerSteps.tap(strip.getChildAt(0).findViewById<View>(R.id.deleteIcon)!!)
        settle(preview) { true }
        assertEquals(listOf("b.png"), fragment.selectionManager.items.map { it.path.substringAfterLast('/') })
        assertEquals(1, strip.childCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aDeleteMarkInTheFullPreviewFreesTheGridsOtherTiles() {
        for ((i, n) in listOf("a.png", "b.png", "c.png").withIndex()) HostMediaStore.addImage("Camera", n, HostMediaStore.RED, 1000L * (i + 1))
        val picker = openPickerFromPage(JSONObject().put("maxCount", 2))
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 3 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val tile = { n: String -> cells(picker.window.decorView).first { it.item!!.path.endsWith(n) } }
        for (n in listOf("a.png", "b.png")) PickerSteps.tapTickBox(tile(n))
        // full: c is greyed out
        settle(picker) { true }
        assertTrue(!tile("c.png").isEnabled)
        PickerSteps.tap(tile("c.png").findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }

        // a finger on a's delete mark, then back to the grid: c is free again and a finger ticks it
        PickerSteps.tap(preview.bottomView.selectedRecyclerView!!.getChildAt(0).findViewById<View>(R.id.deleteIcon)!!)
        assertEquals(listOf("b.png"), fragment.selectionManager.items.map { it.path.substringAfterLast('/') })
        preview.onBackPressed()
        settle(picker) { true }
        assertTrue(tile("c.png").isEnabled)
        PickerSteps.tapTickBox(tile("c.png"))
        assertEquals(listOf("b.png", "c.png"), fragment.selectionManager.items.map { it.path.substringAfterLast('/') })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun afterTheStripsJumpTheTitleShowsThePagesIndexAndASwipeBringsTheSelectControlBack() {
        val (_, preview) = previewWithTwoTicked()
        PickerSteps.tap(preview.bottomView.selectedRecyclerView!!.getChildAt(1).findViewById<View>(R.id.itemEntranceBottom)!!)
        settle(preview) { true }
        // b, the second ticked, shows its index where the select control sits, on one line
        assertTrue(preview.itemIndexView.isShown && !preview.selectIcon.isShown)
        assertEquals("2", preview.itemIndexView.text.toString())
        assertEquals(1, preview.itemIndexView.lineCount)
        // back to c, which is not ticked: the select control again
        PickerSteps.swipe(findAll(preview.window.decorView) { it is RecyclerView && it.adapter === preview.adapter }.single(), 800f)
        settle(preview) { true }
        assertEquals(0, preview.currentPosition)
        assertTrue(preview.selectIcon.isShown && !preview.itemIndexView.isShown)
    }

    @Test
    fun thePreviewsSelectControlRefusesAVideoTooShortForTheGrid() {
        HostMediaStore.addVideo("Camera", "v.mp4", 2000, 500)
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 1 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        PickerSteps.tap(cells(picker.window.decorView).single().findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }
        app.toast.ToastManager.currentToast = null

        // the half-second video is refused with the grid's toast
        PickerSteps.tap(preview.selectIcon)
        assertTrue(fragment.selectionManager.items.isEmpty())
        assertEquals(preview.getString(R.string.capa_video_duration_less_tip), PickerSteps.toast())
    }

    /** On a 360 dp phone, a wide photo ticked: both strips' thumbnails are cropped to fill their square tiles. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStripsThumbnailsFillTheirTiles() {
        HostMediaStore.addImage("Screenshots", "c.png", HostMediaStore.RED, 3000, 300, 60)
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 1 }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val cell = cells(picker.window.decorView).single()
        PickerSteps.tapTickBox(cell)
        val covers = { strip: RecyclerView, activity: Activity ->
            val thumb = strip.getChildAt(0).findViewById<ImageView>(R.id.itemEntranceBottom)!!
            settle(activity) { thumb.drawable is BitmapDrawable }
            val drawn = RectF(thumb.drawable.bounds).also { thumb.imageMatrix.mapRect(it) }
            assertTrue(drawn.toString(), drawn.left <= 0f && drawn.top <= 0f && drawn.right >= thumb.width && drawn.bottom >= thumb.height)
        }
        // the picker's strip, then the preview's
        settle(picker) { true }
        covers(fragment.bottomView.selectedRecyclerView!!, picker)
        PickerSteps.tap(cell.findViewById<View>(R.id.thumbnailIv)!!)
        val preview = AppStart.follow(picker) as MaterialPreviewActivity
        settle(preview) { true }
        covers(preview.bottomView.selectedRecyclerView!!, preview)
    }

    /** On a 360 dp phone the camera tile is a grid tile, its art drawn. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCameraTileOpensTheCamera() {
        HostMediaStore.addImage("Camera", "a.png", HostMediaStore.RED, 1000)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.CAMERA")
        // the phone's camera app
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } })
        val picker = openPickerFromPage(JSONObject())
        val fragment = picker.supportFragmentManager.fragments.single() as MaterialSelectFragment
        settle(picker) { fragment.shownItems.size == 1 }

        // two swipes along, the photo page starts with the camera tile
        repeat(2) { PickerSteps.swipe(fragment.tabRecyclerView, -800f); settle(picker) { true } }
        val tile = findAll(picker.window.decorView) { it.isShown && (it.parent as? RecyclerView)?.getChildViewHolder(it) is CaptureItemHolder }.single()
        val cell = cells(picker.window.decorView).single { it.isShown }
        assertEquals(cell.width, tile.width)
        assertEquals(cell.height, tile.height)
        assertTrue(tile.findViewById<ImageView>(R.id.iv_capture)!!.drawable is BitmapDrawable)
        PickerSteps.tap(tile)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).nextStartedActivityForResult.intent.action)
    }
}
