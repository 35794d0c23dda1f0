/*
 * Enumerates six fill and stroke styles for text, with Gson names for each constant.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum TextFillStyle {
    /**
     * Gson writes the camelCase value and also reads the listed alternates, so JSON holding
     * TEXT_COLOR or FONT_COLOR_FILL still parses as FONT_COLOR_FILL.
     */
    @SerializedName(alternate = {"FONT_COLOR_FILL", "TEXT_COLOR"}, value = "fontColorFill")
    FONT_COLOR_FILL,
    @SerializedName(alternate = {"WHITE_FILL", "WHITE"}, value = "whiteFill")
    WHITE_FILL,
    @SerializedName(alternate = {"COMPACT_TINT_FILL"}, value = "compactTintFill")
    COMPACT_TINT_FILL,
    @SerializedName(alternate = {"NONE"}, value = "none")
    NONE,
    @SerializedName(alternate = {"FONT_COLOR_STROKE"}, value = "fontColorStroke")
    FONT_COLOR_STROKE,
    @SerializedName(alternate = {"WHITE_STROKE"}, value = "whiteStroke")
    WHITE_STROKE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextFillStyle> getEntries() {
        return $ENTRIES;
    }
}
