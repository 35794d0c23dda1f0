/*
 * Invisible entry activity that turns an incoming link into a route: without a session token it
 * goes to login, otherwise web-style hosts open in the in-app webview and other links are routed
 * as they are; it finishes itself on every path.
 */
package com.soltarex.dooo0t

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.account.AccountStorage
import log.Logger2
import routes.RouteRequest

class DeepLinkActivity : Activity() {

    /**
     * Read once on first access; null when the activity was started without data.
     */
    private val intentUri by lazy {
        intent.data
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Accepts only http or https links whose host ends with one of the allowed suffixes; a URL
     * with no host is rejected.
     */
    private fun isTrustedWebUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        return (uri.scheme == "https" || uri.scheme == "http") && (host.endsWith(".tgccdn.com")
                || host.endsWith(".xiaohongshu.com")
                || host.endsWith(".xiaohongshu.net"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 判断用户是否已登录
        if (AccountStorage.getSessionToken().isEmpty()) {
            // 用户未登录，跳转到登录页面
            RouteRequest("dooo0t://login/select").apply { clearTask() }.open()
            finish()
            // 不再继续执行其他逻辑
            return
        }

        Logger2.info("DeepLinkActivity", "originUri: $intentUri")
        val originUri = intentUri
        if (originUri != null) {
            // webview、extweb 及指定域名的链接交给内置 webview 打开
            if (originUri.host == "webview" || originUri.host == "extweb"
                || originUri.host?.endsWith(".tgccdn.com") == true
                || originUri.host?.endsWith(".xiaohongshu.com") == true
                || originUri.host?.endsWith(".xiaohongshu.net") == true
            ) {
                // 如果querystring里明确有传url
                val dstUrl =
                    if (originUri.getQueryParameter("url")?.isNotEmpty() == true) {
                        // A url parameter that fails the host check yields null, so nothing is
                        // opened and the activity just finishes.
                        originUri.getQueryParameter("url")?.takeIf { isTrustedWebUrl(it) }
                    } else {
                        // Without a url parameter, the whole incoming link is passed on as the
                        // page address.
                        originUri.toString()
                    }

                if (dstUrl != null) RouteRequest("dooo0t://webview")
                    .apply {
                        extras.putString("url", dstUrl)
                        extras.putString("title", "")
                    }
                    .open()
            } else {
                // 直接打开这个深链
                RouteRequest(originUri.toString()).open()
            }
        } else {
            // 进入主页面
            RouteRequest("dooo0t://main").apply { clearTask() }.open()
        }
        finish()
    }
}
