/*
 * Handles the end of a drag toward a delete zone, given the release point and a cancel flag. It
 * deletes the dragged element for action 0, or the background image for other actions, but only
 * when the drop is not cancelled and isTouchInsideView accepts the point with the stored
 * threshold. Both branches reset their drag state and run onDone whether or not anything was
 * deleted.
 */
package app.collage.photoimport;

import kotlin.jvm.functions.Function3;
import collage.state.EditorIntent;
import com.soltarex.collage.CollageEditorActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DragReleaseHandler implements Function3 {
    public final float threshold;
    public final Function0 onDone;
    public final CollageEditorActivity activity;
    public final int action;

    public DragReleaseHandler(CollageEditorActivity activity, float threshold, HideDragPreviewAction onDone, int action) {
        this.action = action;
        this.activity = activity;
        this.threshold = threshold;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (action) {
            case 0: {
                float x = (Float) first;
                float y = (Float) second;
                boolean canceled = (Boolean) third;
                String draggedId = activity.draggedElementId;
                // draggedId is read before it is cleared below, so the delete uses the id of the
                // drag that just ended.
                if (!canceled && draggedId != null && activity.isTouchInsideView(x, y, threshold)) {
                    activity.viewModel.dispatch(new EditorIntent.DeleteElement(draggedId));
                }
                activity.draggedElementId = null;
                onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                float x = (Float) first;
                float y = (Float) second;
                boolean canceled = (Boolean) third;
                if (activity.selectionDragActive && !canceled && activity.isTouchInsideView(x, y, threshold)) {
                    activity.viewModel.dispatch(EditorIntent.DeleteBackgroundImage.INSTANCE);
                }
                // The flag is cleared even on cancel, so a later release cannot delete the
                // background without a new drag starting.
                activity.selectionDragActive = false;
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
