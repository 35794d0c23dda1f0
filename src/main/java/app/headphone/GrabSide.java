/*
 * Enum of four constants; getEntries returns a Kotlin EnumEntries list built once from values(),
 * in declaration order.
 */
package app.headphone;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GrabSide {
    BOTH,
    LEFT_ONLY,
    RIGHT_ONLY,
    NONE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GrabSide> getEntries() {
        return ENTRIES;
    }
}
