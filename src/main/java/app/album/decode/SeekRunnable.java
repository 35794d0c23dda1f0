/*
 * Reports a stored playback position in milliseconds to a view's playback listener when run.
 */
package app.album.decode;

import com.soltarex.album.preview.view.CapaLocalVideoPlayView;

public final class SeekRunnable implements Runnable {
    public final CapaLocalVideoPlayView view;
    public final long positionMs;

    public SeekRunnable(CapaLocalVideoPlayView view, long positionMs) {
        this.view = view;
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        // The listener is read at run time rather than at construction, so a listener cleared in
        // between makes the run a no-op.
        CapaLocalVideoPlayView.PlayBackListener playBackListener = this.view.playBackListener;
        if (playBackListener != null) {
            playBackListener.onPlayProgress(this.positionMs);
        }
    }
}
