package collage

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.collage4.CollageDocument
import app.home.HomeSection
import collage.state.CollageEditorUiState
import collage.state.EditorPanel
import com.soltarex.collage.CollageEditorActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.AppStart
import java.io.File

/** The collage editor as the job tests reach it: home deck → COLLAGE card → dooo0t://collage. */
object CollageScreen {

    /** Opens the editor; [fresh] first drops a draft an earlier test left in the app's store. */
    fun open(fresh: Boolean = true): CollageEditorActivity {
        if (fresh) storage.CounterStore.defaultStore().remove("document_v1")
        val screen = AppStart.open(HomeSection.COLLAGE) as CollageEditorActivity
        layout(screen)
        settle(screen) { it.showInitializationScreen || it.hasRestoredDraft }
        return screen
    }

    /** Taps the first shape of the shape tab; it is added to the canvas and selected. */
    fun addShape(screen: CollageEditorActivity) {
        val count = document(screen).elements.size
        tapTab(screen, EditorPanel.SHAPE)
        firstItem(screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.soltarex.collage.R.id.rv_shape_library)!!).performClick()
        settle(screen) { it.document.elements.size == count + 1 }
    }

    /** Opens the editor and starts on a blank canvas (the initialization screen's second choice). */
    fun openBlank(): CollageEditorActivity {
        val screen = open()
        pause(300) // the draft restore reads the store off the main thread
        screen.binding.initializationScreen.secondaryImage.performClick()
        settle(screen) { !it.showInitializationScreen }
        return screen
    }

    /** Opens the editor and picks a 60x40 blue photo as the canvas background (the first choice). */
    fun openWithBackground(): CollageEditorActivity {
        val screen = open()
        pause(300)
        tap(screen.binding.initializationScreen.primaryImage)
        answerPicker(screen, image(screen, "bg", Color.BLUE, 60, 40))
        settle(screen) { it.document.canvas.backgroundImage != null }
        return screen
    }

    fun state(screen: CollageEditorActivity): CollageEditorUiState = screen.viewModel.uiState.value
    fun document(screen: CollageEditorActivity): CollageDocument = state(screen).document

    /** Runs the main looper (and waits for background work) until [done] holds or 10 s pass. */
    fun settle(screen: CollageEditorActivity, done: (CollageEditorUiState) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            tick()
            if (done(state(screen)) || System.currentTimeMillis() > end) break
        }
        ShadowLooper.idleMainLooper()
        layout(screen)
    }

    /** Lets 20 ms pass, on the main looper's clock (delayed posts) and for the worker threads. */
    private fun tick() {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) tick()
        ShadowLooper.idleMainLooper()
    }

    fun layout(screen: Activity) {
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
    }

    /** Taps a tab of the bottom bar (canvas, photo, sticker, text, shape in that order). */
    fun tapTab(screen: CollageEditorActivity, panel: EditorPanel) {
        val index = listOf(EditorPanel.CANVAS, EditorPanel.PHOTO, EditorPanel.STICKER, EditorPanel.TEXT, EditorPanel.SHAPE).indexOf(panel)
        layout(screen)
        val item = screen.binding.bottomBar.findViewHolderForAdapterPosition(index)!!.itemView
        item.performClick()
        ShadowLooper.idleMainLooper()
        layout(screen)
    }

    /** A solid PNG written into the app's cache, as a picker would hand it over (file URI). */
    fun image(screen: Activity, name: String, color: Int = Color.RED, width: Int = 40, height: Int = 30): Uri {
        val file = File(screen.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * A motion photo as phones save it: the picture, then an MP4 (its "ftyp" box first) appended.
     * Robolectric can't read MP4s, so the length the app will read from its copy of the video
     * (named after the import's clock time, within the next second) is given to its
     * MediaMetadataRetriever.
     */
    fun motionPhoto(screen: Activity, name: String, durationMs: Long): Uri {
        val uri = image(screen, name, Color.MAGENTA)
        val mp4 = byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + ByteArray(64) { it.toByte() }
        File(uri.path!!).appendBytes(mp4)
        val now = System.currentTimeMillis()
        for (stamp in now..now + 1000) {
            val live = File(screen.filesDir, "collage_live_videos/live_${stamp}_0.mp4")
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(live.absolutePath, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
        }
        return uri
    }

    /** Answers the picker the screen started last with [uris], as the system would. */
    fun answerPicker(screen: CollageEditorActivity, vararg uris: Uri) {
        ShadowLooper.idleMainLooper()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertTrue("a picker was started", started != null)
        val data = Intent()
        if (started.intent.action == Intent.ACTION_GET_CONTENT && started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            val clip = ClipData.newRawUri(null, uris[0])
            uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
            data.clipData = clip
        } else {
            data.data = uris[0]
        }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes what the app writes into the MediaStore: Robolectric's resolver names the n-th insert
     * "<collection>/n" and would write it through a file descriptor Java 17 keeps closed to it.
     */
    fun captureMediaStore(screen: Activity): Map<Uri, java.io.ByteArrayOutputStream> {
        val written = LinkedHashMap<Uri, java.io.ByteArrayOutputStream>()
        val resolver = shadowOf(screen.contentResolver)
        for (collection in listOf(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY),
        )) {
            for (id in 1..4) {
                val uri = Uri.parse("$collection/$id")
                resolver.registerOutputStreamSupplier(uri) { java.io.ByteArrayOutputStream().also { written[uri] = it } }
            }
        }
        return written
    }

    /** The first item view of a recycler inside the view of a bottom panel. */
    fun firstItem(list: androidx.recyclerview.widget.RecyclerView): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(200))
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** [time] is the event's time (and its down time), for gestures that read the clock. */
    fun touch(view: View, action: Int, vararg points: Pair<Float, Float>, time: Long = 0L) {
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second; pressure = 1f; size = 1f } }
        val event = MotionEvent.obtain(time, time, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A finger tap (down and up) on [view], in its middle unless [at] is given; its click runs. */
    fun tap(view: View, at: Pair<Float, Float> = view.width / 2f to view.height / 2f) {
        touch(view, MotionEvent.ACTION_DOWN, at)
        touch(view, MotionEvent.ACTION_UP, at)
        ShadowLooper.idleMainLooper()
    }

    /** Where [slider]'s thumb stands at [value]: the top of its track is the largest value. */
    internal fun sliderY(slider: com.soltarex.collage.ui.canvas.CollageStickerScaleSlider, value: Float): Float {
        val inset = 27f * slider.resources.displayMetrics.density / 2f
        return inset + (slider.height - 2 * inset) * (slider.maxValue - value) / (slider.maxValue - slider.minValue)
    }

    /** Where an element's centre is on the canvas view. */
    fun centreOf(screen: CollageEditorActivity, index: Int = 0): Pair<Float, Float> {
        val bounds = screen.binding.canvasView.contentBounds
        val t = document(screen).elements[index].transform
        return bounds.left + bounds.width() * t.centerX to bounds.top + bounds.height() * t.centerY
    }

    /** Imports one picked photo through the photo tab. */
    fun addPhoto(screen: CollageEditorActivity, name: String = "photo") {
        val count = document(screen).elements.size
        tapTab(screen, EditorPanel.PHOTO)
        answerPicker(screen, image(screen, name, Color.GREEN, 80, 60))
        settle(screen) { it.document.elements.size == count + 1 }
    }

    @Suppress("unused")
    fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

    /** [root] and every view under it, depth first. */
    fun allViews(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { children(it).flatMap(::allViews) } ?: emptyList())
}
