/*
 * Two-value mode choice between color and effect, with its entries list cached once in $ENTRIES.
 */
package com.soltarex.collage.ui.panel;

/**
 * 面板的颜色 / 效果模式。
 */
public enum ColorEffectMode {
    COLOR,
    EFFECT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ColorEffectMode> getEntries() {
        return $ENTRIES;
    }
}
