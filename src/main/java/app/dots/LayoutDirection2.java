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
    private static final kotlin.enums.EnumEntries $ENTRIES = new kotlin.enums.EnumEntriesList<>(values());

    public static kotlin.enums.EnumEntries<LayoutDirection2> getEntries() {
        return $ENTRIES;
    }
}
