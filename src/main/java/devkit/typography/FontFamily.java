/*
 * Enum that pairs each font with a name and a font file name. SYSTEM holds empty strings for both.
 */
package devkit.typography;

public enum FontFamily {
    SYSTEM("", ""),
    NORMAL("font_normal", "font_normal.ttf"),
    BOLD("font_bold", "font_bold.ttf"),
    NUMBER_BOLD("font_number_bold", "font_number_bold.ttf"),
    NUMBER_MEDIUM("font_number_medium", "font_number_medium.ttf"),
    NUMBER_REGULAR("font_number_regular", "font_number_regular.ttf");
    /**
     * Set only by the constructor, and no setter is shown.
     */
    private String fontName;
    private String fontPath;

    FontFamily(String fontName, String fontPath) {
        this.fontName = fontName;
        this.fontPath = fontPath;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontPath() {
        return fontPath;
    }
}
