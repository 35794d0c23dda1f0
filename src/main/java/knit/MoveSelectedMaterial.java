package knit;

import app.knit.KnitPlacedMaterial;
import app.knit2.KnitEditorState;

import java.util.ArrayList;

import function.Function1;

/**
 * State update that moves the material with the given id to a new centre (ratios of the page).
 */
public final class MoveSelectedMaterial implements Function1<KnitEditorState, KnitEditorState> {
    public final String materialId;
    public final float centerXRatio;
    public final float centerYRatio;

    public MoveSelectedMaterial(String materialId, float centerXRatio, float centerYRatio) {
        this.materialId = materialId;
        this.centerXRatio = centerXRatio;
        this.centerYRatio = centerYRatio;
    }

    @Override
    public KnitEditorState invoke(KnitEditorState state) {
        ArrayList<KnitPlacedMaterial> materials = new ArrayList<>(state.materials.size());
        for (KnitPlacedMaterial m : state.materials) {
            // Mask 499 keeps everything but the two centre ratios.
            materials.add(m.id.equals(materialId) ? KnitPlacedMaterial.copy(m, null, centerXRatio, centerYRatio, 0f, 0f, null, null, false, 499) : m);
        }
        return KnitEditorState.copy(state, null, null, null, null, null, null, null, null, 0L, 0, 0, materials, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
    }
}
