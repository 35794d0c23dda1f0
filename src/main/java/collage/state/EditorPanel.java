package collage.state;

import kotlin.enums.EnumEntries;

/** Panel that can be active in the editor. */
public enum EditorPanel {
    /**
     * CANVAS is the default panel in CollageEditorUiState. Order sets ordinal and ENTRIES.
     */
    CANVAS,
    PHOTO,
    STICKER,
    TEXT,
    SHAPE,
    SHAPE_EDIT,
    STICKER_EDIT;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EditorPanel> getEntries() {
        return ENTRIES;
    }
}
