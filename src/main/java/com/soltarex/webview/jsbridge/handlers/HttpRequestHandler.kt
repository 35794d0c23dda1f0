/*
 * Checks that params and a "url" are present, then reads the method, headers and body. It launches
 * httpRequestCoroutine on the main dispatcher with the callback, so handle returns before the
 * request finishes.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import app.jsbridge.handlers.httpRequestCoroutine
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 网络请求处理器
 */
class HttpRequestHandler(context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        if (params == null) {
            callback.onError(-1, "params is required")
            return
        }

        val url = params.optString("url")
        if (url.isEmpty()) {
            callback.onError(-1, "url is required")
            return
        }

        // Defaults to GET and uppercases, so "post" becomes "POST".
        val method = params.optString("method", "GET").uppercase()
        val headers = params.optJSONObject("headers")
        val body = params.optJSONObject("body")
        // optString gives "" when absent, so both the body object and the body string are always
        // passed along.
        val bodyString = params.optString("bodyString") // 支持直接传递字符串格式的 body

        // Each call creates its own CoroutineScope; the result reaches the page only through the
        // callback handed to httpRequestCoroutine.
        CoroutineScope(Dispatchers.Main).launch {
            httpRequestCoroutine(callback, this@HttpRequestHandler, url, method, headers, body, bodyString)
        }
    }
}
