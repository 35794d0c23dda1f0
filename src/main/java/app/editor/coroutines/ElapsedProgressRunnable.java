/*
 * Reports playback progress to a callback every 50 ms on the canvas's main handler. Each report is
 * the number of milliseconds since the start time, capped at the duration. The runnable reposts
 * itself until the capped value reaches the duration, and it stops without reporting once the
 * canvas's live preview flag is cleared.
 */
package app.editor.coroutines;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.DotCanvasView;

import kotlin.Unit;

/** Progress-bar tick; updates an external callback until the elapsed time reaches the target. */
public final class ElapsedProgressRunnable implements Runnable {
    public final DotCanvasView view;
    public final long startTime;
    public final long duration;
    public final Function1<Long, Unit> callback;

    public ElapsedProgressRunnable(DotCanvasView view, long startTime, long duration,
                                   Function1<? super Long, Unit> callback) {
        this.view = view;
        this.startTime = startTime;
        this.duration = duration;
        this.callback = (Function1<Long, Unit>) callback;
    }

    @Override
    public final void run() {
        if (!view.livePreviewPlaying) return;
        long elapsed = System.currentTimeMillis() - startTime;
        long target = duration;
        // Capping makes the last report equal the duration. For example, with duration 3000 and a
        // tick landing at 3040 ms, 3000 is reported and no further tick is posted.
        if (elapsed > target) elapsed = target;
        callback.invoke(elapsed);
        if (elapsed < target) {
            view.mainHandler.postDelayed(this, 50L);
        }
    }
}
