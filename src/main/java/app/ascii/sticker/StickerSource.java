/*
 * Lists the two sticker sources, each with an enabled flag fixed at declaration; only LIBRARY is
 * enabled.
 */
package app.ascii.sticker;

import kotlin.enums.EnumEntries;

public enum StickerSource {
    LIBRARY(true),
    COMMUNITY(false);

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final boolean isEnabled;

    StickerSource(boolean z) {
        this.isEnabled = z;
    }

    public static EnumEntries<StickerSource> getEntries() {
        return ENTRIES;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
