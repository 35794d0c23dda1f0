/*
 * Reveals a growing prefix of a dot list on the canvas, one step per delay, over maxSteps steps
 * tracked in a shared counter. Each tick raises the counter, draws a prefix of fallbackItems (or
 * of items when fallbackItems is null), and reposts itself. It stops once the counter reaches
 * maxSteps or the live preview flag is cleared. An empty items list draws nothing at each step.
 */
package app.editor.coroutines;

import app.dots.DotPoint;
import app.dots.DotState;

import com.soltarex.dooo0t.editor.DotCanvasView;

import kotlin.collections.EmptyList;

import java.util.List;

/** Step-by-step reveal used by Live modes that show a subset of dots per tick. */
public final class StepRevealRunnable implements Runnable {
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final int maxSteps;
    public final DotCanvasView view;
    public final DotState state;
    public final List<DotPoint> items;
    public final List<DotPoint> fallbackItems;
    public final long delay;

    public StepRevealRunnable(kotlin.jvm.internal.Ref.IntRef counter, int maxSteps, DotCanvasView view, DotState state,
                              List<DotPoint> items, List<DotPoint> fallbackItems, long delay) {
        this.counter = counter;
        this.maxSteps = maxSteps;
        this.view = view;
        this.state = state;
        this.items = items;
        this.fallbackItems = fallbackItems;
        this.delay = delay;
    }

    @Override
    public final void run() {
        kotlin.jvm.internal.Ref.IntRef counterLocal = this.counter;
        int max = this.maxSteps;
        // The counter check comes first, so with maxSteps 0 no tick draws anything and the
        // division below never sees zero.
        if (counterLocal.element < max && view.livePreviewPlaying) {
            int step = counterLocal.element + 1;
            counterLocal.element = step;
            List<DotPoint> items = this.items;
            List result;
            if (items.isEmpty()) {
                result = EmptyList.INSTANCE;
            } else {
                // PlaybackLauncher passes the ordered list here, so the reveal follows that order.
                List<DotPoint> base = this.fallbackItems != null ? this.fallbackItems : this.items;
                // Multiplying in long keeps step times size from overflowing int.
                long scaled = (long) step * base.size();
                long divided = scaled / max;
                // This is the integer ceiling of step × size / max. For example, 7 dots over 3
                // steps show 3, then 5, then 7, and the last step shows the whole list.
                long roundUp = (scaled % max == 0) ? divided : divided + 1;
                int idx = (int) roundUp;
                int clamped = kotlin.ranges.RangesKt.coerceIn(idx, 0, base.size());
                result = base.subList(0, clamped);
            }
            view.updateState(state, result);
            view.mainHandler.postDelayed(this, delay);
        }
    }
}
