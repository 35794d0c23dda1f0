/*
 * Redraws the sentence-mode reveal every 16 ms on the canvas's main handler, asking DotLayouts
 * which dots to show for the time elapsed since the start. It stops without drawing once the live
 * preview flag is cleared or the elapsed time reaches the duration. PlaybackLauncher posts a
 * completion runnable for that same moment.
 */
package app.editor.coroutines;

import app.dots.DotLayouts;
import app.dots.DotPoint;
import app.dots.DotState;

import com.soltarex.dooo0t.editor.DotCanvasView;

import java.util.List;

/** Per-16 ms reveal frame updater. */
public final class RevealFrameRunnable implements Runnable {
    public final DotCanvasView view;
    public final long startTime;
    public final long duration;
    public final DotState state;
    public final List<DotPoint> frames;

    public RevealFrameRunnable(DotCanvasView view, long startTime, long duration, DotState state, List<DotPoint> frames) {
        this.view = view;
        this.startTime = startTime;
        this.duration = duration;
        this.state = state;
        this.frames = frames;
    }

    @Override
    public final void run() {
        if (!view.livePreviewPlaying) return;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= duration) return;
        view.updateState(state, DotLayouts.sentenceDots(state, frames, elapsed));
        view.mainHandler.postDelayed(this, 16L);
    }
}
