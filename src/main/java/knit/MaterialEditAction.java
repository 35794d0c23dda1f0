/*
 * Applies brush type and brush category choices to a KnitEditorState; kind picks the branch and
 * payload gives the chosen value.
 */
package knit;

import function.Function1;

import app.knit2.EditorAction2;
import app.knit2.KnitEditorState;

import app.knit.BrushCategory;
import app.knit.BrushStyle;

public final class MaterialEditAction implements Function1 {

    public final int kind;
    public final EditorAction2 payload;

    public MaterialEditAction(EditorAction2 editorAction2, int i) {
        this.kind = i;
        this.payload = editorAction2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EditorAction2 editorAction2 = this.payload;
        switch (i) {
            case 0:
                KnitEditorState knitEditorState = (KnitEditorState) obj;
                EditorAction2.SelectBrushType selectBrushType = (EditorAction2.SelectBrushType) editorAction2;
                BrushStyle brushType = selectBrushType.brushType;
                // Choosing a brush type also sets the category to that type's category, and it
                // keeps the current color only for BASIC types, storing null otherwise; -622593
                // clears bits 15, 16 and 19, the type, category and color slots.
                return KnitEditorState.copy(knitEditorState, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, brushType, brushType.getCategory(), false, false, selectBrushType.brushType.getCategory() == BrushCategory.BASIC ? knitEditorState.selectedBrushColor : null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -622593);
            default:
                KnitEditorState knitEditorState2 = (KnitEditorState) obj;
                EditorAction2.SelectBrushCategory selectBrushCategory = (EditorAction2.SelectBrushCategory) editorAction2;
                // Only the category changes (-65537 is ~(1 << 16)); the brush type is left as it
                // was.
                return KnitEditorState.copy(knitEditorState2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, selectBrushCategory.category, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -65537);
        }
    }
}
