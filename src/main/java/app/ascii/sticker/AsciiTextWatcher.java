/*
 * Pushes the text of an edit field into the editor view model as the custom character pattern
 * after each change.
 */
package app.ascii.sticker;

import android.text.Editable;
import android.text.TextWatcher;

import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;

import java.util.List;

import app.ascii.AsciiRenderConfig;

public final class AsciiTextWatcher implements TextWatcher {
    public final AsciiActivity activity;

    public AsciiTextWatcher(AsciiActivity asciiActivity) {
        this.activity = asciiActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        List list = AsciiActivity.charsetTypes;
        AsciiEditorViewModel viewModel = this.activity.getViewModel();
        // A null editable is treated as empty text, so clearing the field stores an empty pattern
        // instead of skipping the update.
        if (editable != null) {
            obj = editable.toString();
        } else {
            obj = null;
        }
        if (obj == null) {
            obj = "";
        }
        viewModel.getClass();
        final String pattern = obj;
        // By Kotlin's copy$default convention, the mask 2097149 has all 21 low bits set except bit
        // 1. Only the second field, the pattern, changes, and every other field keeps the current
        // config's value.
        viewModel.updateStyle(config -> AsciiRenderConfig.copy$default(config, null, pattern, false, 0.0F, 0.0F, 0, 0.0F, 0, 0, false, 0.0F, false, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 2097149));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
