/*
 * Applies selection and sizing actions to a KnitEditorState without touching any view-model state;
 * kind picks the branch and payload supplies the value. Each branch returns a copy whose replaced
 * slots are the cleared bits of the trailing mask. The material-selection branch also checks the
 * chosen id against the placed materials and may switch the active panel.
 */
package knit;

import function.Function1;

import app.knit2.EditorAction2;
import app.knit2.EditorPanel;
import app.knit2.KnitEditorState;
import app.knit2.OffsetCalculator;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import app.knit.BrushCategory;
import app.knit.KnitPlacedMaterial;

public final class FabricEditAction implements Function1 {

    /**
     * Picks the branch of invoke; payload must be the EditorAction2 subtype that branch casts to.
     */
    public final int kind;
    public final EditorAction2 payload;

    public FabricEditAction(EditorAction2 editorAction2, int i) {
        this.kind = i;
        this.payload = editorAction2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = 1;
        int i2 = this.kind;
        EditorAction2 editorAction2 = this.payload;
        switch (i2) {
            case 0:
                KnitEditorState knitEditorState = (KnitEditorState) obj;
                // Draw size is clamped to 20..70, so 95 becomes 70 and 5 becomes 20; -2097153 is
                // ~(1 << 21), the size slot.
                return KnitEditorState.copy(knitEditorState, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, kotlin.ranges.RangesKt.coerceIn(((EditorAction2.UpdateDrawSize) editorAction2).value, 20, 70), 0, false, false, null, null, null, null, 0, null, null, -2097153);
            case 1:
                KnitEditorState knitEditorState2 = (KnitEditorState) obj;
                // i starts at 1 and drops to 0 for non-BASIC brushes.
                if (knitEditorState2.selectedBrushType.getCategory() == BrushCategory.BASIC) {
                } else {
                    i = 0;
                }
                // For a BASIC brush the payload color is stored; otherwise the same slot (bit 19,
                // -524289) receives null, which clears the color.
                return i != 0 ? KnitEditorState.copy(knitEditorState2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, ((EditorAction2.SelectBrushColor) editorAction2).brushColor, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -524289) : KnitEditorState.copy(knitEditorState2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -524289);
            case 2:
                KnitEditorState knitEditorState3 = (KnitEditorState) obj;
                OffsetCalculator offsetCalculator = OffsetCalculator.INSTANCE;
                String materialId = ((EditorAction2.SelectMaterial) editorAction2).materialId;
                offsetCalculator.getClass();
                // A null id skips the search and leaves the selection cleared.
                if (materialId != null) {
                    // the selection is kept only while a placed material still has this id
                    Iterable<KnitPlacedMaterial> materials = knitEditorState3.materials;
                    boolean found = false;
                    // An empty collection skips iteration and leaves found false.
                    if (!(materials instanceof Collection) || !((Collection) materials).isEmpty()) {
                        Iterator<KnitPlacedMaterial> iterator = materials.iterator();
                        while (iterator.hasNext()) {
                            if (Objects.equals(iterator.next().id, materialId)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        materialId = null;
                    }
                }
                EditorPanel panel = knitEditorState3.activePanel;
                // If nothing is selected while the EDIT_MATERIAL panel is open, the panel falls
                // back to MATERIAL_LIBRARY, for example after selecting the id of a removed
                // material; any other panel stays as it is.
                return KnitEditorState.copy(knitEditorState3, null, null, materialId == null && panel == EditorPanel.EDIT_MATERIAL ? EditorPanel.MATERIAL_LIBRARY : panel, null, null, null, null, null, 0L, 0, 0, null, materialId, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -4101);
            default:
                // -9 is ~(1 << 3), the category slot.
                return KnitEditorState.copy((KnitEditorState) obj, null, null, null, ((EditorAction2.SelectCategory) editorAction2).category, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -9);
        }
    }
}
