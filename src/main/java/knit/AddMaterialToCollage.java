package knit;

import app.knit.KnitPlacedMaterial;
import app.knit2.KnitEditorState;

import java.util.ArrayList;

import function.Function1;

/**
 * State update that appends a placed material and selects it. kind is the lambda slot the callers
 * pass; only the add exists.
 */
public final class AddMaterialToCollage implements Function1<KnitEditorState, KnitEditorState> {
    public final KnitPlacedMaterial material;
    public final int kind;

    public AddMaterialToCollage(KnitPlacedMaterial material, int kind) {
        this.material = material;
        this.kind = kind;
    }

    @Override
    public KnitEditorState invoke(KnitEditorState state) {
        ArrayList<KnitPlacedMaterial> materials = new ArrayList<>(state.materials);
        materials.add(material);
        // -6145 is ~(1 << 11 | 1 << 12): the material list and the selected id are replaced.
        return KnitEditorState.copy(state, null, null, null, null, null, null, null, null, 0L, 0, 0, materials, material.id, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -6145);
    }
}
