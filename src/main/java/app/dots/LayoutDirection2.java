package app.dots;

public enum LayoutDirection2 {
    LEFT_RIGHT,
    RIGHT_LEFT,
    TOP_BOTTOM,
    BOTTOM_TOP,
    CENTER;

    /**
     * Built once from values(), so getEntries always returns the same object.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<LayoutDirection2> getEntries() {
        return $ENTRIES;
    }
}
