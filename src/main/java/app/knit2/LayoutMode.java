/*
 * Two layout modes for KnitEditorState.layoutMode, which starts at FABRIC_BACKGROUND.
 */
package app.knit2;

public enum LayoutMode {
    TEMPLATE,
    FABRIC_BACKGROUND;

    private static final kotlin.enums.EnumEntries<LayoutMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LayoutMode> getEntries() {
        return entries;
    }
}
