/*
 * When the update dialog is dismissed, finishes the hosting activity unless the update is forced.
 */
package app.update;

import android.content.DialogInterface;

import com.soltarex.base.update.AppUpdateDialogActivity;

public final class AppUpdateDismissListener implements DialogInterface.OnDismissListener {
    public final AppUpdateDialogActivity activity;
    public final UpdateInfo info;

    public AppUpdateDismissListener(AppUpdateDialogActivity appUpdateDialogActivity, UpdateInfo updateInfo) {
        this.info = updateInfo;
        this.activity = appUpdateDialogActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int flags = AppUpdateDialogActivity.DEFAULT_CODE;
        // For a forced update the activity is kept open, so dismissing the dialog does not close
        // the screen.
        if (this.info.isForceUpdate()) {
            return;
        }
        this.activity.finish();
    }
}
