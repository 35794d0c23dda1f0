/*
 * Turns an integer from a popup or color picker into a background editor action sent through the
 * panel's onColorSelected callback. The constructor's mode picks the action: 0 treats the integer
 * as an index into the panel's backgroundTypes list, and any other value treats it as a color.
 * Each call returns Unit.
 */
package controls;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import dot.editor.state.EditorAction;

public final class BgIndexCallback implements Function1 {
    public final int mode;
    public final BackgroundControlPanel panel;

    public BgIndexCallback(BackgroundControlPanel backgroundControlPanel, int i) {
        this.mode = i;
        this.panel = backgroundControlPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                Function1 function1 = this.panel.onColorSelected;
                if (function1 != null) {
                    // The index is used as given, so it must lie inside backgroundTypes or get
                    // throws.
                    function1.invoke(new EditorAction.SelectBackgroundSource(this.panel.backgroundTypes.get(intValue)));
                }
                return kotlin.Unit.INSTANCE;
            default:
                int color = ((Integer) obj).intValue();
                Function1 colorCallback = this.panel.onColorSelected;
                if (colorCallback != null) {
                    colorCallback.invoke(new EditorAction.UpdateBackgroundColor(color));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
