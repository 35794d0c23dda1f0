package app.ascii.sticker;

import kotlin.enums.EnumEntries;

/**
 * Two sticker sources. ENTRIES keeps the same order as values().
 */
public enum StickerSource2 {
    PRESET,
    MINE;

    /**
     * Built once, so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries<StickerSource2> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StickerSource2> getEntries() {
        return ENTRIES;
    }
}
