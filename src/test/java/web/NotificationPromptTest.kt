package web

import android.Manifest
import android.app.Dialog
import com.soltarex.webview.activity.WebViewActivity
import com.soltarex.webview.dialog.NotificationPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 3: the notification-permission dialog comes up on the second visit to the configured activity page. */
@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest {
    private val event = "http://localhost:8/campus/event.html"

    @Before
    fun fresh() = WebPage.freshStores()

    private fun configure(config: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences("config_product", 0).edit()
            .putString("campus_2026_cny_enter", config).commit()

    /** Opens [url] in the web page screen and lets the page finish loading. */
    private fun visit(url: String): WebViewActivity {
        val activity = WebPage.open(url)
        WebPage.shadow(activity).webViewClient.onPageFinished(WebPage.system(activity), url)
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun prompt(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it is NotificationPermissionDialog && it.isShowing }

    @Test
    fun secondVisitToTheActivityPageAsksForNotifications() {
        configure("""{"activity_online":true,"activity_url":"/campus/event"}""")
        visit(event)
        assertEquals(null, prompt())
        visit("http://localhost:8/other.html")
        assertEquals(null, prompt())
        val second = visit(event)
        assertTrue(prompt() != null)
        assertTrue(second.permissionDialog === prompt())
        // Later loads in the same screen don't count again.
        second.permissionDialog!!.dismiss()
        WebPage.shadow(second).webViewClient.onPageFinished(WebPage.system(second), event)
        assertEquals(null, prompt())
        visit(event)
        assertEquals(null, prompt())
    }

    @Test
    fun noPromptWhenOfflineUnsetOrAlreadyAllowed() {
        configure("""{"activity_online":false,"activity_url":"/campus/event"}""")
        visit(event); visit(event)
        assertEquals(null, prompt())

        configure("not json")
        val broken = visit(event)
        assertFalse(broken.activityOnline)
        assertEquals("", broken.activityUrl)

        configure("""{"activity_online":true,"activity_url":"/campus/event"}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        visit(event); visit(event)
        assertEquals(null, prompt())
    }
}
