/*
 * Re-runs panelDivider with a given Composer, passing the stored changed flags with the lowest bit
 * set. The divider takes no other argument, so the flags are all that need capturing.
 */
package knit.screen.compose;

public final class ChangedBitsComposable implements kotlin.jvm.functions.Function2 {
    public final int changedBits;

    public ChangedBitsComposable(int changedBits) {
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.changedBits;
        KnitTemplateAdjustPanelKt.panelDivider(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
