/*
 * Enumerates four editor sections, COLOR to BACKGROUND; getEntries returns them in declaration
 * order.
 */
package app.collage4;

import kotlin.enums.EnumEntries;

public enum EditorSection {
    COLOR,
    FONT,
    ALIGNMENT,
    BACKGROUND;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EditorSection> getEntries() {
        return $ENTRIES;
    }
}
