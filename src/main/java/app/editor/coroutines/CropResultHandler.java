/*
 * Handles two activity results for the editor, chosen by classId. Branch 0 opens a returned Uri
 * through openMediaUri with the flag true and does nothing for null. The other branch reads a
 * normalized crop rectangle from the result Intent, clears the cached crop context, and sends
 * ApplyMainImageCrop only when the result is RESULT_OK and a rectangle was found.
 */
package app.editor.coroutines;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.editor.crop.CropContextHolder;
import dot.editor.state.EditorAction;

public final class CropResultHandler implements ActivityResultCallback {
    public final int classId;
    public final DotEditorActivity activity;

    public CropResultHandler(DotEditorActivity dotEditorActivity, int i) {
        this.classId = i;
        this.activity = dotEditorActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    DotEditorActivityExtKt.openMediaUri(this.activity, uri, true);
                    return;
                }
                return;
            default:
                DotEditorActivity dotEditorActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                Intent intent = activityResult.getData();
                RectF rectF = null;
                // The rectangle is built only when the left key is present; missing top, right or
                // bottom keys then fall back to 0, 1 and 1, so an Intent holding only left 0.2
                // gives (0.2, 0, 1, 1).
                if (intent != null && intent.hasExtra("extra_normalized_left")) {
                    rectF = new RectF(intent.getFloatExtra("extra_normalized_left", 0.0f), intent.getFloatExtra("extra_normalized_top", 0.0f), intent.getFloatExtra("extra_normalized_right", 1.0f), intent.getFloatExtra("extra_normalized_bottom", 1.0f));
                }
                // Clearing happens before the result code is checked, so a cancelled crop also
                // drops the cached context.
                CropContextHolder.cachedContext = null;
                // A cancel or a missing rectangle applies nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK && rectF != null) {
                    dotEditorActivity.getViewModel().onAction(new EditorAction.ApplyMainImageCrop(rectF));
                    return;
                }
                return;
        }
    }
}
