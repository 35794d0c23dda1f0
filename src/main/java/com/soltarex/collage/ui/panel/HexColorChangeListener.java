package com.soltarex.collage.ui.panel;

import android.widget.EditText;

import function.Function1;

import java.util.Locale;

public final class HexColorChangeListener implements Function1<Integer, sh.n> {
    public final di.v_2 suppressFlag;
    public final EditText hexField;
    public final ColorSwatchPanel swatchPanel;

    public HexColorChangeListener(di.v_2 suppressFlag, EditText hexField, ColorSwatchPanel swatchPanel) {
        this.suppressFlag = suppressFlag;
        this.hexField = hexField;
        this.swatchPanel = swatchPanel;
    }

    @Override
    public sh.n invoke(Integer color) {
        int colorValue = color;
        // The flag is set only around setText, so the hex watcher ignores this write instead of
        // sending the color back to the picker.
        suppressFlag.a = true;
        String hex = String.format(Locale.US, "#%06X", colorValue & 0xFFFFFF);
        hexField.setText(hex);
        suppressFlag.a = false;
        swatchPanel.selectColor(colorValue);
        return sh.n.a;
    }
}
