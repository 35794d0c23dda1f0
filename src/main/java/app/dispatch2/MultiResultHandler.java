/*
 * Routes activity results by kind. Kinds 2 and 3 forward a permission grant flag to a helper held
 * lazily by the ASCII or knit activity, and every other kind handles a music cover crop. For the
 * crop, a successful result that carries a non-empty cropped file path starts a cover bitmap load
 * in the activity's lifecycle scope.
 */
package app.dispatch2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.music2.MusicActivity;

import java.util.List;

import app.ascii.RenderPreset;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.music.handlers.LoadCoverBitmapJob;
import export.StaticExportFlow;

/**
 * The kind tag decides the result handling.
 */
public final class MultiResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public MultiResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 2: {
                AsciiActivity activity = (AsciiActivity) this.target;
                Boolean granted = (Boolean) result;
                List<RenderPreset> presets = AsciiActivity.charsetTypes;
                ((StaticExportFlow) activity.renderCache.getValue()).onPermissionResult(granted);
                break;
            }
            case 3: {
                KnitEditorActivity activity = (KnitEditorActivity) this.target;
                Boolean granted = (Boolean) result;
                int mode = KnitEditorActivity.defaultMode;
                // Same forwarding as the ASCII branch, but to the knit activity's lazily held
                // helper.
                activity.brushPresetsLazy.getValue().onPermissionResult(granted);
                break;
            }
            default: {
                MusicActivity activity = (MusicActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                // Only RESULT_OK (-1) continues; any other code ends the callback with no effect.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    String croppedPath;
                    if (data != null) {
                        croppedPath = data.getStringExtra("extra_cropped_path");
                    } else {
                        croppedPath = null;
                    }

                    boolean missingPath;
                    // A missing extra and a zero-length path are both treated as no result, so the
                    // job is never built without a usable path.
                    if (croppedPath != null && croppedPath.length() != 0) {
                        missingPath = false;
                    } else {
                        missingPath = true;
                    }

                    if (!missingPath) {
                        // The job captures the activity and the path, and the launched coroutine
                        // runs it with its continuation.
                        LoadCoverBitmapJob job = new LoadCoverBitmapJob(activity, croppedPath);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> job.run(continuation));
                    }
                }
            }
        }

    }
}
