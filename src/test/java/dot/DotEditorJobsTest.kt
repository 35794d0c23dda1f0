package dot

import dot.DotSteps.editor
import dot.DotSteps.until
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.SeekBar
import app.dots.BackgroundType
import app.dots.LayoutDirection
import app.dots.LivePhotoMode
import app.dots.SelectionMode
import app.dots.TargetSide
import app.home.HomeSection
import com.soltarex.dooo0t.DotApplication
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.editor.crop.CropResultHolder
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity
import draft.DraftStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.SurfaceEncoderShadow
import java.io.ByteArrayOutputStream
import java.io.File

/** The dot editor's jobs, each from the home deck's EDITOR card, as a user does them. */
@RunWith(RobolectricTestRunner::class)
class DotEditorJobsTest {

    /** A red 300x200 photo written where a picker could hand it over. */
    private fun photoUri(activity: Activity): Uri {
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        val file = File(activity.cacheDir, "photo.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps "upload", answers the system picker it opens with the photo, waits until the canvas has it. */
    private fun openPhoto(editor: DotEditorActivity) {
        editor.binding.uploadButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri(editor)))
        until("the photo in the canvas") { editor.binding.canvasView.state?.imageSource != null }
    }

    private fun pickInPopup(index: Int) {
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView as ListView
        list.performItemClick(null, index, index.toLong())
        ShadowLooper.idleMainLooper()
    }

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Two fingers around the view's centre, [from] and then [to] pixels apart on each side. */
    private fun pinch(view: View, from: Float, to: Float) {
        val cx = view.width / 2f
        val cy = view.height / 2f
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun coords(d: Float) = arrayOf(
            MotionEvent.PointerCoords().apply { x = cx - d; y = cy; pressure = 1f; size = 1f },
            MotionEvent.PointerCoords().apply { x = cx + d; y = cy; pressure = 1f; size = 1f },
        )
        val t = SystemClock.uptimeMillis()
        fun event(dt: Long, action: Int, count: Int, d: Float) =
            MotionEvent.obtain(t, t + dt, action, count, props, coords(d), 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event(0, MotionEvent.ACTION_DOWN, 1, from))
        view.dispatchTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from))
        for (i in 1..10) view.dispatchTouchEvent(event(10L + i * 16, MotionEvent.ACTION_MOVE, 2, from + (to - from) * i / 10))
        view.dispatchTouchEvent(event(200, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to))
        view.dispatchTouchEvent(event(210, MotionEvent.ACTION_UP, 1, to))
        ShadowLooper.idleMainLooper()
    }

    private fun render(editor: DotEditorActivity): Bitmap {
        val view = editor.binding.canvasView
        val out = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(out))
        return out
    }

    @Test
    fun job1_openPhotoAndThePanelsChangeTheDots() {
        val editor = editor()
        openPhoto(editor)
        val canvas = editor.binding.canvasView
        assertEquals(300, canvas.state!!.imageSource!!.width)
        assertTrue(editor.viewModel.uiState.value.dots.isNotEmpty())
        assertEquals(editor.getString(R.string.i18_nav_replacephoto), editor.binding.uploadButton.text.toString())

        // Layout tab: direction popup.
        editor.binding.tabLayout.getTabAt(0)!!.view.performClick()
        editor.binding.layoutPanel.binding.directionRow.performClick()
        pickInPopup(editor.binding.layoutPanel.directions.indexOf(LayoutDirection.RIGHT_LEFT))
        assertEquals(LayoutDirection.RIGHT_LEFT, canvas.state!!.layoutDirection)

        // Background tab: stripes.
        editor.binding.tabLayout.getTabAt(1)!!.view.performClick()
        assertEquals(View.VISIBLE, editor.binding.backgroundPanel.visibility)
        editor.binding.backgroundPanel.binding.backgroundTypeRow.performClick()
        pickInPopup(BackgroundType.STRIPES.ordinal)
        assertEquals(BackgroundType.STRIPES, canvas.state!!.backgroundSource)

        // Dots tab: dragging the count slider to its end gives 80 dots.
        editor.binding.tabLayout.getTabAt(2)!!.view.performClick()
        val slider = editor.binding.dotPanel.binding.countSlider
        drag(slider, 1f)
        assertEquals(80, canvas.state!!.dotCount)
        assertEquals(80, editor.viewModel.uiState.value.dots.size)
        // The canvas ends where the open sheet begins: the sheet covers none of the art.
        val canvasAt = IntArray(2).also(canvas::getLocationInWindow)
        val sheetAt = IntArray(2).also(editor.binding.layoutBottomSheet::getLocationInWindow)
        assertTrue(canvas.height > 0 && canvasAt[1] + canvas.height <= sheetAt[1])
        // The toolbar sits above the canvas: it covers none of the art either.
        val barAt = IntArray(2).also(editor.binding.layoutToolbar::getLocationInWindow)
        assertTrue(barAt[1] + editor.binding.layoutToolbar.height <= canvasAt[1])
        // Shuffle moves the dots.
        val before = editor.viewModel.uiState.value.dots
        editor.binding.dotPanel.binding.btnDotActionAlt.performClick()
        ShadowLooper.idleMainLooper()
        assertNotEquals(before, editor.viewModel.uiState.value.dots)
        // Sentence mode: the prompt's words become numbered dots.
        editor.binding.dotPanel.binding.btnDotAction.performClick()
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        findEditText(prompt.window!!.decorView)!!.setText("one two three")
        prompt.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(canvas.state!!.sentenceModeEnabled)
        assertEquals(listOf("one", "two", "three"), canvas.state!!.sentenceWords)
        assertEquals(3, editor.viewModel.uiState.value.dots.size)

        // Live tab: the switch turns live photo on.
        editor.binding.tabLayout.getTabAt(3)!!.view.performClick()
        editor.binding.livePhotoPanel.binding.rowLiveSwitch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(canvas.state!!.livePhotoEnabled)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job1_atPhoneWidthTheBackgroundTabReadsWholeAndATapOpensItsPanel() {
        val editor = editor()
        val tab = editor.binding.tabLayout.getTabAt(1)!!.view
        val label = (0 until tab.childCount).map(tab::getChildAt).filterIsInstance<android.widget.TextView>().single { it.isShown }
        assertEquals(1, label.layout.lineCount)
        val shown = android.graphics.Rect()
        assertTrue(tab.getGlobalVisibleRect(shown) && shown.width() == tab.width)
        tap(tab, tab.width / 2f, tab.height / 2f)
        assertEquals(View.VISIBLE, editor.binding.backgroundPanel.visibility)
    }

    @Test
    fun job1_backgroundPhotoAndLivePreview() {
        val editor = editor()
        openPhoto(editor)
        val canvas = editor.binding.canvasView

        // Background "photo": its row opens the picker; the picked image becomes the background.
        editor.binding.tabLayout.getTabAt(1)!!.view.performClick()
        editor.binding.backgroundPanel.binding.backgroundTypeRow.performClick()
        pickInPopup(BackgroundType.PHOTO.ordinal)
        editor.binding.backgroundPanel.binding.photoLayout.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri(editor)))
        until("the background photo") { canvas.state?.backgroundBitmap != null }
        assertEquals(300, canvas.state!!.backgroundBitmap!!.width)
        assertEquals(BackgroundType.PHOTO, canvas.state!!.backgroundSource)

        // Live preview plays on the canvas for 3 s, then stops.
        editor.binding.tabLayout.getTabAt(3)!!.view.performClick()
        editor.binding.livePhotoPanel.binding.rowLiveSwitch.performClick()
        ShadowLooper.idleMainLooper()
        editor.binding.livePhotoPanel.binding.btnLivePreview.performClick()
        assertTrue(canvas.livePreviewPlaying)
        assertTrue(editor.binding.livePhotoPanel.playing)
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(canvas.livePreviewPlaying)
        assertFalse(editor.binding.livePhotoPanel.playing)

        // Live mode "flash size" from the mode popup takes, and the interval buttons come on.
        val live = editor.binding.livePhotoPanel.binding
        tap(live.rowLiveMode, live.rowLiveMode.width / 2f, live.rowLiveMode.height / 2f)
        pickInPopup(editor.binding.livePhotoPanel.modes.indexOf(LivePhotoMode.FLASH_SIZE))
        assertEquals(LivePhotoMode.FLASH_SIZE, canvas.state!!.livePhotoMode)
        assertTrue(live.btnIntervalInc.isEnabled)

        // "Random position": eight taps on the interval's − stop at 100 ms, and Preview plays.
        tap(live.rowLiveMode, live.rowLiveMode.width / 2f, live.rowLiveMode.height / 2f)
        pickInPopup(editor.binding.livePhotoPanel.modes.indexOf(LivePhotoMode.RANDOM_POSITION))
        repeat(8) { tap(live.btnIntervalDec, live.btnIntervalDec.width / 2f, live.btnIntervalDec.height / 2f) }
        assertEquals(100, canvas.state!!.liveIntervalMs)
        tap(live.btnLivePreview, live.btnLivePreview.width / 2f, live.btnLivePreview.height / 2f)
        assertTrue(canvas.livePreviewPlaying)
    }

    private fun findEditText(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    private fun drag(slider: SeekBar, fraction: Float) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue("slider laid out", slider.width > 0)
        AppStart.dragSlider(slider, fraction)
    }

    @Test
    fun job1_eyedropperManualDotsZoomAndPan() {
        val editor = editor()
        openPhoto(editor)
        val canvas = editor.binding.canvasView
        render(editor)

        // Eyedropper: solid colour swatch -> colour sheet -> eyedropper -> tap the photo.
        editor.binding.tabLayout.getTabAt(1)!!.view.performClick()
        editor.binding.backgroundPanel.binding.solidSwatch.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_eyedropper)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(canvas.onColorPicked)
        val before = canvas.state!!.backgroundColor
        tap(canvas, canvas.width / 2f, canvas.height / 2f)
        assertNull(canvas.onColorPicked)
        assertNotEquals(before, canvas.state!!.backgroundColor)

        // Manual dots: distribution "manual", then a tap on the photo adds a dot there.
        editor.binding.tabLayout.getTabAt(2)!!.view.performClick()
        editor.binding.dotPanel.binding.distributionRow.performClick()
        pickInPopup(SelectionMode.MANUAL_UNPAIRED.ordinal)
        assertEquals(SelectionMode.MANUAL_UNPAIRED, canvas.state!!.dotDistributionMode)
        val frame = canvas.layoutPadding
        tap(canvas, frame.paddingRight + frame.paddingLeft * 0.25f, frame.paddingBottom + frame.paddingTop * 0.5f)
        val dots = editor.viewModel.uiState.value.dots
        assertEquals(1, dots.size)
        assertEquals(0.25f, dots[0].xRatio, 0.02f)
        assertEquals(0.5f, dots[0].yRatio, 0.02f)
        // A tap on the lower (second) cell lands within that cell, on the other side.
        tap(canvas, frame.paddingRight + frame.paddingLeft * 0.75f, frame.paddingBottom + frame.paddingTop * 1.5f)
        val paired = editor.viewModel.uiState.value.dots
        assertEquals(0.75f, paired[1].xRatio, 0.02f)
        assertEquals(0.5f, paired[1].yRatio, 0.02f)
        assertEquals(listOf(TargetSide.PUNCH, TargetSide.PAPER), paired.map { it.targetSide })

        // Pan: a one-finger drag moves the picture.
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 130f, 140f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 160f, 180f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 160f, 180f, 0))
        assertEquals(60f, canvas.gestureHandler.translateX, 1f)
        assertEquals(80f, canvas.gestureHandler.translateY, 1f)
        assertEquals(2, editor.viewModel.uiState.value.dots.size)

        // Zoom: two fingers spreading apart enlarge the picture.
        pinch(canvas, from = 100f, to = 250f)
        assertTrue(canvas.gestureHandler.scale > 1.5f)
        // A double tap puts scale and pan back.
        val t2 = SystemClock.uptimeMillis()
        for ((action, dt) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 30L, MotionEvent.ACTION_DOWN to 120L, MotionEvent.ACTION_UP to 150L)) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + dt, action, 50f, 50f, 0))
        }
        ShadowLooper.idleMainLooper()
        assertEquals(1f, canvas.gestureHandler.scale)
        assertEquals(0f, canvas.gestureHandler.translateX)
    }

    @Test
    fun job2_cropFromTheLayoutPanelReturnsTheCroppedPhoto() {
        val editor = editor()
        openPhoto(editor)
        editor.binding.tabLayout.getTabAt(0)!!.view.performClick()
        editor.binding.layoutPanel.binding.applyButton.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MainImageCropActivity::class.java.name, started.intent.component!!.className)

        val crop = Robolectric.buildActivity(MainImageCropActivity::class.java, started.intent).setup().get()
        // The frame as a drag of its right edge to the middle leaves it.
        crop.binding.cropView.run { cropRect.set(imageRect.left, imageRect.top, imageRect.centerX(), imageRect.bottom) }
        crop.binding.btnDone.performClick()
        assertNotNull(CropResultHolder.lastResult)
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        ShadowLooper.idleMainLooper()

        // The left half of the 300x200 photo is kept.
        val image = editor.binding.canvasView.state!!.imageSource!!
        assertEquals(150, image.width)
        assertEquals(200, image.height)
    }

    @Test
    fun job3_theEditorDraftIsSavedAndRestored() {
        val first = editor()
        assertNull(DraftStorage.loadDraft(first, "editor"))
        openPhoto(first)
        until("the draft") { DraftStorage.getDraftFile(first, "editor")!!.exists() }
        first.finish()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        val second = editor()
        assertTrue(second !== first)
        until("the restored draft") { second.binding.canvasView.state?.imageSource != null }
        assertEquals(300, second.binding.canvasView.state!!.imageSource!!.width)

        // The next start of the app (DotApplication.onCreate, as a new process runs it) drops the draft.
        (RuntimeEnvironment.getApplication() as DotApplication).onCreate()
        assertFalse(DraftStorage.getDraftFile(second, "editor")!!.exists())
    }

    @Test
    fun job4_stillExportSavesToTheAlbumAndShares() {
        val editor = editor()
        openPhoto(editor)
        // The host's MediaStore: the first inserted row is .../images/media/1, its bytes land in [saved].
        val resolver = shadowOf(editor.contentResolver)
        val row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(row, saved)
        shadowOf(editor).clearNextStartedActivities()

        editor.binding.exportButton.performClick()
        var chooser: Intent? = null
        until("the share chooser") {
            chooser = shadowOf(editor).nextStartedActivity
            chooser != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals(row, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        // A pending row in Pictures/dooo0t, published once the rendered JPEG is written.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/dooo0t", insert.contentValues.getAsString("relative_path"))
        assertEquals(1, insert.contentValues.getAsInteger("is_pending"))
        assertTrue(insert.contentValues.getAsString("_display_name").matches(Regex("dooo0t_\\d+\\.jpg")))
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger("is_pending"))
        // Top-bottom layout: photo and paper as two half-size layers, one above the other.
        val jpeg = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(150, jpeg.width)
        assertEquals(200, jpeg.height)
        assertEquals(editor.getString(R.string.dot_export_success), ShadowToast.getTextOfLatestToast())
        until("the busy overlay gone") { editor.binding.exportOverlay.visibility == View.GONE }
    }

    /**
     * Robolectric's MediaCodec never ends a Surface-fed stream by itself: [SurfaceEncoderShadow]
     * ends it as a device's encoder does, so the export runs to the album.
     */
    @Test
    @Config(shadows = [SurfaceEncoderShadow::class])
    fun job5_livePhotoExportSavesAMotionPhotoToTheAlbum() {
        val editor = editor()
        openPhoto(editor)
        editor.binding.tabLayout.getTabAt(3)!!.view.performClick()
        editor.binding.livePhotoPanel.binding.rowLiveSwitch.performClick()
        ShadowLooper.idleMainLooper()
        val row = Uri.withAppendedPath(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "1")
        val saved = ByteArrayOutputStream()
        shadowOf(editor.contentResolver).registerOutputStream(row, saved)
        ShadowToast.reset()
        editor.binding.exportButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, editor.binding.exportOverlay.visibility)

        until("the live export's end") { ShadowToast.shownToastCount() > 0 && !editor.viewModel.uiState.value.isExporting }
        assertEquals(editor.getString(R.string.dot_export_live_success), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, editor.binding.exportOverlay.visibility)
        // One motion photo in the album: the JPEG cover with its MicroVideo XMP, the mp4 after it
        // (empty here: Robolectric's codec gets no frames from the GL surface).
        val insert = shadowOf(editor.contentResolver).insertStatements.single()
        assertTrue(insert.contentValues.getAsString("_display_name").matches(Regex("dooo0t_live_\\d+\\.jpg")))
        val bytes = saved.toByteArray()
        val text = String(bytes, Charsets.ISO_8859_1)
        assertEquals(0xFF, bytes[0].toInt() and 0xFF)
        assertEquals(0xD8, bytes[1].toInt() and 0xFF)
        val videoLength = Regex("MicroVideoOffset=\"(\\d+)\"").find(text)!!.groupValues[1].toInt()
        assertTrue(bytes.size > videoLength)
        // The intermediate mp4 and jpg are gone.
        assertTrue(editor.cacheDir.list()!!.none { it.startsWith("dooo0t_live_") })
    }
}
