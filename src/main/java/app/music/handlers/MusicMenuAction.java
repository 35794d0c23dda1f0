/*
 * Zero-argument menu and button callbacks for the music screen. caseId picks a branch, and every
 * branch fetches the activity's view model, posts one or two state updates and returns Unit. Case
 * 0 also clears the cable and joint drag contexts that MusicCanvasAction cases 0 and 1 set, and
 * case 3 opens an image picker only once a photo is loaded.
 */
package app.music.handlers;

import android.widget.Toast;

import app.callback.SwitchFunction1;
import app.album.decode.StateReducerFunction;
import headphone.CanvasStateReducer;
import app.headphone.ModeUpdater;
import menu.MenuStateReducer;
import app.album.repo.DispatchFunction;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music2.R;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.functions.Function0;

public final class MusicMenuAction implements Function0 {
    /**
     * Values 0 to 6 select a named branch, and any other value runs the default.
     */
    public final int caseId;
    public final MusicActivity activity;

    public MusicMenuAction(MusicActivity musicActivity, int i) {
        this.caseId = i;
        this.activity = musicActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                int i = MusicActivity.$stable;
                MusicViewModel viewModel = this.activity.getViewModel();
                // Both contexts are nulled before the update, so the next joint drag in
                // MusicCanvasAction case 1 snaps back to the anchor instead of offsetting from a
                // stale start.
                viewModel.cableJointDragContext = null;
                viewModel.cableDragContext = null;
                viewModel.updateState(new CanvasStateReducer(2));
                return unit;
            case 1:
                int i2 = MusicActivity.$stable;
                MusicViewModel viewModel2 = this.activity.getViewModel();
                // Two updates are posted in this order: the mode change first, then the second
                // reducer.
                viewModel2.updateState(new ModeUpdater(2));
                this.activity.getViewModel().updateState(new SwitchFunction1(15));
                return unit;
            case 2:
                int i3 = MusicActivity.$stable;
                MusicViewModel viewModel3 = this.activity.getViewModel();
                viewModel3.updateState(new ModeUpdater(1));
                return unit;
            case 3:
                MusicViewModel viewModel4 = this.activity.getViewModel();
                // Without a photo, a short toast hint is shown and the picker never opens; with
                // one, the picker is asked for any image MIME type.
                if (viewModel4.getState().photo == null) {
                    Toast.makeText(this.activity, R.string.music_no_image_hint, Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.pickPlayerImageLauncher.launch("image/*");
                }
                return unit;
            case 4:
                MusicViewModel viewModel5 = this.activity.getViewModel();
                // This is the same update that MusicCanvasAction case 4 posts after a style pick.
                viewModel5.updateState(new StateReducerFunction(29));
                return unit;
            case 5:
                MusicViewModel viewModel6 = this.activity.getViewModel();
                viewModel6.updateState(new DispatchFunction(viewModel6, 24));
                return unit;
            case 6:
                MusicViewModel viewModel7 = this.activity.getViewModel();
                viewModel7.updateState(new CanvasStateReducer(0));
                return unit;
            default:
                MusicViewModel viewModel8 = this.activity.getViewModel();
                viewModel8.updateState(new MenuStateReducer(13));
                return unit;
        }
    }
}
