/*
 * Four layer move constants, exposed in declaration order through a cached EnumEntries list.
 */
package collage.state;

import kotlin.enums.EnumEntries;

/** Z-order move of a layer. */
public enum LayerMove {
    UP,
    DOWN,
    TOP,
    BOTTOM;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LayerMove> getEntries() {
        return ENTRIES;
    }
}
