/*
 * TextWatcher that applies a typed hex color to an HsvColorPickerView and reports it through
 * onColorChanged. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.ascii.sticker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.soltarex.widgets.view.HsvColorPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class HexColorWatcher implements TextWatcher {
    /**
     * Shared flag read on every edit. While its element is true, edits are ignored, so code
     * holding the same BooleanRef can change the text without driving the picker or the callback.
     */
    public final Ref.BooleanRef updateGuard;
    public final HsvColorPickerView colorPicker;
    public final Function1<Integer, Unit> onColorChanged;

    public HexColorWatcher(Ref.BooleanRef updateGuard, HsvColorPickerView colorPicker, Function1<Integer, Unit> onColorChanged) {
        this.updateGuard = updateGuard;
        this.colorPicker = colorPicker;
        this.onColorChanged = onColorChanged;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.updateGuard.element) {
            return;
        }
        String t = s != null ? s.toString() : null;
        if (t == null) {
            return;
        }
        String trim = kotlin.text.StringsKt.trim(t).toString();
        if (trim == null) {
            return;
        }
        // Only a complete six-digit hex code is applied; anything else is ignored.
        String hex = kotlin.text.StringsKt.removePrefix(trim, "#");
        if (hex.length() == 6) {
            try {
                // Six characters that are not hex make parseColor throw IllegalArgumentException,
                // which is caught and dropped. Valid input gives a fully opaque color, which is
                // set on the picker before the callback runs.
                int color = Color.parseColor("#" + hex);
                this.colorPicker.setColor(color);
                this.onColorChanged.invoke(color);
            } catch (IllegalArgumentException e) {
            }
        }
    }
}
