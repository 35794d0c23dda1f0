package jsbridge

import org.json.JSONObject

/**
 * One `window.cbridge` method: answers the page through [callback] once per call.
 */
interface JsHandler {
    fun handle(params: JSONObject?, callback: JsBridge.Callback)
}
