/*
 * WebViewFactory that, on construction, pushes the "config" and "controller" strings from its
 * WebViewConfig params into R1SdkManager, and creates each view through the shared
 * WebViewProvider.
 */
package app.webview;

import android.content.Context;

import com.xiaohongshu.web.sdk.R1SdkManager;
import com.lorvodex.xywebview.IXYWebView;

import webcore.WebViewConfig;
import webcore.WebViewFactory;
import webcore.WebViewProvider;

public final class R1SdkWebViewFactory extends WebViewFactory {

    public R1SdkWebViewFactory(WebViewConfig config) {
        super(config);
        // Both values are cast to String, so a non-String value stored under either key makes
        // construction throw ClassCastException.
        String preloadConfig = (String) config.getParams().get("config");
        String controller = (String) config.getParams().get("controller");
        R1SdkManager.updateConfig(preloadConfig, controller);
    }

    @Override
    public final IXYWebView createView(Context context) {
        return WebViewProvider.INSTANCE.get().createView(context);
    }

}
