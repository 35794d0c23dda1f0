package app.jsbridge.handlers

import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * setShareInfo: hands the page's share information ({title, desc, url, imageUrl}) to [onShareInfo].
 */
class ShareInfoHandler(private val onShareInfo: (BridgeEvent) -> Any?) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        val url = params?.optString("url") ?: ""
        if (url.isEmpty()) {
            callback.onError(-1, "url is required")
            return
        }
        onShareInfo(
            BridgeEvent(
                params!!.optString("title"),
                params.optString("desc"),
                url,
                params.optString("imageUrl")
            )
        )
        callback.onSuccess(null)
    }
}
