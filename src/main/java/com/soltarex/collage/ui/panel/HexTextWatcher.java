/*
 * Watches a hex text field and, once it holds a complete six-digit color, pushes that color into
 * an HsvColorPickerView. It also reports the color to a callback as uppercase '#RRGGBB'. The
 * watcher shares a boolean flag with code that writes the field programmatically and does nothing
 * while that flag is set.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.soltarex.widgets.view.HsvColorPickerView;

import function.Function1;

import java.util.Locale;

public final class HexTextWatcher implements TextWatcher {
    public final kotlin.jvm.internal.Ref.BooleanRef suppressFlag;
    public final HsvColorPickerView picker;
    public final Function1<String, kotlin.Unit> onHexChanged;

    public HexTextWatcher(kotlin.jvm.internal.Ref.BooleanRef suppressFlag, HsvColorPickerView picker, Function1<? super String, kotlin.Unit> onHexChanged) {
        this.suppressFlag = suppressFlag;
        this.picker = picker;
        this.onHexChanged = (Function1<String, kotlin.Unit>) onHexChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override
    public void afterTextChanged(Editable s) {
        if (suppressFlag.element) return;
        String text = s != null ? kotlin.text.StringsKt.trim(s.toString()).toString() : null;
        if (text == null) return;
        text = kotlin.text.StringsKt.removePrefix(text, "#");
        // Only exactly six characters, after trimming and removing one '#', count. Partial input
        // like '#12AB' is skipped silently, while '12AB5Z' reaches parseColor and is dropped by
        // the catch.
        if (text.length() == 6) {
            try {
                int color = Color.parseColor("#" + text);
                picker.setColor(color);
                onHexChanged.invoke(String.format(Locale.US, "#%06X", color & 0xFFFFFF));
            } catch (IllegalArgumentException e) {
                // Ignore invalid colors typed by user while they are typing.
            }
        }
    }
}
