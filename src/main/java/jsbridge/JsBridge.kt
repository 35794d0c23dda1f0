package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import log.Logger2
import org.json.JSONObject

/**
 * The `window.cbridge` object. The page's script (injected by WebViewPageClient) sends
 * `{method, params, callbackId}` to [call]; the handler registered under `method` runs on the main
 * thread and its answer goes back to `window._cbridgeCallback({callbackId, code, message, data})`,
 * code 0 meaning success.
 */
class JsBridge(private val webView: WebView) {

    val handlers = HashMap<String, JsHandler>()

    private val mainHandler = Handler(Looper.getMainLooper())

    interface Callback {
        fun onSuccess(data: Any?)

        fun onError(code: Int, message: String)
    }

    @JavascriptInterface
    fun call(request: String) {
        val json = try {
            JSONObject(request)
        } catch (e: Exception) {
            Logger2.error("JsBridge", "Bad request: $request")
            return
        }
        val method = json.optString("method")
        val callbackId = json.optString("callbackId")
        val params = json.optJSONObject("params")
        mainHandler.post {
            val callback = ResponseCallback(callbackId)
            val handler = handlers[method]
            if (handler == null) {
                callback.onError(-1, "method not found: $method")
                return@post
            }
            try {
                handler.handle(params, callback)
            } catch (e: Exception) {
                Logger2.errorThrowable("JsBridge", "Handler $method failed: ${e.message}", e)
                callback.onError(-1, e.message ?: e.toString())
            }
        }
    }

    /** Tells the page about a native event: `window` receives a CustomEvent named [event]. */
    fun notifyEvent(event: String) {
        evaluate("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + "));")
    }

    private fun evaluate(script: String) {
        val run = Runnable { webView.evaluateJavascript(script, null) }
        if (Looper.myLooper() == Looper.getMainLooper()) run.run() else mainHandler.post(run)
    }

    private inner class ResponseCallback(private val callbackId: String) : Callback {
        override fun onSuccess(data: Any?) {
            respond(JSONObject().put("code", 0).put("message", "success").put("data", wrap(data)))
        }

        override fun onError(code: Int, message: String) {
            respond(JSONObject().put("code", code).put("message", message))
        }

        private fun respond(response: JSONObject) {
            response.put("callbackId", callbackId)
            evaluate("window._cbridgeCallback && window._cbridgeCallback($response);")
        }

        private fun wrap(data: Any?): Any = when (data) {
            null -> JSONObject.NULL
            is Map<*, *> -> JSONObject(data)
            else -> JSONObject.wrap(data) ?: data.toString()
        }
    }
}
