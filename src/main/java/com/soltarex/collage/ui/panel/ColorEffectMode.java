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
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<ColorEffectMode> getEntries() {
        return $ENTRIES;
    }
}
