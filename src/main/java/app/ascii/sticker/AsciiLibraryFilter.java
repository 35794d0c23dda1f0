/*
 * Three filter values in the order ALL, PRESET, MINE; getEntries returns them as one cached list
 * in that declaration order.
 */
package app.ascii.sticker;

import kotlin.enums.EnumEntries;

public enum AsciiLibraryFilter {
    ALL,
    PRESET,
    MINE;

    private static final EnumEntries<AsciiLibraryFilter> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AsciiLibraryFilter> getEntries() {
        return ENTRIES;
    }
}
