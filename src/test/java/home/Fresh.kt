package home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.account.AccountGlobals
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.utils.view.ToastHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.AppStart
import storage.CounterStore
import java.util.concurrent.TimeUnit

/**
 * What a new process has: Robolectric keeps one class loader for many tests, so the statics that
 * a real process starts without (splash shown, consent, stores opened on an earlier test's files)
 * are put back here. Called first in each test, before the app's start is driven.
 */
object Fresh {
    fun process() {
        DotHomeActivity.splashShown = false
        @Suppress("UNCHECKED_CAST")
        val stores = CounterStore::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as Map<String, CounterStore>
        stores.values.forEach { it.prefs = null }
        synchronized(AccountGlobals.lock) {
            AccountGlobals.initialized.set(false)
            AccountGlobals.pendingTasks.clear()
        }
        ToastHelper.current = null
        AppStart.followThisApp()
    }

    fun consented() = CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")

    fun giveConsent() {
        CounterStore.of("_app_privacy_key").increment("_app_privacy_agree_info")
    }

    fun idle(ms: Long = 1500) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** The next Activity that [from] (or, without an Activity context, the application) started. */
    fun started(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun toast(): CharSequence? = ToastHelper.current?.view?.text ?: ShadowToast.getTextOfLatestToast()

    /** A finger down and up at (x, y) then at (toX, toY), on [view]'s own coordinates. */
    fun touch(view: View, x: Float, y: Float, toX: Float = x, toY: Float = y) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, toY, 0))
        idle(100)
    }

    /**
     * Draws [view] once at its laid-out size, as a frame would; the deck finds where its buttons are
     * while drawing. A bitmap canvas takes no RenderNode (the hardware canvas would), so those are
     * left out of the picture.
     */
    fun draw(view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(object : Canvas(bitmap) {
            override fun drawRenderNode(renderNode: RenderNode) = Unit
        })
    }
}
