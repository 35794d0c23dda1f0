package app.image;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum ImageTarget {
    MAIN_IMAGE, BACKGROUND_IMAGE;

    public static EnumEntries<ImageTarget> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built from values(), so entries keep declaration order: MAIN_IMAGE first.
     */
    private static final EnumEntries<ImageTarget> $ENTRIES = new EnumEntriesList(values());
}
