package app.dots;

public enum TargetSide {
    BOTH,
    PUNCH,
    PAPER;

    /**
     * Built once here, because values() copies its array on every call.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<TargetSide> getEntries() {
        return $ENTRIES;
    }
}
