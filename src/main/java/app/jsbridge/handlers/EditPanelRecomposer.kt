package app.jsbridge.handlers

import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * swipeBackEnabled: hands the page's {enabled} to [onEnabled]; false keeps the user on the page
 * when they go back.
 */
class EditPanelRecomposer(private val onEnabled: (Boolean) -> Any?) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        if (params == null || !params.has("enabled")) {
            callback.onError(-1, "enabled is required")
            return
        }
        onEnabled(params.optBoolean("enabled", true))
        callback.onSuccess(null)
    }
}
