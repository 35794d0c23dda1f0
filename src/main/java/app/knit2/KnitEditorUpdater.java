package app.knit2;

import app.callback.PanelDispatchFunction;
import app.knit.ColorStyle;
import app.knit.KnitPlacedMaterial;
import function.Function1;

import java.util.Iterator;

public final class KnitEditorUpdater {
    public int version;

    /**
     * Always attaches no toast. updateFunc must return a KnitEditorState, or the cast throws
     * ClassCastException.
     */
    public static KnitEditorStateUpdate applyUpdate(KnitEditorState state, Function1 updateFunc) {
        return new KnitEditorStateUpdate((KnitEditorState) updateFunc.invoke(state), null);
    }

    /**
     * Returns the same state when nothing is selected, when the id is missing from materials, or
     * when the first match already has this colorStyle. Only otherwise does it build a new state.
     */
    public final KnitEditorStateUpdate updateMaterialBrush(KnitEditorState state, ColorStyle brush) {
        KnitPlacedMaterial selectedMaterial = null;
        String id = state.selectedMaterialId;
        if (id == null) {
            return new KnitEditorStateUpdate(state, null);
        }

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
        if (kotlin.jvm.internal.Intrinsics.areEqual(selectedMaterial.colorStyle, brush)) {
            return new KnitEditorStateUpdate(state, null);
        }

        return applyUpdate(state, new PanelDispatchFunction(8, id, brush));
    }
}
