/*
 * Runs a task at the start of each touch gesture on a view, then reports a click. This lets the
 * view's click handling and accessibility events treat the touch as a click.
 */
package app.ascii.sticker;

import android.view.MotionEvent;
import android.view.View;

import app.media3.LazyTask;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TouchRunnerListener implements View.OnTouchListener {
    public final Function0 callback;

    public TouchRunnerListener(LazyTask createRunner) {
        callback = createRunner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        List list = AsciiComposerActivity.STICKER_COLORS;
        // The event counts as handled only on ACTION_DOWN, so the rest of the
        // gesture passes on.
        boolean handled = event.getActionMasked() == MotionEvent.ACTION_DOWN;
        if (handled) {
            callback.invoke();
            // Called after the callback, so the runner's work comes before any click listener on
            // the view.
            view.performClick();
        }
        return handled;
    }
}
