/*
 * Forwards each page-load progress value to the activity's updateProgress once the base
 * WebChromeClient has handled it; the client keeps no state of its own besides the activity it
 * reports to.
 */
package gson.typetoken;

import com.soltarex.webview.activity.WebViewActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        int progress = WebViewActivity.DEFAULT_PROGRESS;
        activity.updateProgress(newProgress);
    }
}
