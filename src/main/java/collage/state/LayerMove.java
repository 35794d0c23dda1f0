package collage.state;

import yh.a_2;
import yh.b_2;

/** Z-order move of a layer. */
public enum LayerMove {
    /**
     * Constant order sets ordinal and ENTRIES order, so reordering changes both.
     */
    UP,
    DOWN,
    TOP,
    BOTTOM;

    private static final a_2 ENTRIES = new b_2<>(values());

    public static a_2<LayerMove> getEntries() {
        return ENTRIES;
    }
}
