package ascii

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** What the ASCII job tests share: an image the test draws, finding and tapping views, waiting for background work. */
object AsciiJobs {

    /** A small picture: a dark disc on white, so the renderer has both glyphs and blanks. */
    fun picture(): Bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // Pixel by pixel: Robolectric's legacy canvas draws no pixels.
        for (x in 0 until 64) for (y in 0 until 48) if ((x - 32) * (x - 32) + (y - 24) * (y - 24) <= 18 * 18) setPixel(x, y, Color.BLACK)
    }

    /** The picture written as a PNG file, as a file:// URI a picker would hand back. */
    fun pictureUri(name: String = "picked.png"): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    fun text(activity: Activity, text: String): TextView =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")

    /** Taps the view showing [text], or the nearest clickable ancestor (a card's title taps the card), with a finger. */
    fun tap(activity: Activity, text: String) {
        var view: View = text(activity, text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Drags the slider in the row titled [title] with a finger from its start to [fraction] of its track. */
    fun drag(activity: Activity, title: String, fraction: Float) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val slider = views(text(activity, title).parent as View).filterIsInstance<SeekBar>().single()
        start.AppStart.dragSlider(slider, fraction)
    }

    /** Runs the main looper until [done] holds, giving IO/Default coroutines time to finish. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})")
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Answers the Activity started for a result (a picker) with [uri], as the host would. */
    fun answerPicker(activity: Activity, uri: Uri): Intent {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no picker started", request)
        // The picker also sits in the plain started list; taken off so following the screens skips it.
        shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
        return request.intent
    }
}
