/*
 * Lists six home sections and returns them in declaration order as a Kotlin EnumEntries list built
 * once when the class loads.
 */
package app.home;

import kotlin.enums.EnumEntries;

public enum HomeSection
{
    EDITOR,
    MORE,
    BEDROOM,
    MUSIC,
    ASCII,
    COLLAGE;

    private static final EnumEntries entries;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<HomeSection> getEntries() {
        return entries;
    }
}
