/*
 * Replays one of four composables that each take a single callback plus a Composer. Kinds 0 to 2
 * treat content as a function.Function1 and call StyleRow, styleHeader or ComboNoteContent. Every
 * other kind treats content as a Function0 and calls EmptyHeadphonesPlaceholder. The stored
 * changed bits, with the lowest bit set, replace the flags passed in.
 */
package knit.screen.compose;

public final class ComposableSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Typed as kotlin.Function so one field can hold either callback shape. The cast in invoke
     * depends on kind, so a mismatched kind and content pair throws ClassCastException.
     */
    public final kotlin.Function content;
    public final int changedBits;

    public ComposableSwitchLambda(kotlin.Function content, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changed = this.changedBits;
        kotlin.Function content = this.content;
        switch (kind) {
            case 0: {
                function.Function1 onChange = (function.Function1) content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitBrushPanel.StyleRow(onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                function.Function1 onChange = (function.Function1) content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitBrushStylePickerPanelKt.styleHeader(onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                function.Function1 onChange = (function.Function1) content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                app.sticker.StickerPanelKt.ComboNoteContent(onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            // The default branch covers kind 3 and any larger or negative value, and it always
            // expects a Function0.
            default: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                musicpanel.MusicPanels.EmptyHeadphonesPlaceholder(onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
