package knit.photo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * Actions offered for a photo.
 */
public enum PhotoAction {
    DELETE,
    EDIT,
    DUPLICATE,
    TRANSFORM;

    /**
     * Built once from values(), so getEntries always returns the same list.
     */
    private static final EnumEntries<PhotoAction> entries = new EnumEntriesList<>(values());
    public static EnumEntries<PhotoAction> getEntries() {
        return entries;
    }
}
