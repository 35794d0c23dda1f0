package app.music.handlers;

import android.view.View;

import app.album.decode.StateReducerFunction;
import app.callback.SwitchFunction1;

import com.soltarex.music2.MusicActivity;

public final class MusicImagePickClickListener implements View.OnClickListener {
    public final int kind;
    public final MusicActivity activity;

    public MusicImagePickClickListener(MusicActivity activity, int kind) {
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
                activity.getViewModel().updateState(new StateReducerFunction(14));
                activity.importFromClipboard();
                break;
            case 1:
                int flags2 = MusicActivity.stableFlags;
                
                activity.getViewModel().updateState(new SwitchFunction1(16));
                break;
            case 2:
                int flags3 = MusicActivity.stableFlags;
                activity.pickImageLauncher.launch("image/*");
                
                break;
            default:
                int flags4 = MusicActivity.stableFlags;
                
                // Every kind above 2 lands here, and this branch does exactly what kind 2 does.
                activity.pickImageLauncher.launch("image/*");
                break;
        }
    }
}
