package app.jsbridge.handlers

import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import log.Logger2
import org.json.JSONObject

/**
 * log: writes the page's {message, level} to the app log ("debug", "info", "warn" or "error").
 */
class LogHandler : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        val message = params?.optString("message") ?: ""
        if (message.isEmpty()) {
            callback.onError(-1, "message is required")
            return
        }
        when (params!!.optString("level", "debug")) {
            "error" -> Logger2.error("WebPage", message)
            "warn" -> Logger2.warn("WebPage", message)
            "info" -> Logger2.info("WebPage", message)
            else -> Logger2.debug("WebPage", message)
        }
        callback.onSuccess(null)
    }
}
