package app.jsbridge.handlers

import app.jsbridge.JsResultCallback
import com.soltarex.webview.jsbridge.handlers.HttpRequestHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger2
import org.json.JSONObject

/**
 * Reports the result of the HTTP request to [callback]. The network library is
 * unavailable, so the request always fails.
 */
suspend fun httpRequestCoroutine(
    callback: JsResultCallback,
    handler: HttpRequestHandler,
    url: String,
    method: String,
    headers: JSONObject,
    params: JSONObject,
    body: String
) {
    try {
        // withContext rethrows the exception from the IO block here, so the catch below handles
        // it.
        val response = withContext(Dispatchers.IO) {
            // 网络库已移除，OkHttpClient 不可用
            throw IllegalStateException("OkHttpClient not initialized: 网络库已移除")
        }

        callback.onSuccess(response)

    } catch (e: Exception) {
        // Every exception is reported to JS with code -1 and its message.
        Logger2.errorThrowable("HttpRequestHandler", "HTTP request failed: ${e.message}", e)
        callback.onFailure(-1, "HTTP request failed: ${e.message}")
    }
}
