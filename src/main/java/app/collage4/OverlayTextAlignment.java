/*
 * Three horizontal text alignments that Gson writes as left, center and right; when reading JSON,
 * Gson also accepts the uppercase names, and START or END as LEFT or RIGHT.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum OverlayTextAlignment {
    @SerializedName(alternate = {"LEFT", "START"}, value = "left")
    LEFT,
    @SerializedName(alternate = "CENTER", value = "center")
    CENTER,
    @SerializedName(alternate = {"RIGHT", "END"}, value = "right")
    RIGHT;

    private static final EnumEntries<OverlayTextAlignment> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OverlayTextAlignment> getEntries() {
        return entries;
    }
}
