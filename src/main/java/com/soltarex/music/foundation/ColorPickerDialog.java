/*
 * Shows a dialog where a color can be picked on an HSV picker view or typed as a six-digit hex
 * code, keeping the two views in step and passing each new color to a callback. toHexString
 * renders only the RGB channels as lowercase hex, which is the form the text field shows.
 * showColorPicker sets both views to the starting color, then wires the picker's change listener
 * and a text watcher around one shared flag, so that writing the picker's color into the text
 * field does not feed back into the picker.
 */
package com.soltarex.music.foundation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import function.Function1;

import com.soltarex.dooo0t.R;
import com.soltarex.widgets.view.HsvColorPickerView;

import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.Arrays;

import kotlin.Unit;

public final class ColorPickerDialog {
    /**
     * Alpha is dropped: 0xFF1A2B3C has red 0x1A, green 0x2B and blue 0x3C, giving "1a2b3c".
     */
    public static final String toHexString(int color) {
        Object[] objArr = {Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color))};
        return String.format("%02x%02x%02x", Arrays.copyOf(objArr, objArr.length));
    }

    public static final void showColorPicker(Context context, int color, Function1<? super Integer, Unit> function1) {
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_color_picker, null, false);
        dialog.setContentView(view);
        HsvColorPickerView hsvColorPickerView = (HsvColorPickerView) view.findViewById(R.id.color_picker_view);
        EditText editText = (EditText) view.findViewById(R.id.et_hex_color);
        // Both views get the starting color before any listener is attached, so this setup never
        // invokes the callback.
        hsvColorPickerView.setColor(color);
        editText.setText(toHexString(color));
        // While this flag is set, text changes are not passed back to the picker
        BooleanRef booleanRef = new BooleanRef();
        hsvColorPickerView.setOnColorChanged(c -> {
            // With the flag set, afterTextChanged returns at once, so the hex just written is not
            // parsed again and pushed back into the picker.
            booleanRef.element = true;
            editText.setText(toHexString(c));
            booleanRef.element = false;
            function1.invoke(c);
            return Unit.INSTANCE;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                if (booleanRef.element) {
                    return;
                }
                if (editable != null) {
                    String text = editable.toString();
                    // Surrounding spaces and one leading '#' are removed, so " #FF8800 " becomes
                    // "FF8800". Only exactly six characters are tried, so partial input while
                    // typing is skipped.
                    String trimmed = kotlin.text.StringsKt.trim(text).toString();
                    String hex = kotlin.text.StringsKt.removePrefix(trimmed, "#");
                    if (hex.length() == 6) {
                        try {
                            // Parsing "#" plus six digits gives an opaque color; text such as
                            // "zz0000" throws IllegalArgumentException, which leaves both the
                            // picker and the callback untouched.
                            int parsedColor = Color.parseColor("#".concat(hex));
                            hsvColorPickerView.setColor(parsedColor);
                            function1.invoke(parsedColor);
                        } catch (IllegalArgumentException e) {
                            // Invalid hex input is ignored
                        }
                    }
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        dialog.show();
    }
}
