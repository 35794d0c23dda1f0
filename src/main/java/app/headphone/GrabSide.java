package app.headphone;

import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes each constant's ordinal and its position in getEntries().
 */
public enum GrabSide {
    BOTH,
    LEFT_ONLY,
    RIGHT_ONLY,
    NONE;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GrabSide> getEntries() {
        return ENTRIES;
    }
}
