package app.collage4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum PatternStyle {
    SOLID,
    STRIPES,
    DOTS,
    GRADIENT,
    MATERIAL,
    PHOTO;

    /**
     * Built once from values(), so getEntries keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<PatternStyle> getEntries() {
        return $ENTRIES;
    }
}
