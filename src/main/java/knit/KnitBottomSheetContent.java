/*
 * Builds the editor's bottom sheet as a Compose content lambda. It reads the latest draft state
 * and the canvas zoom, then hands both to the KnitBottomSheetContent composable together with a
 * remembered intent dispatcher. The canvas transform is refreshed before its matrix is read, so
 * the zoom value matches the current view.
 */
package knit;

import android.graphics.Matrix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.knit2.KnitEditorState;
import app.paint.state.StrokeWrapper;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import knit.photo.KnitPhotoMatrix;
import knit.screen.compose.KnitBottomSheetContentKt;

public final class KnitBottomSheetContent implements kotlin.jvm.functions.Function2 {
    public final KnitEditorActivity activity;

    public KnitBottomSheetContent(KnitEditorActivity activity) {
        this.activity = activity;
    }

    @Override

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the low two bits of changed equal 2, the inputs are reported unchanged; if the
        // composer also allows skipping, the body is skipped and the previous output is kept.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1047354671, changed, -1, "com.soltarex.dooo0t.knit.screen.setupKnitComposeBottomSheet.<anonymous> (KnitEditorComposeExt.kt:22)");
            }
            KnitEditorActivity activity = this.activity;
            KnitEditorState state = activity.draftState.getValue();
            // Brush size is measured only in draw mode and is null otherwise.
            StrokeWrapper brushSize = state.isDrawMode ? BrushRenderer.measureBrushSize(activity, state) : null;
            KnitCanvasView canvasView = activity.getBinding().canvasView;
            // Refreshes viewTransform first, so the values copied below reflect the current view
            // rather than a stale matrix.
            canvasView.updateTransform();
            KnitPhotoMatrix viewTransform = canvasView.viewTransform;
            Matrix matrix = viewTransform.initialMatrix;
            float[] values = viewTransform.values;
            matrix.getValues(values);
            // 当前画布的缩放比例
            float scaleX = (float) Math.hypot(values[0], values[3]);
            KnitEditorViewModel viewModel = activity.getViewModel();
            composer.startReplaceableGroup(-1604529819);
            boolean changed2 = composer.changedInstance(viewModel);
            Object rememberedValue = composer.rememberedValue();
            // The dispatcher is rebuilt only when the view model instance changes or nothing is
            // remembered yet, so recompositions reuse one onAction object.
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new KnitIntentDispatcher(viewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onAction = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            KnitBottomSheetContentKt.KnitBottomSheetContent(state, brushSize, scaleX, onAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
