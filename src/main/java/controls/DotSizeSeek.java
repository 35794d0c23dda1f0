/*
 * Turns seek bar progress into a dot size by adding 12, shows it in the size label, and on user
 * drags sends it as UpdateDotSize.
 */
package controls;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import dot.editor.state.EditorAction;

public final class DotSizeSeek implements SeekBar.OnSeekBarChangeListener {
    public final DotControlPanel panel;

    public DotSizeSeek(DotControlPanel dotControlPanel) {
        this.panel = dotControlPanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Progress 0 becomes size 12 and progress 30 becomes 42; the label shows the offset value,
        // not the raw progress.
        int size = i + 12;
        this.panel.binding.sizeValueText.setText(String.valueOf(size));
        // Progress set from code only updates the label.
        if (fromUser) {
            Function1 function1 = this.panel.onSelectionChanged;
            if (function1 != null) {
                function1.invoke(new EditorAction.UpdateDotSize(size));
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
