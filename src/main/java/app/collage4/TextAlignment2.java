package app.collage4;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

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

    private static final EnumEntries<TextAlignment2> entries = new EnumEntriesList(values());

    public static EnumEntries<TextAlignment2> getEntries() {
        return entries;
    }
}
