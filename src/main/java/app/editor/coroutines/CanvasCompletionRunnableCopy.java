/*
 * Same steps as CanvasCompletionRunnable. It stops the live preview on a DotCanvasView, applies
 * the final state and strokes, and then runs the optional progress and completion callbacks.
 */
package app.editor.coroutines;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.DotCanvasView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.dots.DotState;

public final class CanvasCompletionRunnableCopy implements Runnable {
    public final DotCanvasView view;
    public final DotState state;
    public final List strokes;
    public final Function1 onProgress;
    public final long progress;
    public final Function0 onFinished;

    public CanvasCompletionRunnableCopy(DotCanvasView dotCanvasView, DotState dotState, List list, Function1 function1, long progress, Function0 function0) {
        this.view = dotCanvasView;
        this.state = dotState;
        this.strokes = list;
        this.onProgress = function1;
        this.progress = progress;
        this.onFinished = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is cleared before updateState so that pending preview runnables that check it
        // stop instead of redrawing.
        this.view.livePreviewPlaying = false;
        this.view.updateState(this.state, this.strokes);
        Function1 function1 = this.onProgress;
        if (function1 != null) {
            // Runs only after the view update and the progress report, and is skipped when null.
            function1.invoke(this.progress);
        }
        Function0 function0 = this.onFinished;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
