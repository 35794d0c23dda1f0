/*
 * Applies the given zoom flag to the activity's web view settings on whatever thread calls run;
 * WebViewActionFunction posts it through runOnUiThread. It reads the activity's binding afresh for
 * each of the three settings and logs the flag at the end.
 */
package gson.typetoken;

import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.databinding.ActivityWebViewBinding;
import com.tencent.smtt.sdk.WebSettings;

import log.Logger2;

public final class ZoomSettingsUpdater implements Runnable {
    public final WebViewActivity activity;
    public final boolean zoomEnabled;

    public ZoomSettingsUpdater(WebViewActivity activity, boolean zoomEnabled) {
        this.activity = activity;
        this.zoomEnabled = zoomEnabled;
    }
    @Override
    public final void run() {
        WebViewActivity activity = this.activity;
        ActivityWebViewBinding binding = activity.binding;

        WebSettings settings = (binding == null ? null : binding).webView.getSettings();
        boolean zoom = this.zoomEnabled;
        settings.setSupportZoom(zoom);
        ActivityWebViewBinding binding2 = activity.binding;

        if (binding2 == null) {
            binding2 = null;
        }
        // Zoom support and the built-in zoom controls both follow the flag, while the on-screen
        // zoom buttons are always turned off, whichever way the flag is set.
        binding2.webView.getSettings().setBuiltInZoomControls(zoom);
        ActivityWebViewBinding binding3 = activity.binding;

        if (binding3 == null) {
            binding3 = null;
        }
        binding3.webView.getSettings().setDisplayZoomControls(false);
        Logger2.debug("WebViewActivity", "webViewZoomEnabled: " + zoom);
    }

}
