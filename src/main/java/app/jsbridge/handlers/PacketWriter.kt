package app.jsbridge.handlers

import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * setTitle: hands the page's {title} to [onTitle].
 */
class PacketWriter(private val onTitle: (String) -> Any?) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        if (params == null || !params.has("title")) {
            callback.onError(-1, "title is required")
            return
        }
        onTitle(params.optString("title"))
        callback.onSuccess(null)
    }
}
