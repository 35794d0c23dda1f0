/*
 * Two image slots, main and background, listed through Kotlin's EnumEntries for iteration.
 */
package app.image;

import kotlin.enums.EnumEntries;

public enum ImageTarget {
    MAIN_IMAGE, BACKGROUND_IMAGE;

    public static EnumEntries<ImageTarget> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<ImageTarget> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
