/*
 * Four panel values for KnitEditorState.activePanel, which starts at MATERIAL_LIBRARY; getEntries
 * returns them in declaration order.
 */
package app.knit2;

public enum EditorPanel {
    MATERIAL_LIBRARY,
    TEMPLATE,
    ADJUST,
    EDIT_MATERIAL;

    private static final kotlin.enums.EnumEntries<EditorPanel> entries =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<EditorPanel> getEntries() {
        return entries;
    }
}
