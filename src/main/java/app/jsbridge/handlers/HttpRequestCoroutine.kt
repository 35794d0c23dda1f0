/*
 * Sends an HTTP request on behalf of the web page through one lazily created OkHttpClient that
 * every call shares. The request is built and run on the IO dispatcher, and the reply is turned
 * into a JSON object there. Only that object is handed back to the callback, and any exception
 * becomes onError(-1, message).
 */
package app.jsbridge.handlers

import com.soltarex.webview.jsbridge.handlers.HttpRequestHandler
import jsbridge.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private val httpClient by lazy { OkHttpClient() }

/**
 * Performs the page's HTTP request and reports `{statusCode, headers, data}` (data is the response
 * body as text) to [callback]. The body is [body] as text when given, else [params] as JSON; GET and HEAD
 * send none.
 */
suspend fun httpRequestCoroutine(
    callback: JsBridge.Callback,
    handler: HttpRequestHandler,
    url: String,
    method: String,
    headers: JSONObject?,
    params: JSONObject?,
    body: String
) {
    try {
        val response = withContext(Dispatchers.IO) {
            val builder = Request.Builder().url(url)
            headers?.keys()?.forEach { name -> builder.header(name, headers.optString(name)) }
            // Content-Type falls back to JSON in UTF-8 when the header is missing or empty; a
            // value that cannot be parsed gives a null media type.
            val contentType = (headers?.optString("Content-Type").orEmpty().ifEmpty { "application/json; charset=utf-8" }).toMediaTypeOrNull()
            val content = if (body.isNotEmpty()) body else params?.toString()
            // GET and HEAD get a null body because OkHttp rejects a body for them; other methods
            // with neither body nor params send an empty body.
            val requestBody = if (method == "GET" || method == "HEAD") null else (content ?: "").toRequestBody(contentType)
            // use closes the response once its body has been read as a string.
            httpClient.newCall(builder.method(method, requestBody).build()).execute().use { reply ->
                val replyHeaders = JSONObject()
                // A header name that appears more than once keeps only its last value, since
                // reply.header returns that one.
                reply.headers.names().forEach { name -> replyHeaders.put(name, reply.header(name)) }
                JSONObject()
                    .put("statusCode", reply.code)
                    .put("headers", replyHeaders)
                    .put("data", reply.body?.string() ?: "")
            }
        }

        callback.onSuccess(response)

    } catch (e: Exception) {
        Logger2.errorThrowable("HttpRequestHandler", "HTTP request failed: ${e.message}", e)
        callback.onError(-1, "HTTP request failed: ${e.message}")
    }
}
