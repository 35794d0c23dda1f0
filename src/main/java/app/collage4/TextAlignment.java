package app.collage4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * Also used as the placement of a canvas background image.
 */
public enum TextAlignment {
    TOP_AND_BOTTOM,
    CENTER;

    public static final Companion Companion;

    public static final class Companion {
    }

    private static final EnumEntries $ENTRIES = new EnumEntriesList<>(values());
    static {
        Companion = new Companion();
    }

    public static EnumEntries<TextAlignment> getEntries() {
        return $ENTRIES;
    }
}
