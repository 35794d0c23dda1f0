/*
 * Type scale: each constant holds a text size, a label line height and a paragraph line height. In
 * every constant except DEFAULT, the label height is larger than the text size and the paragraph
 * height is larger than the label height. DEFAULT is all zeros.
 */
package devkit.typography;

public enum TextStyle {

    DEFAULT(0, 0, 0),
    DISPLAY(32, 40, 52),
    H1(24, 30, 38),
    H2(20, 24, 32),
    H3(18, 22, 28),
    T1(16, 20, 26),
    T2(14, 18, 22),
    T3(12, 16, 20),
    MICRO(10, 12, 16);
    private int textSize;
    private int labelHeight;
    private int paragraphHeight;

    TextStyle(int textSize, int labelHeight, int paragraphHeight) {
        this.textSize = textSize;
        this.labelHeight = labelHeight;
        this.paragraphHeight = paragraphHeight;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public int getParagraphHeight() {
        return paragraphHeight;
    }

    public int getTextSize() {
        return textSize;
    }
}
