/*
 * Forwards MediaPlayer's prepared event, after logging it, to the listener set on the wrapping
 * LivePhotoMediaPlayer.
 */
package app.livephoto;

import android.media.MediaPlayer;

import log.Logger2;

import java.lang.ref.WeakReference;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final LivePhotoMediaPlayer player;

    public PreparedListener(LivePhotoMediaPlayer livephotomediaplayer) {
        this.player = livephotomediaplayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        String TAG;
        LivePhotoMediaPlayer livePhotoMediaPlayer = this.player;
        TAG = "LivePhotoMediaPlayerImpl";
        Logger2.debug(TAG, "[onPrepared]");
        // Read when the event arrives, so a listener set or cleared after construction is
        // respected. Nothing is forwarded if release() cleared it or the listener was collected.
        WeakReference<LivePhotoPlayerCallback> weakReference = livePhotoMediaPlayer.listenerRef;
        if (weakReference != null) {
            LivePhotoPlayerCallback listener = (LivePhotoPlayerCallback)weakReference.get();
            if (listener != null)
                listener.onPrepared();
        }
    }
}
