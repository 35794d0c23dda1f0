package app.knit2;

/**
 * The default editor state opens on MATERIAL_LIBRARY.
 */
public enum EditorPanel {
    MATERIAL_LIBRARY,
    TEMPLATE,
    ADJUST,
    EDIT_MATERIAL;

    private static final yh.a_2<EditorPanel> entries =
            new yh.b_2<>(values());

    public static yh.a_2<EditorPanel> getEntries() {
        return entries;
    }
}
