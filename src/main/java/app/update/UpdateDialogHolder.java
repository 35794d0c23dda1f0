package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.soltarex.base.update.AppUpdateDialogActivity;

import log.Logger2;

/**
 * Holds the update dialog shown on the current activity (at most one), and opens the store page
 * when the user chooses to update.
 */
public final class UpdateDialogHolder {
    public static Dialog currentDialog;

    public static void show(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.error("showUpdateDialog", "no store: " + e.getMessage());
        }
    }

    public static void handle(AppUpdateDialogActivity activity) {
        show(activity);
    }
}
