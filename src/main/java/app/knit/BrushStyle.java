package app.knit;

import com.soltarex.dooo0t.R;

/**
 * Brush stamps of the draw mode, one per brush drawable, with the preview shown in the style
 * picker. Snapshots store the constant name.
 */
public enum BrushStyle {
    BASIC_01(BrushCategory.BASIC, R.drawable.knit_brush_basic_01, R.drawable.knit_brush_preview_basic_01),
    BASIC_02(BrushCategory.BASIC, R.drawable.knit_brush_basic_02, R.drawable.knit_brush_preview_basic_02),
    BASIC_03(BrushCategory.BASIC, R.drawable.knit_brush_basic_03, R.drawable.knit_brush_preview_basic_03),
    BASIC_04(BrushCategory.BASIC, R.drawable.knit_brush_basic_04, R.drawable.knit_brush_preview_basic_04),
    BASIC_05(BrushCategory.BASIC, R.drawable.knit_brush_basic_05, R.drawable.knit_brush_preview_basic_05),
    BASIC_06(BrushCategory.BASIC, R.drawable.knit_brush_basic_06, R.drawable.knit_brush_preview_basic_06),
    BASIC_07(BrushCategory.BASIC, R.drawable.knit_brush_basic_07, R.drawable.knit_brush_preview_basic_07),
    BASIC_08(BrushCategory.BASIC, R.drawable.knit_brush_basic_08, R.drawable.knit_brush_preview_basic_08),
    BASIC_09(BrushCategory.BASIC, R.drawable.knit_brush_basic_09, R.drawable.knit_brush_preview_basic_09),
    BASIC_10(BrushCategory.BASIC, R.drawable.knit_brush_basic_10, R.drawable.knit_brush_preview_basic_10),
    BASIC_11(BrushCategory.BASIC, R.drawable.knit_brush_basic_11, R.drawable.knit_brush_preview_basic_11),
    BASIC_12(BrushCategory.BASIC, R.drawable.knit_brush_basic_12, R.drawable.knit_brush_preview_basic_12),
    BASIC_13(BrushCategory.BASIC, R.drawable.knit_brush_basic_13, R.drawable.knit_brush_preview_basic_13),
    BASIC_14(BrushCategory.BASIC, R.drawable.knit_brush_basic_14, R.drawable.knit_brush_preview_basic_14),
    BASIC_15(BrushCategory.BASIC, R.drawable.knit_brush_basic_15, R.drawable.knit_brush_preview_basic_15),
    BASIC_16(BrushCategory.BASIC, R.drawable.knit_brush_basic_16, R.drawable.knit_brush_preview_basic_16),
    BASIC_17(BrushCategory.BASIC, R.drawable.knit_brush_basic_17, R.drawable.knit_brush_preview_basic_17),
    BASIC_18(BrushCategory.BASIC, R.drawable.knit_brush_basic_18, R.drawable.knit_brush_preview_basic_18),
    BASIC_19(BrushCategory.BASIC, R.drawable.knit_brush_basic_19, R.drawable.knit_brush_preview_basic_19),
    BASIC_20(BrushCategory.BASIC, R.drawable.knit_brush_basic_20, R.drawable.knit_brush_preview_basic_20),
    PATTERN_01(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_01, R.drawable.knit_brush_preview_pattern_01),
    PATTERN_02(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_02, R.drawable.knit_brush_preview_pattern_02),
    PATTERN_03(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_03, R.drawable.knit_brush_preview_pattern_03),
    PATTERN_04(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_04, R.drawable.knit_brush_preview_pattern_04),
    PATTERN_05(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_05, R.drawable.knit_brush_preview_pattern_05),
    PATTERN_06(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_06, R.drawable.knit_brush_preview_pattern_06),
    PATTERN_07(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_07, R.drawable.knit_brush_preview_pattern_07),
    PATTERN_08(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_08, R.drawable.knit_brush_preview_pattern_08),
    PATTERN_09(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_09, R.drawable.knit_brush_preview_pattern_09),
    PATTERN_10(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_10, R.drawable.knit_brush_preview_pattern_10),
    PATTERN_11(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_11, R.drawable.knit_brush_preview_pattern_11),
    PATTERN_12(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_12, R.drawable.knit_brush_preview_pattern_12),
    PATTERN_13(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_13, R.drawable.knit_brush_preview_pattern_13),
    PATTERN_14(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_14, R.drawable.knit_brush_preview_pattern_14),
    PATTERN_15(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_15, R.drawable.knit_brush_preview_pattern_15),
    PATTERN_16(BrushCategory.PATTERN, R.drawable.knit_brush_pattern_16, R.drawable.knit_brush_preview_pattern_16),
    LACE_01(BrushCategory.LACE, R.drawable.knit_brush_lace_01, R.drawable.knit_brush_preview_lace_01),
    LACE_02(BrushCategory.LACE, R.drawable.knit_brush_lace_02, R.drawable.knit_brush_preview_lace_02),
    LACE_03(BrushCategory.LACE, R.drawable.knit_brush_lace_03, R.drawable.knit_brush_preview_lace_03),
    LACE_04(BrushCategory.LACE, R.drawable.knit_brush_lace_04, R.drawable.knit_brush_preview_lace_04),
    LACE_05(BrushCategory.LACE, R.drawable.knit_brush_lace_05, R.drawable.knit_brush_preview_lace_05),
    LACE_06(BrushCategory.LACE, R.drawable.knit_brush_lace_06, R.drawable.knit_brush_preview_lace_06),
    LACE_07(BrushCategory.LACE, R.drawable.knit_brush_lace_07, R.drawable.knit_brush_preview_lace_07),
    LACE_08(BrushCategory.LACE, R.drawable.knit_brush_lace_08, R.drawable.knit_brush_preview_lace_08),
    LACE_09(BrushCategory.LACE, R.drawable.knit_brush_lace_09, R.drawable.knit_brush_preview_lace_09),
    LACE_10(BrushCategory.LACE, R.drawable.knit_brush_lace_10, R.drawable.knit_brush_preview_lace_10),
    LACE_11(BrushCategory.LACE, R.drawable.knit_brush_lace_11, R.drawable.knit_brush_preview_lace_11),
    LACE_12(BrushCategory.LACE, R.drawable.knit_brush_lace_12, R.drawable.knit_brush_preview_lace_12),
    LACE_13(BrushCategory.LACE, R.drawable.knit_brush_lace_13, R.drawable.knit_brush_preview_lace_13),
    LACE_14(BrushCategory.LACE, R.drawable.knit_brush_lace_14, R.drawable.knit_brush_preview_lace_14),
    LACE_15(BrushCategory.LACE, R.drawable.knit_brush_lace_15, R.drawable.knit_brush_preview_lace_15),
    LACE_16(BrushCategory.LACE, R.drawable.knit_brush_lace_16, R.drawable.knit_brush_preview_lace_16),
    LACE_17(BrushCategory.LACE, R.drawable.knit_brush_lace_17, R.drawable.knit_brush_preview_lace_17),
    LACE_18(BrushCategory.LACE, R.drawable.knit_brush_lace_18, R.drawable.knit_brush_preview_lace_18),
    LACE_19(BrushCategory.LACE, R.drawable.knit_brush_lace_19, R.drawable.knit_brush_preview_lace_19),
    LACE_20(BrushCategory.LACE, R.drawable.knit_brush_lace_20, R.drawable.knit_brush_preview_lace_20);

    public static final BrushStyle defaultType = BASIC_01;

    private final BrushCategory category;
    private final int drawableRes;
    private final int previewRes;

    BrushStyle(BrushCategory category, int drawableRes, int previewRes) {
        this.category = category;
        this.drawableRes = drawableRes;
        this.previewRes = previewRes;
    }

    public final BrushCategory getCategory() {
        return category;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final int getPreviewDrawableRes() {
        return previewRes;
    }
}
