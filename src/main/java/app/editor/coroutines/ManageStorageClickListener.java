/*
 * Dialog button handler that stores an image URI on the activity. It then opens the system
 * settings screen for this app's all-files access permission through the activity's
 * exportLauncher.
 */
package app.editor.coroutines;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.soltarex.dooo0t.editor.DotEditorActivity;

public final class ManageStorageClickListener implements DialogInterface.OnClickListener {
    public final DotEditorActivity activity;
    public final Uri uri;

    public ManageStorageClickListener(DotEditorActivity dotEditorActivity, Uri uri) {
        this.activity = dotEditorActivity;
        this.uri = uri;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DotEditorActivity dotEditorActivity = this.activity;
        // imageUri is set before the launch, so it is already on the activity while the settings
        // screen is shown.
        dotEditorActivity.imageUri = this.uri;
        // The "package:" URI built from the app's own package name narrows the settings screen to
        // this app.
        dotEditorActivity.exportLauncher.launch(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + dotEditorActivity.getPackageName())));
    }
}
