/*
 * Two background effect choices, which getEntries lists in declaration order from a list built
 * once when the class loads.
 */
package app.ascii.sticker;

import kotlin.enums.EnumEntries;

public enum BackgroundEffect {
    ASCII_BACKGROUND,
    VINTAGE_BLUR;

    private static final EnumEntries<BackgroundEffect> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BackgroundEffect> getEntries() {
        return ENTRIES;
    }
}
