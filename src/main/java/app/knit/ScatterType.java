/*
 * Two scatter kinds with no data. getEntries returns their list, built once at class load.
 */
package app.knit;

import kotlin.enums.EnumEntries;

public enum ScatterType {
    FOOD_SCATTER,
    BASIC_SCATTER;

    private static final EnumEntries<ScatterType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScatterType> getEntries() {
        return ENTRIES;
    }
}
