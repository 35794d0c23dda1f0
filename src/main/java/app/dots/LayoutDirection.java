/*
 * Lists five layout directions and exposes them through EnumEntries built once from values().
 */
package app.dots;

public enum LayoutDirection {
    LEFT_RIGHT,
    RIGHT_LEFT,
    TOP_BOTTOM,
    BOTTOM_TOP,
    CENTER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LayoutDirection> getEntries() {
        return $ENTRIES;
    }
}
