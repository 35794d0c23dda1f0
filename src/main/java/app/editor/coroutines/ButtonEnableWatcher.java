/*
 * Enables the wrapped button whenever the edited text holds at least one non-whitespace character,
 * and disables it otherwise, rechecking on every text change.
 */
package app.editor.coroutines;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonEnableWatcher implements TextWatcher {
    public final Button button;

    public ButtonEnableWatcher(Button button) {
        this.button = button;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null or blank text such as "" or "   " disables the button, while "a" enables it. The
        // other two callbacks are empty, so this is the only place the button state changes.
        this.button.setEnabled(!(charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)));
    }
}
