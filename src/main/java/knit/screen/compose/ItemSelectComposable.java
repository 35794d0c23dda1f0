/*
 * Replays one of five panel composables that each take the editor state and a selection callback.
 * Kind 0 is the style picker panel, 1 the material edit panel, 2 the material library panel, 3 the
 * template picker panel, and any other kind the template effect row. Every branch shares the same
 * stored state, callback and changed flags and differs only in its target, so one class stands in
 * for five call sites.
 */
package knit.screen.compose;

import java.util.List;

public final class ItemSelectComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the whole KnitEditorState that is handed, unchanged, to whichever panel kind selects.
     */
    public final app.knit2.KnitEditorState items;
    public final function.Function1 onSelect;
    public final int changedBits;

    public ItemSelectComposable(app.knit2.KnitEditorState knitEditorState, function.Function1 onSelect, int changedBits, int kind) {
        this.kind = kind;
        this.items = knitEditorState;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        function.Function1 onSelect = this.onSelect;
        app.knit2.KnitEditorState knitEditorState = this.items;
        // Each branch sends these bits with the lowest bit forced on. For example, a stored 0
        // reaches the panel as 1 before updateChangedFlags.
        int changed = this.changedBits;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitBrushStylePickerPanelKt.stylePickerPanel(knitEditorState, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitMaterialEditPanelKt.knitMaterialEditPanel(knitEditorState, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                List<app.knit2.MaterialCategory> categories = KnitMaterialLibraryPanelKt.categories;
                KnitMaterialLibraryPanelKt.KnitMaterialLibraryPanel(knitEditorState, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.templatePickerPanel(knitEditorState, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            // The default branch catches kind 4 and any other value outside 0 to 3.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.templateEffectRow(knitEditorState, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
