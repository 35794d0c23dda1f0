/*
 * Self-rescheduling frame loop for the canvas preview. Each run advances a shared tick, asks
 * DotLayouts.spreadScales for the stroke list at that tick, repaints the view, and posts itself
 * again 16 ms later. The loop ends when the view's livePreviewPlaying flag is cleared or the tick
 * reaches frameLimit.
 */
package app.editor.coroutines;

import com.soltarex.dooo0t.editor.DotCanvasView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;

import app.dots.DotLayouts;
import app.dots.DotPoint;
import app.dots.DotState;

public final class CanvasFrameAnimator implements Runnable {
    public final DotCanvasView view;
    /**
     * Shared mutable counter, so the tick persists between posts and is visible to whoever created
     * it.
     */
    public final IntRef tick;
    public final int frameLimit;
    public final DotState drawState;
    public final List<DotPoint> strokes;
    public final List<List<Float>> frames;
    public final int steps;

    public CanvasFrameAnimator(DotCanvasView dotCanvasView, IntRef intHolder, int frameLimit, DotState dotState, List list, ArrayList arrayList, int steps) {
        this.view = dotCanvasView;
        this.tick = intHolder;
        this.frameLimit = frameLimit;
        this.drawState = dotState;
        this.strokes = list;
        this.frames = arrayList;
        this.steps = steps;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.view.livePreviewPlaying) {
            return;
        }
        int nextTick = this.tick.element + 1;
        this.tick.element = nextTick;
        // With frameLimit 3 and a tick starting at 0, ticks 1 and 2 are drawn, and the run that
        // reaches 3 stops without drawing or reposting.
        if (nextTick >= this.frameLimit) {
            return;
        }
        this.view.updateState(this.drawState, DotLayouts.spreadScales(nextTick, this.steps, this.drawState, this.strokes, this.frames));
        // A 16 ms delay gives roughly 60 frames per second.
        this.view.mainHandler.postDelayed(this, 16L);
    }
}
