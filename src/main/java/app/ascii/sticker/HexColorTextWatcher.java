/*
 * Turns typed hex colour text into a colour. After each edit the text is trimmed and one leading
 * '#' is dropped. If exactly six characters remain, they are parsed, the HSV picker is moved to
 * that colour and the colour is passed to the callback. While the shared boolean flag is true,
 * edits are ignored, so text written at that time never reaches the picker or the callback.
 */
package app.ascii.sticker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import com.soltarex.widgets.view.HsvColorPickerView;

public final class HexColorTextWatcher implements TextWatcher {
    public final Function1<Integer, Unit> onColorChanged;
    public final HsvColorPickerView picker;
    public final Ref.BooleanRef suppressChanges;

    /**
     * The callback is stored as a Function1<Integer, Unit>; the caller's colour handler must implement
     * it.
     */
    public HexColorTextWatcher(Ref.BooleanRef booleanRef, HsvColorPickerView hsvColorPickerView, Function1<Integer, Unit> callback) {
        this.suppressChanges = booleanRef;
        this.picker = hsvColorPickerView;
        this.onColorChanged = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.suppressChanges.element) {
            return;
        }
        if (editable != null) {
            String text = editable.toString();
            if (text != null) {
                String trimmed = kotlin.text.StringsKt.trim(text).toString();
                if (trimmed != null) {
                    String hex = kotlin.text.StringsKt.removePrefix(trimmed, "#");
                    // Only the six-digit RRGGBB form is handled; eight-digit and three-digit
                    // entries are ignored. Example: ' #1a2B3c ' trims to '#1a2B3c', loses the '#',
                    // leaves six characters and is parsed.
                    if (hex.length() == 6) {
                        try {
                            // For non-hex characters parseColor throws IllegalArgumentException,
                            // which is swallowed. Half-typed or invalid input therefore leaves the
                            // picker and the callback untouched.
                            int color = Color.parseColor("#".concat(hex));
                            // The picker is set before the callback runs, so the callback observes
                            // the picker already at the new colour.
                            this.picker.setColor(color);
                            this.onColorChanged.invoke(color);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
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
