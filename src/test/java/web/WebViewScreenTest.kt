package web

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.home.HomeSection
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.home.HomeDeckView
import com.soltarex.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.AppStart

/** Job 1: the web page screen loads the page, shows title, progress, loading and error views, and goes back. */
@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {

    @Test
    fun privacyDialogLinksOpenTheTermsAndPrivacyPages() {
        WebPage.freshStores()
        val home = AppStart.home()
        home.findViewById<HomeDeckView>(R.id.home_deck)!!.onOpenDestination!!.invoke(HomeSection.EDITOR)
        ShadowLooper.idleMainLooper()
        val links = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ll_agreements)!!
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }

        spans[0].onClick(links)
        val terms = AppStart.follow(home) as WebViewActivity
        assertEquals("https://static.example/app/html/terms.html", WebPage.shadow(terms).lastLoadedUrl)

        spans[1].onClick(links)
        val privacy = AppStart.follow(home) as WebViewActivity
        assertEquals("https://static.cdn.example/app/html/privacy.html", WebPage.shadow(privacy).lastLoadedUrl)
    }

    @Test
    fun deepLinksOfTheWebHostsOpenTheWebPage() {
        WebPage.freshStores()
        val page = "http://page.tgccdn.com/a?b=1"
        val viaUrl = WebPage.deepLink("dooo0t://webview?url=" + Uri.encode(page)) as WebViewActivity
        assertEquals(page, WebPage.shadow(viaUrl).lastLoadedUrl)

        val whole = WebPage.deepLink("dooo0t://act.tgccdn.com/event") as WebViewActivity
        assertEquals("dooo0t://act.tgccdn.com/event", WebPage.shadow(whole).lastLoadedUrl)

        // Other hosts open as routes; a signed-out user goes to the sign-in route (its stand-in).
        assertFalse(WebPage.deepLink("dooo0t://more.example.org/x") is WebViewActivity)
        assertFalse(WebPage.deepLink("dooo0t://webview?url=" + Uri.encode(page), signedIn = false) is WebViewActivity)
    }

    @Test
    fun internalPageShowsTitleProgressAndLoading() {
        val url = "https://static.cdn.example/webapp/html/event.html"
        val activity = WebPage.open(url, "Event")
        val b = activity.binding
        assertEquals(url, WebPage.shadow(activity).lastLoadedUrl)
        assertEquals("Event", b.tvTitle1.text.toString())
        assertEquals(View.VISIBLE, b.progressContainer.visibility)

        val system = WebPage.system(activity)
        val client = WebPage.shadow(activity).webViewClient
        client.onPageStarted(system, url, null)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, b.loadingContainer.visibility)
        WebPage.shadow(activity).webChromeClient!!.onProgressChanged(system, 40)
        assertEquals(View.VISIBLE, b.progressContainer.visibility)
        WebPage.shadow(activity).webChromeClient!!.onProgressChanged(system, 100)
        assertEquals(View.GONE, b.progressContainer.visibility)
        client.onPageFinished(system, url)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, b.loadingContainer.visibility)
        // The page gets the bridge script on start and finish.
        assertTrue(WebPage.shadow(activity).lastLoadedUrl.startsWith("javascript:"))
    }

    @Test
    fun otherPagesShowNoProgressAndATitleBarAsTheTitleAsks() {
        val titled = WebPage.open("http://localhost:8/p", "Help")
        assertEquals(Color.WHITE, (titled.binding.titleBar.background as ColorDrawable).color)
        assertEquals(View.GONE, titled.binding.progressContainer.visibility)
        val untitled = WebPage.open("http://localhost:8/p")
        assertEquals(Color.TRANSPARENT, (untitled.binding.titleBar.background as ColorDrawable).color)
        WebPage.shadow(untitled).webChromeClient!!.onProgressChanged(WebPage.system(untitled), 40)
        assertEquals(View.GONE, untitled.binding.progressContainer.visibility)
    }

    @Test
    fun failedLoadShowsTheErrorViewAndRetryReloads() {
        val url = "http://localhost:8/missing"
        val activity = WebPage.open(url)
        val b = activity.binding
        WebPage.shadow(activity).webViewClient.onReceivedError(WebPage.system(activity), -2, "net::ERR_NAME_NOT_RESOLVED", url)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, b.stateErrorView.visibility)
        assertEquals(View.GONE, b.webView.visibility)
        assertEquals(View.GONE, b.loadingContainer.visibility)

        val reloads = WebPage.shadow(activity).reloadInvocations
        b.stateErrorView.findViewById<View>(com.soltarex.base.widgets.R.id.refreshButton)!!.performClick()
        assertEquals(View.GONE, b.stateErrorView.visibility)
        assertEquals(View.VISIBLE, b.webView.visibility)
        assertEquals(reloads + 1, WebPage.shadow(activity).reloadInvocations)
    }

    @Test
    fun backGoesBackInThePageThenClosesTheScreen() {
        val screen = WebPage.controller("http://localhost:8/p")
        val activity = screen.get()
        val shadow = WebPage.shadow(activity)
        shadow.setCanGoBack(true)
        activity.binding.btnBack1.performClick()
        assertEquals(1, shadow.goBackInvocations)
        assertFalse(activity.isFinishing)
        // The page hears of each back press.
        assertEquals("window.dispatchEvent(new CustomEvent(\"swipeBackStart\"));", shadow.lastEvaluatedJavascript)

        shadow.setCanGoBack(false)
        activity.binding.btnBack1.performClick()
        assertEquals(1, shadow.goBackInvocations)
        assertTrue(activity.isFinishing)
        screen.pause()
        assertEquals("window.dispatchEvent(new CustomEvent(\"viewDisappear\"));", shadow.lastEvaluatedJavascript)
        screen.stop().destroy()
        assertTrue(activity.jsBridge!!.handlers.isEmpty())
        assertTrue(shadow.wasDestroyCalled())
    }
}
