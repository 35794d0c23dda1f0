/*
 * Replays pickerRow with a title, subtitle, enabled flag, four action callbacks, a selected flag
 * and a select callback. All eleven fields from the original call are kept, so the row can be
 * composed again with a new Composer.
 */
package knit.screen.compose;

public final class OptionPanelComposable implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * The four action callbacks are forwarded in this same order. Because all share the Function0
     * type, swapping two constructor arguments would silently swap the row's actions.
     */
    public final kotlin.jvm.functions.Function0 onFirstAction;
    public final kotlin.jvm.functions.Function0 onSecondAction;
    public final kotlin.jvm.functions.Function0 onThirdAction;
    public final kotlin.jvm.functions.Function0 onFourthAction;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final int changedBits;
    /**
     * Handed to pickerRow as its last argument without change, while changedBits first gains the
     * lowest bit.
     */
    public final int extraBits;

    public OptionPanelComposable(String title, String subtitle, boolean enabled, kotlin.jvm.functions.Function0 onFirstAction, kotlin.jvm.functions.Function0 onSecondAction, kotlin.jvm.functions.Function0 onThirdAction, kotlin.jvm.functions.Function0 onFourthAction, boolean selected, kotlin.jvm.functions.Function0 onSelect, int changedBits, int extraBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String title = this.title;
        String subtitle = this.subtitle;
        boolean enabled = this.enabled;
        kotlin.jvm.functions.Function0 onFirstAction = this.onFirstAction;
        kotlin.jvm.functions.Function0 onSecondAction = this.onSecondAction;
        kotlin.jvm.functions.Function0 onThirdAction = this.onThirdAction;
        kotlin.jvm.functions.Function0 onFourthAction = this.onFourthAction;
        boolean selected = this.selected;
        kotlin.jvm.functions.Function0 onSelect = this.onSelect;
        int extra = this.extraBits;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed = this.changedBits;
        // For example, a stored changedBits of 0 reaches pickerRow as updateChangedFlags(1), while
        // extra is passed exactly as stored.
        KnitTemplateAdjustPanelKt.pickerRow(title, subtitle, enabled, onFirstAction, onSecondAction, onThirdAction, onFourthAction, selected, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
        return kotlin.Unit.INSTANCE;
    }
}
