/*
 * Forwards each finished edit in a TextEditPanel's editor to the panel's onTextChanged callback as
 * a String, unless the panel has set suppressTextCallback.
 */
package com.soltarex.collage.ui.panel;

import android.text.Editable;
import android.text.TextWatcher;

import function.Function1;

public final class EditTextWatcher implements TextWatcher {
    public final TextEditPanel owner;

    public EditTextWatcher(TextEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Function1 result = this.owner.onTextChanged;
        if (result != null) {
            // While the panel's suppressTextCallback is true, edits are not reported; otherwise a
            // null Editable is reported as the empty string.
            if (this.owner.suppressTextCallback) {
                return;
            }
            result.invoke(s != null ? s.toString() : "");
        }
    }
}
