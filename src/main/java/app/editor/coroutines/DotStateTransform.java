/*
 * Each instance holds one EditorAction and, when invoked with the current DotState, returns an
 * updated copy. Stripe width and dot size are clamped into fixed ranges, and layout direction is
 * copied in directly. A background-source change may also reset the center aspect ratio.
 */
package app.editor.coroutines;

import app.dots.AspectRatio;
import app.dots.BackgroundType;
import app.dots.DotState;
import dot.editor.state.EditorAction;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Applies one EditorAction to a DotState. classId picks the branch, and each branch casts
 * intent to one subtype, so a mismatched pair throws ClassCastException. The last copy$default
 * argument is a mask over the 28 fields; a cleared bit takes the passed value. The all-ones mask
 * is 2^28-1 = 268435455.
 */
public final class DotStateTransform implements Function1 {
    public final int classId;
    public final EditorAction intent;

    public DotStateTransform(EditorAction editorAction, int i) {
        this.classId = i;
        this.intent = editorAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                DotState dotState = (DotState) obj;
                EditorAction.UpdateStripeWidth updateStripeWidth = (EditorAction.UpdateStripeWidth) this.intent;
                // Stripe width is clamped to 4..200, so 2 becomes 4 and 350 becomes 200; 268435455
                // − 267911167 = 524288 = 2^19, so only field 20 takes the value.
                return DotState.copy(dotState, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, RangesKt.coerceIn(updateStripeWidth.value, 4, 200), null, false, null, 0, false, false, null, null, 267911167);
            case 1:
                DotState dotState2 = (DotState) obj;
                EditorAction.UpdateDotSize updateDotSize = (EditorAction.UpdateDotSize) this.intent;
                // Dot size is clamped to 12..72, e.g. 80 becomes 72; the mask is all ones minus 4,
                // clearing bit 2 for field 3.
                return DotState.copy(dotState2, null, null, RangesKt.coerceIn(updateDotSize.value, 12, 72), 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268435451);
            case 2:
                DotState dotState3 = (DotState) obj;
                EditorAction.SelectLayoutDirection selectLayoutDirection = (EditorAction.SelectLayoutDirection) this.intent;
                // The direction is stored without clamping; the mask is all ones minus 4096 =
                // 2^12, so only field 13 changes.
                return DotState.copy(dotState3, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, selectLayoutDirection.direction, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268431359);
            default:
                DotState dotState4 = (DotState) obj;
                BackgroundType backgroundType = ((EditorAction.SelectBackgroundSource) this.intent).source;
                // Choosing any source other than PHOTO while the ratio is BACKGROUND_ORIGINAL also
                // resets it to ORIGINAL; the mask is all ones minus 49152 = 2^14 + 2^15, so fields
                // 15 and 16 both change.
                if (backgroundType != BackgroundType.PHOTO && dotState4.centerBackgroundAspectRatio == AspectRatio.BACKGROUND_ORIGINAL) {
                    return DotState.copy(dotState4, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, AspectRatio.ORIGINAL, backgroundType, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268386303);
                }
                // Otherwise only the source changes: all ones minus 32768 = 2^15 clears field 16
                // alone.
                return DotState.copy(dotState4, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, backgroundType, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268402687);
        }
    }
}
