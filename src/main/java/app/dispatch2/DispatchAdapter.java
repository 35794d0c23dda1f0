/*
 * Handles two kinds of activity result in one callback class. Kind 5 imports a picked URI as a
 * collage background photo, and any other kind applies a normalized crop rectangle returned to the
 * knit editor. Each branch casts the stored target and the result to its own types before acting
 * on the activity.
 */
package app.dispatch2;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.dooo0t.editor.crop.CropContextHolder;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.knit2.EditorAction2;

/**
 * One target and a kind tag stand in for several result callbacks. The caller must give a target
 * of the type that the kind casts to, or a ClassCastException follows.
 */
public final class DispatchAdapter implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 5: {
                CollageEditorActivity activity = (CollageEditorActivity) this.target;
                Uri uri = (Uri) result;
                int exportCode = CollageEditorActivity.exportRequestCode;
                if (uri != null) {
                    activity.getClass();
                    // The import runs as a coroutine in the activity's lifecycle scope, so this
                    // callback returns at once and the work stays tied to that lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> com.soltarex.collage.ImportBackgroundPhotoCoroutineKt.importBackgroundPhoto(activity, uri, continuation));
                }
            }
            break;
            default: {
                KnitEditorActivity activity = (KnitEditorActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                int mode = KnitEditorActivity.defaultMode;
                Intent data = activityResult.getData();
                int missingCrop;
                // Whether a crop exists depends only on the left extra; a null intent, or one
                // without that extra, yields no rectangle.
                if (data != null && data.hasExtra("extra_normalized_left")) {
                    missingCrop = 0;
                } else {
                    missingCrop = 1;
                }

                RectF cropRect;
                if (missingCrop != 0) {
                    cropRect = null;
                } else {
                    // Each side falls back to the full frame when its own extra is absent, e.g.
                    // only left 0.2 present gives RectF(0.2, 0, 1, 1).
                    cropRect = new RectF(data.getFloatExtra("extra_normalized_left", 0.0F), data.getFloatExtra("extra_normalized_top", 0.0F), data.getFloatExtra("extra_normalized_right", 1.0F), data.getFloatExtra("extra_normalized_bottom", 1.0F));
                }

                // The cached crop context is cleared before the result code is checked, so it is
                // dropped on a cancel as well as on success.
                CropContextHolder.cachedContext = null;
                // Result code -1 is Activity.RESULT_OK; the crop is applied only on that code and
                // only with a rectangle.
                if (activityResult.getResultCode() == -1 && cropRect != null) {
                    activity.getViewModel().handleIntent(new EditorAction2.ApplyFabricPhotoCrop(cropRect));
                }
            }
        }

    }
}
