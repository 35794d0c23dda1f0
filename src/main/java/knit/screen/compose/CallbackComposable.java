/*
 * Replays one of three composable calls with a stored value, a stored callback and stored changed
 * flags. Kind 0 draws category tabs, kind 1 draws a confirm dialog, and any other kind draws the
 * template adjust panel. The type of value and callback depends on kind, so whoever creates the
 * object must pair them correctly, or the casts in invoke throw ClassCastException. The flags
 * passed on are always the stored bits with the lowest bit set through updateChangedFlags.
 */
package knit.screen.compose;

public final class CallbackComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final kotlin.Function callback;
    /**
     * Changed flags captured from the original call. Each replay reuses them instead of the flags
     * passed in.
     */
    public final int changedBits;

    public CallbackComposable(Object value, kotlin.Function callback, int changedBits, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changed = this.changedBits;
        kotlin.Function callback = this.callback;
        Object value = this.value;
        // Any kind other than 0 or 1 falls to the default branch. For example, kind 5 casts value
        // to KnitEditorState and callback to Function1.
        switch (kind) {
            case 0: {
                app.knit.BrushCategory brushCategory = (app.knit.BrushCategory) value;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitBrushStylePickerPanelKtKt.categoryTabs(brushCategory, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) value;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitRandomLayoutDialogKt.confirmDialog(onConfirm, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                app.knit2.KnitEditorState knitEditorState = (app.knit2.KnitEditorState) value;
                kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKtKt.templateAdjustPanel(knitEditorState, onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
