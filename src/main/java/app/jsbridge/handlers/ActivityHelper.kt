package app.jsbridge.handlers

import android.app.Activity
import android.content.Intent
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import log.Logger2
import org.json.JSONObject

/**
 * share: opens the system share sheet with the page's {title, desc, url}.
 */
class ActivityHelper(private val activity: Activity) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        val url = params?.optString("url") ?: ""
        if (url.isEmpty()) {
            callback.onError(-1, "url is required")
            return
        }
        try {
            share(activity, BridgeEvent(params!!.optString("title"), params.optString("desc"), url, params.optString("imageUrl")))
            callback.onSuccess(null)
        } catch (e: Exception) {
            Logger2.errorThrowable("ShareHandler", "Share failed: ${e.message}", e)
            callback.onError(-1, "Share failed: ${e.message}")
        }
    }

    companion object {
        @JvmStatic
        fun share(activity: Activity, info: BridgeEvent) {
            val text = listOf(info.title, info.desc, info.url).filter { it.isNotEmpty() }.joinToString("\n")
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, info.title))
        }
    }
}
