package app.dots;

public enum SelectionMode {
    RANDOM,
    MANUAL_UNPAIRED,
    MANUAL_PAIRED;

    /**
     * Built once here; values() returns a fresh array on each call.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<SelectionMode> getEntries() {
        return $ENTRIES;
    }
}
