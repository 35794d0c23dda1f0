/*
 * Repeating step for a canvas preview. Each run bumps a shared tick, redraws the view with
 * DotLayouts.shuffleDots for that tick, and reposts itself after intervalMillis. The loop ends
 * once the tick reaches limit or the view stops playing.
 */
package app.editor.coroutines;

import com.soltarex.dooo0t.editor.DotCanvasView;

import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;

import app.dots.DotLayouts;
import app.dots.DotPoint;
import app.dots.DotState;

public final class CanvasPlaybackStep implements Runnable {
    public final IntRef tick;
    public final int limit;
    public final DotCanvasView view;
    public final DotState drawState;
    public final List<DotPoint> strokes;
    public final long intervalMillis;

    public CanvasPlaybackStep(IntRef intHolder, int limit, DotCanvasView dotCanvasView, DotState dotState, List<DotPoint> list, long intervalMillis) {
        this.tick = intHolder;
        this.limit = limit;
        this.view = dotCanvasView;
        this.drawState = dotState;
        this.strokes = list;
        this.intervalMillis = intervalMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The tick is bumped before either check, so a run that finds playback stopped still uses
        // up a tick.
        int nextTick = this.tick.element + 1;
        this.tick.element = nextTick;
        if (nextTick >= this.limit) {
            return;
        }
        DotCanvasView dotCanvasView = this.view;
        if (dotCanvasView.livePreviewPlaying) {
            dotCanvasView.updateState(this.drawState, DotLayouts.shuffleDots(this.drawState, this.strokes, nextTick));
            // The repost happens only inside the playing branch, so clearing livePreviewPlaying
            // ends the loop at the next run.
            dotCanvasView.mainHandler.postDelayed(this, this.intervalMillis);
        }
    }
}
