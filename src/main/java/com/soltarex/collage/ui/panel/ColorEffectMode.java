package com.soltarex.collage.ui.panel;

/**
 * 面板的颜色 / 效果模式。
 */
public enum ColorEffectMode {
    COLOR,
    EFFECT;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = new kotlin.enums.EnumEntriesList<>(values());

    public static kotlin.enums.EnumEntries<ColorEffectMode> getEntries() {
        return $ENTRIES;
    }
}
