package dot.editor.state;

public enum EditorPanel {
    LAYOUT,
    BACKGROUND,
    DOTS,
    LIVE;

    /**
     * getEntries follows declaration order, so reordering the constants changes it.
     */
    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<EditorPanel> getEntries() {
        return $ENTRIES;
    }
}
