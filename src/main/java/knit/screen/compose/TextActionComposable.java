/*
 * Replays one of four text-plus-click composables chosen by kind. Kind 0 is a picker menu item, 1
 * the headphones panel small button, 2 the music player panel small button, and any other kind the
 * sticker panel small button. All four receive the same text, the same callback and the stored
 * changed flags with the lowest bit set.
 */
package knit.screen.compose;

public final class TextActionComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction. Kinds 1, 2 and the default branch reach three different SmallButton
     * functions in separate classes, so only kind decides which one is drawn.
     */
    public final int kind;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedBits;

    public TextActionComposable(String text, kotlin.jvm.functions.Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        String text = this.text;
        int changed = this.changedBits;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.pickerMenuItem(text, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                headphones.MusicHeadphonesPanel.SmallButton(text, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                app.cover.MusicPlayerPanelKt.SmallButton(text, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            // The default branch takes kind 3 and any other value outside 0 to 2.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                app.sticker.StickerPanelKt.SmallButton(text, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
