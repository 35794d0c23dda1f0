/*
 * Forwards user drags of a seek bar to the editor as a stripe width, adding an offset of 4 to the
 * progress.
 */
package controls;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import dot.editor.state.EditorAction;

public final class BgSizeSeek implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundControlPanel panel;

    public BgSizeSeek(BackgroundControlPanel backgroundControlPanel) {
        this.panel = backgroundControlPanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Progress set from code is ignored, so syncing the bar to state doesn't dispatch an
        // update.
        if (fromUser) {
            Function1 function1 = this.panel.onColorSelected;
            if (function1 != null) {
                // Progress 0 maps to width 4, and progress 10 maps to 14.
                function1.invoke(new EditorAction.UpdateStripeWidth(i + 4));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
