/*
 * Three background kinds, solid color, stripes or photo, with a cached Kotlin EnumEntries list.
 */
package app.dots;

public enum BackgroundType {
    SOLID_COLOR,
    STRIPES,
    PHOTO;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<BackgroundType> getEntries() {
        return $ENTRIES;
    }
}
