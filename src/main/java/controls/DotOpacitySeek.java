/*
 * Mirrors a seek bar's progress into the panel's variance label and, for user drags, sends the raw
 * progress to the editor as the dot variance.
 */
package controls;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import dot.editor.state.EditorAction;

public final class DotOpacitySeek implements SeekBar.OnSeekBarChangeListener {
    public final DotControlPanel panel;

    public DotOpacitySeek(DotControlPanel dotControlPanel) {
        this.panel = dotControlPanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // The label updates on every progress change, including ones set from code. The dispatch
        // below runs only for user input, so restoring state refreshes the text without sending an
        // action back.
        this.panel.binding.varianceValueText.setText(String.valueOf(i));
        if (fromUser) {
            Function1 function1 = this.panel.onSelectionChanged;
            if (function1 != null) {
                function1.invoke(new EditorAction.UpdateDotVariance(i));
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
