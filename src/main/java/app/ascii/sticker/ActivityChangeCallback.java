/*
 * Turns one editor control event into a change on the ASCII editor's view model, and the kind
 * fixed at construction picks the branch. Each branch casts the incoming value to the type its
 * control sends and hands an updater to updateStyle on the activity's view model. Kinds 0, 1, 3
 * and 4 then rebuild the panel so the controls show the new state. The image-import branch also
 * starts a background caching task. Turning kind 4 on starts decoding the starlight drawable
 * through startStarlight.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import function.Function1;

import com.soltarex.collage.ui.panel.PanelResultCallback;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;

import java.util.List;

import app.media2.EditorImageImportResult;
import kotlin.Unit;

public final class ActivityChangeCallback implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 4 have their own cases, and every other value falls to
     * the image-import default.
     */
    public final int kind;
    public final AsciiActivity activity;

    public ActivityChangeCallback(AsciiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            // Reached for any kind outside 0 to 4. The value must be an EditorImageImportResult,
            // or the cast throws ClassCastException.
            default: {
                EditorImageImportResult importResult = (EditorImageImportResult)value;
                List list = AsciiActivity.charsetTypes;
                Bitmap bitmap;
                // The cache task runs on the IO dispatcher in the activity's lifecycle scope, so
                // it is cancelled with that scope. The sticker image is set on the view model at
                // once on the calling thread, without waiting for the task.
                kotlinx.coroutines.BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new AsciiDraftCacheTask(activity, bitmap = importResult.bitmap, null));
                activity.getViewModel().setStickerImage(bitmap, importResult.fileName);
                return Unit.INSTANCE;
            }
            case 0: {
                // Unboxing a null value throws NullPointerException here and in each of the other
                // numbered branches.
                boolean enabled = (Boolean)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateStyle(new BooleanStateUpdater(enabled, 1));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 1: {
                int newBg = (Integer)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateStyle(new IntStateUpdater(newBg, 0));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 2: {
                float progress = (Float)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                // The float progress is truncated toward zero, so 12.9 becomes 12. This branch
                // does not rebuild the panel.
                viewModel.updateStyle(new EditorModelUpdater(viewModel, (int)progress, 0));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean invert = (Boolean)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                EditorFlagUpdater updater = new EditorFlagUpdater(viewModel, invert);
                viewModel.updateStyle(config -> (app.ascii.AsciiRenderConfig) updater.invoke(config));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 4: {
                boolean on = (Boolean)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                PanelResultCallback updater = new PanelResultCallback(1, on, viewModel);
                // Decoding starts before the style change is applied. startStarlight re-renders
                // the preview when its coroutine completes, whether it succeeds, fails or is
                // cancelled. Turning the toggle off starts nothing.
                if (on) {
                    startStarlight(activity);
                }
                viewModel.updateStyle(config -> (app.ascii.AsciiRenderConfig) updater.invoke(config));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
        }
    }

    /** Starts decoding the starlight drawable (the toggle, and an editor opened on a starlit config). */
    public static void startStarlight(AsciiActivity activity) {
        // The stars are drawn once the drawable is decoded: render again when it is.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, new StarlightAssetLoader(activity, null))
                .invokeOnCompletion(error -> { activity.getViewModel().renderPreview(); return Unit.INSTANCE; });
    }
}
