/*
 * Names the five kinds of music panel; getEntries returns the cached Kotlin EnumEntries list in
 * declaration order.
 */
package app.headphone;

public enum MusicPanelKind {
    PLAYER,
    HEADPHONES,
    SONG,
    STICKER,
    LIVE;

    private static final kotlin.enums.EnumEntries<MusicPanelKind> entries = kotlin.enums.EnumEntriesKt.enumEntries(MusicPanelKind.values());

    public static kotlin.enums.EnumEntries<MusicPanelKind> getEntries() {
        return entries;
    }
}
