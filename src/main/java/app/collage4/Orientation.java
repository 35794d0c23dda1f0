package app.collage4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * getEntries returns these in declaration order, portrait first.
 */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE;

    private static final EnumEntries $ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}
