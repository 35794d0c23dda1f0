/*
 * Routes single-argument editor callbacks to the activity or its view model, chosen by kind. Kind
 * 0 adds a shape element, 1 opens a panel, 2 replaces the canvas background transform, 3 applies
 * an adjustment value, and any other kind sets the canvas view's live preview frames. Kinds 1 and
 * 2 read the current UI state first, and kind 1 ignores taps while the initialization screen is
 * showing.
 */
package app.collage.photoimport;

import app.collage4.BackgroundTransform;
import app.collage4.CollageCanvasState;
import app.collage4.StickerShape;

import function.Function1;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import collage.state.EditorIntent;
import collage.state.CollageEditorUiState;
import collage.state.EditorPanel;

import kotlin.Unit;

import java.util.Map;

/**
 * Single-argument editor callbacks; {@code dispatchKind} selects the action.
 */
public final class EditorEventHandler implements Function1 {
    public final int dispatchKind;
    public final CollageEditorActivity activity;

    public EditorEventHandler(CollageEditorActivity activity, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        switch (dispatchKind) {
            case 0: {
                CollageEditorViewModel vm = activity.viewModel;
                vm.dispatch(new EditorIntent.AddShapeElement((StickerShape) p1));
                return Unit.INSTANCE;
            }
            case 1: {
                EditorPanel panel = (EditorPanel) p1;
                CollageEditorViewModel vm = activity.viewModel;

                // While the initialization screen is up, the panel choice is dropped and nothing
                // is dispatched.
                if (((CollageEditorUiState) vm.getUiState().getValue()).showInitializationScreen) {
                    return Unit.INSTANCE;
                }

                // PHOTO and TEXT act at once, launching the photo library or adding a text
                // element, instead of opening a panel; every other panel is selected.
                switch (panel) {
                    case PHOTO:
                        vm.dispatch(EditorIntent.LaunchPhotoLibrary.INSTANCE);
                        break;
                    case TEXT:
                        vm.dispatch(EditorIntent.AddTextElement.INSTANCE);
                        break;
                    default:
                        vm.dispatch(new EditorIntent.SelectPanel(panel));
                        break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CollageEditorViewModel vm = activity.viewModel;

                CollageCanvasState cur = ((CollageEditorUiState) vm.getUiState().getValue()).document.getCanvas();
                // Builds the updated canvas from cur, taking p1 as the background transform, and
                // commits it with the flag true.
                CollageCanvasState updated = CollageCanvasState.copy(
                        cur,
                        null, null, null, null, null, null,
                        0f, 0f, null, null, null,
                        0f, 0f, null, null, null, null, null,
                        (BackgroundTransform) p1,
                        null, 0f, 0f, null, 0f, 0f,
                        null,
                        267911167);

                vm.dispatch(new EditorIntent.UpdateCanvas(updated, true));
                return Unit.INSTANCE;
            }
            case 3:
                // p1 must be a Float; false is passed as the second argument of applyAdjustment.
                activity.applyAdjustment((Float) p1, false);
                return Unit.INSTANCE;
            default:
                // p1 is the map of live preview frames handed straight to the canvas view;
                // EditorResetAction clears the same frames with an empty map.
                activity.binding.canvasView.setLivePreviewFrames((Map) p1);
                return Unit.INSTANCE;
        }
    }
}
