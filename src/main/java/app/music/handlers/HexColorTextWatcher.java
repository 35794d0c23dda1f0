/*
 * Watches a text field for a hex color, and when the text forms a valid six-digit color, moves the
 * picker to it and reports it through the callback. A shared flag lets other code mute the watcher
 * while it changes the text itself.
 */
package app.music.handlers;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.soltarex.widgets.view.HsvColorPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class HexColorTextWatcher implements TextWatcher {
    public final Ref.BooleanRef suppressFlag;

    public final HsvColorPickerView picker;

    public final Function1<Integer, Unit> onColorChanged;

    public HexColorTextWatcher(Ref.BooleanRef booleanRef, HsvColorPickerView hsvColorPickerView, MusicStateObserver musicStateObserver) {
        this.suppressFlag = booleanRef;
        this.picker = hsvColorPickerView;
        this.onColorChanged = musicStateObserver;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // While the flag is set, edits are ignored, so text set from code under the flag does not
        // feed back into the picker.
        if (this.suppressFlag.element) {
            return;
        }
        String string = editable != null ? editable.toString() : null;
        if (string == null) {
            return;
        }
        // Whitespace and one leading # are removed: " #ff8800 " becomes "ff8800" and passes;
        // three- or eight-digit forms never reach parseColor.
        String strRemoveLeading = kotlin.text.StringsKt.removePrefix(StringsKt.trim(string).toString(), "#");
        if (strRemoveLeading.length() == 6) {
            // Non-hex digits such as "gg0000" make parseColor throw; the exception is swallowed,
            // leaving picker and callback untouched.
            try {
                int colorParseColor = Color.parseColor("#".concat(strRemoveLeading));
                this.picker.setColor(colorParseColor);
                this.onColorChanged.invoke(Integer.valueOf(colorParseColor));
            } catch (IllegalArgumentException unused) {
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
