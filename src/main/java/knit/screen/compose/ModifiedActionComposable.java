/*
 * Replays one of two composables that take a target, an enabled flag, a click callback, a modifier
 * and two flag words. Kind 0 draws a stitch texture chip for a KnitStitchType, and kind 1 draws a
 * headphones subtab item for a String label. Each constructor fixes kind itself, so the type of
 * target always matches the branch that casts it.
 */
package knit.screen.compose;

public final class ModifiedActionComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedBits;
    /**
     * Passed through unchanged to the callee. Only changedBits is adjusted through
     * updateChangedFlags.
     */
    public final int extraBits;

    public ModifiedActionComposable(app.knit2.KnitStitchType knitStitchType, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changedBits, int extraBits) {
        this.kind = 0;
        this.target = knitStitchType;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    /**
     * Takes modifier before onClick, the reverse of the other constructor, but both values still
     * end up in the same fields.
     */
    public ModifiedActionComposable(String label, boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changedBits, int extraBits) {
        this.kind = 1;
        this.target = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object target = this.target;
        int kind = this.kind;
        int changed = this.changedBits;
        switch (kind) {
            case 0: {
                app.knit2.KnitStitchType knitStitchType = (app.knit2.KnitStitchType) target;
                boolean enabled = this.enabled;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                androidx.compose.ui.Modifier modifier = this.modifier;
                int extra = this.extraBits;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // The chip receives the stored flags with the lowest bit set; for example, a
                // stored 4 becomes 5 before updateChangedFlags.
                KnitTemplateAdjustPanelKt.stitchTextureChip(knitStitchType, enabled, onClick, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String label = (String) target;
                boolean enabled = this.enabled;
                androidx.compose.ui.Modifier modifier = this.modifier;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int extra = this.extraBits;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // SubtabItem takes its flags first and its label, callback and enabled flag last,
                // so this argument order differs from the stitch chip call.
                headphones.MusicHeadphonesPanel.SubtabItem(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra, composer, modifier, label, onClick, enabled);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
