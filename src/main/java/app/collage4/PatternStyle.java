/*
 * Enumerates six pattern styles, from SOLID to PHOTO; getEntries returns them in declaration
 * order.
 */
package app.collage4;

import kotlin.enums.EnumEntries;

public enum PatternStyle {
    SOLID,
    STRIPES,
    DOTS,
    GRADIENT,
    MATERIAL,
    PHOTO;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PatternStyle> getEntries() {
        return $ENTRIES;
    }
}
