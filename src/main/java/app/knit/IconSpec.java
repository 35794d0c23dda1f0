package app.knit;

import app.knit2.MaterialCategory;

import com.soltarex.dooo0t.R;

/**
 * The placeable materials (stamps) of the knit editor, one per stamp drawable, grouped by library
 * category. Snapshots store the constant name.
 */
public enum IconSpec {
    GEM_01(MaterialCategory.GEM, R.drawable.knit_stamp_gem_01, R.string.knit_material_gem_stamp, 0.10F),
    GEM_02(MaterialCategory.GEM, R.drawable.knit_stamp_gem_02, R.string.knit_material_gem_stamp, 0.10F),
    GEM_03(MaterialCategory.GEM, R.drawable.knit_stamp_gem_03, R.string.knit_material_gem_stamp, 0.10F),
    GEM_04(MaterialCategory.GEM, R.drawable.knit_stamp_gem_04, R.string.knit_material_gem_stamp, 0.10F),
    GEM_05(MaterialCategory.GEM, R.drawable.knit_stamp_gem_05, R.string.knit_material_gem_stamp, 0.10F),
    GEM_06(MaterialCategory.GEM, R.drawable.knit_stamp_gem_06, R.string.knit_material_gem_stamp, 0.10F),
    GEM_07(MaterialCategory.GEM, R.drawable.knit_stamp_gem_07, R.string.knit_material_gem_stamp, 0.10F),
    GEM_08(MaterialCategory.GEM, R.drawable.knit_stamp_gem_08, R.string.knit_material_gem_stamp, 0.10F),
    GEM_09(MaterialCategory.GEM, R.drawable.knit_stamp_gem_09, R.string.knit_material_gem_stamp, 0.10F),
    GEM_10(MaterialCategory.GEM, R.drawable.knit_stamp_gem_10, R.string.knit_material_gem_stamp, 0.10F),
    GEM_11(MaterialCategory.GEM, R.drawable.knit_stamp_gem_11, R.string.knit_material_gem_stamp, 0.10F),
    GEM_12(MaterialCategory.GEM, R.drawable.knit_stamp_gem_12, R.string.knit_material_gem_stamp, 0.10F),
    GEM_13(MaterialCategory.GEM, R.drawable.knit_stamp_gem_13, R.string.knit_material_gem_stamp, 0.10F),
    GEM_14(MaterialCategory.GEM, R.drawable.knit_stamp_gem_14, R.string.knit_material_gem_stamp, 0.10F),
    GEM_15(MaterialCategory.GEM, R.drawable.knit_stamp_gem_15, R.string.knit_material_gem_stamp, 0.10F),
    GEM_16(MaterialCategory.GEM, R.drawable.knit_stamp_gem_16, R.string.knit_material_gem_stamp, 0.10F),
    GEM_17(MaterialCategory.GEM, R.drawable.knit_stamp_gem_17, R.string.knit_material_gem_stamp, 0.10F),
    GEM_18(MaterialCategory.GEM, R.drawable.knit_stamp_gem_18, R.string.knit_material_gem_stamp, 0.10F),
    GEM_19(MaterialCategory.GEM, R.drawable.knit_stamp_gem_19, R.string.knit_material_gem_stamp, 0.10F),
    GEM_20(MaterialCategory.GEM, R.drawable.knit_stamp_gem_20, R.string.knit_material_gem_stamp, 0.10F),
    GEM_21(MaterialCategory.GEM, R.drawable.knit_stamp_gem_21, R.string.knit_material_gem_stamp, 0.10F),
    GEM_22(MaterialCategory.GEM, R.drawable.knit_stamp_gem_22, R.string.knit_material_gem_stamp, 0.10F),
    GEM_23(MaterialCategory.GEM, R.drawable.knit_stamp_gem_23, R.string.knit_material_gem_stamp, 0.10F),
    GEM_24(MaterialCategory.GEM, R.drawable.knit_stamp_gem_24, R.string.knit_material_gem_stamp, 0.10F),
    GEM_25(MaterialCategory.GEM, R.drawable.knit_stamp_gem_25, R.string.knit_material_gem_stamp, 0.10F),
    GEM_26(MaterialCategory.GEM, R.drawable.knit_stamp_gem_26, R.string.knit_material_gem_stamp, 0.10F),
    GEM_27(MaterialCategory.GEM, R.drawable.knit_stamp_gem_27, R.string.knit_material_gem_stamp, 0.10F),
    OCEAN_01(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_01, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_02(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_02, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_03(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_03, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_04(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_04, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_05(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_05, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_06(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_06, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_07(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_07, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_08(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_08, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_09(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_09, R.string.knit_material_ocean_stamp, 0.16F),
    OCEAN_10(MaterialCategory.OCEAN, R.drawable.knit_stamp_ocean_10, R.string.knit_material_ocean_stamp, 0.16F),
    FOOD_01(MaterialCategory.FOOD, R.drawable.knit_stamp_food_01, R.string.knit_material_food_stamp, 0.16F),
    FOOD_02(MaterialCategory.FOOD, R.drawable.knit_stamp_food_02, R.string.knit_material_food_stamp, 0.16F),
    FOOD_03(MaterialCategory.FOOD, R.drawable.knit_stamp_food_03, R.string.knit_material_food_stamp, 0.16F),
    FOOD_04(MaterialCategory.FOOD, R.drawable.knit_stamp_food_04, R.string.knit_material_food_stamp, 0.16F),
    FOOD_05(MaterialCategory.FOOD, R.drawable.knit_stamp_food_05, R.string.knit_material_food_stamp, 0.16F),
    FOOD_06(MaterialCategory.FOOD, R.drawable.knit_stamp_food_06, R.string.knit_material_food_stamp, 0.16F),
    FOOD_07(MaterialCategory.FOOD, R.drawable.knit_stamp_food_07, R.string.knit_material_food_stamp, 0.16F),
    FOOD_08(MaterialCategory.FOOD, R.drawable.knit_stamp_food_08, R.string.knit_material_food_stamp, 0.16F),
    FOOD_09(MaterialCategory.FOOD, R.drawable.knit_stamp_food_09, R.string.knit_material_food_stamp, 0.16F),
    FOOD_10(MaterialCategory.FOOD, R.drawable.knit_stamp_food_10, R.string.knit_material_food_stamp, 0.16F),
    FOOD_11(MaterialCategory.FOOD, R.drawable.knit_stamp_food_11, R.string.knit_material_food_stamp, 0.16F),
    FOOD_12(MaterialCategory.FOOD, R.drawable.knit_stamp_food_12, R.string.knit_material_food_stamp, 0.16F),
    STAR_01(MaterialCategory.STAR, R.drawable.knit_stamp_star_01, R.string.knit_material_star_stamp, 0.12F),
    STAR_02(MaterialCategory.STAR, R.drawable.knit_stamp_star_02, R.string.knit_material_star_stamp, 0.12F),
    STAR_03(MaterialCategory.STAR, R.drawable.knit_stamp_star_03, R.string.knit_material_star_stamp, 0.12F),
    STAR_04(MaterialCategory.STAR, R.drawable.knit_stamp_star_04, R.string.knit_material_star_stamp, 0.12F),
    STAR_05(MaterialCategory.STAR, R.drawable.knit_stamp_star_05, R.string.knit_material_star_stamp, 0.12F),
    STAR_06(MaterialCategory.STAR, R.drawable.knit_stamp_star_06, R.string.knit_material_star_stamp, 0.12F),
    STAR_07(MaterialCategory.STAR, R.drawable.knit_stamp_star_07, R.string.knit_material_star_stamp, 0.12F),
    STAR_08(MaterialCategory.STAR, R.drawable.knit_stamp_star_08, R.string.knit_material_star_stamp, 0.12F),
    STAR_09(MaterialCategory.STAR, R.drawable.knit_stamp_star_09, R.string.knit_material_star_stamp, 0.12F),
    STAR_10(MaterialCategory.STAR, R.drawable.knit_stamp_star_10, R.string.knit_material_star_stamp, 0.12F),
    STAR_11(MaterialCategory.STAR, R.drawable.knit_stamp_star_11, R.string.knit_material_star_stamp, 0.12F),
    STAR_12(MaterialCategory.STAR, R.drawable.knit_stamp_star_12, R.string.knit_material_star_stamp, 0.12F),
    EMBROIDERY_01(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_01, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_02(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_02, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_03(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_03, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_04(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_04, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_05(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_05, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_06(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_06, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_07(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_07, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_08(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_08, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_09(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_09, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_10(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_10, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_11(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_11, R.string.knit_material_embroidery_stamp, 0.16F),
    EMBROIDERY_12(MaterialCategory.EMBROIDERY, R.drawable.knit_stamp_embroidery_12, R.string.knit_material_embroidery_stamp, 0.16F),
    ANIMAL_01(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_01, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_02(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_02, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_03(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_03, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_04(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_04, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_05(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_05, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_06(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_06, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_07(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_07, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_08(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_08, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_09(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_09, R.string.knit_material_animal_stamp, 0.16F),
    ANIMAL_10(MaterialCategory.ANIMAL, R.drawable.knit_stamp_animal_10, R.string.knit_material_animal_stamp, 0.16F),
    FABRIC_BUTTON_01(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_01, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_02(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_02, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_03(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_03, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_04(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_04, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_05(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_05, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_06(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_06, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_07(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_07, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_08(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_08, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_09(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_09, R.string.knit_material_fabric_button_stamp, 0.12F),
    FABRIC_BUTTON_10(MaterialCategory.FABRIC_BUTTON, R.drawable.knit_stamp_fabric_button_10, R.string.knit_material_fabric_button_stamp, 0.12F),
    PATCHWORK_01(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_01, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_02(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_02, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_03(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_03, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_04(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_04, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_05(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_05, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_06(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_06, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_07(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_07, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_08(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_08, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_09(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_09, R.string.knit_material_patchwork_stamp, 0.16F),
    PATCHWORK_10(MaterialCategory.PATCHWORK, R.drawable.knit_stamp_patchwork_10, R.string.knit_material_patchwork_stamp, 0.16F),
    REAL_BUTTON_01(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_01, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_02(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_02, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_03(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_03, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_04(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_04, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_05(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_05, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_06(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_06, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_07(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_07, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_08(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_08, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_09(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_09, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_10(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_10, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_11(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_11, R.string.knit_material_real_button_stamp, 0.12F),
    REAL_BUTTON_12(MaterialCategory.REAL_BUTTON, R.drawable.knit_stamp_real_button_12, R.string.knit_material_real_button_stamp, 0.12F),
    NOTE_01(MaterialCategory.NOTE, R.drawable.knit_stamp_note_01, R.string.knit_material_note_stamp, 0.16F),
    NOTE_02(MaterialCategory.NOTE, R.drawable.knit_stamp_note_02, R.string.knit_material_note_stamp, 0.16F),
    NOTE_03(MaterialCategory.NOTE, R.drawable.knit_stamp_note_03, R.string.knit_material_note_stamp, 0.16F),
    NOTE_04(MaterialCategory.NOTE, R.drawable.knit_stamp_note_04, R.string.knit_material_note_stamp, 0.16F),
    NOTE_05(MaterialCategory.NOTE, R.drawable.knit_stamp_note_05, R.string.knit_material_note_stamp, 0.16F),
    NOTE_06(MaterialCategory.NOTE, R.drawable.knit_stamp_note_06, R.string.knit_material_note_stamp, 0.16F),
    NOTE_07(MaterialCategory.NOTE, R.drawable.knit_stamp_note_07, R.string.knit_material_note_stamp, 0.16F),
    NOTE_08(MaterialCategory.NOTE, R.drawable.knit_stamp_note_08, R.string.knit_material_note_stamp, 0.16F),
    NOTE_09(MaterialCategory.NOTE, R.drawable.knit_stamp_note_09, R.string.knit_material_note_stamp, 0.16F),
    NOTE_10(MaterialCategory.NOTE, R.drawable.knit_stamp_note_10, R.string.knit_material_note_stamp, 0.16F),
    NOTE_11(MaterialCategory.NOTE, R.drawable.knit_stamp_note_11, R.string.knit_material_note_stamp, 0.16F),
    NOTE_12(MaterialCategory.NOTE, R.drawable.knit_stamp_note_12, R.string.knit_material_note_stamp, 0.16F),
    NOTE_13(MaterialCategory.NOTE, R.drawable.knit_stamp_note_13, R.string.knit_material_note_stamp, 0.16F),
    NOTE_14(MaterialCategory.NOTE, R.drawable.knit_stamp_note_14, R.string.knit_material_note_stamp, 0.16F);

    private final MaterialCategory category;
    private final Integer drawableRes;
    private final int labelRes;
    private final float defaultSizeRatio;

    IconSpec(MaterialCategory category, int drawableRes, int labelRes, float defaultSizeRatio) {
        this.category = category;
        this.drawableRes = drawableRes;
        this.labelRes = labelRes;
        this.defaultSizeRatio = defaultSizeRatio;
    }

    public final MaterialCategory getCategory() {
        return category;
    }

    public final Integer getDrawableRes() {
        return drawableRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    /** Text glyph drawn when the material has no bitmap; every stamp has a bitmap, so none. */
    public final Integer getSymbolRes() {
        return null;
    }

    public final float getDefaultSizeRatio() {
        return defaultSizeRatio;
    }
}
