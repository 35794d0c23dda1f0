/*
 * Applies one editor action to a DotState, with the branch chosen by kind code. Kind 0 sets the
 * second stripe color, kind 1 the live interval, kind 2 the dot character and kind 3 the center
 * background aspect ratio; any other kind sets the first stripe color. Each branch casts the
 * action to its own type, so kind and action must match.
 */
package app.editor.coroutines;

import app.dots.AspectRatio;
import app.dots.DotState;

import kotlin.jvm.functions.Function1;

import dot.editor.state.EditorAction;

/**
 * Applies simple value updates (colors, interval, dot text, aspect ratio) to the dot state.
 */
public final class DotStateUpdater implements Function1<DotState, DotState> {
    public final int kind;
    public final EditorAction action;

    public DotStateUpdater(EditorAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final DotState invoke(DotState current) {
        switch (kind) {
            case 0:
                return DotState.copy(current, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, ((EditorAction.UpdateStripeColor2) action).color, 0, null, false, null, 0, false, false, null, null, 268173311);
            case 1:
                // The live interval is clamped into 100..1000 ms, so 50 becomes 100 and 5000
                // becomes 1000.
                return DotState.copy(current, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, kotlin.ranges.RangesKt.coerceIn(((EditorAction.UpdateLiveIntervalMs) action).value, 100, 1000), false, false, null, null, 260046847);
            case 2: {
                String value = ((EditorAction.UpdateDotChar) action).value;
                // An empty string is swapped for a fixed one-character default, so the stored dot
                // text is not left empty.
                boolean isEmpty = value.length() == 0;
                if (isEmpty) value = "喵";
                return DotState.copy(current, null, null, 0, 0, 0, null, value, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268435391);
            }
            case 3: {
                AspectRatio ratio = ((EditorAction.SelectCenterBackgroundAspectRatio) action).ratio;
                return DotState.copy(current, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, ratio, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268419071);
            }
            default:
                return DotState.copy(current, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, ((EditorAction.UpdateStripeColor1) action).color, 0, 0, null, false, null, 0, false, false, null, null, 268304383);
        }
    }
}
