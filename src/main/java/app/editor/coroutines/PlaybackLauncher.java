/*
 * Kind 0 works as a lazy provider of the editor view model; every other kind starts a live-photo
 * preview on the canvas. Starting returns early if the panel is already playing or no image is
 * loaded. It then cancels any earlier preview job, clears the preview bitmap and marks the panel
 * as playing. Motion photos with original live playback play their frames in a coroutine whose job
 * is kept on the activity. Otherwise, when live photo is enabled, the chosen live mode is animated
 * by runnables on the canvas handler, which use the canvas's livePreviewPlaying flag as their
 * shared stop signal.
 */
package app.editor.coroutines;

import android.graphics.Bitmap;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.dots.DotLayouts;
import app.dots.DotOrderComparator;
import app.dots.DotPoint;
import app.dots.DotShape;
import app.dots.DotState;
import app.dots.LivePhotoMode;

import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.editor.DotEditorViewModel;
import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;

import dot.editor.state.DotEditorUiState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import motion.ImageSource;
import motion.PreviewImageSource;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Kind 0 creates the editor view model; any other kind starts the live-photo
 * preview playback on the canvas.
 *
 * <p>Motion photos play their frames through a coroutine job; otherwise the
 * selected live mode is animated with runnables posted on the canvas handler.</p>
 */
public final class PlaybackLauncher implements Function0<Object> {
    public final int mode;
    public final DotEditorActivity activity;

    public PlaybackLauncher(DotEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DotEditorActivity a = activity;
        switch (mode) {
            case 0:
                // An activity-scoped ViewModelProvider returns the same view model instance across
                // calls and configuration changes.
                return (DotEditorViewModel) new ViewModelProvider(a).get(DotEditorViewModel.class);
            default: {
                // Guards against a double start: tapping again while a preview is playing does
                // nothing.
                if (a.getBinding().livePhotoPanel.getPlaying()) {
                    return Unit.INSTANCE;
                }
                DotEditorUiState ui = (DotEditorUiState) a.getViewModel().getUiState().getValue();
                DotState dot = ui.dotState;
                List<DotPoint> dots = ui.dots;
                ImageSource img = dot.imageSource;
                if (img == null) return Unit.INSTANCE;
                // The earlier job is cancelled and dropped first, so a running preview stops
                // before a new one begins.
                Job prev = a.job;
                if (prev != null) prev.cancel(null);
                a.job = null;
                a.getBinding().canvasView.setLivePreviewBitmap(null);
                LivePhotoControlPanel controlPanel = a.getBinding().livePhotoPanel;
                controlPanel.setPlaying(true);
                if (dot.originalLiveEnabled && img instanceof PreviewImageSource) {
                    PreviewImageSource pre = (PreviewImageSource) img;
                    EditorValueProvider playingSetter = new EditorValueProvider(a, 1);
                    Long durRaw = pre.durationMs;
                    // A stored duration of zero or less counts as unknown.
                    if (durRaw.longValue() <= 0L) durRaw = null;
                    int frameCount = pre.frameCount;
                    // Without a known duration, assume about 30 frames per second.
                    long dur = durRaw != null ? durRaw : frameCount * 33333L / 1000L;
                    // Frame rate is the frame count per second of duration, rounded and clamped to
                    // 1..30. For example, 45 frames over 3000 ms give 15 fps, and 90 frames with
                    // no stored duration give 2999 ms and so 30 fps. A zero duration falls back to
                    // 10 fps.
                    int fps = dur > 0L ? kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(frameCount * 1000.0f / dur), 1, 30) : 10;
                    List<Bitmap> bitmaps = pre.bitmaps;
                    // Frames already in memory play through MotionPreviewStarter in a
                    // main-dispatcher coroutine. An empty list starts BrataVioPreviewLoader
                    // instead, and the job it returns is stored in the same place.
                    if (!bitmaps.isEmpty()) {
                        a.job = kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(a), kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new MotionPreviewStarter(a, bitmaps, fps, dur, dot, dots, playingSetter, null));
                    } else {
                        a.job = new BrataVioPreviewLoader(pre, a, (Function0) playingSetter, fps, dur, dot, dots).start(LifecycleOwnerKt.getLifecycleScope(a));
                    }
                } else if (dot.livePhotoEnabled) {
                    DotCanvasView canvas = a.getBinding().canvasView;
                    ActivityLauncherSelector progressSetter = new ActivityLauncherSelector(a, 1);
                    EditorFactory playingResetter = new EditorFactory(a, 2);
                    LivePhotoMode liveMode = dot.livePhotoMode;
                    // The flag is set before the handler is cleared and new runnables are posted.
                    // The runnables defined in this package check it on every tick and stop once
                    // it is false.
                    canvas.livePreviewPlaying = true;
                    Handler handler = canvas.mainHandler;
                    // Removing every pending callback and message on this handler drops ticks left
                    // over from an earlier preview.
                    handler.removeCallbacksAndMessages(null);
                    // The branch is chosen by the mode's ordinal, so the case numbers follow the
                    // declaration order of LivePhotoMode.
                    int ordinal = liveMode.ordinal();
                    int interval = dot.liveIntervalMs;
                    switch (ordinal) {
                        case 0: {
                            canvas.updateState(dot, dots);
                            long intervalMs = interval;
                            // Counts how many intervals fit in the 3000 ms preview; for example,
                            // 300 ms gives 10 steps. The fresh counter is passed to
                            // CanvasPlaybackStep as its shared state.
                            int steps = (int) (3000L / intervalMs);
                            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
                            handler.postDelayed(new CanvasPlaybackStep(counter, steps, canvas, dot, dots, intervalMs),
                                    intervalMs);
                            break;
                        }
                        case 1: {
                            // With no dots there is nothing to reveal, so the canvas is cleared
                            // and the switch exits straight to the shared 3000 ms progress and
                            // completion posts below.
                            boolean empty = dots.isEmpty();
                            List emptyDots = EmptyList.INSTANCE;
                            if (empty) {
                                canvas.updateState(dot, emptyDots);
                                break;
                            }
                            List ordered;
                            // Number-shaped dots are revealed in DotOrderComparator order; other
                            // shapes keep the layout order.
                            if (dot.dotShape == DotShape.NUMBER) {
                                ordered = kotlin.collections.CollectionsKt.sortedWith((Iterable) dots, new DotOrderComparator<>());
                            } else {
                                ordered = dots;
                            }
                            // Spreads the reveal over 3000 ms with a 50 ms floor. For example, 12
                            // dots give 250 ms per step, while 100 dots give 30 ms, which is
                            // raised to 50.
                            long stepDelay = 3000L / ordered.size();
                            if (stepDelay < 50L) {
                                stepDelay = 50L;
                            }
                            int size = ordered.size();
                            // The canvas starts empty, and StepRevealRunnable then draws a growing
                            // prefix of the ordered list one step at a time.
                            canvas.updateState(dot, emptyDots);
                            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
                            handler.postDelayed(new StepRevealRunnable(counter, size, canvas, dot, dots, ordered, stepDelay),
                                    stepDelay);
                            break;
                        }
                        case 2: {
                            canvas.updateState(dot, dots);
                            // The frame step is the interval measured in 16 ms frames, with a
                            // minimum of 1; for example, 100 ms gives 6 and 1000 ms gives 62.
                            int frameStep = interval / 16;
                            if (frameStep < 1) {
                                frameStep = 1;
                            }
                            int totalFrames = 187;
                            int size = dots.size();
                            // 187 frames of 16 ms come to 2992 ms. One scale list is built for
                            // each index in 0 until totalFrames / frameStep + 2, which gives 33
                            // lists when frameStep is 6.
                            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, totalFrames / frameStep + 2);
                            // One list of random per-dot scales for every animation frame.
                            ArrayList scales = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                            Iterator iterator = range.iterator();
                            while (((kotlin.ranges.IntProgressionIterator) iterator).hasNext()) {
                                int frame = ((IntIterator) iterator).nextInt();
                                // Seeding from the frame index and dot.seed makes the same seed
                                // and frame produce the same scales on every run. Each scale falls
                                // in 0.55 up to just under 1.45.
                                Random random = new Random(frame * 99991L + dot.seed + 55555L);
                                ArrayList frameScales = new ArrayList<>(size);
                                for (int i = 0; i < size; i++) {
                                    frameScales.add(Float.valueOf(random.nextFloat() * 0.9F + 0.55F));
                                }
                                scales.add(frameScales);
                            }
                            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
                            handler.postDelayed(new CanvasFrameAnimator(canvas, counter, totalFrames, dot, dots, scales,
                                    frameStep), 16L);
                            break;
                        }
                        case 3: {
                            // Sentence mode sizes its run by the larger of the word count and the
                            // dot count, with a minimum of 1, and takes its total duration from
                            // DotLayouts instead of the fixed 3000 ms.
                            int count = dot.sentenceWords.size();
                            int dotCount = dots.size();
                            if (count < dotCount) {
                                count = dotCount;
                            }
                            long sentenceDur = DotLayouts.totalDuration(count >= 1 ? count : 1);
                            // The frame at elapsed 0 is drawn at once, before RevealFrameRunnable
                            // takes over every 16 ms.
                            canvas.updateState(dot, DotLayouts.sentenceDots(dot, dots, 0L));
                            long startTime = System.currentTimeMillis();
                            handler.postDelayed(new RevealFrameRunnable(canvas, startTime, sentenceDur, dot, dots), 16L);
                            handler.postDelayed(new CanvasCompletionRunnable(canvas, dot, dots, progressSetter, sentenceDur,
                                    playingResetter), sentenceDur);
                            long pgStart = System.currentTimeMillis();
                            handler.postDelayed(new ElapsedProgressRunnable(canvas, pgStart, sentenceDur, progressSetter),
                                    50L);
                            // Returns here because this mode has posted its own progress and
                            // completion runnables with the sentence duration; falling through
                            // would post the 3000 ms ones as well.
                            return Unit.INSTANCE;
                        }
                        default:
                            // Reached for any ordinal above 3.
                            throw new NoWhenBranchMatchedException();
                    }
                    // Shared tail for modes 0 to 2 and for the empty-dots case: both the progress
                    // ticks and the completion use the fixed 3000 ms length.
                    long pgStart = System.currentTimeMillis();
                    handler.postDelayed(new ElapsedTimeRunnable(canvas, pgStart, 3000L, progressSetter), 50L);
                    handler.postDelayed(new CanvasCompletionRunnableCopy(canvas, dot, dots, progressSetter, 3000L,
                            playingResetter), 3000L);
                } else {
                    // Neither live option is enabled, so the playing flag set above is reverted
                    // and nothing is scheduled.
                    controlPanel.setPlaying(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
