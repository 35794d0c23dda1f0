/*
 * Turns player callbacks into tasks on the main handler for CapaLocalVideoPlayView: the first
 * presented frame, playback stop, end of stream and seek-type time changes, while state changes
 * are ignored.
 */
package com.soltarex.album.preview.view;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;

import com.lorvodex.utils.core.ThreadUtils;
import app.album.decode.SeekRunnable;
import app.ui.UiTask;
import log.Logger2;
import app.ui.task2.TaskRunnable;

/**
 * Forwards player callbacks to the view by posting tasks on ThreadUtils.mainHandler, so no view work runs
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
            // The flag is set before posting, so later frame callbacks post nothing; nothing here
            // clears it.
            this.view.attached = true;
            ThreadUtils.mainHandler.post(new app.ui.task.UiTask(this.view, width, 1));
        }
    }

    @Override
    public final void notifyPlaybackStopped(String str) {
        // Stop and end of stream post a task on every callback, with no guard like the one for the
        // first frame.
        ThreadUtils.mainHandler.post(new TaskRunnable(this.view, 10));
    }

    @Override
    public final void notifyPlaybackEOF() {
        ThreadUtils.mainHandler.post(new UiTask(this.view, 4));
    }

    @Override
    public final void notifyStreamTimeChanged(long streamTime, int action, long extra) {
        Logger2.debug("CapaLocalVideoPlayView", "notifyStreamTimeChanged() called with: streamTime = " + streamTime + ", action = " + action);
        // Only action 3 posts a seek task carrying streamTime; every other action is just logged.
        if (3 == action) {
            ThreadUtils.mainHandler.post(new SeekRunnable(this.view, streamTime));
        }
    }
}
