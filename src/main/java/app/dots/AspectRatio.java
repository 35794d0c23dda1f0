package app.dots;

public enum AspectRatio {
    ORIGINAL,
    THREE_TWO,
    ONE_ONE,
    FOUR_FIVE,
    SIXTEEN_NINE,
    BACKGROUND_ORIGINAL;

    /**
     * Built once here, because values() copies its array on every call.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<AspectRatio> getEntries() {
        return $ENTRIES;
    }
}
