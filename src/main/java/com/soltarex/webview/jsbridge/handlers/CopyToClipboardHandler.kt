/*
 * Copies the "text" parameter to the system clipboard as plain text. It shows a toast and reports
 * success, or reports an error when the text is empty or the clipboard call throws.
 */
package com.soltarex.webview.jsbridge.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.soltarex.utils.view.ToastHelper
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONObject

/**
 * 复制到剪贴板处理器
 */
class CopyToClipboardHandler(private val context: Context) : JsHandler {

    override fun handle(params: JSONObject?, callback: Callback) {
        // A missing key and null params both end as "", so one check covers them.
        val text = params?.optString("text") ?: ""

        if (text.isEmpty()) {
            callback.onError(-1, "text is required")
            return
        }

        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "text" is only the clip's label; the copied content is the text value.
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
            
            // The toast is shown before the callback, so a throwing toast turns into an error
            // result.
            ToastHelper.show(context, "已复制")
            callback.onSuccess(null)
        } catch (e: Exception) {
            callback.onError(-1, "Copy failed: ${e.message}")
        }
    }
}
