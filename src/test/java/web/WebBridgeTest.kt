package web

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.event.DefaultImageResultEvent
import app.update.AppUpdateDialog
import bus.EventBus
import com.soltarex.album.api.data.MaterialSelectPageCfg
import com.soltarex.album.select.core.MaterialSelectActivity
import com.soltarex.webview.activity.WebViewActivity
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import java.io.File
import java.net.InetSocketAddress

/** Job 2: the page's window.cbridge calls reach the handlers the web page screen registers, and their answers come back. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun serve() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/api") { ex ->
            val reply = "${ex.requestMethod} ${ex.requestURI.query} ${String(ex.requestBody.readBytes())}".toByteArray()
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        base = "http://localhost:${server.address.port}"
    }

    @After
    fun stop() = server.stop(0)

    private fun open() = WebPage.open("$base/page.html")

    private fun answer(activity: WebViewActivity, method: String, params: JSONObject = JSONObject()) =
        WebPage.call(activity, method, params)!!

    @Test
    fun everyRegisteredHandlerAnswersThePage() {
        val activity = open()
        val calls = linkedMapOf(
            "showToast" to JSONObject().put("message", "hi"),
            "getUserInfo" to JSONObject(),
            "getDeviceInfo" to JSONObject(),
            "getAppInfo" to JSONObject(),
            "copyToClipboard" to JSONObject().put("text", "t"),
            "openBrowser" to JSONObject().put("url", "$base/x"),
            "share" to JSONObject().put("title", "T").put("url", "$base/s"),
            "log" to JSONObject().put("message", "m"),
            "track" to JSONObject().put("event", "e"),
        )
        for ((method, params) in calls) assertEquals(method, 0, answer(activity, method, params).getInt("code"))
        assertEquals(-1, answer(activity, "noSuchMethod").getInt("code"))
    }

    @Test
    fun pageSettingsChangeTheScreen() {
        val activity = open()
        val b = activity.binding
        answer(activity, "setTitle", JSONObject().put("title", "Event"))
        assertEquals("Event", b.tvTitle1.text.toString())

        answer(activity, "zoomEnabled", JSONObject().put("enabled", false))
        assertFalse(WebPage.system(activity).settings.supportZoom())
        answer(activity, "zoomEnabled", JSONObject().put("enabled", true))
        assertTrue(WebPage.system(activity).settings.supportZoom())
        assertTrue(WebPage.system(activity).settings.builtInZoomControls)

        assertEquals(View.INVISIBLE, b.share.visibility)
        answer(activity, "setShareInfo", JSONObject().put("title", "T").put("desc", "D").put("url", "$base/s"))
        assertEquals(View.VISIBLE, b.share.visibility)
        b.share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("$base/s"))

        answer(activity, "swipeBackEnabled", JSONObject().put("enabled", false))
        b.btnBack1.performClick()
        assertFalse(activity.isFinishing)
        answer(activity, "swipeBackEnabled", JSONObject().put("enabled", true))
        b.btnBack1.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closePageClosesAndNavigateOpensTheRoute() {
        val activity = open()
        answer(activity, "navigate", JSONObject().put("url", "dooo0t://webview?url=$base/next&title=Next"))
        val next = AppStart.follow(activity) as WebViewActivity
        assertEquals("$base/next", WebPage.shadow(next).lastLoadedUrl)
        assertEquals("Next", next.binding.tvTitle1.text.toString())

        assertEquals(0, answer(next, "closePage").getInt("code"))
        assertTrue(next.isFinishing)
    }

    @Test
    fun getConfigAnswersTheConfiguredValues() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config_product", 0).edit()
            .putString("web_banner", """{"text":"hello"}""").commit()
        val activity = open()
        val value = answer(activity, "getConfig", JSONObject().put("configKeys", JSONArray().put("web_banner").put("web_unset")))
            .also { assertEquals(it.toString(), 0, it.getInt("code")) }.getJSONObject("data").getJSONObject("value")
        assertEquals("hello", value.getJSONObject("web_banner").getString("text"))
        assertFalse(value.has("web_unset"))
        assertEquals(-1, answer(activity, "getConfig", JSONObject()).getInt("code"))
    }

    @Test
    fun httpRequestPerformsTheRequestOnThisMachine() {
        val activity = open()
        val data = WebPage.call(
            activity, "httpRequest",
            JSONObject().put("url", "$base/api?q=1").put("method", "put").put("bodyString", "abc"), waitMs = 10_000
        )!!.getJSONObject("data")
        assertEquals(200, data.getInt("statusCode"))
        assertEquals("PUT q=1 abc", data.getString("data"))

        server.stop(0)
        val failed = WebPage.call(activity, "httpRequest", JSONObject().put("url", "$base/api"), waitMs = 10_000)!!
        assertEquals(-1, failed.getInt("code"))
    }

    @Test
    fun upgradeAlertOpensTheUpdateDialog() {
        val activity = open()
        WebPage.call(activity, "upgradeAlert", JSONObject().put("type", "hard").put("title", "New version").put("content", "Update now"))
        val forced = ShadowDialog.getLatestDialog() as AppUpdateDialog
        assertTrue(forced.isShowing)
        assertEquals("New version", forced.findViewById<TextView>(com.soltarex.base.R.id.tv_title)!!.text.toString())
        assertEquals("Update now", forced.findViewById<TextView>(com.soltarex.base.R.id.tv_content)!!.text.toString())
        // A forced update can't be cancelled; Update opens the app's store page and the dialog stays.
        assertFalse(shadowOf(forced).isCancelable)
        forced.findViewById<View>(com.soltarex.base.R.id.btn_update)!!.performClick()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity.application).nextStartedActivity.dataString)
        assertTrue(forced.isShowing)

        // A new alert replaces it; a soft one can be cancelled.
        WebPage.call(activity, "upgradeAlert", JSONObject().put("type", "soft"))
        val soft = ShadowDialog.getLatestDialog() as AppUpdateDialog
        assertFalse(forced.isShowing)
        assertTrue(shadowOf(soft).isCancelable)
        soft.findViewById<View>(com.soltarex.base.R.id.btn_cancel)!!.performClick()
        assertFalse(soft.isShowing)
    }

    @Test
    fun openAlbumPickerOpensThePickerAndAnswersWithTheUpload() {
        val activity = open()
        // A count below one is refused before any picker opens.
        assertEquals(-1, answer(activity, "openAlbumPicker", JSONObject().put("maxCount", 0)).getInt("code"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val id = WebPage.send(activity, "openAlbumPicker", JSONObject().put("maxCount", 3).put("enableCamera", "false"))
        assertEquals(null, WebPage.answer(activity, id))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(3, opened.getParcelableExtra<MaterialSelectPageCfg>("page_config")!!.maxSelectCount)
        val picker = Robolectric.buildActivity(MaterialSelectActivity::class.java, opened).setup().get()
        assertFalse(picker.isFinishing)

        // The picker hands back the chosen files; the upload service is not in this app, so the page hears of a failed upload.
        val image = File(activity.cacheDir, "pick.png").apply { writeBytes(ByteArray(8)) }
        EventBus.post(DefaultImageResultEvent(arrayListOf(image.absolutePath)))
        val answer = WebPage.answer(activity, id, waitMs = 10_000)
        assertEquals(-1, answer!!.getInt("code"))
        assertEquals(View.GONE, activity.binding.loadingContainer.visibility)
    }
}
