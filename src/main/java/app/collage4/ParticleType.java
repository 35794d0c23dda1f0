/*
 * Lists the particle shapes, from circle to snow, and exposes them as an entries list.
 */
package app.collage4;

public enum ParticleType {
    CIRCLE, SQUARE, STAR, DROP, SNOW;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ParticleType> getEntries() {
        return $ENTRIES;
    }
}
