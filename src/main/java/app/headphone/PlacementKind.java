/*
 * Distinguishes the two kinds of placement, headphones and cable; getEntries returns the cached
 * EnumEntries list in declaration order.
 */
package app.headphone;

public enum PlacementKind {
    HEADPHONES,
    CABLE;

    private static final kotlin.enums.EnumEntries<PlacementKind> entries = kotlin.enums.EnumEntriesKt.enumEntries(PlacementKind.values());

    public static kotlin.enums.EnumEntries<PlacementKind> getEntries() {
        return entries;
    }
}
