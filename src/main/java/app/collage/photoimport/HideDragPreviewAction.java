/*
 * Ends the drag preview. It resets the shared inside-zone flag, stops any running scale animation,
 * hides the preview and restores its background and scale. It then re-syncs the panels and
 * re-renders from the current UI state, unless the initialization screen is showing.
 */
package app.collage.photoimport;

import android.graphics.drawable.Drawable;
import android.view.View;

import collage.state.CollageEditorUiState;
import com.soltarex.collage.CollageEditorActivity;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HideDragPreviewAction implements Function0 {
    public final BooleanRef stateHolder;
    public final CollageEditorActivity activity;
    public final Drawable drawable;

    public HideDragPreviewAction(BooleanRef stateHolder, CollageEditorActivity activity, Drawable drawable) {
        this.stateHolder = stateHolder;
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke() {
        stateHolder.element = false;
        // The animation is cancelled first, so an in-flight scale to 1.2 cannot finish after the
        // scale has been reset to 1.
        activity.binding.dragPreview.animate().cancel();
        activity.binding.dragPreview.setVisibility(View.GONE);
        activity.binding.dragPreview.setBackground(drawable);
        activity.binding.dragPreview.setScaleX(1.0F);
        activity.binding.dragPreview.setScaleY(1.0F);
        CollageEditorUiState state = (CollageEditorUiState) activity.viewModel.getUiState().getValue();
        if (!state.showInitializationScreen) {
            activity.syncPanelState(state);
            activity.renderState(state);
        }
        return Unit.INSTANCE;
    }
}
