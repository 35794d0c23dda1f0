/*
 * Builds the fixed list of available layout templates once, when the class is first loaded. There
 * are two: a food scatter drawn from the FOOD material category and a basic scatter drawn from
 * three other categories. Each template gets its own seed salt, so the same base seed lays out the
 * two templates differently.
 */
package app.knit3;

import app.knit.KnitMaterialRepository;
import app.knit.ScatterType;

import app.knit2.MaterialCategory;

import com.soltarex.dooo0t.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KnitTemplates {
    public static final List<KnitTemplateSpec> templates;

    static {
        KnitTemplateSpec[] specs = new KnitTemplateSpec[2];
        ScatterType foodType = ScatterType.FOOD_SCATTER;
        int foodTitleRes = R.string.knit_template_food_scatter;
        ArrayList recentMaterials = KnitMaterialRepository.recentMaterials;
        // The asset lists are read from the repository only at class load time, so later
        // repository changes do not reach these templates.
        List foodMaterials = KnitMaterialRepository.listByCategory(MaterialCategory.FOOD);
        specs[0] = new KnitTemplateSpec(foodType, foodTitleRes, foodMaterials, 10007L);
        ScatterType basicType = ScatterType.BASIC_SCATTER;
        int basicTitleRes = R.string.knit_template_basic_scatter;
        List oceanMaterials = KnitMaterialRepository.listByCategory(MaterialCategory.OCEAN);
        // plus puts the receiver first, so the order after both steps is GEM, then STAR, then
        // OCEAN materials.
        List withStars = CollectionsKt.plus(KnitMaterialRepository.listByCategory(MaterialCategory.STAR), oceanMaterials);
        List withGems = CollectionsKt.plus(KnitMaterialRepository.listByCategory(MaterialCategory.GEM), withStars);
        // The salt 20011 differs from the food template's 10007, so the two templates never share
        // a derived seed.
        specs[1] = new KnitTemplateSpec(basicType, basicTitleRes, withGems, 20011L);
        // List order is food first, then basic, matching the array indices.
        templates = CollectionsKt.listOf(specs);
    }
}
