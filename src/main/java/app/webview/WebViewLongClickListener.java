/*
 * Long-click listener that takes the hit-test result from its web view and lets a callback decide
 * whether the long click is consumed.
 */
package app.webview;

import android.view.View;

import function.Function1;

import com.lorvodex.xywebview.IXYWebView;
import com.lorvodex.xywebview.webview.redcore.XYR1WebView;
import com.lorvodex.xywebview.webview.x5.XYTbsWebView;

public final class WebViewLongClickListener implements View.OnLongClickListener {

    public final IXYWebView webView;
    public final Function1 callback;
    // 0 selects XYR1WebView, any other value XYTbsWebView
    public final int kind;

    public WebViewLongClickListener(Function1 callback, IXYWebView webView, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The web view is cast to the type that kind selects, so a mismatched pair throws
        // ClassCastException; the callback's result is unboxed to the return value, so the
        // callback must return a non-null Boolean.
        switch (kind) {
            case 0: {
                return (Boolean) callback.invoke(((XYR1WebView) webView).getHitTestResult());
            }
            default: {
                return (Boolean) callback.invoke(((XYTbsWebView) webView).getHitTestResult());
            }
        }
    }

}
