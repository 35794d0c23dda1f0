/*
 * Reacts to the end of media playback for one of two targets, chosen by kind. Kind 0 logs the
 * event and forwards it to the live photo player's listener. Any other kind dismisses the home
 * activity's splash. The target is cast to the type the kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.livephoto;

import android.media.MediaPlayer;

import log.Logger2;

import com.soltarex.dooo0t.home.DotHomeActivity;

import java.lang.ref.WeakReference;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch(this.kind) {
            default:
                DotHomeActivity activity = (DotHomeActivity)target;
                boolean shown = DotHomeActivity.splashShown;
                activity.dismissSplash();
                break;
            case 0:
                LivePhotoMediaPlayer livePhotoMediaPlayer = (LivePhotoMediaPlayer)target;
                String TAG = "LivePhotoMediaPlayerImpl";
                Logger2.debug(TAG, "[onCompletion]");
                // The listener is held weakly and cleared by release(), so completion is dropped
                // once the player is released or its listener has been collected.
                WeakReference<LivePhotoPlayerCallback> weakReference = livePhotoMediaPlayer.listenerRef;
                if (weakReference != null) {
                    LivePhotoPlayerCallback listener = (LivePhotoPlayerCallback)weakReference.get();
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                break;
        }
    }
}
