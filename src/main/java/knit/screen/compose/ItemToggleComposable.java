/*
 * Replays fabricBackgroundThumb for one FabricBackground with its checked flag and toggle
 * callback. It passes the stored changed flags with the lowest bit set.
 */
package knit.screen.compose;

public final class ItemToggleComposable implements kotlin.jvm.functions.Function2 {
    public final app.knit2.FabricBackground item;
    /**
     * Captured at construction, so a replay shows the checked state from when this object was
     * made, not any later value.
     */
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final int changedBits;

    public ItemToggleComposable(app.knit2.FabricBackground fabricBackground, boolean checked, kotlin.jvm.functions.Function0 onToggle, int changedBits) {
        this.item = fabricBackground;
        this.checked = checked;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.changedBits;
        KnitTemplateAdjustPanelKt.fabricBackgroundThumb(this.item, this.checked, this.onToggle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
