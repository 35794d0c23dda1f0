/*
 * Names the two gradient kinds, linear and radial, and exposes them as an entries list.
 */
package app.collage4;

public enum GradientType {
    LINEAR, RADIAL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<GradientType> getEntries() {
        return $ENTRIES;
    }
}
