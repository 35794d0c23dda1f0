/*
 * Eleven material categories for KnitEditorState.selectedCategory, each carrying the string
 * resource id of its title, read through getTitleRes. The default editor state starts at RECENT,
 * and getEntries returns the constants in declaration order, which is also their ordinal order.
 */
package app.knit2;

import com.soltarex.dooo0t.R;

public enum MaterialCategory {
    RECENT(R.string.knit_category_recent),
    GEM(R.string.knit_category_gem),
    OCEAN(R.string.knit_category_ocean),
    FOOD(R.string.knit_category_food),
    STAR(R.string.knit_category_star),
    EMBROIDERY(R.string.knit_category_embroidery),
    ANIMAL(R.string.knit_category_animal),
    FABRIC_BUTTON(R.string.knit_category_fabric_button),
    PATCHWORK(R.string.knit_category_patchwork),
    REAL_BUTTON(R.string.knit_category_real_button),
    NOTE(R.string.knit_category_note);

    private static final kotlin.enums.EnumEntries<MaterialCategory> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MaterialCategory> getEntries() {
        return entries;
    }

    private final int titleRes;

    MaterialCategory(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
