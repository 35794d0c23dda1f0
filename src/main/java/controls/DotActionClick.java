/*
 * Handles two dot buttons chosen by mode. Mode 0 flips sentence mode by sending the inverse of the
 * panel's dotsVisible flag. Any other mode asks the editor to shuffle the dots and may show a
 * short toast. Both dispatch through onSelectionChanged and send nothing when it is null.
 */
package controls;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import dot.editor.state.EditorAction;

public final class DotActionClick implements View.OnClickListener {
    public final int mode;
    public final DotControlPanel panel;

    public DotActionClick(DotControlPanel dotControlPanel, int i) {
        this.mode = i;
        this.panel = dotControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Function1 function1 = this.panel.onSelectionChanged;
                if (function1 != null) {
                    // The new value comes from the panel's current flag, so it relies on
                    // dotsVisible matching editor state.
                    function1.invoke(new EditorAction.SetSentenceModeEnabled(true ^ this.panel.dotsVisible));
                    return;
                }
                return;
            default:
                Function1 shuffleCallback = this.panel.onSelectionChanged;
                if (shuffleCallback != null) {
                    shuffleCallback.invoke(EditorAction.ShuffleDots.INSTANCE);
                }
                // Show a little toast on every fifth shuffle
                int i = this.panel.dotCount + 1;
                // With dotCount 4 the sum is 5 and the toast shows, while 5 gives 6 and it
                // doesn't; the i > 0 test excludes a zero sum.
                if (i > 0 && i % 5 == 0) {
                    Toast.makeText(this.panel.getContext(), "\ud83c\udf08dooo0t！", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
