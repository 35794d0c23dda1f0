/*
 * Defines the eight canvas aspect-ratio choices and builds their Kotlin EnumEntries list once, in
 * declaration order, for getEntries.
 */
package app.collage4;

public enum AspectRatio {
    ORIGINAL,
    RATIO_1_1,
    RATIO_3_4,
    RATIO_4_5,
    RATIO_9_16,
    RATIO_16_9,
    RATIO_4_3,
    RATIO_5_4;
    private static final kotlin.enums.EnumEntries<AspectRatio> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static kotlin.enums.EnumEntries<AspectRatio> getEntries() {
        return $ENTRIES;
    }
}
