/*
 * Captures the editor state, overlay, brush size and change handler, so that invoking it with a
 * Composer re-runs bottomSheetContent with those same values.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.knit2.KnitEditorState;
import app.overlay.Overlay;

import function.Function1;

/**
 * 重组回调：转发到 KnitBottomSheetContent.bottomSheetContent。
 */
public final class ForwardComposable implements kotlin.jvm.functions.Function2 {
    public final KnitEditorState style;
    public final Overlay brush;
    public final float size;
    public final Function1 onChange;
    public final int changedFlags;

    /**
     * Arguments are stored in the order the call in invoke uses them. changedFlags are the
     * caller's flags and are passed on with the lowest bit set after updateChangedFlags.
     */
    public ForwardComposable(KnitEditorState knitEditorState, Overlay overlay, float effectiveBrushSize, Function1 onChange, int changedFlags) {
        this.style = knitEditorState;
        this.brush = overlay;
        this.size = effectiveBrushSize;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KnitEditorState knitEditorState = this.style;
        Overlay overlay = this.brush;
        float f = this.size;
        Function1 function1 = this.onChange;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        KnitBottomSheetContent.bottomSheetContent(knitEditorState, overlay, f, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
