/*
 * Hides the cover image of a LivePhotoPlayView in two steps chosen by mode. A nonzero mode starts
 * a 250 ms fade of the cover to alpha 0, but only when surfaceState is not 2, the player is
 * playing and the cover is visible. The fade's end action runs a mode 0 instance. Mode 0 hides the
 * cover, unless surfaceState is 2 by then, in which case it restores full alpha.
 */
package livephoto;

import android.widget.ImageView;

import com.soltarex.album.live.view.LivePhotoPlayView;

import app.livephoto.LivePhotoPlayer;

public final class HideRunnable implements Runnable {
    public final int mode;
    public final LivePhotoPlayView view;

    public HideRunnable(LivePhotoPlayView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {

        LivePhotoPlayView view = this.view;

        int i = this.mode;

        if (i != 0) {

            if (view.surfaceState != 2) {

                LivePhotoPlayer player = view.getPlayer();

                boolean playing = player != null && player.isPlaying();

                if (playing) {

                    ImageView coverView = view.coverView;

                    // 0 is View.VISIBLE; a cover that is already hidden is not faded again.
                    if (coverView.getVisibility() == 0) {

                        ImageView coverView2 = view.coverView;

                        coverView2.animate().alpha(0.0f).setDuration(250L).withEndAction(new HideRunnable(view, 0)).start();
                    }
                }
            }

            return;

        }

        ImageView coverView3;

        if (view.surfaceState != 2) {

            coverView3 = view.coverView;

            // 8 is View.GONE, which removes the cover from layout once the fade ends.
            coverView3.setVisibility(8);

        }

        else {

            coverView3 = view.coverView;

            // If surfaceState became 2 during the fade, the cover stays visible and its alpha goes
            // back to 1, undoing the fade.
            coverView3.setAlpha(1.0f);
        }
    }

}
