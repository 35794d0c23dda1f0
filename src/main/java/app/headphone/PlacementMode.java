/*
 * Names the two placement modes, single and combo; getEntries returns the cached EnumEntries list
 * in declaration order.
 */
package app.headphone;

public enum PlacementMode {
    SINGLE,
    COMBO;

    private static final kotlin.enums.EnumEntries<PlacementMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(PlacementMode.values());

    public static kotlin.enums.EnumEntries<PlacementMode> getEntries() {
        return entries;
    }
}
