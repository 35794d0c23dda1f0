/*
 * Click handlers for the music screen, chosen by kind. Kind 0 copies the clipboard text into state
 * and submits a follow-up reducer. Kind 1 switches state and then submits StateReducer(6) if the
 * headphone list is empty. Any other kind exports the image by one of three paths, chosen from the
 * current state: a hint toast when there is no photo, a live-photo coroutine guarded by
 * activity.draftRestored, or the static export flow.
 */
package app.music.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.album.media.IndexedAction;
import app.callback.SwitchFunction1;
import app.ui2.TextStateAction;
import export.StaticExportFlow;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music2.R;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlinx.coroutines.BuildersKt;

import musicpanel.MusicStateReducer;

import app.headphone.StateReducer;

public final class MusicViewClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicActivity activity;

    public MusicViewClickListener(MusicActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MusicActivity activity = this.activity;
        switch (kind) {
            case 0:
                int flags = MusicActivity.$stable;
                String text = activity.readClipboardText();
                MusicViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                viewModel.updateState(new TextStateAction(text, 4));
                // Two separate updates are submitted: the clipboard text first, then
                // MusicStateReducer(10).
                MusicViewModel viewModel1 = activity.getViewModel();
                viewModel1.updateState(new MusicStateReducer(10));

                return;
            case 1:
                int flags2 = MusicActivity.$stable;
                
                activity.getViewModel().updateState(new SwitchFunction1(14));
                // The emptiness check reads the state after the switch update has been submitted.
                // StateReducer(6) is the same update that MusicStateAction kind 5 sends.
                if (activity.getViewModel().getState().headphones.isEmpty()) {
                    MusicViewModel viewModel2 = activity.getViewModel();
                    viewModel2.getClass();
                    viewModel2.updateState(new StateReducer(6));
                }
                return;
            default:
                int flags3 = MusicActivity.$stable;
                MusicState state2 = activity.getViewModel().getState();
                if (state2.photo == null) {
                    Toast.makeText(activity, R.string.music_no_image_hint, Toast.LENGTH_SHORT).show();
                    
                } else if (state2.isLiveModeOn) {
                    boolean restored = activity.draftRestored;
                    // draftRestored is set before the job is launched and is not cleared in this
                    // handler, so further live-mode clicks do nothing while it stays true.
                    if (!restored) {
                        activity.draftRestored = true;
                        // The job receives the state snapshot read at click time, not the state at
                        // the moment the job runs.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportLivePhotoJob(activity, state2, null));
                    }
                } else {
                    ((StaticExportFlow) activity.resolverLazy.getValue()).start(new IndexedAction(11), new ExportMusicImage(activity, null));
                }
                return;
        }
    }
}
