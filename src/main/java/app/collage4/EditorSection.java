package app.collage4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * getEntries reports these sections in declaration order.
 */
public enum EditorSection {
    COLOR,
    FONT,
    ALIGNMENT,
    BACKGROUND;

    private static final EnumEntries $ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<EditorSection> getEntries() {
        return $ENTRIES;
    }
}
