/*
 * Opens "url" with an ACTION_VIEW intent so the system picks an app to handle it. It reports
 * success once startActivity returns.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import log.Logger2
import org.json.JSONObject

/**
 * 打开浏览器处理器
 */
class OpenBrowserHandler(private val context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        val url = params?.optString("url") ?: ""

        if (url.isEmpty()) {
            callback.onError(-1, "url is required")
            return
        }

        try {
            // Uri.parse doesn't validate, so an unusable URL shows up as a failure from
            // startActivity.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Throws ActivityNotFoundException when no app handles the URI, and it also throws
            // when context is not an Activity and no NEW_TASK flag is set. Both are caught below.
            context.startActivity(intent)
            callback.onSuccess(null)
        } catch (e: Exception) {
            Logger2.errorThrowable("OpenBrowserHandler", "Open browser failed: ${e.message}", e)
            callback.onError(-1, "Open browser failed: ${e.message}")
        }
    }
}
