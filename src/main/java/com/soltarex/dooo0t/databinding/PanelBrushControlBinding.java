/*
 * Binding holder that exposes one EditText, passed in at construction, as a final field.
 */
package com.soltarex.dooo0t.databinding;

import android.widget.EditText;

public final class PanelBrushControlBinding {
    public final EditText editText;

    public PanelBrushControlBinding(EditText editText) {
        this.editText = editText;
    }
}
