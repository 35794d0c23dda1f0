/*
 * Handles two kinds of result for the editor, chosen by classId. Branch 0 opens the media Uri
 * carried by a successful ActivityResult through openMediaUri. The other branch receives a
 * Boolean. While brataVio is pending, true clears it and starts the live-photo save, and false
 * leaves it in place. With no brataVio pending, the Boolean goes to the motion component's
 * onPermissionResult.
 */
package app.editor.coroutines;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.soltarex.dooo0t.editor.DotEditorActivity;

public final class MediaPickResultHandler implements ActivityResultCallback {
    public final int classId;
    public final DotEditorActivity activity;

    public MediaPickResultHandler(DotEditorActivity dotEditorActivity, int i) {
        this.classId = i;
        this.activity = dotEditorActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                // Only RESULT_OK goes on. A missing Intent or a missing data Uri then ends
                // silently.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri data2 = data.getData();
                        if (data2 != null) {
                            DotEditorActivityExtKt.openMediaUri(this.activity, data2, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean isVideo = (Boolean) obj;
                DotEditorActivity dotEditorActivity = this.activity;
                // brataVio is checked first, so while it is set the motion component never
                // receives the result.
                if (dotEditorActivity.brataVio != null) {
                    if (isVideo.booleanValue()) {
                        // Clearing before the save means a second true result finds brataVio null
                        // and goes to the motion component instead of saving again.
                        dotEditorActivity.brataVio = null;
                        LiveExportHelper.saveLivePhoto(dotEditorActivity);
                        return;
                    }
                    return;
                }
                // With no brataVio pending, the choice goes to the lazily created motion
                // component, which is built on its first getValue().
                dotEditorActivity.motionLazy.getValue().onPermissionResult(isVideo.booleanValue());
                return;
        }
    }
}
