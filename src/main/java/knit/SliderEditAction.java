/*
 * Stores clamped slider values, or the chosen panel, in a copied KnitEditorState, with kind
 * choosing which one.
 */
package knit;

import function.Function1;

import app.knit2.EditorAction2;
import app.knit2.KnitEditorState;

public final class SliderEditAction implements Function1 {

    public final int kind;
    public final EditorAction2 payload;

    public SliderEditAction(EditorAction2 editorAction2, int i) {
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
                                // The gap is clamped to 0..99, so 120 becomes 99 and -3 becomes 0;
                                // -4194305 is ~(1 << 22), the gap slot.
                                return KnitEditorState.copy(knitEditorState, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, kotlin.ranges.RangesKt.coerceIn(((EditorAction2.UpdateDrawGap) editorAction2).value, 0, 99), false, false, null, null, null, null, 0, null, null, -4194305);
            case 1:
                // -5 is ~(1 << 2), the active panel slot.
                return KnitEditorState.copy((KnitEditorState) obj, null, null, ((EditorAction2.SelectPanel) editorAction2).panel, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -5);
            default:
                KnitEditorState knitEditorState2 = (KnitEditorState) obj;
                // Uniformity is clamped to 0..100, so 130 becomes 100; -1048577 is ~(1 << 20), the
                // uniformity slot.
                return KnitEditorState.copy(knitEditorState2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, kotlin.ranges.RangesKt.coerceIn(((EditorAction2.UpdateDrawUniformity) editorAction2).value, 0, 100), 0, 0, false, false, null, null, null, null, 0, null, null, -1048577);
        }
    }
}
