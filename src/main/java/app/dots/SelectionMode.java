/*
 * Three ways of choosing dots: random, manual unpaired or manual paired, with cached EnumEntries.
 */
package app.dots;

public enum SelectionMode {
    RANDOM,
    MANUAL_UNPAIRED,
    MANUAL_PAIRED;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SelectionMode> getEntries() {
        return $ENTRIES;
    }
}
