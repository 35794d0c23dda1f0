/*
 * Static lookups that list materials by category. RECENT returns a copy of the shared recent list.
 * Other categories return the IconSpec constants of that category in declaration order, and a
 * second method returns every constant except gems.
 */
package app.knit;

import app.knit2.MaterialCategory;

import java.util.ArrayList;
import java.util.List;

public final class KnitMaterialRepository {
    public static final ArrayList recentMaterials = new ArrayList();

    public static final List listByCategory(MaterialCategory category) {
        if (category == MaterialCategory.RECENT) {
            // toList returns a copy, so later changes to recentMaterials do not show in the
            // returned list.
            return kotlin.collections.CollectionsKt.toList(recentMaterials);
        } else {
            IconSpec[] specs = IconSpec.values();
            ArrayList result = new ArrayList();
            for (IconSpec it : specs) {
                if (it.getCategory() == category) {
                    result.add(it);
                }
            }
            return result;
        }
    }

    /**
     * Keeps every IconSpec whose category is not GEM, in declaration order, in a new list.
     */
    public static final ArrayList listMaterialsExceptGems() {
        IconSpec[] specs = IconSpec.values();
        ArrayList result = new ArrayList();
        for (IconSpec it : specs) {
            if (it.getCategory() != MaterialCategory.GEM) {
                result.add(it);
            }
        }
        return result;
    }
}
