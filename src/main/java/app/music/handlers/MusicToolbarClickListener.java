/*
 * Maps toolbar button clicks on the music screen to actions, chosen by kind. Kinds 0 and 1 each
 * submit a single MusicViewModel update. Kind 2 forwards to the activity's back handling, and kind
 * 3 or any higher kind runs the activity's cutout action.
 */
package app.music.handlers;

import android.view.View;

import app.album.decode.StateReducerFunction;
import app.album.repo.NoOpCallback;

import com.soltarex.music2.MusicActivity;

public final class MusicToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicActivity activity;

    public MusicToolbarClickListener(MusicActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MusicActivity activity = this.activity;
        switch (kind) {
            case 0:
                int flags = MusicActivity.stableFlags;
                
                activity.getViewModel().updateState(new NoOpCallback(20));
                break;
            case 1:
                int flags2 = MusicActivity.stableFlags;
                
                activity.getViewModel().updateState(new StateReducerFunction(12));
                break;
            case 2:
                int flags3 = MusicActivity.stableFlags;
                // Back is routed through the activity's onBackRequested rather than handled in
                // this listener.
                activity.onBackRequested();
                
                break;
            default:
                int flags4 = MusicActivity.stableFlags;
                // Every kind above 2 lands here, not only kind 3.
                activity.handleCutoutAction();
                
                break;
        }
    }
}
