package web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.soltarex.dooo0t.DeepLinkActivity
import com.soltarex.webview.activity.WebViewActivity
import jsbridge.JsBridge
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import routes.RouteRequest
import start.AppStart
import storage.CounterStore
import java.net.URLEncoder

/** The web page screen as the app opens it, and the page's side of it (Robolectric loads and runs no page). */
object WebPage {

    /** From the home screen, opens dooo0t://webview with [url] and [title] as the app's code does. */
    fun open(url: String, title: String = ""): WebViewActivity = controller(url, title).get()

    /** [open], keeping the screen's lifecycle in the test's hands. */
    fun controller(url: String, title: String = ""): ActivityController<WebViewActivity> {
        AppStart.followThisApp()
        val home = AppStart.home()
        RouteRequest("dooo0t://webview?url=" + URLEncoder.encode(url, "UTF-8") + "&title=" + URLEncoder.encode(title, "UTF-8")).open()
        ShadowLooper.idleMainLooper()
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    /** Opens [link] as the system hands a dooo0t:// link to the app, signed in; returns the last screen started. */
    fun deepLink(link: String, signedIn: Boolean = true) = run {
        val account = CounterStore.of("_account_info")
        if (signedIn) account.putString("_user_auth_info", """{"userId":"u1","sid":"s1"}""") else account.remove("_user_auth_info")
        AppStart.follow(Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get())
    }

    /** CounterStore keeps its stores for the process: makes those these tests read start from this test's app. */
    fun freshStores() {
        for (id in listOf("_app_privacy_key", "_account_info", "webview_enter_count")) CounterStore.of(id).prefs = null
    }

    /** The system web view the X5 view falls back to here. */
    fun system(activity: WebViewActivity) = activity.binding.webView.view as android.webkit.WebView

    fun shadow(activity: WebViewActivity): ShadowWebView = shadowOf(system(activity))

    /** Calls window.cbridge.call as the injected cbridge.invoke does and returns the answer given to _cbridgeCallback. */
    fun call(activity: WebViewActivity, method: String, params: JSONObject = JSONObject(), waitMs: Long = 0): JSONObject? =
        answer(activity, send(activity, method, params), waitMs)

    /** Sends the page's call; returns its callback id. */
    fun send(activity: WebViewActivity, method: String, params: JSONObject = JSONObject()): String {
        val bridge = shadow(activity).getJavascriptInterface("cbridge") as JsBridge
        val id = "cb-$method-" + System.nanoTime()
        bridge.call(JSONObject().put("method", method).put("params", params).put("callbackId", id).toString())
        return id
    }

    /** The answer to the call [id], waiting up to [waitMs] for it; null if none came. */
    fun answer(activity: WebViewActivity, id: String, waitMs: Long = 0): JSONObject? {
        val deadline = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val js = shadow(activity).lastEvaluatedJavascript
            if (js != null && js.contains("\"callbackId\":\"$id\"")) {
                return JSONObject(js.substringAfter("_cbridgeCallback(").substringBeforeLast(");"))
            }
            if (System.currentTimeMillis() >= deadline) return null
            Thread.sleep(20)
        }
    }
}
