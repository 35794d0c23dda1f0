/*
 * Six aspect-ratio choices, exposed as a Kotlin EnumEntries list built once from values().
 */
package app.dots;

public enum AspectRatio {
    ORIGINAL,
    THREE_TWO,
    ONE_ONE,
    FOUR_FIVE,
    SIXTEEN_NINE,
    BACKGROUND_ORIGINAL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AspectRatio> getEntries() {
        return $ENTRIES;
    }
}
