/*
 * Two sticker origins, PRESET and MINE, which getEntries lists in that order.
 */
package app.ascii.sticker;

import kotlin.enums.EnumEntries;

public enum StickerOrigin {
    PRESET,
    MINE;

    private static final EnumEntries<StickerOrigin> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StickerOrigin> getEntries() {
        return ENTRIES;
    }
}
