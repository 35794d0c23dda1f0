/*
 * Links the hex field of ColorSwatchPanel's color dialog to its picker, so a typed six-digit hex
 * color moves the picker and becomes the panel's selection. It is the text side of the pair with
 * HexColorChangeListener and shares its suppress flag.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.soltarex.widgets.view.HsvColorPickerView;

public final class SwatchHexWatcher implements TextWatcher {
    public final kotlin.jvm.internal.Ref.BooleanRef suppressFlag;
    public final HsvColorPickerView picker;
    public final ColorSwatchPanel swatchPanel;

    public SwatchHexWatcher(kotlin.jvm.internal.Ref.BooleanRef suppressFlag, HsvColorPickerView picker, ColorSwatchPanel swatchPanel) {
        this.suppressFlag = suppressFlag;
        this.picker = picker;
        this.swatchPanel = swatchPanel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override
    public void afterTextChanged(Editable s) {
        // The flag is set while HexColorChangeListener writes the field, so picker-driven text is
        // not parsed back into the picker.
        if (suppressFlag.element) return;
        String text = s != null ? kotlin.text.StringsKt.trim(s.toString()).toString() : null;
        if (text == null) return;
        text = kotlin.text.StringsKt.removePrefix(text, "#");
        if (text.length() == 6) {
            try {
                int color = Color.parseColor("#" + text);
                picker.setColor(color);
                // selectColor masks off the parsed color's opaque alpha and compares
                // case-insensitively, so retyping the current color in lower case triggers no
                // callback.
                swatchPanel.selectColor(color);
            } catch (IllegalArgumentException e) {
                // Ignore invalid colors typed by user while they are typing.
            }
        }
    }
}
