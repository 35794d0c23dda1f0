/*
 * Returns the app's display label, version name, numeric version code and package name to the page
 * as one JSON object, or an error if reading the package info throws.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.Context
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * 获取应用信息处理器
 */
class GetAppInfoHandler(private val context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        try {
            // Flag 0 requests no extra package details; a NameNotFoundException falls to the catch
            // below.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            
            val result = JSONObject().apply {
                put("appName", context.applicationInfo.loadLabel(context.packageManager).toString())
                put("version", packageInfo.versionName)
                // Sent as a number here, unlike GetDeviceInfoHandler, which sends its buildNumber
                // as a string.
                put("buildNumber", packageInfo.versionCode)
                put("packageName", context.packageName)
            }
            
            callback.onSuccess(result)
        } catch (e: Exception) {
            callback.onError(-1, "Failed to get app info: ${e.message}")
        }
    }
}
