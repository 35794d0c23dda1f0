/*
 * Adapts an X5 TbsScrollWebView to the IXYWebView container interface by holding it as a child and
 * forwarding each call to it. Every constructor runs initWebView, which configures zoom, storage,
 * media, multi-window, mixed-content and JavaScript settings, but the child is only added to the
 * layout when attachWebView is called. Listeners are wrapped in client adapters that receive this
 * container. destroy tears the child down and nulls it, after which getters return 0, empty or
 * null defaults and setters do nothing.
 */
package com.lorvodex.xywebview.webview.x5

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.lorvodex.xywebview.IXYWebView
import com.lorvodex.xywebview.scroll.TbsScrollWebView
import hittest.HitTestData
import jsbridge.TrackProto
import app.webview.WebViewLongClickListener
import webcommon.PercentUtils
import webcommon.ScrollListener
import webcommon.TextButtonContent
import weblistener.WebChromeListener
import weblistener.WebViewEventListener
import webprovider.EyedropperClickListener
import webprovider.WebViewProvider
import x5client.ChromeClientWrapper
import x5client.ExtensionCallback
import x5client.WebClientWrapper

class XYTbsWebView : IXYWebView {

    /**
     * Property initializers run after the super constructor and before the constructor bodies, so
     * the child already exists when initWebView runs.
     */
    var webview: TbsScrollWebView? = TbsScrollWebView(context)

    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebView()
    }

    override val heightArg: PercentUtils
        get() {

            // measure(0, 0) passes UNSPECIFIED specs, so the view is measured before contentHeight
            // and height are read; both fall back to 0 once destroyed.
            webview?.measure(0, 0)
            return PercentUtils(
                webview?.contentHeight ?: 0, webview?.height ?: 0
            )
        }

    override val hitTestResult: HitTestData
        get() {
            // Falls back to type 0 and an empty extra when there is no view or no hit result.
            return HitTestData(
                webview?.hitTestResult?.type ?: 0,
                webview?.hitTestResult?.extra ?: ""
            )
        }

    override val progress: Int
        get() = webview?.progress ?: 0

    override val webViewContext: Context?
        get() = webview?.context

    override val webViewUrl: String?
        get() = webview?.url

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(obj: TrackProto?, name: String?) {
        // A null object is ignored instead of being registered.
        obj?.run {
            webview?.addJavascriptInterface(this, name)
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return webview?.canScrollVertically(direction) ?: false
    }

    override fun computeHorizontalScrollRange(): Int {
        return webview?.computeHorizontalScrollRange() ?: 0
    }

    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        // Null data loads as an empty page, and no base URL or history URL is supplied.
        webview?.loadDataWithBaseURL(null, data ?: "", mimeType, encoding, null)
    }

    override fun attachWebView() {
        addView(webview)
        // WebViewProvider becomes the eyedropper listener only if none is set yet, and onAttach is
        // then called on whichever listener is installed.
        if (EyedropperClickListener.instance == null) {
            EyedropperClickListener.instance = WebViewProvider
        }
        EyedropperClickListener.instance?.onAttach()
    }

    override fun destroy() {
        // Hides the view, stops loading, detaches children and drops the client before destroying,
        // then releases the reference so every later call becomes a no-op.
        webview?.visibility = GONE
        webview?.stopLoading()
        webview?.removeAllViewsInLayout()
        webview?.removeAllViews()
        webview?.webViewClient = null
        webview?.destroy()
        webview = null
    }

    fun initWebView() {
        val paramsWebView = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The container and the child both use MATCH_PARENT in both directions.
        layoutParams = paramsWebView
        setBackgroundColor(Color.WHITE)
        webview?.settings?.builtInZoomControls = true
        webview?.settings?.displayZoomControls = false
        webview?.settings?.pluginState = WebSettings.PluginState.ON
        // 移除系统默认注入的 JS 接口
        webview?.removeJavascriptInterface("searchBoxJavaBridge_")
        webview?.removeJavascriptInterface("accessibility")
        webview?.removeJavascriptInterface("accessibilityTraversal")
        webview?.settings?.setAppCacheEnabled(true)
        webview?.settings?.databaseEnabled = true
        webview?.settings?.domStorageEnabled = true
        webview?.settings?.useWideViewPort = true
        webview?.settings?.mediaPlaybackRequiresUserGesture = false
        // Clears the X5 vertical track drawable; the extension call is skipped if the view returns
        // no extension.
        webview?.getX5WebViewExtension()?.setVerticalTrackDrawable(null)
        //允许多个窗口
        webview?.settings?.setSupportMultipleWindows(true)
        webview?.settings?.javaScriptCanOpenWindowsAutomatically = true
        val localBundle = Bundle()
        // This flag reaches the X5 core only through invokeMiscMethod("setVideoParams").
        localBundle.putBoolean("standardFullScreen", true)
        webview?.getX5WebViewExtension()?.invokeMiscMethod("setVideoParams", localBundle)

        requestFocusFromTouch()
        requestFocus()
        // 2: MIXED_CONTENT_COMPATIBILITY_MODE
        webview?.settings?.mixedContentMode = 2
        webview?.settings?.javaScriptEnabled = true
        // The text-button extension wraps the view's own TBS callback client.
        webview?.setWebViewClientExtension(TextButtonContent(webview?.getTbsWebViewCallbackClient()))
        webview?.layoutParams = paramsWebView
    }

    override fun setAcceptThirdPartyCookies(enabled: Boolean) {
        // The cookie policy is applied to this inner view, not to the container.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, enabled)
    }

    override fun setBackground(color: Int) {
        setBackgroundColor(color)
        webview?.setBackgroundColor(color)
    }

    override fun setChromeClient(listener: WebChromeListener?) {
        // The wrapper receives this container, so callbacks refer to the IXYWebView rather than
        // the raw X5 view.
        webview?.webChromeClient = ChromeClientWrapper(listener, this)
    }

    fun setExtensionCallback(callback: ExtensionCallback) {
        webview?.getTbsWebViewCallbackClient()
    }

    override fun setInitialScale(scaleInPercent: Int) {
        webview?.setInitialScale(scaleInPercent)
    }

    override fun setLongClickListener(function: (HitTestData) -> Boolean) {
        webview?.setOnLongClickListener(WebViewLongClickListener(function, this, 1))
    }

    override fun setMediaAutoPlay(autoPlay: Boolean) {
        // Inverse mapping: allowing autoplay means no user gesture is required.
        webview?.settings?.mediaPlaybackRequiresUserGesture = !autoPlay
    }

    override fun setScrollListener(scroller: ScrollListener) {
        webview?.setScrollListener(scroller)
    }

    override fun setUserAgent(userAgent: String) {
        webview?.settings?.userAgentString = userAgent
    }

    override fun setWebViewClient(listener: WebViewEventListener) {
        webview?.webViewClient = WebClientWrapper(listener, this)
    }

    override fun setWebViewOverScrollMode(mode: Int) {
        webview?.overScrollMode = mode
    }

    /**
     * Returns the raw X5 view for callers that need SDK-specific APIs, or null after destroy.
     */
    fun getX5WebView(): WebView? {
        return webview
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
