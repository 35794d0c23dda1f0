package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import app.home.HomeSection
import com.soltarex.dooo0t.MainActivity
import com.lorvodex.utils.XYUtilsCenter
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.dooo0t.home.HomeDeckView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app's start as a user goes through it, for the job tests: MainActivity, the home deck, a card. */
object AppStart {

    /** Starts MainActivity and follows the Activities it starts, as the system would. */
    fun home(): DotHomeActivity = follow(Robolectric.buildActivity(MainActivity::class.java).setup().get()) as DotHomeActivity

    /** Taps a card of the home deck; agrees in the privacy dialog if it comes up; returns the screen the card opens. */
    fun open(section: HomeSection): Activity {
        val home = home()
        val deck = home.findViewById<HomeDeckView>(R.id.home_deck)!!
        deck.onOpenDestination!!.invoke(section)
        ShadowLooper.idleMainLooper()
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
            ShadowLooper.idleMainLooper()
            deck.onOpenDestination!!.invoke(section)
        }
        return follow(home)
    }

    /** The controller of the last Activity [follow] built, to take it through pause/stop/resume as the system would. */
    var lastController: ActivityController<out Activity>? = null

    /**
     * XYUtilsCenter keeps the application it first met, and its Activities, for the whole test JVM:
     * points it at this test's app, with no Activity of an earlier test.
     */
    fun followThisApp() {
        val app = RuntimeEnvironment.getApplication()
        if (XYUtilsCenter.application !== app) {
            XYUtilsCenter.application = app
            XYUtilsCenter.app = app
            XYUtilsCenter.sApplication = app
            XYUtilsCenter.a = app
            app.registerActivityLifecycleCallbacks(XYUtilsCenter.activityLifecycle)
        }
        synchronized(XYUtilsCenter.activityLifecycle.activities) { XYUtilsCenter.activityLifecycle.activities.clear() }
    }

    /** Builds each Activity that [first] starts, in turn, until one starts nothing. */
    fun follow(first: Activity): Activity {
        var current = first
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(8) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(current).nextStartedActivity ?: app.nextStartedActivity ?: return current
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            current = Robolectric.buildActivity(cls, next).setup().also { lastController = it }.get()
        }
        return current
    }

    /** The Compose roots of the windows on screen (Activities, dialogs, menus), the newest first. */
    fun composeRoots(): List<RootForTest> {
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val wm = android.view.WindowManagerGlobal.getInstance()
        return wm.viewRootNames.reversed().flatMap { all(wm.getRootView(it)) }.filterIsInstance<RootForTest>()
    }

    /** Each of [texts], in the newest window showing it, reads on the editor glass: 4.5 : 1 or more with the glass over black and over white. */
    fun assertReadOnGlass(vararg texts: String) {
        val glass = RuntimeEnvironment.getApplication().getColor(R.color.editor_glass_surface)
        for (text in texts) {
            val node = composeRoots().firstNotNullOf { root -> root.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
            val color = ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color.toArgb()
            for (backdrop in listOf(Color.BLACK, Color.WHITE)) assertTrue("\"$text\" on the glass", ColorUtils.calculateContrast(color, ColorUtils.compositeColors(glass, backdrop)) >= 4.5)
        }
    }

    /** Drags [slider] with a finger from the start of its track to [fraction] of it. */
    fun dragSlider(slider: android.widget.SeekBar, fraction: Float) {
        val y = slider.height / 2f
        val x = slider.paddingLeft + (slider.width - slider.paddingLeft - slider.paddingRight) * fraction
        val t = android.os.SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, slider.paddingLeft.toFloat(), y, 0))
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_MOVE, x, y, 0))
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }
}
