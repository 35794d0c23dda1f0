package knit;

import app.knit.KnitPlacedMaterial;
import app.knit2.KnitEditorState;

import java.util.ArrayList;

import function.Function1;

/**
 * State update that sets size ratio and rotation of the material with the given id.
 */
public final class TransformSelectedMaterial implements Function1<KnitEditorState, KnitEditorState> {
    public final String materialId;
    public final float sizeRatio;
    public final float rotationDegrees;

    public TransformSelectedMaterial(String materialId, float sizeRatio, float rotationDegrees) {
        this.materialId = materialId;
        this.sizeRatio = sizeRatio;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public KnitEditorState invoke(KnitEditorState state) {
        ArrayList<KnitPlacedMaterial> materials = new ArrayList<>(state.materials.size());
        for (KnitPlacedMaterial m : state.materials) {
            // Mask 463 keeps everything but size and rotation.
            materials.add(m.id.equals(materialId) ? KnitPlacedMaterial.copy(m, null, 0f, 0f, sizeRatio, rotationDegrees, null, null, false, 463) : m);
        }
        return KnitEditorState.copy(state, null, null, null, null, null, null, null, null, 0L, 0, 0, materials, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
    }
}
