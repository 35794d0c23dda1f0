package album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.graphics.Matrix
import com.soltarex.album.preview.view.MaterialPreviewActivity
import com.soltarex.album.preview.view.PhotoView
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.event.DefaultImageResultEvent
import bus.EventBus
import com.soltarex.album.R
import com.soltarex.album.select.core.MaterialSelectActivity
import com.soltarex.album.select.core.MaterialSelectFragment
import com.soltarex.album.select.widget.MaterialSelectItemLayout
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog
import com.soltarex.dooo0t.home.HomeDeckView
import app.home.HomeSection
import org.robolectric.shadows.ShadowDialog
import com.soltarex.webview.activity.WebViewActivity
import com.tencent.smtt.sdk.QbSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.AppStart


/** The steps the album job tests share: opening the picker the way the app does, waiting for it, finding its cells. */
object PickerSteps {
    /** The web page that opened the last picker. */
    var page: WebViewActivity? = null

    /** The web page as the app opens it (the privacy link of the start's privacy dialog), then its openAlbumPicker call. */
    fun openPickerFromPage(params: JSONObject): MaterialSelectActivity = AppStart.follow(callOpenAlbumPicker(params)) as MaterialSelectActivity

    /** The page that asked for the picker (the picker is the Activity it started). */
    fun callOpenAlbumPicker(params: JSONObject): WebViewActivity {
        AppStart.followThisApp()
        val home = AppStart.home()
        // a home card brings up the privacy dialog before anything opens
        home.findViewById<HomeDeckView>(com.soltarex.dooo0t.R.id.home_deck)!!.onOpenDestination!!.invoke(HomeSection.EDITOR)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        // what the policy link's span does when tapped
        dialog.onPrivacyPolicyClick.invoke()
        val web = AppStart.follow(home) as WebViewActivity
        page = web
        web.jsBridge!!.call(JSONObject().put("method", "openAlbumPicker").put("params", params).put("callbackId", "pick").toString())
        return web
    }

    /** Lets the loader threads finish and the grid lay out. */
    fun settle(activity: Activity, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.window.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920) }
        ShadowLooper.idleMainLooper()
    }

    fun cells(root: View): List<MaterialSelectItemLayout> {
        val out = ArrayList<MaterialSelectItemLayout>()
        fun walk(v: View) {
            if (v is MaterialSelectItemLayout && v.isShown) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out.filter { it.item != null }
    }

    /** Taps at (x, y) on [view] twice, as a finger does for a double tap. */
    fun doubleTap(view: View, x: Float, y: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        for ((dt, action) in listOf(0L to MotionEvent.ACTION_DOWN, 40L to MotionEvent.ACTION_UP, 120L to MotionEvent.ACTION_DOWN, 160L to MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** A finger tap at ([x], [y]) on [view] (its middle unless told), sent through its window as the screen sends it. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** A finger on a grid tile's tick box: its top-end corner, 16 dp in from both edges. */
    fun tapTickBox(cell: View) {
        val dp = cell.resources.displayMetrics.density
        tap(cell, cell.width - 16 * dp, 16 * dp)
    }

    /** The text of the app's last toast (ToastHelper shows it as a window of its own), or null. */
    fun toast(): String? = ((app.toast.ToastManager.currentToast as? app.toast.ToastManager.BaseToast)?.toast?.view as? android.widget.TextView)?.text?.toString()

    /** A finger swipe across [pager] by [dx] (negative: to the next page). */
    fun swipe(pager: View, dx: Float) {
        val x0 = if (dx < 0) 900f else 100f
        val t = android.os.SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 500f, 0))
        for (i in 1..10) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + i * dx / 10, 500f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x0 + dx, 500f, 0))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    fun findAll(root: View, match: (View) -> Boolean): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (match(v)) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
