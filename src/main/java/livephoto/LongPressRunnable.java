/*
 * Runs one of two actions on a LivePhotoPlayView, chosen by mode. A nonzero mode resets the
 * player's data source from the view's video file and mute flag. Mode 0 marks the view as
 * long-pressed and writes a debug log line only when live play is enabled.
 */
package livephoto;

import com.soltarex.album.live.view.LivePhotoPlayView;

import log.Logger2;

public final class LongPressRunnable implements Runnable {
    public final int mode;
    public final LivePhotoPlayView view;

    public LongPressRunnable(LivePhotoPlayView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {

        LivePhotoPlayView view = this.view;

        int i = this.mode;

        if (i != 0) {

            view.setPlayerDataSource(view.getVideoFile(), view.getMute());

            return;

        }

        view.setLongPressed(true);

        // With live play disabled, setting the long-press flag is the only effect.
        if (!view.getLivePlayEnabled()) {

            return;

        }

        Logger2.debug("LivePhotoPlayView", "long press, block");

    }

}
