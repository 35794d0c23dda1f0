package gson.typetoken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.soltarex.webview.activity.WebViewActivity;

import app.jsbridge.handlers.BridgeEvent;

import task.IndexedTask;

import log.Logger2;

/**
 * Mode 0 takes a Boolean and applies the zoom settings. Mode 2 takes a String and shows it as the
 * title, mode 3 a Boolean that allows or blocks native back. Other modes take a BridgeEvent and pass
 * it to IndexedTask. The view work goes through runOnUiThread, so it runs on the main thread
 * whichever thread calls invoke.
 */
public final class WebViewActionFunction implements Function1 {
    public final int mode;
    public final WebViewActivity activity;

    public WebViewActionFunction(WebViewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        WebViewActivity activity = this.activity;
        switch (mode) {
            case 0:
                boolean enabled = (Boolean) value;

                int progress = WebViewActivity.DEFAULT_PROGRESS;
                activity.runOnUiThread(
                        new ZoomSettingsUpdater(activity, enabled)
                );
                return Unit.INSTANCE;
            case 2:
                String title = (String) value;
                activity.runOnUiThread(() -> activity.binding.tvTitle1.setText(title));
                return Unit.INSTANCE;
            case 3:
                boolean allowBack = (Boolean) value;
                activity.allowNativeBack = allowBack;
                Logger2.debug("WebViewActivity", "swipeBackEnabled: " + allowBack + ", allowNativeBack: " + allowBack);
                return Unit.INSTANCE;
            default:
                BridgeEvent event = (BridgeEvent) value;

                int progress2 = WebViewActivity.DEFAULT_PROGRESS;
                activity.runOnUiThread(
                        new IndexedTask(1, activity, event)
                );
                return Unit.INSTANCE;

        }
    }

}
