package app.jsbridge.handlers

import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * zoomEnabled: hands the page's {enabled} to [onEnabled], which turns pinch zoom on or off.
 */
class SheetShowListener(private val onEnabled: (Boolean) -> Any?) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        if (params == null || !params.has("enabled")) {
            callback.onError(-1, "enabled is required")
            return
        }
        onEnabled(params.optBoolean("enabled", true))
        callback.onSuccess(null)
    }
}
