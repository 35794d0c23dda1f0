/*
 * Holds the arguments for LayoutKt.layout, so that invoking it with a Composer re-runs that call
 * with the stored state, overlay, brush size and handler.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.knit2.KnitEditorState;
import app.overlay.Overlay;

import function.Function1;

/** 重组回调：转发到 LayoutKt.layout。 */
public final class LayoutComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final KnitEditorState state;
    public final Overlay overlay;
    public final float finalBrushSize;
    public final Function1 onChange;
    public final int changedFlags;

    /**
     * kind comes last, and f is stored as the brush size.
     */
    public LayoutComposable(KnitEditorState state, Overlay overlay, float f, Function1 onChange, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.overlay = overlay;
        this.finalBrushSize = f;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changed = this.changedFlags;
        // Both branches make the identical call, so kind does not change the result.
        switch (kind) {
            case 0:
                ((Integer) p2).intValue();
                LayoutKt.layout(this.state, this.overlay, this.finalBrushSize, this.onChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                LayoutKt.layout(this.state, this.overlay, this.finalBrushSize, this.onChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
