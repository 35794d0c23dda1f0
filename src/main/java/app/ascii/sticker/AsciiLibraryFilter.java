package app.ascii.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * Library filter choices. ENTRIES keeps declaration order: ALL, PRESET, MINE.
 */
public enum AsciiLibraryFilter {
    ALL,
    PRESET,
    MINE;

    private static final EnumEntries<AsciiLibraryFilter> ENTRIES = new EnumEntriesList(values());

    public static EnumEntries<AsciiLibraryFilter> getEntries() {
        return ENTRIES;
    }
}
