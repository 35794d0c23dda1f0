package app.dots;

public enum DotShape {
    CIRCLE,
    SQUARE,
    STAR,
    DROP,
    SNOWFLAKE,
    NUMBER,
    CHAR;

    /**
     * Built once here; values() returns a new array copy on every call.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<DotShape> getEntries() {
        return $ENTRIES;
    }
}
