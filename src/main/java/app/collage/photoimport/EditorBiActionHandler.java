/*
 * Turns two-argument editor callbacks into view-model intents for the collage editor activity:
 * kind 0 applies a new canvas state, kind 1 an element transform, and any other kind a layer move.
 * When a canvas change alters ratio or orientation, it measures the canvas view's current content
 * rect and the size the view would give the new state. With both sizes usable, the view model gets
 * the old and new sizes so it can keep elements in place; otherwise a plain canvas update is sent.
 * Every path reads the activity's view model and returns Unit.
 */
package app.collage.photoimport;

import android.graphics.PointF;
import android.graphics.RectF;

import app.collage4.CollageCanvasState;
import app.collage4.Transform;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.collage.databinding.ActivityCollageEditorBinding;
import collage.state.EditorIntent;
import collage.state.CollageEditorUiState;
import com.soltarex.collage.ui.canvas.CollageCanvasView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument editor callbacks; {@code dispatchKind} selects which intent is sent.
 */
public final class EditorBiActionHandler implements Function2 {
    /**
     * Selects the branch in invoke; values other than 0 and 1 all fall to the layer move.
     */
    public final int dispatchKind;
    public final CollageEditorActivity activity;

    public EditorBiActionHandler(CollageEditorActivity activity, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CollageEditorViewModel vm = activity.viewModel;
        switch (dispatchKind) {
            case 0: {
                // Current canvas from the latest UI state, to be compared with the requested
                // canvas in p1.
                CollageCanvasState canvas = ((CollageEditorUiState) vm.getUiState().getValue()).document.getCanvas();

                // Ratio and orientation must both match to skip measuring; for example, the same
                // ratio with a flipped orientation still takes the preserving path.
                boolean sameRatio = canvas.getRatio() == ((CollageCanvasState) p1).getRatio()
                        && canvas.getOrientation() == ((CollageCanvasState) p1).getOrientation();

                if (!sameRatio) {
                    // Ratio change — preserve element layout by anchoring to the old
                    // canvas dimensions, then map into the new ones.
                    ActivityCollageEditorBinding b = activity.binding;
                    RectF content = b.canvasView.contentRect;
                    // An empty content rect, such as before the view has laid out, gives 0×0,
                    // which later forces the plain update.
                    PointF oldSize = content.isEmpty() ? new PointF(0f, 0f) : new PointF(content.width(), content.height());

                    CollageCanvasView cv = b.canvasView;
                    // Size the canvas view would take for the new ratio and orientation, within
                    // its current bounds and padding.
                    PointF newSize = CollageCanvasView.CanvasSizeCalculator.computeCanvasSize(
                            cv.getWidth(),
                            cv.getHeight(),
                            cv.getPaddingLeft(),
                            cv.getPaddingRight(),
                            cv.getPaddingTop(),
                            cv.getPaddingBottom(),
                            ((CollageCanvasState) p1).getRatio(),
                            ((CollageCanvasState) p1).getOrientation(),
                            cv.getCanvasAspectRatio());

                    // The sizes are used only if all four are positive; a 0 in any of them falls
                    // through to the plain update below.
                    if (oldSize.x > 0f && oldSize.y > 0f && newSize.x > 0f && newSize.y > 0f) {
                        // p2 is passed on as the same Boolean flag the plain update receives.
                        vm.dispatch(new EditorIntent.UpdateCanvasAspectPreservingElements(
                                (CollageCanvasState) p1, oldSize.x, oldSize.y, newSize.x, newSize.y, (Boolean) p2));
                        return Unit.INSTANCE;
                    }
                }

                // Reached when ratio and orientation are unchanged, or when a measured size was
                // not positive.
                vm.dispatch(new EditorIntent.UpdateCanvas((CollageCanvasState) p1, (Boolean) p2));
                return Unit.INSTANCE;
            }
            case 1:
                // p1 is the element id and p2 the new transform; the trailing true is fixed for
                // this callback.
                vm.dispatch(new EditorIntent.UpdateTransform((String) p1, (Transform) p2, true));
                return Unit.INSTANCE;
            default:
                // p1 is the element id and p2 the Integer handed to MoveLayer.
                vm.dispatch(new EditorIntent.MoveLayer((String) p1, (Integer) p2));
                return Unit.INSTANCE;
        }
    }
}
