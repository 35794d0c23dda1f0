/*
 * Two query modes, all rows or by page, returned as an EnumEntries list.
 */
package app.query;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueryMode {
    QUERY_ALL,
    QUERY_BY_PAGE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QueryMode> getEntries() {
        return entries;
    }
}
