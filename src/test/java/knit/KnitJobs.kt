package knit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.home.HomeSection
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import start.AppStart
import java.io.File

/** Shared steps of the knit job tests: the editor opened from the home deck, a photo picked as a user does. */
object KnitJobs {

    /** Opens the editor from the home deck (what an earlier visit started is dropped first, as the system would have handled it). */
    fun openEditor(): KnitEditorActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        return AppStart.open(HomeSection.BEDROOM) as KnitEditorActivity
    }

    /** Writes a small two-colour PNG the test picks as the fabric photo. */
    fun photo(name: String = "fabric.png", width: Int = 120, height: Int = 80): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 60, 40))
        for (x in 0 until width / 2) for (y in 0 until height) bitmap.setPixel(x, y, Color.rgb(30, 90, 200))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps the upload button and answers the picker it opens with [uri]; waits for the image to load. */
    fun pickPhoto(activity: KnitEditorActivity, uri: Uri) {
        activity.binding.btnUpload.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitUntil { activity.viewModel.state.value.previewBitmap != null }
    }

    /** The bottom sheet's Compose semantics, merged as a user sees them. */
    fun sheetNodes(activity: KnitEditorActivity): List<SemanticsNode> {
        frames()
        val root = (activity.binding.composeBottomSheet.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { all.add(node); node.children.forEach(::walk) }
        walk(root)
        return all
    }

    fun label(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString("|")

    /** Taps the sheet element whose text or description is [text], as a finger would. */
    fun tapSheet(activity: KnitEditorActivity, text: String) {
        val node = sheetNodes(activity).firstOrNull { text in label(it).split("|") && it.config.contains(SemanticsActions.OnClick) }
            ?: throw AssertionError("no tappable '$text' in " + sheetNodes(activity).map(::label).filter { it.isNotEmpty() })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Opens the sheet's drop-down [menu] and picks [item] in it, with a finger. The open menu asks for a frame after each frame: frames then come only as the clock moves. */
    fun pickInMenu(activity: KnitEditorActivity, menu: String, item: String) {
        ShadowChoreographer.setPaused(true)
        tapSheet(activity, menu)
        tapTop(item)
        ShadowChoreographer.setPaused(false)
    }

    /** Taps [text] in the newest window (a menu or dialog over the editor), as a finger would. */
    fun tapTop(text: String) {
        val node = AppStart.composeRoots().first().semanticsOwner.getAllSemanticsNodes(true).first { text in label(it).split("|") && it.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Drags the sheet slider that follows the text [label] to [value], as a finger would. */
    fun slideSheet(activity: KnitEditorActivity, label: String, value: Float) {
        val nodes = sheetNodes(activity)
        val start = nodes.indexOfFirst { label(it) == label }
        val slider = nodes.drop(start + 1).first { it.config.contains(SemanticsActions.SetProgress) }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
        frames()
    }

    /** Lets Compose run its frames (recomposition, layout) on the paused main looper. */
    fun frames() {
        repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Lays the content out at phone size, so the canvas has room to draw and be touched. */
    fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
    }

    /** A one-finger gesture on [view] through the given view points. */
    fun swipe(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val event = MotionEvent.obtain(t, t + i * 16L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        ShadowLooper.idleMainLooper()
    }
}
