/*
 * Ticks every 50 ms on the canvas's main handler while the live preview flag is set. Each tick
 * hands the callback the milliseconds elapsed since the start time, never more than the duration.
 * PlaybackLauncher posts it with a 3000 ms duration for the fixed-length live modes.
 */
package app.editor.coroutines;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.DotCanvasView;

import kotlin.Unit;

/** Progress-bar tick, stopping after the configured duration. */
public final class ElapsedTimeRunnable implements Runnable {
    public final DotCanvasView view;
    public final long startTime;
    public final long duration;
    public final Function1<Long, Unit> callback;

    public ElapsedTimeRunnable(DotCanvasView view, long startTime, long duration,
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
        if (elapsed > target) elapsed = target;
        callback.invoke(elapsed);
        // Rescheduling ends once the cap is hit, so the callback's last value is exactly the
        // duration.
        if (elapsed < target) {
            view.mainHandler.postDelayed(this, 50L);
        }
    }
}
