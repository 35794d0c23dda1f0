/*
 * SDK WebViewClient that passes unhandled key events on to a WebViewEventListener; every other
 * client callback keeps the SDK default behaviour.
 */
package app.webview;

import android.view.KeyEvent;
import android.view.View;

import com.xiaohongshu.web.sdk.webkit.WebView;
import com.xiaohongshu.web.sdk.webkit.WebViewClient;
import com.lorvodex.xywebview.IXYWebView;

import webevent.WebViewEventListener;

public final class ForwardingWebViewClient extends WebViewClient {

    public final WebViewEventListener delegate;

    public ForwardingWebViewClient(WebViewEventListener delegate, IXYWebView webView) {
        this.delegate = delegate;
    }

    /**
     * Each unhandled key event goes to the listener unchanged, so the listener alone decides what
     * happens to it.
     */
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        // the SDK web view is handed on as a platform View
        delegate.onUnhandledKeyEvent((View) (Object) view, event);
    }

}
