package app.knit;

import yh.a_2;
import yh.b_2;

/**
 * ENTRIES keeps declaration order, so reordering these constants changes iteration order.
 */
public enum ScatterType {
    FOOD_SCATTER,
    BASIC_SCATTER;

    private static final a_2<ScatterType> ENTRIES = new b_2<>(values());

    public static a_2<ScatterType> getEntries() {
        return ENTRIES;
    }
}
