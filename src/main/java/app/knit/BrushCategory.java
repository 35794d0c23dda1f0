/*
 * Three brush categories, each bound to a string resource for its title. getEntries returns the
 * list of constants, built once when the class loads.
 */
package app.knit;

import com.soltarex.dooo0t.R;

import kotlin.enums.EnumEntries;

public enum BrushCategory {
    BASIC(R.string.knit_brush_category_basic),
    PATTERN(R.string.knit_brush_category_pattern),
    LACE(R.string.knit_brush_category_lace);

    private static final EnumEntries<BrushCategory> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int titleRes;

    BrushCategory(int titleRes) {
        this.titleRes = titleRes;
    }

    public static EnumEntries<BrushCategory> getEntries() {
        return ENTRIES;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
