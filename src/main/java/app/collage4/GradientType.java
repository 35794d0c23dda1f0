package app.collage4;

public enum GradientType {
    LINEAR, RADIAL;

    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    public static yh.a_2<GradientType> getEntries() {
        // Entries are built once from values() when the enum loads, in declaration order.
        return $ENTRIES;
    }
}
