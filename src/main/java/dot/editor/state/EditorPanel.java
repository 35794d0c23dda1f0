/*
 * Four editor panels, with an entries list built once from values() and returned by getEntries.
 */
package dot.editor.state;

public enum EditorPanel {
    LAYOUT,
    BACKGROUND,
    DOTS,
    LIVE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<EditorPanel> getEntries() {
        return $ENTRIES;
    }
}
