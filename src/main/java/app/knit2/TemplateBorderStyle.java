/*
 * Three border styles for KnitEditorState.selectedFabricBorderStyle, each with a label string
 * resource id read through getLabelRes; DEFAULT is KNIT, the same value the default editor state
 * uses.
 */
package app.knit2;

import com.soltarex.dooo0t.R;

public enum TemplateBorderStyle {
    WHITE(R.string.knit_template_border_white),
    KNIT(R.string.knit_template_border_knit),
    LACE(R.string.knit_template_border_lace);

    private static final kotlin.enums.EnumEntries<TemplateBorderStyle> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TemplateBorderStyle> getEntries() {
        return entries;
    }

    public static final TemplateBorderStyleCompanion Companion = new TemplateBorderStyleCompanion();

    private final int labelRes;
    /**
     * Assigned during class initialisation, after the constants are created.
     */
    public static final TemplateBorderStyle DEFAULT = KNIT;

    TemplateBorderStyle(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public static final class TemplateBorderStyleCompanion {
    }
}
