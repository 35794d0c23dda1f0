package com.soltarex.album.preview.view;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;

import core.App;
import app.album.decode.SeekRunnable;
import dispatch.DispatchRunnable;
import log.Logger2;
import runner.TaskRunnable;
import task.UiTask;

/**
 * Forwards player callbacks to the view by posting tasks on App.mainHandler, so no view work runs
 * inside the callback itself.
 */
public final class PlaybackEventForwarder implements IXavPlaybackListener {
    public final CapaLocalVideoPlayView view;

    public PlaybackEventForwarder(CapaLocalVideoPlayView capaLocalVideoPlayView) {
        this.view = capaLocalVideoPlayView;
    }

    @Override
    public final void notifyStateChanged(int oldState, int newState) {
    }

    @Override
    public final void notifyFirstVideoFramePresented(int width, String str) {
        // Only the first presented frame is forwarded.
        if (!this.view.attached) {
            // The flag is set before posting, so a second callback that arrives before the task
            // runs posts nothing. Nothing here resets it.
            this.view.attached = true;
            App.mainHandler.post(new UiTask(this.view, width, 1));
        }
    }

    @Override
    public final void notifyPlaybackStopped(String str) {
        App.mainHandler.post(new TaskRunnable(this.view, 10));
    }

    @Override
    public final void notifyPlaybackEOF() {
        App.mainHandler.post(new DispatchRunnable(this.view, 4));
    }

    @Override
    public final void notifyStreamTimeChanged(long streamTime, int action, long extra) {
        Logger2.debug("CapaLocalVideoPlayView", "notifyStreamTimeChanged() called with: streamTime = " + streamTime + ", action = " + action);
        // Only action 3 leads to a seek; other actions are only logged.
        if (3 == action) {
            App.mainHandler.post(new SeekRunnable(this.view, streamTime));
        }
    }
}
