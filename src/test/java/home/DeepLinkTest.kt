package home

import android.content.Intent
import android.net.Uri
import com.soltarex.account.login.LocalSignInActivity
import com.soltarex.dooo0t.DeepLinkActivity
import com.soltarex.dooo0t.MainActivity
import com.soltarex.dooo0t.more.DotMoreActivity
import com.soltarex.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppStart
import storage.CounterStore
import web.WebPage

/** Job 4: dooo0t:// links, as the system hands them to DeepLinkActivity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun freshProcess() = Fresh.process()

    private fun signIn() = CounterStore.of("_account_info").putString("_user_auth_info", """{"sid":"s-1"}""")

    private fun link(uri: String?): DeepLinkActivity =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse))).setup().get()

    @Test
    fun aLinkToARouteOpensItsScreen() {
        signIn()
        val link = link("dooo0t://more")
        assertTrue(link.isFinishing)
        assertTrue(AppStart.follow(link) is DotMoreActivity)
    }

    @Test
    fun withoutASessionTheLinkSignsInThroughTheLoginRouteAndTheNextLinksOpen() {
        val login = AppStart.follow(link("dooo0t://more"))
        assertTrue(login is LocalSignInActivity && login.isFinishing)
        assertTrue(AppStart.follow(link("dooo0t://more")) is DotMoreActivity)
        val page = AppStart.follow(link("dooo0t://webview?url=https%3A%2F%2Fpage.tgccdn.com%2Fa")) as WebViewActivity
        assertEquals(LocalSignInActivity.NICKNAME, WebPage.call(page, "getUserInfo")!!.getJSONObject("data").getString("userName"))
    }

    @Test
    fun webLinksOfTheCheckedHostsReachDeepLinkActivityAndOpenTheWebPage() {
        signIn()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://event.tgccdn.com/a")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(web, 0)
        assertEquals(listOf(DeepLinkActivity::class.java.name), found.map { it.activityInfo.name })
        assertEquals("https://event.tgccdn.com/a", Fresh.started(link(web.dataString))!!.getStringExtra("url"))
    }

    @Test
    fun webviewAndExtwebLinksOpenTheWebPage() {
        signIn()
        val withUrl = Fresh.started(link("dooo0t://webview?url=https%3A%2F%2Fpage.tgccdn.com%2Fa"))!!
        assertEquals(WebViewActivity::class.java.name, withUrl.component!!.className)
        assertEquals("https://page.tgccdn.com/a", withUrl.getStringExtra("url"))
        assertEquals("dooo0t://extweb/b", Fresh.started(link("dooo0t://extweb/b"))!!.getStringExtra("url"))
    }

    @Test
    fun noLinkOpensMainInANewTask() {
        signIn()
        val main = Fresh.started(link(null))!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, main.flags and flags)
    }
}
