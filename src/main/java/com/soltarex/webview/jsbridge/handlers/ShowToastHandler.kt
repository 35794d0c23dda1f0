/*
 * Shows the "message" parameter as a toast and reports success, or an error when the message is
 * missing or empty.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import com.soltarex.utils.view.ToastHelper
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * 显示 Toast 处理器
 */
class ShowToastHandler(private val context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        val message = params?.optString("message") ?: ""

        if (message.isEmpty()) {
            callback.onError(-1, "message is required")
            return
        }

        ToastHelper.show(context, message)
        callback.onSuccess(null)
    }
}
