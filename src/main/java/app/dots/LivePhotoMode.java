package app.dots;

/**
 * Chooses which animation DotFrameRenderer and DotLayouts.framesFor produce.
 */
public enum LivePhotoMode {
    RANDOM_POSITION,
    SEQUENTIAL,
    FLASH_SIZE,
    SENTENCE;

    private static final kotlin.enums.EnumEntries $ENTRIES = new kotlin.enums.EnumEntriesList<>(values());

    public static kotlin.enums.EnumEntries<LivePhotoMode> getEntries() {
        return $ENTRIES;
    }
}
