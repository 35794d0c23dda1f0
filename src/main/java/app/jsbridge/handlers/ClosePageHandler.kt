package app.jsbridge.handlers

import android.app.Activity
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * closePage: closes the web page screen.
 */
class ClosePageHandler(private val activity: Activity) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        callback.onSuccess(null)
        activity.finish()
    }
}
