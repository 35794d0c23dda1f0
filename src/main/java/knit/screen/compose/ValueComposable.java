/*
 * Replays one of three single-value composables. Kind 0 draws a brush panel label for a String,
 * kind 1 a preview strip for a BrushStyle, and any other kind the random-layout-again row for a
 * click callback. The type of the Object field must match kind, or the cast in invoke throws
 * ClassCastException.
 */
package knit.screen.compose;

public final class ValueComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final int changedBits;

    public ValueComposable(Object value, int changedBits, int kind) {
        this.kind = kind;
        this.value = value;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changed = this.changedBits;
        Object value = this.value;
        switch (kind) {
            case 0: {
                String text = (String) value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // Label takes the Composer and flags before the text, unlike the other two calls,
                // which take their value first.
                KnitBrushPanel.Label(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), text);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                app.knit.BrushStyle brushStyle = (app.knit.BrushStyle) value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitBrushStylePickerPanelKt.previewStrip(brushStyle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) value;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.randomLayoutAgainRow(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
