/*
 * Fixed set of character presets, each carrying a label, a glyph pattern and a font scale read
 * through getters; getEntries returns the constants in declaration order.
 */
package app.ascii;

import kotlin.enums.EnumEntries;

public enum RenderPreset {
    /**
     * Every pattern but BRAILLE ends with a space; the Braille string ends with U+2800, the
     * dotless pattern. DOT and DOUBLE_DOT carry identical data, so code telling them apart must
     * test the constant itself.
     */
    DETAIL("细节", "$@B%8&WM#*oahkbdpqwmZO0QLCJUYXczvt\\/|()1{}[]?-_+~><i!;:,`'. ", 0.92f),
    MINIMAL("块面", "@@@@%%%%####****++++::::....      ", 0.92f),
    DOT("盲点", "• ", 1.0f),
    DOUBLE_DOT("双点", "• ", 1.0f),
    BRAILLE("盲文", BrailleCharsets.brailleCharset, 0.92f),
    CROSS("十字", "╳ ", 1.0f),
    STAR("星星", "★ ", 0.82f),
    HEART("爱心", "♥ ", 0.82f),
    GEOMETRIC("几何", "■◆●□◇○ ", 0.82f),
    BLOCK("方块", "█ ", 0.82f),
    CLASSIC("经典", "@@@###XXX|||///---...    ", 0.92f),
    CUSTOM("自定义", "@#*+. ", 0.92f);

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final String label;
    private final String pattern;
    private final float renderFontScale;

    RenderPreset(String label, String pattern, float renderFontScale) {
        this.label = label;
        this.pattern = pattern;
        this.renderFontScale = renderFontScale;
    }

    public static EnumEntries<RenderPreset> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPattern() {
        return this.pattern;
    }

    public final float getRenderFontScale() {
        return this.renderFontScale;
    }

    public static final class Companion {}
}
