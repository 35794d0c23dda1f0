/*
 * A MediaPlayer info listener that hides the home activity's overlay once the player reports that
 * video rendering has started.
 */
package app.home;

import android.media.MediaPlayer;

import com.soltarex.dooo0t.home.DotHomeActivity;

public final class DotHomeInfoListener
        implements MediaPlayer.OnInfoListener
{
    public final DotHomeActivity activity;

    public DotHomeInfoListener(DotHomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        boolean splashShown;
        DotHomeActivity ha = activity;
        splashShown = DotHomeActivity.splashShown;
        // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, sent when the first video frame is
        // drawn.
        if (what == 3) {
            ha.hideOverlay();
        }
        // Returning false reports the info as not handled.
        return false;
    }
}
