package app.knit;

import com.soltarex.dooo0t.R;

import yh.a_2;
import yh.b_2;

/**
 * Constants stay in declaration order in values(), and ENTRIES is built from it, so reordering
 * them reorders any list built from ENTRIES.
 */
public enum BrushCategory {
    BASIC(R.string.knit_brush_category_basic),
    PATTERN(R.string.knit_brush_category_pattern),
    LACE(R.string.knit_brush_category_lace);

    private static final a_2<BrushCategory> ENTRIES = new b_2<>(values());
    private final int titleRes;

    BrushCategory(int titleRes) {
        this.titleRes = titleRes;
    }

    public static a_2<BrushCategory> getEntries() {
        return ENTRIES;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
