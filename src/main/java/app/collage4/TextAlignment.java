package app.collage4;

import kotlin.enums.EnumEntries;

/**
 * Also used as the placement of a canvas background image.
 */
public enum TextAlignment {
    TOP_AND_BOTTOM,
    CENTER;

    public static final Companion Companion;

    public static final class Companion {
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    static {
        Companion = new Companion();
    }

    public static EnumEntries<TextAlignment> getEntries() {
        return $ENTRIES;
    }
}
