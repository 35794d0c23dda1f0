package app.knit2;

import com.soltarex.dooo0t.R;

/**
 * Border choices, each with a string label resource. DEFAULT is KNIT, the same value the default
 * editor state uses.
 */
public enum TemplateBorderStyle {
    WHITE(R.string.knit_template_border_white),
    KNIT(R.string.knit_template_border_knit),
    LACE(R.string.knit_template_border_lace);

    private static final yh.a_2<TemplateBorderStyle> entries = new yh.b_2<>(values());

    public static yh.a_2<TemplateBorderStyle> getEntries() {
        return entries;
    }

    public static final TemplateBorderStyleCompanion Companion = new TemplateBorderStyleCompanion();

    private final int labelRes;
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
