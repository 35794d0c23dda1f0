/*
 * Three target sides with cached EnumEntries; BOTH is the default in DotPoint's masked
 * constructor.
 */
package app.dots;

public enum TargetSide {
    BOTH,
    PUNCH,
    PAPER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TargetSide> getEntries() {
        return $ENTRIES;
    }
}
