/*
 * Drives the WebView screen through page loads. Page start shows the loading view, page finish
 * hides it, and a load error hides it and shows the error view, each posted to the UI thread as a
 * WebViewUiUpdater. On start and finish it also injects the JavaScript bridge script when the
 * activity has a bridge. Page finish then runs a one-time notification-permission prompt: it reads
 * the activity config, matches the URL against the configured activity URL, and counts matched
 * visits in persistent storage.
 */
package gson.typetoken;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.permission.PermissionUtils;

import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.dialog.NotificationPermissionDialog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import config.ConfigStore;

import log.Logger2;

import org.json.JSONObject;

import storage.CounterStore;

public final class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        int progress = WebViewActivity.DEFAULT_PROGRESS;
        WebViewActivity activity = this.activity;
        activity.getClass();
        // Mode 3 hides the loading container and clears the loading image's animation.
        activity.runOnUiThread(new WebViewUiUpdater(activity, 3));
        if (activity.jsBridge != null) {
            if (view != null) {
                // The script exits early once window._cbridgeInitialized is set, so injecting it
                // at both start and finish sets the bridge up once per page window. It keeps
                // success and error callbacks in a map keyed by a random id and sends method,
                // params and id as JSON through window.cbridge.call. Later,
                // window._cbridgeCallback calls success for code 0 and error otherwise, then
                // deletes the entry.
                view.loadUrl("javascript:(function() {\n    if (window._cbridgeInitialized) {\n        return;\n    }\n    window._cbridgeInitialized = true;\n    \n    window._cbridgeCallbacks = {};\n    \n    window._cbridgeCallback = function(response) {\n        var callback = window._cbridgeCallbacks[response.callbackId];\n        if (callback) {\n            if (response.code === 0) {\n                callback.success && callback.success(response);\n            } else {\n                callback.error && callback.error(response);\n            }\n            delete window._cbridgeCallbacks[response.callbackId];\n        }\n    };\n    \n    function generateUUID() {\n        return 'xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx'.replace(/[xy]/g, function(c) {\n            var r = Math.random() * 16 | 0;\n            var v = c === 'x' ? r : (r & 0x3 | 0x8);\n            return v.toString(16);\n        });\n    }\n    \n    window.cbridge = window.cbridge || {};\n    window.cbridge.invoke = function(method, params, success, error) {\n        var callbackId = generateUUID();\n        \n        window._cbridgeCallbacks[callbackId] = {\n            success: success,\n            error: error\n        };\n        \n        var request = {\n            method: method,\n            params: params || {},\n            callbackId: callbackId\n        };\n        \n        try {\n            window.cbridge.call(JSON.stringify(request));\n        } catch (e) {\n            console.error('Failed to call native:', e);\n            delete window._cbridgeCallbacks[callbackId];\n            error && error(-1, 'Failed to call native: ' + e.message);\n        }\n    };\n    \n    console.log('cbridge initialized');\n})();");
            }
            Logger2.debug("WebViewActivity", "JSBridge injected on page finished: " + url);
        }
        // permissionChecked is set only after a URL match below, so every finish before a match
        // re-reads the config and checks again.
        if (activity.permissionChecked) {
            Logger2.debug("WebViewActivity", "Already checked permission, skip");
            return;
        }
        boolean activityOnline;
        try {
            // An empty config string leaves activityOnline and activityUrl on the activity
            // unchanged and treats the activity as offline for this call only; a parse failure
            // instead resets both fields.
            String config = ConfigStore.INSTANCE.get("campus_2026_cny_enter", new StringTypeToken().getType(), "");
            if (config.length() > 0) {
                JSONObject jsonConfig = new JSONObject(config);
                activity.activityOnline = jsonConfig.optBoolean("activity_online", false);
                String activityUrl = activity.activityUrl = jsonConfig.optString("activity_url", "");
                Logger2.debug("WebViewActivity", "Activity online status: " + activity.activityOnline + ", activity URL: " + activityUrl);
                activityOnline = activity.activityOnline;
            } else {
                activityOnline = false;
            }
        } catch (Exception e) {
            Logger2.error("WebViewActivity", "Failed to parse activity config: " + e.getMessage());
            activity.activityOnline = false;
            activity.activityUrl = "";
            activityOnline = false;
        }
        if (!activityOnline) {
            Logger2.debug("WebViewActivity", "Activity is not online, skip permission check");
            return;
        }
        boolean match;
        // Both URLs must be non-empty. The match is a case-insensitive substring test, so a
        // configured activity URL of "/promo" matches a current URL ending in "/PROMO/index".
        if (!(url == null || url.length() == 0) && !(activity.activityUrl.length() == 0)) {
            match = kotlin.text.StringsKt.contains(url, activity.activityUrl, true);
            Logger2.debug("WebViewActivity", new StringBuilder("URL match check - current: ").append(url).append(", activity: ")
                                        .append(activity.activityUrl).append(", match: ").append(match).toString());
        } else {
            match = false;
        }
        if (!match) {
            Logger2.debug("WebViewActivity", "Current URL does not match activity URL, skip permission check");
        } else {
            // Set before counting, so later page finishes on this activity skip straight out; the
            // counter itself lives in CounterStore and outlasts the activity.
            activity.permissionChecked = true;
            CounterStore persistStore = CounterStore.getInstance("webview_enter_count");
            // Each matched visit adds one: a stored 1 becomes 2 and reaches the dialog branch,
            // while a stored 2 becomes 3 and every later visit keeps counting past it.
            int count = persistStore.getInt("webview_enter_count", 0) + 1;
            persistStore.putInt(count, "webview_enter_count");
            Logger2.debug("WebViewActivity", "WebView enter count: " + count);
            // The notification permission dialog is only offered on the second visit
            if (count == 2) {
                boolean notificationEnabled;
                // API 33 and above check the runtime notification permission; older versions check
                // whether the app's notifications are enabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.INSTANCE.getClass();
                    notificationEnabled = PermissionUtils.checkPermission2(activity, "android.permission.POST_NOTIFICATIONS");
                } else {
                    notificationEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                }
                if (notificationEnabled) {
                    Logger2.debug("WebViewActivity", "Already has notification permission, skip dialog");
                } else {
                    Logger2.debug("WebViewActivity", "Show notification permission dialog");
                    Dialog dialog = activity.permissionDialog;
                    // A dialog already on screen is not replaced, so repeated finishes cannot
                    // stack prompts; the new dialog is kept in permissionDialog for this check.
                    if (!(dialog != null && dialog.isShowing())) {
                        (activity.permissionDialog = new NotificationPermissionDialog(activity)).show();
                    }
                }
            } else {
                Logger2.debug("WebViewActivity", "Not second enter (count: " + count + "), skip permission check");
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        int progress = WebViewActivity.DEFAULT_PROGRESS;
        WebViewActivity activity = this.activity;
        activity.getClass();
        // Mode 1 shows the loading container and starts the activity's progress.
        activity.runOnUiThread(new WebViewUiUpdater(activity, 1));
        if (activity.jsBridge != null) {
            if (view != null) {
                // Same guarded bridge script as on page finish; whichever injection runs second in
                // a page window returns at its guard.
                view.loadUrl("javascript:(function() {\n    if (window._cbridgeInitialized) {\n        return;\n    }\n    window._cbridgeInitialized = true;\n    \n    window._cbridgeCallbacks = {};\n    \n    window._cbridgeCallback = function(response) {\n        var callback = window._cbridgeCallbacks[response.callbackId];\n        if (callback) {\n            if (response.code === 0) {\n                callback.success && callback.success(response);\n            } else {\n                callback.error && callback.error(response);\n            }\n            delete window._cbridgeCallbacks[response.callbackId];\n        }\n    };\n    \n    function generateUUID() {\n        return 'xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx'.replace(/[xy]/g, function(c) {\n            var r = Math.random() * 16 | 0;\n            var v = c === 'x' ? r : (r & 0x3 | 0x8);\n            return v.toString(16);\n        });\n    }\n    \n    window.cbridge = window.cbridge || {};\n    window.cbridge.invoke = function(method, params, success, error) {\n        var callbackId = generateUUID();\n        \n        window._cbridgeCallbacks[callbackId] = {\n            success: success,\n            error: error\n        };\n        \n        var request = {\n            method: method,\n            params: params || {},\n            callbackId: callbackId\n        };\n        \n        try {\n            window.cbridge.call(JSON.stringify(request));\n        } catch (e) {\n            console.error('Failed to call native:', e);\n            delete window._cbridgeCallbacks[callbackId];\n            error && error(-1, 'Failed to call native: ' + e.message);\n        }\n    };\n    \n    console.log('cbridge initialized');\n})();");
            }
            Logger2.debug("WebViewActivity", "JSBridge injected on page started: " + url);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        int progress = WebViewActivity.DEFAULT_PROGRESS;
        WebViewActivity activity = this.activity;
        activity.getClass();
        // Both runnables go through runOnUiThread in this order, so the loading view is hidden
        // first and then the error view is shown with the web view hidden.
        activity.runOnUiThread(new WebViewUiUpdater(activity, 3));
        activity.runOnUiThread(new WebViewUiUpdater(activity, 0));
    }

}
