package com.lorvodex.xywebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The app's web view container: a FrameLayout around a platform WebView, with the JS bridge and
 * cookie calls the captcha layout (com.lorvodex.tiny) and app/ui/TaskDispatcher make.
 */
public class IXYWebView extends FrameLayout {

    public final WebView webView;

    /** Bridge objects exposed to the page; the captcha registers each under its own name. */
    public final Object webViewBridge = new Object();
    public final Object webViewBridgeV3 = new Object();

    @SuppressLint("SetJavaScriptEnabled")
    public IXYWebView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Object getWebViewBridge() {
        return webViewBridge;
    }

    public Object getWebViewBridgeV3() {
        return webViewBridgeV3;
    }

    @SuppressLint("JavascriptInterface")
    public void registerBridge(Object bridge, String name) {
        webView.addJavascriptInterface(bridge, name);
    }

    public void setInitialScale(int scaleInPercent) {
        webView.setInitialScale(scaleInPercent);
    }

    /** Sets the cookie key=value for the page at url. */
    public void setValue(String url, String key, String value) {
        CookieManager.getInstance().setCookie(url, key + "=" + value);
    }

    public void dispose() {
        removeView(webView);
        webView.destroy();
    }

    public static final class Factory {
        public static IXYWebView create(Context context) {
            return new IXYWebView(context);
        }
    }
}
