/*
 * Maps six lace border assets to drawable resource ids for
 * KnitEditorState.selectedLaceBorderAsset; DEFAULT is BORDER_1, matching the default editor state,
 * and getEntries lists the constants in declaration order.
 */
package app.knit2;

import com.soltarex.dooo0t.R;

public enum LaceBorder {
    BORDER_1(R.drawable.knit_lace_border_1),
    BORDER_2(R.drawable.knit_lace_border_2),
    BORDER_3(R.drawable.knit_lace_border_3),
    BORDER_4(R.drawable.knit_lace_border_4),
    BORDER_5(R.drawable.knit_lace_border_5),
    BORDER_6(R.drawable.knit_lace_border_6);

    private static final kotlin.enums.EnumEntries<LaceBorder> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LaceBorder> getEntries() {
        return entries;
    }

    public static final LaceBorderCompanion Companion = new LaceBorderCompanion();

    private final int drawableRes;
    public static final LaceBorder DEFAULT = BORDER_1;

    LaceBorder(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * Returns the R.drawable id fixed when the constant was created.
     */
    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public static final class LaceBorderCompanion {
    }
}
