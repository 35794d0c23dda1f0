/*
 * Runs one of three click actions, chosen by the action code given at construction, using the
 * stored target and the invoke argument. Code 0 puts the stored import state into a copy of the
 * MusicState passed in. Code 1 posts a DeleteTask for the activity and a URL string onto the UI
 * thread. Every other code opens the app's notification settings from a dialog and falls back to
 * the app details screen. The target and argument must have the types their code expects, or the
 * cast throws ClassCastException.
 */
package app.headphone;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.functions.Function1;
import app.music.imports.ImportState;
import log.Logger2;
import tasks.DeleteTask;

import com.soltarex.music.state.MusicState;
import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.dialog.NotificationPermissionDialog;

public final class ClickActionHandler implements Function1 {
    public final int action;
    public final Object target;

    public ClickActionHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        switch (action) {
            case 0:
                ImportState isCopy = (ImportState) target;
                MusicState state = (MusicState) obj;
                // The first mask has every bit set except bit 28, which is the position of isCopy
                // counting from 0 after the state. In this package's copyWith methods a set bit
                // keeps the source value, so under that convention only the import state changes.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0f, 0f, false, null, null, null, null, null, null, 0f, 0f, 0, null, false, false, null, false, null, null, false, isCopy, null, null, null, null, 0, false, null, 0, 0f, 0, false, null, false, false, null, false, false, false, -268435457, 32767);
            case 1:
                WebViewActivity activity = (WebViewActivity) target;
                String url = (String) obj;
                // Returns Unit at once; the task runs later on the UI thread, not inside invoke.
                activity.runOnUiThread(new DeleteTask(2, activity, url));
                return kotlin.Unit.INSTANCE;
            default:
                // The invoke argument is not used on this path.
                NotificationPermissionDialog dialog = (NotificationPermissionDialog) target;
                Logger2.debug("NotificationPermissionDialog", "Enable button clicked");

                try {
                    // Try to navigate notification settings - using package name
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, dialog.getContext().getPackageName());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the dialog's context is
                    // not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialog.getContext().startActivity(intent);

                    Logger2.debug("NotificationPermissionDialog", "Navigated to notification settings");
                    // The dialog is dismissed only after startActivity returns. If that call
                    // throws, the dialog stays open unless the fallback succeeds.
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger2.error("NotificationPermissionDialog", "Failed to open notification settings: " + e.getMessage());
                    try {
                        // Fallback to app details settings
                        Intent fallbackIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        fallbackIntent.setData(Uri.fromParts("package", dialog.getContext().getPackageName(), null));
                        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If this also throws, the error is only logged and the dialog remains
                        // showing.
                        dialog.getContext().startActivity(fallbackIntent);
                        dialog.dismiss();
                    } catch (Exception ex) {
                        Logger2.error("NotificationPermissionDialog", "Failed to open app details: " + ex.getMessage());
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
