package app.collage4;

public enum ParticleType {
    CIRCLE, SQUARE, STAR, DROP, SNOW;

    private static final yh.a_2 $ENTRIES = new yh.b_2<>(values());

    /**
     * Entries are built once from values() when the enum loads, in declaration order.
     */
    public static yh.a_2<ParticleType> getEntries() {
        return $ENTRIES;
    }
}
