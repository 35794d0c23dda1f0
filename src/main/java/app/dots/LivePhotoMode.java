package app.dots;

/**
 * Chooses which animation DotFrameRenderer and DotLayouts.framesFor produce.
 */
public enum LivePhotoMode {
    RANDOM_POSITION,
    SEQUENTIAL,
    FLASH_SIZE,
    SENTENCE;

    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<LivePhotoMode> getEntries() {
        return $ENTRIES;
    }
}
