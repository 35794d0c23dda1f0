/*
 * Handles MediaPlayer errors for one of two targets picked by kind. Kind 0 logs what and extra for
 * the live photo player and forwards onError to its listener. Every other kind dismisses the home
 * activity's splash. As with the completion listener, a target of the wrong type throws
 * ClassCastException.
 */
package app.livephoto;

import android.media.MediaPlayer;

import log.Logger2;

import com.soltarex.dooo0t.home.DotHomeActivity;

import java.lang.ref.WeakReference;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public ErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        boolean handled;
        switch(this.kind) {
            default:
                DotHomeActivity activity = (DotHomeActivity)target;
                boolean shown = DotHomeActivity.splashShown;
                activity.dismissSplash();
                handled = true;
                break;
            case 0:
                LivePhotoMediaPlayer livePhotoMediaPlayer = (LivePhotoMediaPlayer)target;
                String TAG = "LivePhotoMediaPlayerImpl";
                Logger2.error(TAG, "[onError] what:" + what + ", extra:" + extra);
                WeakReference<LivePhotoPlayerCallback> weakReference = livePhotoMediaPlayer.listenerRef;
                if (weakReference != null) {
                    LivePhotoPlayerCallback listener = (LivePhotoPlayerCallback)weakReference.get();
                    if (listener != null) {
                        listener.onError();
                    }
                }

                handled = true;
                break;
        }

        // Both branches return true, which tells MediaPlayer the error was handled, so the
        // OnCompletionListener is not called for this error.
        return handled;
    }
}
