package jsbridge

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.jsbridge.handlers.ActivityHelper
import app.jsbridge.handlers.BridgeEvent
import app.jsbridge.handlers.ClosePageHandler
import app.jsbridge.handlers.EditPanelRecomposer
import app.jsbridge.handlers.LogHandler
import app.jsbridge.handlers.PacketWriter
import app.jsbridge.handlers.ShareInfoHandler
import app.jsbridge.handlers.SheetShowListener
import com.soltarex.utils.view.ToastHelper
import com.soltarex.webview.jsbridge.handlers.CopyToClipboardHandler
import com.soltarex.webview.jsbridge.handlers.GetAppInfoHandler
import com.soltarex.webview.jsbridge.handlers.GetDeviceInfoHandler
import com.soltarex.webview.jsbridge.handlers.GetUserInfoHandler
import com.soltarex.webview.jsbridge.handlers.HttpRequestHandler
import com.soltarex.webview.jsbridge.handlers.OpenBrowserHandler
import com.soltarex.webview.jsbridge.handlers.ShowToastHandler
import com.soltarex.webview.jsbridge.handlers.TrackHandler
import com.sun.net.httpserver.HttpServer
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.CounterStore
import java.net.InetSocketAddress

/**
 * The `window.cbridge` object as a page uses it: each test sends the JSON that the injected
 * cbridge.invoke hands to cbridge.call (Robolectric runs no JavaScript) and reads the response the
 * bridge hands to window._cbridgeCallback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsBridgeTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var activity: Activity
    private lateinit var webView: WebView
    private lateinit var bridge: JsBridge
    private val titles = ArrayList<Any?>()

    @Before
    fun setUp() {
        // The X5 core can't be had here: its code falls back to the system web view.
        QbSdk.forceSysWebView()
        // The device id is kept for the process; each test starts from a fresh app and preferences.
        com.lorvodex.utils.core.DeviceIdHolder.deviceUuid = null
        com.lorvodex.utils.XYUtilsCenter.application = org.robolectric.RuntimeEnvironment.getApplication()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/echo") { ex ->
            val reply = "${ex.requestMethod} ${ex.requestHeaders.getFirst("X-Test")} ${String(ex.requestBody.readBytes())}".toByteArray()
            ex.responseHeaders.add("X-Reply", "yes")
            ex.sendResponseHeaders(201, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        base = "http://localhost:${server.address.port}"
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        webView = WebView(activity)
        bridge = JsBridge(webView)
        webView.addJavascriptInterface(bridge, "cbridge")
        bridge.handlers.putAll(
            mapOf(
                "showToast" to ShowToastHandler(activity),
                "copyToClipboard" to CopyToClipboardHandler(activity),
                "getAppInfo" to GetAppInfoHandler(activity),
                "getDeviceInfo" to GetDeviceInfoHandler(activity),
                "getUserInfo" to GetUserInfoHandler(activity),
                "openBrowser" to OpenBrowserHandler(activity),
                "httpRequest" to HttpRequestHandler(activity),
                "track" to TrackHandler(activity),
                "log" to LogHandler(),
                "closePage" to ClosePageHandler(activity),
                "share" to ActivityHelper(activity),
                "setTitle" to PacketWriter { titles.add(it) },
                "swipeBackEnabled" to EditPanelRecomposer { titles.add(it) },
                "zoomEnabled" to SheetShowListener { titles.add(it) },
                "setShareInfo" to ShareInfoHandler { titles.add(it) }
            )
        )
    }

    @After
    fun tearDown() = server.stop(0)

    private fun system() = webView.view as android.webkit.WebView

    private fun lastResponse(): JSONObject? {
        val js = shadowOf(system()).lastEvaluatedJavascript ?: return null
        if (!js.contains("_cbridgeCallback(")) return null
        return JSONObject(js.substringAfter("_cbridgeCallback(").substringBeforeLast(");"))
    }

    private fun call(method: String, params: JSONObject? = JSONObject()): JSONObject {
        bridge.call(JSONObject().put("method", method).put("params", params).put("callbackId", "cb-$method").toString())
        shadowOf(Looper.getMainLooper()).idle()
        return lastResponse()!!.also { assertEquals("cb-$method", it.getString("callbackId")) }
    }

    @Test
    fun handlersAnswerThePage() {
        assertEquals(activity.packageName, call("getAppInfo").getJSONObject("data").getString("packageName"))

        CounterStore.init(activity)
        CounterStore.of("_account_info").putString("_user_auth_info", """{"userId":"u1","sid":"s1"}""")
        val user = call("getUserInfo").getJSONObject("data")
        assertEquals("s1", user.getString("sessionId"))
        assertEquals("u1", user.getString("userId"))

        val device = call("getDeviceInfo").getJSONObject("data")
        assertEquals("android", device.getString("platform"))
        // The id is made once and kept in pre_device.xml.
        val prefs = activity.getSharedPreferences("pre_device.xml", Context.MODE_PRIVATE)
        assertEquals(prefs.getString("device_id", null), device.getString("deviceId"))

        assertEquals(0, call("showToast", JSONObject().put("message", "hi")).getInt("code"))
        assertEquals("hi", ToastHelper.current!!.view.text.toString())

        assertEquals(0, call("copyToClipboard", JSONObject().put("text", "copied")).getInt("code"))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copied", clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertEquals(0, call("openBrowser", JSONObject().put("url", "$base/x")).getInt("code"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("$base/x", browser.dataString)

        assertEquals(0, call("share", JSONObject().put("title", "T").put("url", "$base/s")).getInt("code"))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("$base/s"))

        assertEquals(0, call("setTitle", JSONObject().put("title", "Event")).getInt("code"))
        assertEquals(0, call("swipeBackEnabled", JSONObject().put("enabled", false)).getInt("code"))
        assertEquals(0, call("zoomEnabled", JSONObject().put("enabled", true)).getInt("code"))
        assertEquals(0, call("setShareInfo", JSONObject().put("title", "T").put("url", "$base/s")).getInt("code"))
        assertEquals(listOf("Event", false, true, BridgeEvent("T", "", "$base/s", "")), titles)

        assertEquals(0, call("log", JSONObject().put("message", "m").put("level", "warn")).getInt("code"))
        assertEquals(0, call("track", JSONObject().put("event", "e")).getInt("code"))
        assertEquals(0, call("closePage").getInt("code"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingParamsAndUnknownMethodsAnswerWithAnError() {
        for (method in listOf("showToast", "copyToClipboard", "openBrowser", "share", "setTitle", "swipeBackEnabled", "zoomEnabled", "setShareInfo", "log", "httpRequest")) {
            assertEquals(method, -1, call(method).getInt("code"))
        }
        assertEquals(-1, call("noSuchMethod").getInt("code"))
        assertTrue(titles.isEmpty())
    }

    @Test
    fun httpRequestPerformsTheRequestAndHandsBackTheResponse() {
        bridge.call(
            JSONObject().put("method", "httpRequest").put("callbackId", "h").put(
                "params", JSONObject().put("url", "$base/echo").put("method", "post")
                    .put("headers", JSONObject().put("X-Test", "t1")).put("body", JSONObject().put("a", 1))
            ).toString()
        )
        var response: JSONObject? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (response == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            response = lastResponse()
            if (response == null) Thread.sleep(20)
        }
        val data = response!!.getJSONObject("data")
        assertEquals(201, data.getInt("statusCode"))
        assertEquals("POST t1 {\"a\":1}", data.getString("data"))
        // Header names come back as the server spelled them.
        assertTrue(data.getJSONObject("headers").toString().lowercase().contains("\"x-reply\":\"yes\""))
    }

    @Test
    fun nativeEventsReachThePage() {
        bridge.notifyEvent("viewAppear")
        assertEquals("window.dispatchEvent(new CustomEvent(\"viewAppear\"));", shadowOf(system()).lastEvaluatedJavascript)
    }
}
