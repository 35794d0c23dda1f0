/*
 * Two orientation values, portrait and landscape; getEntries lists them in declaration order.
 */
package app.collage4;

import kotlin.enums.EnumEntries;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}
