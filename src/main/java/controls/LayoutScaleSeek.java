/*
 * Maps seek bar progress to a split ratio by dividing by 100, and shows the raw progress in the
 * ratio label.
 */
package controls;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.LayoutControlPanel;

import dot.editor.state.EditorAction;

public final class LayoutScaleSeek implements SeekBar.OnSeekBarChangeListener {
    public final LayoutControlPanel panel;

    public LayoutScaleSeek(LayoutControlPanel layoutControlPanel) {
        this.panel = layoutControlPanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // The label shows the integer progress and also updates for changes set from code.
        this.panel.binding.ratioValueText.setText(String.valueOf(i));
        if (fromUser) {
            Function1 function1 = this.panel.onSelectionChanged;
            if (function1 != null) {
                // Float division, so progress 35 sends 0.35f and 100 sends 1.0f; integer division
                // would turn every value below 100 into 0.
                function1.invoke(new EditorAction.UpdateSplitRatio(i / 100.0f));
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
