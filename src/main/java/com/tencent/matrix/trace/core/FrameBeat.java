/*
 * Forwards Choreographer frame callbacks to registered listeners, giving each one the previous and
 * current frame times. The required order is onStart on the main thread to obtain the
 * Choreographer, then resume to unpause and post the callback. From there doFrame re-posts itself
 * on every frame. pause removes the callback and calls cancelFrame on each listener, while onStop
 * does the same and also clears the listener list.
 */
package com.tencent.matrix.trace.core;

import android.view.Choreographer;

import com.tencent.matrix.AppActiveMatrixDelegate;
import com.tencent.matrix.trace.listeners.IFrameBeatListener;
import com.tencent.matrix.util.MatrixLog;
import com.tencent.matrix.util.MatrixUtil;

import java.util.LinkedList;

public final class FrameBeat implements Choreographer.FrameCallback, BeatLifecycle {

    private static final String TAG = "Matrix.FrameBeat";

    private Choreographer mChoreographer;
    private final LinkedList<IFrameBeatListener> mFrameListeners = new LinkedList<>();
    private boolean isCreated;
    /**
     * Starts true, so doFrame ignores frames until resume clears it.
     */
    private volatile boolean isPause = true;
    private long mLastFrameNanos;
    private static FrameBeat mInstance = null;

    private FrameBeat() {}

    public static FrameBeat getInstance() {
        if (mInstance == null) {
            mInstance = new FrameBeat();
        }
        return mInstance;
    }

    public void addListener(IFrameBeatListener listener) {
        // A listener that is already registered is not added a second time.
        if (mFrameListeners != null && !mFrameListeners.contains(listener)) {
            mFrameListeners.add(listener);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (isPause) {
            return;
        }

        // The first frame after resume has mLastFrameNanos at 0, and a frame whose time moved
        // backwards is handled the same way: both only record the time and re-post, with no
        // listener call. For example, a frame at 1000 is recorded, and the next at 17000000 calls
        // listeners with (1000, 17000000).
        if (frameTimeNanos < mLastFrameNanos || mLastFrameNanos <= 0) {
            mLastFrameNanos = frameTimeNanos;
            if (mChoreographer != null) {
                // A Choreographer callback fires only once, so it must be posted again every frame
                // to keep receiving frames.
                mChoreographer.postFrameCallback(this);
            }
            return;
        }

        if (mFrameListeners != null) {
            for (IFrameBeatListener listener : mFrameListeners) {
                listener.doFrame(mLastFrameNanos, frameTimeNanos);
            }
            if (mChoreographer != null) {
                mChoreographer.postFrameCallback(this);
            }
            // Updated after the listeners run, so they see the previous frame's time.
            mLastFrameNanos = frameTimeNanos;
        }
    }

    @Override
    public boolean isAlive() {
        // Reports whether the app is in the foreground, not whether this beat has been created.
        return AppActiveMatrixDelegate.INSTANCE.isAppForeground();
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public void onStart() {

        // Choreographer.getInstance returns the instance for the calling thread, so calling it
        // here yields the main thread's Choreographer.
        if (!MatrixUtil.isInMainThread(Thread.currentThread().getId())) {
            MatrixLog.e(TAG, "[onCreate] FrameBeat must create on main thread");
            return;
        }
        MatrixLog.i(TAG, "[onCreate] FrameBeat real onCreate!");
        if (!isCreated) {
            isCreated = true;
            mChoreographer = Choreographer.getInstance();
        } else {
            MatrixLog.w(TAG, "[onCreate] FrameBeat is created!");
        }
    }

    @Override
    public void onStop() {
        // Listeners are cleared, so after a later onStart they must be added again.
        if (isCreated) {
            isCreated = false;
            if (mChoreographer != null) {
                mChoreographer.removeFrameCallback(this);
                for (IFrameBeatListener listener : mFrameListeners) {
                    listener.cancelFrame();
                }
            }
            mChoreographer = null;
            if (mFrameListeners != null) {
                mFrameListeners.clear();
            }
        } else {
            MatrixLog.w(TAG, "[onDestroy] FrameBeat is not created!");
        }
    }

    public void pause() {
        if (!isCreated) {
            return;
        }
        isPause = true;

        if (mChoreographer != null) {
            mChoreographer.removeFrameCallback(this);
            // Reset so the next resume treats its first frame as a fresh start.
            mLastFrameNanos = 0;
            for (IFrameBeatListener listener : mFrameListeners) {
                listener.cancelFrame();
            }
        }
    }

    public void removeListener(IFrameBeatListener listener) {
        if (mFrameListeners != null) {
            mFrameListeners.remove(listener);
        }
    }

    public void resume() {
        if (!isCreated) {
            return;
        }
        isPause = false;

        if (mChoreographer != null) {
            // Removing first keeps the callback from being registered twice when resume is called
            // repeatedly.
            mChoreographer.removeFrameCallback(this);
            mChoreographer.postFrameCallback(this);
            mLastFrameNanos = 0;
        }
    }

}
