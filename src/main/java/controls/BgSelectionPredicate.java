/*
 * Serves two roles chosen by mode. With mode 0 it is the popup's selection test, returning whether
 * the type at an index equals the panel's current backgroundType. With any other mode it is a
 * color-picker callback that dispatches UpdateStripeColor2 and returns Unit.
 */
package controls;

import app.dots.BackgroundType;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import dot.editor.state.EditorAction;

public final class BgSelectionPredicate implements Function1 {
    public final int mode;
    public final BackgroundControlPanel panel;

    public BgSelectionPredicate(BackgroundControlPanel backgroundControlPanel, int i) {
        this.mode = i;
        this.panel = backgroundControlPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                boolean selected = false;
                int intValue = ((Integer) obj).intValue();
                BackgroundType backgroundType = this.panel.backgroundTypes.get(intValue);
                BackgroundType currentType = this.panel.backgroundType;
                // Reference comparison: with backgroundTypes [A, B, C] and B current, only index 1
                // returns true, so just that row gets a check mark.
                if (backgroundType == currentType) {
                    selected = true;
                }
                return Boolean.valueOf(selected);
            default:
                int color = ((Integer) obj).intValue();
                Function1 function1 = this.panel.onColorSelected;
                if (function1 != null) {
                    function1.invoke(new EditorAction.UpdateStripeColor2(color));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
