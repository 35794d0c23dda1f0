/*
 * One-argument callback whose kind chooses among three jobs, with flag steering each one. Kind 0
 * receives a hex color and writes it into the first or second color slot of the current background
 * pattern. It then applies and reports the new state and, if the controller has one, runs its
 * savedState hook. Kind 1 copies an AsciiRenderConfig with flag passed in and gives the result to
 * applyBackdrop. Any other kind handles an imported image for DotEditorActivity, loading it as the
 * background when flag is true or as the main image otherwise.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import dot.editor.state.EditorAction;
import app.ascii.AsciiRenderConfig;
import function.Function1;
import app.collage4.CollageCanvasState;
import app.collage4.PatternStyle;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import app.editor.coroutines.CacheDotDraftImageCoroutine;
import app.editor.coroutines.DotEditorActivityExtKt;
import motion.BitmapImageSource;
import app.media2.EditorImageImportResult;

public final class PanelResultCallback implements Function1 {

    public final int kind;

    public final Object target;

    public final boolean flag;

    public PanelResultCallback(int kind, boolean flag, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Shortcut for kind 2, with the activity as the target.
     */
    public PanelResultCallback(DotEditorActivity dotEditorActivity, boolean flag) {
        this.kind = 2;
        this.flag = flag;
        this.target = dotEditorActivity;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                CollageCanvasPanelController controller = (CollageCanvasPanelController) target;
                String hex = (String) value;
                CollageCanvasState state = controller.state;
                PatternStyle backgroundKind = state.getBackgroundKind();
                // flag 为 true 时写入第一种颜色，否则写入第二种颜色
                switch (backgroundKind) {
                    case STRIPES: {
                        String secondHex;
                        int mask;
                        String firstHex;
                        // The side not chosen is passed as null, and each side has its own mask
                        // value. Example: on STRIPES with flag false and hex "#FF2B7A", the stripe
                        // slots receive null and "#FF2B7A" along with the second mask.
                        if (flag) {
                            secondHex = null;
                            mask = 268435423;
                            firstHex = hex;
                        } else {
                            firstHex = null;
                            mask = 268435391;
                            secondHex = hex;
                        }
                        state = CollageCanvasState.copy(
                                state, null, null, null, null, firstHex, secondHex, 0.0F, 0.0F, null, null, null, 0.0F,
                                0.0F, null, null, null, null, null, null, null, 0.0F, 0.0F, null, 0.0F, 0.0F,
                                null, mask);
                        break;
                    }
                    case DOTS: {
                        String secondHex;
                        int mask;
                        String firstHex;
                        if (flag) {
                            secondHex = null;
                            mask = 268434943;
                            firstHex = hex;
                        } else {
                            firstHex = null;
                            mask = 268434431;
                            secondHex = hex;
                        }
                        // Dot colors sit in different argument slots from the stripe colors, so
                        // each pattern needs its own copy call.
                        state = CollageCanvasState.copy(
                                state, null, null, null, null, null, null, 0.0F, 0.0F, firstHex, secondHex, null, 0.0F,
                                0.0F, null, null, null, null, null, null, null, 0.0F, 0.0F, null, 0.0F, 0.0F,
                                null, mask);
                        break;
                    }
                    case GRADIENT: {
                        String secondHex;
                        int mask;
                        String firstHex;
                        if (flag) {
                            secondHex = null;
                            mask = 268419071;
                            firstHex = hex;
                        } else {
                            firstHex = null;
                            mask = 268402687;
                            secondHex = hex;
                        }
                        // Gradient colors use yet another pair of slots, further along the
                        // argument list.
                        state = CollageCanvasState.copy(
                                state, null, null, null, null, null, null, 0.0F, 0.0F, null, null, null,
                                0.0F, 0.0F, firstHex, secondHex, null, null, null, null, null, 0.0F, 0.0F, null, 0.0F, 0.0F,
                                null, mask);
                        break;
                    }
                    default:
                        break;
                }

                // The state is stored before applyState runs, so anything reading controller.state
                // during the apply sees the new value.
                controller.state = state;
                controller.applyState(state);
                CollageCanvasState state2 = controller.state;
                Boolean flagValue = Boolean.FALSE;
                controller.onStateChanged.invoke(state2, flagValue);
                // The optional savedState hook runs last, after listeners have already received
                // the new state.
                kotlin.jvm.functions.Function0<kotlin.Unit> savedState = controller.savedState;
                if (savedState != null) {
                    savedState.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                // The incoming config is copied with this.flag among the arguments, and the copy
                // is what applyBackdrop receives.
                AsciiRenderConfig config = AsciiRenderConfig.copy$default(
                        (AsciiRenderConfig) value, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, 0,
                        false, 0.0F, false, 0.0F, false, false, 0, 0.0F,
                        this.flag, 0.0F, 0L, false, 1966079);
                return AsciiEditorViewModel.applyBackdrop(config);
            }

            default: {
                DotEditorActivity editorActivity = (DotEditorActivity) this.target;
                EditorImageImportResult editorImageImportResult = (EditorImageImportResult) value;
                Bitmap bitmap = editorImageImportResult.bitmap;
                // A background image only dispatches BackgroundImageLoaded; the main image path
                // also caches a draft copy and adjusts the layout first.
                if (this.flag) {
                    editorActivity.getViewModel().onAction(new EditorAction.BackgroundImageLoaded(bitmap));
                } else {
                    // The draft is cached on the IO dispatcher within the activity's lifecycle
                    // scope, so the caching stops when that lifecycle ends. The call returns at
                    // once, so the layout change and the action below can run before caching
                    // finishes.
                    kotlinx.coroutines.BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(editorActivity),
                        kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new CacheDotDraftImageCoroutine(editorActivity, bitmap, null));
                    // The left-right layout is forced using the bitmap's own width and height
                    // before the main image action is dispatched.
                    DotEditorActivityExtKt.forceLeftRightLayout(
                        editorActivity, bitmap.getWidth(), bitmap.getHeight());
                    EditorAction.MainImageLoaded mainImageLoaded =
                        new EditorAction.MainImageLoaded(
                            new BitmapImageSource(bitmap, editorImageImportResult.fileName));
                    editorActivity.getViewModel().onAction(mainImageLoaded);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
