/*
 * Seven dot shapes, exposed through a Kotlin EnumEntries list built once from values().
 */
package app.dots;

public enum DotShape {
    CIRCLE,
    SQUARE,
    STAR,
    DROP,
    SNOWFLAKE,
    NUMBER,
    CHAR;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<DotShape> getEntries() {
        return $ENTRIES;
    }
}
