/*
 * Builds a reducer over DotState whose branch is fixed by the kind code given at construction. The
 * matching action must be passed with that kind, because each branch casts the action to one
 * concrete type and a mismatch throws ClassCastException. Each branch returns a new state from
 * DotState.copy, passing the changed values together with a mask that differs per branch.
 */
package app.editor.coroutines;

import android.graphics.Bitmap;

import app.dots.AspectRatio;
import app.dots.BackgroundType;
import app.dots.DotState;
import app.dots.LivePhotoMode;

import kotlin.jvm.functions.Function1;

import dot.editor.state.EditorAction;

/**
 * Translates an [EditorAction] into a fresh [DotState].
 */
public final class DotStateReducer implements Function1<DotState, DotState> {
    public final int kind;
    public final EditorAction action;

    public DotStateReducer(EditorAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final DotState invoke(DotState current) {
        switch (kind) {
            case 0:
                Bitmap bitmap = ((EditorAction.BackgroundImageLoaded) action).bitmap;
                // A loaded bitmap is stored together with the photo background type and the
                // original-background aspect ratio. A null bitmap takes the second copy call,
                // which passes null in those slots and uses a different mask.
                if (bitmap != null) {
                    current = DotState.copy(current,
                            null, null, 0, 0, 0, null, null, null, null, 0L, 0L,
                            0, null, 0.0f, AspectRatio.BACKGROUND_ORIGINAL, BackgroundType.PHOTO, 0, 0, 0, 0,
                            bitmap, false, null, 0, false, false, null, null, 267337727
                    );
                } else {
                    current = DotState.copy(current,
                            null, null, 0, 0, 0, null, null, null, null, 0L, 0L,
                            0, null, 0.0f, null, null, 0, 0, 0, 0,
                            null, false, null, 0, false, false, null, null, 267386879
                    );
                }
                break;
            case 1: {
                // The chosen live-photo mode is stored exactly as the action carries it.
                LivePhotoMode mode = ((EditorAction.SelectLivePhotoMode) action).mode;
                current = DotState.copy(current,
                        null, null, 0, 0, 0, null, null, null, null, 0L, 0L,
                        0, null, 0.0f, null, null, 0, 0, 0, 0,
                        null, false, mode, 0, false, false,
                        null, null, 264241151
                );
                break;
            }
            case 2: {
                // The dot count is clamped into 6..80, so a request for 3 yields 6 and a request
                // for 120 yields 80.
                int newCount = kotlin.ranges.RangesKt.coerceIn(((EditorAction.UpdateDotCount) action).value, 6, 80);
                current = DotState.copy(current,
                        null, null, 0, 0, newCount, null, null, null, null, 0L, 0L,
                        0, null, 0.0f, null, null, 0, 0, 0, 0,
                        null, false, null, 0, false, false, null, null, 268435439
                );
                break;
            }
            case 3: {
                float ratio = ((EditorAction.UpdateSplitRatio) action).value;
                // The split ratio is clamped into 0..1, so -0.2 becomes 0 and 1.5 becomes 1.
                ratio = kotlin.ranges.RangesKt.coerceIn(ratio, 0.0f, 1.0f);
                current = DotState.copy(current,
                        null, null, 0, 0, 0, null, null, null, null, 0L, 0L,
                        0, null, ratio, null, null, 0, 0, 0, 0,
                        null, false, null, 0, false, false, null, null, 268427263
                );
                break;
            }
            // Every kind other than 0 to 3 treats the action as a background color update and
            // stores the color unchanged.
            default: {
                int color = ((EditorAction.UpdateBackgroundColor) action).color;
                current = DotState.copy(current,
                        null, null, 0, 0, 0, null, null, null, null, 0L, 0L,
                        0, null, 0.0f, null, null, color, 0, 0, 0,
                        null, false, null, 0, false, false, null, null, 268369919
                );
                break;
            }
        }
        return current;
    }
}
