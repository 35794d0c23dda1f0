/*
 * Four action kinds, DELETE, EDIT, DUPLICATE and TRANSFORM, with a cached entries list for
 * iteration.
 */
package knit.photo;

import kotlin.enums.EnumEntries;

public enum PhotoAction {
    DELETE,
    EDIT,
    DUPLICATE,
    TRANSFORM;

    private static final EnumEntries<PhotoAction> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static EnumEntries<PhotoAction> getEntries() {
        return entries;
    }
}
