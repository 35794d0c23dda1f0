/*
 * Maps each of twelve fabric backgrounds to a drawable resource id, read through getDrawableRes,
 * for KnitEditorState.selectedFabricBackground. getEntries exposes the constants in declaration
 * order as a Kotlin EnumEntries list, and DEFAULT names BG_01, the same value the default editor
 * state uses.
 */
package app.knit2;

import com.soltarex.dooo0t.R;

public enum FabricBackground {
    BG_01(R.drawable.knit_fabric_bg_01),
    BG_02(R.drawable.knit_fabric_bg_02),
    BG_03(R.drawable.knit_fabric_bg_03),
    BG_04(R.drawable.knit_fabric_bg_04),
    BG_05(R.drawable.knit_fabric_bg_05),
    BG_06(R.drawable.knit_fabric_bg_06),
    BG_07(R.drawable.knit_fabric_bg_07),
    BG_08(R.drawable.knit_fabric_bg_08),
    BG_09(R.drawable.knit_fabric_bg_09),
    BG_10(R.drawable.knit_fabric_bg_10),
    BG_11(R.drawable.knit_fabric_bg_11),
    BG_12(R.drawable.knit_fabric_bg_12);

    private static final kotlin.enums.EnumEntries<FabricBackground> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<FabricBackground> getEntries() {
        return entries;
    }

    public static final FabricBackgroundCompanion Companion = new FabricBackgroundCompanion();

    private final int drawableRes;
    /**
     * Declared after the constants, so it is assigned during class initialisation once BG_01
     * exists.
     */
    public static final FabricBackground DEFAULT = BG_01;

    FabricBackground(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public static final class FabricBackgroundCompanion {
    }
}
