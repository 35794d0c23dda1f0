package gson.typetoken;

import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.databinding.ActivityWebViewBinding;

import viewutils.ViewExt;

/**
 * Switches the WebView screen between states. Mode 0 shows the error view and hides the web view.
 * Mode 1 shows the loading view and starts its animation; mode 3 hides it and stops the animation.
 * Other modes reverse mode 0. It touches views,
 * so callers post it with runOnUiThread.
 */
public final class WebViewUiUpdater implements Runnable {
    public final int mode;
    public final WebViewActivity activity;

    public WebViewUiUpdater(WebViewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
    @Override
    public final void run() {
        int mode = this.mode;
        ActivityWebViewBinding binding = null;
        WebViewActivity activity = this.activity;
        switch (mode) {
            case 0:
                ActivityWebViewBinding binding1 = activity.binding;

                if (binding1 == null) {
                    binding1 = null;
                }
                ViewExt.show(binding1.stateErrorView);
                ActivityWebViewBinding binding2 = activity.binding;

                ViewExt.hide((binding2 != null ? binding2 : binding).webView);
                return;

            case 1:
                ActivityWebViewBinding binding3 = activity.binding;

                if (binding3 != null) {
                    binding = binding3;
                }
                ViewExt.show(binding.loadingContainer);
                activity.startProgress();
                return;

            case 3:
                ViewExt.hide(activity.binding.loadingContainer);
                activity.binding.ivLoading.clearAnimation();
                return;

            default:
                ActivityWebViewBinding binding4 = activity.binding;

                if (binding4 == null) {
                    binding4 = null;
                }
                ViewExt.hide(binding4.stateErrorView);
                ActivityWebViewBinding binding5 = activity.binding;

                ViewExt.show((binding5 != null ? binding5 : binding).webView);
                return;

        }
    }

}
