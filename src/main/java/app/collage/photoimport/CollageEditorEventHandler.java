/*
 * Routes one-argument callbacks from the collage editor to actions on the activity, chosen by the
 * action code. The actions are finishing loading, importing picked images, dispatching select,
 * begin-layer-editing, lock-toggle and sticker-flip intents for an element id, and switching the
 * edit tab. Each case casts the value to the type it expects, so callers must pair each code with
 * matching input.
 */
package app.collage.photoimport;


import app.event.DefaultImageResultEvent;
import function.Function1;
import collage.state.CollageEditorUiState;
import collage.state.EditorIntent;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.ui.panel.ColorEffectMode;
import kotlin.Unit;

import java.util.ArrayList;

public final class CollageEditorEventHandler implements Function1 {
    public final int action;
    public final CollageEditorActivity activity;

    public CollageEditorEventHandler(CollageEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (action) {
            case 0: {
                ((Boolean) value).booleanValue();
                // The boolean is only unboxed: loading finishes whatever its value is, and a null
                // value throws before this call.
                activity.onLoadingFinished();
                return Unit.INSTANCE;
            }
            case 1: {
                DefaultImageResultEvent event = (DefaultImageResultEvent) value;
                // Any pending adjustment subscription is disposed and cleared before the new paths
                // are handled.
                io.reactivex.disposables.Disposable subscription = activity.applyAdjustment;
                if (subscription != null) {
                    subscription.dispose();
                }
                activity.applyAdjustment = null;
                Iterable<String> paths = (Iterable) event.selectImagePaths;
                // Blank paths, meaning empty or whitespace only, are dropped. For example,
                // ["a.jpg", " ", ""] leaves ["a.jpg"], and when every path is blank importPhotos
                // is not called.
                ArrayList nonBlankPaths = new ArrayList<>();
                for (Object path : paths) {
                    if (!kotlin.text.StringsKt.isBlank((String) path)) {
                        nonBlankPaths.add(path);
                    }
                }
                if (!nonBlankPaths.isEmpty()) {
                    activity.importPhotos(nonBlankPaths);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String elementId = (String) value;
                activity.viewModel.dispatch(new EditorIntent.SelectElement(elementId));
                return Unit.INSTANCE;
            }
            case 3: {
                String elementId = (String) value;
                activity.viewModel.dispatch(new EditorIntent.BeginLayerEditing(elementId));
                return Unit.INSTANCE;
            }
            case 4: {
                String elementId = (String) value;
                activity.viewModel.dispatch(new EditorIntent.ToggleElementLock(elementId));
                return Unit.INSTANCE;
            }
            case 5: {
                String elementId = (String) value;
                activity.viewModel.dispatch(new EditorIntent.FlipStickerElement(elementId));
                return Unit.INSTANCE;
            }
            default: {
                // Any code outside 0 to 5 stores the value as the new edit tab and then re-renders
                // from the current UI state, so the screen reflects the tab at once.
                activity.editTab = (ColorEffectMode) value;
                activity.renderState((CollageEditorUiState) activity.viewModel.getUiState().getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
