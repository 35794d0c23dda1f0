/*
 * Handles two background buttons chosen by mode. Mode 0 opens a color picker seeded with the
 * panel's solidColor, and BgIndexCallback mode 1 sends the result as the background color. Any
 * other mode asks the host for a background photo through onPickBackgroundPhoto.
 */
package controls;

import android.view.View;

import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import kotlin.jvm.functions.Function0;

public final class BgToggleClick implements View.OnClickListener {
    public final int mode;
    public final BackgroundControlPanel panel;

    public BgToggleClick(BackgroundControlPanel backgroundControlPanel, int i) {
        this.mode = i;
        this.panel = backgroundControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.panel.showColorPicker(this.panel.solidColor, new BgIndexCallback(this.panel, 1));
                return;
            default:
                Function0 function0 = this.panel.onPickBackgroundPhoto;
                // With no photo handler registered, the click does nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
