/*
 * Navigates to the "url" parameter through RouteRequest, on the main thread. It runs directly on
 * the main thread and posts otherwise.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import android.os.Handler
import android.os.Looper
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import log.Logger2
import mainthread.ContextRunnable
import org.json.JSONObject
import routes.RouteRequest

/**
 * 页面跳转处理器
 */
class NavigateHandler(@JvmField val context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        val url = params?.optString("url") ?: ""

        if (url.isEmpty()) {
            callback.onError(-1, "url is required")
            return
        }

        try {
            // Navigation uses the handler's own context, not the Context passed to invoke.
            val dispatchFunction: (Context) -> Unit = { RouteRequest(url).navigate(context) }
            // 在主线程执行跳转
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                dispatchFunction(context)
            } else {
                // The route runs later inside ContextRunnable, outside this try block.
                Handler(Looper.getMainLooper()).post(ContextRunnable(context, dispatchFunction))
            }
            // When the route is posted, success means only that it was dispatched, and a later
            // navigation failure is not reported here.
            callback.onSuccess(null)
        } catch (e: Exception) {
            Logger2.errorThrowable("NavigateHandler", "Navigation failed: ${e.message}", e)
            callback.onError(-1, "Navigation failed: ${e.message}")
        }
    }
}
