package collage.state;

import yh.a_2;
import yh.b_2;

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

    private static final a_2 ENTRIES = new b_2<>(values());

    public static a_2<EditorPanel> getEntries() {
        return ENTRIES;
    }
}
