package app.dots;

public enum BackgroundType {
    SOLID_COLOR,
    STRIPES,
    PHOTO;

    /**
     * Built once here; values() returns a new array copy on every call.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<BackgroundType> getEntries() {
        return $ENTRIES;
    }
}
