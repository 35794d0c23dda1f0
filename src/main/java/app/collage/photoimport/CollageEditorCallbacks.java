/*
 * Routes one-argument callbacks from the collage editor screen to one of eight behaviours, picked
 * by the action code fixed at construction. The behaviours are placing the crop label, adding a
 * sticker, cancelling a pending adjustment, arming the canvas colour picker, reacting to a tap on
 * an element, reordering or duplicating an element, and applying a panel offset. Each case casts
 * the incoming value to the type it expects, so the action code must match what the caller passes,
 * or the cast throws. Every branch returns Unit.
 */
package app.collage.photoimport;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import app.collage.canvas.ColorPickerMarker;
import app.collage4.CollageElement;
import app.collage4.CollageSticker;
import app.collage4.ElementPayload;
import app.ui.TaskDispatcher;
import function.Function1;
import collage.state.CollageEditorUiState;
import collage.state.EditorIntent;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.ui.canvas.CollageCanvasView;
import com.soltarex.collage.ui.panel.CollageBorderPanel;
import com.soltarex.collage.ui.panel.TextEditPanel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Iterator;

public final class CollageEditorCallbacks implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 6 pick the explicit cases and any other value falls
     * through to the panel-offset branch.
     */
    public final int action;
    public final CollageEditorActivity activity;

    public CollageEditorCallbacks(CollageEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (action) {
            case 0: {
                RectF cropRect = (RectF) value;
                // The margin is 12 dp turned into pixels; for example, a density of 2.75 gives
                // (int) 33.0, which is 33 px.
                int margin = (int) (activity.getResources().getDisplayMetrics().density * 12.0F);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.binding.cropOverlayLabel.getLayoutParams();
                // Keep the label inside the crop rect's top-left corner, never off screen
                int start = (int) cropRect.left + margin;
                // Example: a crop rect whose left is -40 with a 33 px margin gives -7, which is
                // clamped to 0.
                if (start < 0) {
                    start = 0;
                }
                int top = (int) cropRect.top + margin;
                if (top < 0) {
                    top = 0;
                }
                // The layout params are reassigned only when a margin really changes, so repeated
                // rect updates at the same position trigger no new layout pass.
                if (layoutParams.getMarginStart() != start || layoutParams.topMargin != top) {
                    layoutParams.setMarginStart(start);
                    layoutParams.topMargin = top;
                    activity.binding.cropOverlayLabel.setLayoutParams(layoutParams);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CollageSticker sticker = (CollageSticker) value;
                // The sticker is only wrapped in an intent; adding the element is left to the view
                // model.
                activity.viewModel.dispatch(new EditorIntent.AddStickerElement(sticker));
                return Unit.INSTANCE;
            }
            case 2: {
                // The throwable is only cast. On a reported failure the pending adjustment
                // subscription, if there is one, is disposed and the field is cleared, so later
                // checks see no adjustment in progress.
                Throwable error = (Throwable) value;
                io.reactivex.disposables.Disposable subscription = activity.applyAdjustment;
                if (subscription != null) {
                    subscription.dispose();
                }
                activity.applyAdjustment = null;
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onColorPicked = (Function1) value;
                CollageCanvasView canvas = activity.binding.canvasView;
                // The given function is stored on the canvas and receives the picked colour later.
                canvas.onColorPicked = onColorPicked;
                RectF bounds = canvas.contentBounds;
                // Start the picker in the middle of the content
                if (!bounds.isEmpty()) {
                    float centerX = bounds.centerX();
                    ColorPickerMarker marker = canvas.pickerMarker;
                    marker.x = centerX;
                    marker.y = bounds.centerY();
                }
                // The picker is shown and the canvas redrawn even when the bounds are empty; in
                // that case the marker keeps its earlier position.
                canvas.colorPickerVisible = true;
                canvas.invalidate();
                return Unit.INSTANCE;
            }
            case 4: {
                String elementId = (String) value;
                // Linear search of the current document's elements for the first one whose id
                // equals elementId. found ends as null when nothing matches, so a stale id leaves
                // payload null and neither branch below runs.
                Iterator iterator = ((Iterable) ((CollageEditorUiState) activity.viewModel.getUiState().getValue()).document.getElements()).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((CollageElement) found).getId(), elementId));
                CollageElement element = (CollageElement) found;
                ElementPayload payload;
                if (element != null) {
                    payload = element.getPayload();
                } else {
                    payload = null;
                }
                // Tapping a photo cycles its crop shape only when there is no border panel or the
                // panel is in CROP mode; in any other mode the tap is ignored.
                if (payload instanceof ElementPayload.PhotoPayload) {
                    CollageBorderPanel borderPanel = activity.panels.borderPanel;
                    if (borderPanel == null || borderPanel.mode == CollageBorderPanel.CropBorderMode.CROP) {
                        activity.viewModel.dispatch(new EditorIntent.CyclePhotoCropShape(elementId));
                    }
                } else if (payload instanceof ElementPayload.TextPayload) {
                    TextEditPanel textPanel = activity.panels.textEditPanel;
                    if (textPanel != null) {
                        View textContent = textPanel.textContent;
                        // Focus is requested first, then a task is posted to the text view, so the
                        // task runs on a later pass of the message queue rather than inside this
                        // callback.
                        if (!textContent.hasFocus()) {
                            textContent.requestFocus();
                        }
                        textContent.post(new TaskDispatcher(textPanel, 8));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String elementId = (String) value;
                // The reorder and duplicate cases pass the id unchanged as an intent to the view
                // model.
                activity.viewModel.dispatch(new EditorIntent.CommitLayerReorder(elementId));
                return Unit.INSTANCE;
            }
            case 6: {
                String elementId = (String) value;
                activity.viewModel.dispatch(new EditorIntent.DuplicateElement(elementId));
                return Unit.INSTANCE;
            }
            default: {
                // Any action outside 0 to 6 reads the value as a boxed Float; a null value throws
                // on unboxing and a non-Float value throws on the cast.
                float offset = (Float) value;
                activity.applyPanelOffset(offset, true);
                return Unit.INSTANCE;
            }
        }
    }
}
