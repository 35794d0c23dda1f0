package dot

import app.home.HomeSection
import com.soltarex.dooo0t.editor.DotEditorActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.AppStart

/** Steps the dot editor's tests share. */
object DotSteps {
    /** Opens the EDITOR card from the home deck. */
    fun editor(): DotEditorActivity = AppStart.open(HomeSection.EDITOR) as DotEditorActivity

    /** Runs the main looper until [done] holds (work on Dispatchers.IO/Default runs on real threads). */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }
}
