/*
 * Answers every tracking call with success and null data, ignoring params; the context is not
 * kept.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * 埋点追踪处理器
 */
class TrackHandler(context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        // 空实现：不做实际上报，直接返回成功
        callback.onSuccess(null)
    }
}
