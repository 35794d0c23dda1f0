package app.collage4;

public enum AnimationType {
    NONE, ROTATE, TWINKLE, SHAKE, FLASH_SIZE;

    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<AnimationType> getEntries() {
        // Entries are built once from values() when the enum loads, in declaration order.
        return $ENTRIES;
    }
}
