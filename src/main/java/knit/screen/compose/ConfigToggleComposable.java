/*
 * Replays styleCard for one BrushStyle with its enabled flag and click callback, so the card can
 * be composed again with a new Composer.
 */
package knit.screen.compose;

public final class ConfigToggleComposable implements kotlin.jvm.functions.Function2 {
    public final app.knit.BrushStyle config;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedBits;

    public ConfigToggleComposable(app.knit.BrushStyle brushStyle, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changedBits) {
        this.config = brushStyle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.changedBits;
        // The flags come from the stored changedBits with the lowest bit forced on. For example, a
        // stored 6 becomes 7 before updateChangedFlags.
        KnitBrushStylePickerPanelKt.styleCard(this.config, this.enabled, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
