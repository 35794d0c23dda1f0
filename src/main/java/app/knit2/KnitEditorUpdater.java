/*
 * Produces KnitEditorStateUpdate results from an editor state. applyUpdate runs a state-to-state
 * function and wraps its output with no toast, and updateMaterialBrush uses it to give the
 * selected material a new colour style. updateMaterialBrush first checks that a material is
 * selected, that the list contains it and that its style differs from the new one. When any check
 * fails, it wraps the input state unchanged.
 */
package app.knit2;

import app.knit.ColorStyle;
import app.knit.KnitPlacedMaterial;
import function.Function1;

import java.util.Iterator;

public final class KnitEditorUpdater {
    public int version;

    /**
     * The function runs at once on the given state; its result must be a KnitEditorState, or the
     * cast throws ClassCastException.
     */
    public static KnitEditorStateUpdate applyUpdate(KnitEditorState state, Function1 updateFunc) {
        return new KnitEditorStateUpdate((KnitEditorState) updateFunc.invoke(state), null);
    }

    public final KnitEditorStateUpdate updateMaterialBrush(KnitEditorState state, ColorStyle brush) {
        KnitPlacedMaterial selectedMaterial = null;
        String id = state.selectedMaterialId;
        // With no selection, the same state instance comes back with no toast.
        if (id == null) {
            return new KnitEditorStateUpdate(state, null);
        }

        // A linear scan that stops at the first material whose id equals the selection; areEqual
        // is null-safe, so a material with a null id never matches the non-null id here.
        Iterable<KnitPlacedMaterial> it = state.materials;
        Iterator<KnitPlacedMaterial> iterator = it.iterator();
        while (iterator.hasNext()) {
            KnitPlacedMaterial m = iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(m.id, id)) {
                selectedMaterial = m;
                break;
            }
        }

        if (selectedMaterial == null) {
            return new KnitEditorStateUpdate(state, null);
        }
        // An equal style needs no change, so no new list or state is built.
        if (kotlin.jvm.internal.Intrinsics.areEqual(selectedMaterial.colorStyle, brush)) {
            return new KnitEditorStateUpdate(state, null);
        }

        // Every material with this id gets the new colour style; order is kept.
        final String materialId = id;
        // applyUpdate calls the lambda immediately with state, so current is the same object that
        // was searched above.
        return applyUpdate(state, input -> {
            KnitEditorState current = (KnitEditorState) input;
            java.util.ArrayList<KnitPlacedMaterial> updated = new java.util.ArrayList<>(current.materials.size());
            for (KnitPlacedMaterial m : current.materials) {
                updated.add(kotlin.jvm.internal.Intrinsics.areEqual(m.id, materialId) ? KnitPlacedMaterial.copy(m, null, 0.0f, 0.0f, 0.0f, 0.0f, brush, null, false, 447) : m);
            }
            // Mask -2049 sets every bit except 2048, so only materials comes from the arguments
            // and the selection stays as it was.
            return KnitEditorState.copy(current, null, null, null, null, null, null, null, null, 0L, 0, 0, updated, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
        });
    }
}
