package dot.editor.state;

public enum EditorPanel {
    LAYOUT,
    BACKGROUND,
    DOTS,
    LIVE;

    /**
     * getEntries follows declaration order, so reordering the constants changes it.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = new kotlin.enums.EnumEntriesList<>(values());

    public static kotlin.enums.EnumEntries<EditorPanel> getEntries() {
        return $ENTRIES;
    }
}
