/*
 * Replays KnitBrushPanel.Divider with a Composer. Its only other input is the stored changed
 * flags, sent with the lowest bit set.
 */
package knit.screen.compose;

public final class SimpleComposable implements kotlin.jvm.functions.Function2 {
    public final int changedBits;

    public SimpleComposable(int changedBits) {
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        KnitBrushPanel.Divider(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return kotlin.Unit.INSTANCE;
    }
}
