/*
 * Starts the splash video once the MediaPlayer is prepared, unless the activity has already been
 * dismissed. It sizes the view to the video, makes it visible, plays from the start, and replaces
 * the pending skip with two scheduled hide steps.
 */
package app.home;

import android.view.View;
import android.media.MediaPlayer;

import com.soltarex.dooo0t.databinding.ActivityDotHomeBinding;
import com.soltarex.dooo0t.home.DotHomeActivity;

public final class DotHomePreparedListener
        implements MediaPlayer.OnPreparedListener
{
    public final DotHomeActivity activity;

    public DotHomePreparedListener(DotHomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ActivityDotHomeBinding binding;
        boolean dismissed = activity.dismissed;
        // Preparation finishes later, so by then the activity may be dismissed; in that case
        // nothing is shown or started.
        if (dismissed) {
            return;
        }
        activity.applyVideoAspect(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        binding = activity.binding;
        binding.videoSplash.setVisibility(View.VISIBLE);
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        // Cancels the skip fallback now that playback runs. On the activity's handler the overlay
        // then hides after 80 ms and the splash after 2600 ms.
        activity.handler.removeCallbacks(activity.skipSplashRunnable);
        activity.handler.postDelayed(activity.hideSplashRunnable, 2600);
        activity.handler.postDelayed(activity.hideOverlayRunnable, 80);
    }
}
