package app.ascii.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum BackgroundEffect {
    ASCII_BACKGROUND,
    VINTAGE_BLUR;

    /**
     * Built once, so getEntries hands out one shared list in declaration order.
     */
    private static final EnumEntries<BackgroundEffect> ENTRIES = new EnumEntriesList<>(values());

    public static EnumEntries<BackgroundEffect> getEntries() {
        return ENTRIES;
    }
}
