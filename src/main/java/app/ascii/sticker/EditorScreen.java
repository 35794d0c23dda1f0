/*
 * Three editor screen values, TABS, STICKER_EDIT and FILTER_EDIT, which getEntries lists in that
 * order.
 */
package app.ascii.sticker;

import kotlin.enums.EnumEntries;

public enum EditorScreen {
    TABS,
    STICKER_EDIT,
    FILTER_EDIT;

    private static final EnumEntries<EditorScreen> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EditorScreen> getEntries() {
        return ENTRIES;
    }
}
