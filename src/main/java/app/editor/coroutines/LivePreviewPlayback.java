/*
 * Drives live-photo preview playback in a DotEditorActivity by polling the wall clock. Each run
 * computes which frame should show from the elapsed time. Only when that differs from the last
 * shown frame does it swap in the matching bitmap, optionally redraw the dot overlay, update the
 * panel's progress and repost itself. Once the computed frame reaches frameCount it stops
 * playback, clears the preview bitmap, restores the full overlay, sets progress to full and calls
 * onFinished. Clearing the canvas view's livePreviewPlaying flag ends the loop at the next run.
 */
package app.editor.coroutines;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import java.util.List;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.functions.Function0;

import app.dots.DotLayouts;
import app.dots.DotPoint;
import app.dots.DotState;

import kotlin.Unit;

public final class LivePreviewPlayback implements Runnable {
    public final DotEditorActivity activity;
    public final long startTimeMillis;
    public final long frameDurationMillis;
    public final int frameCount;
    /**
     * Index of the frame currently on screen, shared through an IntRef so it persists across
     * reposts.
     */
    public final IntRef frameIndex;
    public final int bitmapCount;
    public final List<Bitmap> bitmaps;
    public final boolean updateOverlay;
    public final DotState drawState;
    public final List<DotPoint> strokes;
    public final long durationMillis;
    public final Function0<Unit> onFinished;

    public LivePreviewPlayback(DotEditorActivity dotEditorActivity, long startTimeMillis, long frameDurationMillis, int frameCount, IntRef intHolder, int bitmapCount, List<Bitmap> list, boolean updateOverlay, DotState dotState, List<DotPoint> list2, long durationMillis, Function0<Unit> function0) {
        this.activity = dotEditorActivity;
        this.startTimeMillis = startTimeMillis;
        this.frameDurationMillis = frameDurationMillis;
        this.frameCount = frameCount;
        this.frameIndex = intHolder;
        this.bitmapCount = bitmapCount;
        this.bitmaps = list;
        this.updateOverlay = updateOverlay;
        this.drawState = dotState;
        this.strokes = list2;
        this.durationMillis = durationMillis;
        this.onFinished = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DotEditorActivity activity = this.activity;
        // Returning here, without a repost, is how an outside stop ends the loop.
        if (!activity.getBinding().canvasView.livePreviewPlaying) {
            return;
        }
        // Elapsed time divided by the frame length, truncated. With a start 250 ms ago and 100 ms
        // frames this gives frame 2. A zero frameDurationMillis throws ArithmeticException.
        int frame = (int) ((System.currentTimeMillis() - this.startTimeMillis) / this.frameDurationMillis);
        int frameCount = this.frameCount;
        // Clamping makes a late run land exactly on frameCount and take the finishing branch
        // instead of overshooting.
        if (frame > frameCount) {
            frame = frameCount;
        }
        int shownFrame = this.frameIndex.element;
        if (frame == shownFrame) {
            // When no new frame is due, the check repeats after half a frame, so a frame change is
            // noticed within about half a frame length.
            activity.getBinding().canvasView.postDelayed(this, this.frameDurationMillis / 2);
            return;
        }
        this.frameIndex.element = frame;
        List<DotPoint> list = this.strokes;
        long duration = this.durationMillis;
        boolean updateOverlay = this.updateOverlay;
        DotState dotState = this.drawState;
        long frameDuration = this.frameDurationMillis;
        if (frame < frameCount) {
            int lastBitmapIndex = this.bitmapCount - 1;
            // Hold the last captured bitmap when frames outnumber bitmaps
            int bitmapIndex = frame <= lastBitmapIndex ? frame : lastBitmapIndex;
            // With 3 bitmaps and frame 5, index 2 is used. bitmapCount must be at least 1 and no
            // more than the list size, or get throws.
            Bitmap bitmap = this.bitmaps.get(bitmapIndex);
            // A recycled bitmap is skipped, and the previously set preview image stays on screen.
            if (!bitmap.isRecycled()) {
                activity.getBinding().canvasView.setLivePreviewBitmap(bitmap);
            }
            if (updateOverlay) {
                DotLayouts dotLayouts = DotLayouts.INSTANCE;
                // The overlay is replaced by DotLayouts.framesFor for this frame out of
                // frameCount.
                activity.getBinding().canvasView.updateState(dotState, dotLayouts.framesFor(dotState, list, frame, frameCount));
            }
            // Progress is the start time of the current frame. For example, frame 3 at 100 ms per
            // frame reports 300 ms out of duration.
            activity.getBinding().livePhotoPanel.updateProgress(frame * frameDuration, duration);
            activity.getBinding().canvasView.postDelayed(this, frameDuration);
            return;
        }
        // Clearing the flag first also stops other preview runnables that check it.
        activity.getBinding().canvasView.livePreviewPlaying = false;
        activity.getBinding().canvasView.setLivePreviewBitmap(null);
        if (updateOverlay) {
            // Draws the stroke list as given, instead of the framesFor result used during
            // playback.
            activity.getBinding().canvasView.updateState(dotState, list);
        }
        activity.getBinding().livePhotoPanel.updateProgress(duration, duration);
        // Called exactly once, only after the final progress update.
        this.onFinished.invoke();
    }
}
