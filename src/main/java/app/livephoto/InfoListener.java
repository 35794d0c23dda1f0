/*
 * Logs each MediaPlayer info event with its what and extra codes and reports it as handled.
 */
package app.livephoto;

import android.media.MediaPlayer;

import log.Logger2;

public final class InfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Logger2.debug("LivePhotoMediaPlayerImpl", "[onInfo] what:" + what + ", extra:" + extra);
        return true;
    }
}
