/*
 * Sends the text of a dot character field to the editor as UpdateDotChar after each edit. It skips
 * empty text and any change made while the panel's interactive flag is set. Only afterTextChanged
 * has a body.
 */
package controls;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import dot.editor.state.EditorAction;

public final class DotTextWatcher implements TextWatcher {
    public final DotControlPanel panel;

    public DotTextWatcher(DotControlPanel dotControlPanel) {
        this.panel = dotControlPanel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Any edit made while interactive is true is dropped before the text is read.
        if (this.panel.interactive) {
            return;
        }
        if (editable != null) {
            String text = editable.toString();
            // Clearing the field sends nothing, so the editor keeps its previous character; the
            // whole string is sent, not only its first character.
            if (text.length() > 0) {
                Function1 function1 = this.panel.onSelectionChanged;
                if (function1 != null) {
                    function1.invoke(new EditorAction.UpdateDotChar(text));
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
