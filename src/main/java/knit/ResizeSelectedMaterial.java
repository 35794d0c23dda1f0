package knit;

import app.knit.KnitPlacedMaterial;
import app.knit2.KnitEditorState;

import java.util.ArrayList;

import function.Function1;

/**
 * State update that sets the size of the material with the given id from a 0..100 slider
 * progress, kept in the 0.06..0.5 page-ratio range the template generator uses.
 */
public final class ResizeSelectedMaterial implements Function1<KnitEditorState, KnitEditorState> {
    public final String materialId;
    public final int progress;
    public final int kind;

    public ResizeSelectedMaterial(String materialId, int progress, int kind) {
        this.materialId = materialId;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public KnitEditorState invoke(KnitEditorState state) {
        float sizeRatio = Math.max(0.06F, Math.min(0.5F, progress / 100.0F));
        ArrayList<KnitPlacedMaterial> materials = new ArrayList<>(state.materials.size());
        for (KnitPlacedMaterial m : state.materials) {
            // Mask 495 keeps everything but the size.
            materials.add(m.id.equals(materialId) ? KnitPlacedMaterial.copy(m, null, 0f, 0f, sizeRatio, 0f, null, null, false, 495) : m);
        }
        return KnitEditorState.copy(state, null, null, null, null, null, null, null, null, 0L, 0, 0, materials, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
    }
}
