package com.soltarex.webview.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import io.reactivex.functions.Consumer;

import log.Logger2;

/**
 * Clicks of NotificationPermissionDialog: action 0 ("Enable") opens the app's notification
 * settings, any other action ("Later") closes the dialog.
 */
public final class PermissionDialogClick implements Consumer<Object> {
    public final int action;
    public final NotificationPermissionDialog dialog;

    public PermissionDialogClick(NotificationPermissionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object click) {
        if (action != 0) {
            Logger2.debug("NotificationPermissionDialog", "Later button clicked");
            dialog.dismiss();
            return;
        }
        Logger2.debug("NotificationPermissionDialog", "Enable button clicked");
        try {
            // Try to navigate notification settings - using package name
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, dialog.getContext().getPackageName());
            // The dialog's context is not guaranteed to be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.getContext().startActivity(intent);
            Logger2.debug("NotificationPermissionDialog", "Navigated to notification settings");
            // Dismissed only after startActivity returns, so the dialog stays open if it throws.
            dialog.dismiss();
        } catch (Exception e) {
            // A device lacking this settings screen throws here; fall back to the app details page.
            Logger2.error("NotificationPermissionDialog", "Failed to open notification settings: " + e.getMessage());
            try {
                Intent fallbackIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                fallbackIntent.setData(Uri.fromParts("package", dialog.getContext().getPackageName(), null));
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.getContext().startActivity(fallbackIntent);
                dialog.dismiss();
            } catch (Exception ex) {
                // If both screens fail to open, the dialog stays open and the failure is only logged.
                Logger2.error("NotificationPermissionDialog", "Failed to open app details: " + ex.getMessage());
            }
        }
    }
}
