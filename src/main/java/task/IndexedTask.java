package task;

import android.view.View;

import app.jsbridge.handlers.ActivityHelper;
import app.jsbridge.handlers.BridgeEvent;

import com.soltarex.webview.activity.WebViewActivity;

/**
 * Kind 1: the page set its share information, so the title bar's share button shows and shares it.
 * Touches views, so callers post it with runOnUiThread.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final WebViewActivity activity;
    public final BridgeEvent event;

    public IndexedTask(int kind, WebViewActivity activity, BridgeEvent event) {
        this.kind = kind;
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        View share = activity.binding.share;
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(v -> ActivityHelper.share(activity, event));
    }
}
