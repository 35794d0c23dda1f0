/*
 * Opens picked images for the activity through openMediaUri with the flag false, choosing the
 * source by classId. Branch 0 uses the returned Uri. The other branch ignores the ActivityResult
 * contents and opens the Uri stored earlier in the activity's imageUri.
 */
package app.editor.coroutines;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.soltarex.dooo0t.editor.DotEditorActivity;

public final class ImagePickResultHandler implements ActivityResultCallback {
    public final int classId;
    public final DotEditorActivity activity;

    public ImagePickResultHandler(DotEditorActivity dotEditorActivity, int i) {
        this.classId = i;
        this.activity = dotEditorActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri ends the call with no action.
                if (uri != null) {
                    DotEditorActivityExtKt.openMediaUri(this.activity, uri, false);
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                DotEditorActivity dotEditorActivity = this.activity;
                Uri uri2 = dotEditorActivity.imageUri;
                if (uri2 != null) {
                    // The field is cleared before opening, so a second result arriving later finds
                    // it null and does not open the same Uri again.
                    dotEditorActivity.imageUri = null;
                    DotEditorActivityExtKt.openMediaUri(dotEditorActivity, uri2, false);
                    return;
                }
                return;
        }
    }
}
