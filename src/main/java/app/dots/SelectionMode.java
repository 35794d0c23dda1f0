package app.dots;

public enum SelectionMode {
    RANDOM,
    MANUAL_UNPAIRED,
    MANUAL_PAIRED;

    /**
     * Built once here; values() returns a fresh array on each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = new kotlin.enums.EnumEntriesList<>(values());

    public static kotlin.enums.EnumEntries<SelectionMode> getEntries() {
        return $ENTRIES;
    }
}
