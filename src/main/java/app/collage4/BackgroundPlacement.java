/*
 * Lists the two ways a canvas background image can be placed; getEntries returns them in
 * declaration order, and Companion is an empty holder built once at class load.
 */
package app.collage4;

import kotlin.enums.EnumEntries;

/**
 * Placement of a canvas background image.
 */
public enum BackgroundPlacement {
    TOP_AND_BOTTOM,
    CENTER;

    public static final Companion Companion;

    public static final class Companion {
    }

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    static {
        Companion = new Companion();
    }

    public static EnumEntries<BackgroundPlacement> getEntries() {
        return $ENTRIES;
    }
}
