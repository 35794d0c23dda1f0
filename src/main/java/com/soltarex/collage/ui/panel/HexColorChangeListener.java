/*
 * Carries picker color changes into the hex field and into the swatch selection of a
 * ColorSwatchPanel.
 */
package com.soltarex.collage.ui.panel;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class HexColorChangeListener implements Function1<Integer, kotlin.Unit> {
    public final kotlin.jvm.internal.Ref.BooleanRef suppressFlag;
    public final EditText hexField;
    public final ColorSwatchPanel swatchPanel;

    public HexColorChangeListener(kotlin.jvm.internal.Ref.BooleanRef suppressFlag, EditText hexField, ColorSwatchPanel swatchPanel) {
        this.suppressFlag = suppressFlag;
        this.hexField = hexField;
        this.swatchPanel = swatchPanel;
    }

    @Override
    public kotlin.Unit invoke(Integer color) {
        int colorValue = color;
        // The shared flag is raised only around setText, so the field's watcher ignores this
        // programmatic edit instead of pushing the color back into the picker.
        suppressFlag.element = true;
        String hex = String.format(Locale.US, "#%06X", colorValue & 0xFFFFFF);
        hexField.setText(hex);
        suppressFlag.element = false;
        // Runs after the flag is lowered; selectColor does nothing when the color already matches.
        swatchPanel.selectColor(colorValue);
        return kotlin.Unit.INSTANCE;
    }
}
