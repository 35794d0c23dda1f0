/*
 * Looks up each name in the "configKeys" array in ConfigStore and returns the values found under
 * "value". Null params, a missing or empty array, and any exception are reported as errors.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import app.jsbridge.handlers.ObjectTypeToken
import config.ConfigStore
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import log.Logger2
import org.json.JSONObject
import java.util.HashMap

/**
 * 获取配置处理器
 */
class GetConfigHandler(context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        try {
            if (params == null) {
                callback.onError(-1, "params is null")
                return
            }

            // optJSONArray gives null both when the key is absent and when it isn't an array.
            val keysArray = params.optJSONArray("configKeys")
            if (keysArray == null || keysArray.length() == 0) {
                callback.onError(-1, "config keys is empty or invalid")
                return
            }

            val valueMap = HashMap<String, Any>()
            for (i in 0 until keysArray.length()) {
                val key = keysArray.optString(i)
                // Each key is read with the type from ObjectTypeToken and a null default.
                val value: Any? = ConfigStore.get(
                    key, 
                    ObjectTypeToken().getType(),
                    null
                )
                // Keys with no stored value are left out. For example, ["a","b"] with only "a"
                // stored yields {"value":{"a":…}}.
                if (value != null) {
                    valueMap[key] = value
                }
            }

            callback.onSuccess(mapOf("value" to valueMap))
        } catch (e: Exception) {
            // Logged as well as returned, so failures also show up on the native side.
            Logger2.error("GetConfigHandler", "Failed to get config: ${e.message}")
            callback.onError(-1, "Failed to get config: ${e.message}")
        }
    }
}
