package app.collage4;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

/**
 * Gson writes the lowercase value but also reads the alternates, so "START" maps to LEFT and "END"
 * maps to RIGHT.
 */
public enum TextAlignment2 {
    @SerializedName(alternate = {"LEFT", "START"}, value = "left")
    LEFT,
    @SerializedName(alternate = "CENTER", value = "center")
    CENTER,
    @SerializedName(alternate = {"RIGHT", "END"}, value = "right")
    RIGHT;

    private static final EnumEntries<TextAlignment2> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextAlignment2> getEntries() {
        return entries;
    }
}
