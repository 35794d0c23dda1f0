/*
 * Turns seek bar progress into a dot count by adding 6, shows the count in the label, and sends it
 * to the editor for user drags.
 */
package controls;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import dot.editor.state.EditorAction;

public final class DotPaddingSeek implements SeekBar.OnSeekBarChangeListener {
    public final DotControlPanel panel;

    public DotPaddingSeek(DotControlPanel dotControlPanel) {
        this.panel = dotControlPanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Progress 0 shows and sends 6, and progress 14 gives 20; the label and the action carry
        // the same offset value.
        int count = i + 6;
        this.panel.binding.countValueText.setText(String.valueOf(count));
        // Changes made from code only refresh the label.
        if (fromUser) {
            Function1 function1 = this.panel.onSelectionChanged;
            if (function1 != null) {
                function1.invoke(new EditorAction.UpdateDotCount(count));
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
