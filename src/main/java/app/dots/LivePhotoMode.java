/*
 * Lists the four live-photo modes that the frame renderer and framesFor switch on, with cached
 * entries.
 */
package app.dots;

public enum LivePhotoMode {
    RANDOM_POSITION,
    SEQUENTIAL,
    FLASH_SIZE,
    SENTENCE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LivePhotoMode> getEntries() {
        return $ENTRIES;
    }
}
