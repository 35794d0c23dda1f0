/*
 * Replays KnitBrushPanel.Header for a stored Overlay and float size, passing on the stored changed
 * flags with the lowest bit set. This lets the header be composed again later with a fresh
 * Composer.
 */
package knit.screen.compose;

public final class FloatParamComposable implements kotlin.jvm.functions.Function2 {
    public final app.overlay.Overlay config;
    public final float size;
    public final int changedBits;

    public FloatParamComposable(app.overlay.Overlay overlay, float size, int changedBits) {
        this.config = overlay;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.changedBits;
        KnitBrushPanel.Header(this.config, this.size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
