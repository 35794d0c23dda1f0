/*
 * Registers itself as its own frame-available listener so a consumer thread can block, in 2 ms
 * slices up to 50 times, either for the first frame or for each new frame. It also holds a native
 * handle guarded by a separate lock.
 */
package com.lorvodex.library.videoedit.internal.media;

import android.graphics.SurfaceTexture;

import log.Logger2;

/**
 * Keeps two signals. One is a one-shot first-frame latch guarded by mFirstFrameLock. The other is a
 * per-frame flag guarded by mFrameLock, which each waitFrameAvailable call consumes.
 */
public class XavSurfaceTexture extends SurfaceTexture implements SurfaceTexture.OnFrameAvailableListener {
    private final static String TAG = "XavSurfaceTexture";
    private final Object mFirstFrameLock = new Object();
    private final Object mNativeObjectLock = new Object();
    private boolean mIsFirstFrameAvailable = false;
    private boolean mFrameAvailable = false;

    private final Object mFrameLock = new Object();


    /**
     * Native handle, written only under mNativeObjectLock by the constructor and
     * setInternalObject.
     */
    protected long m_internalObject = 0;

    public XavSurfaceTexture(int texName, long internal) {
        super(texName);
        synchronized (mNativeObjectLock) {
            m_internalObject = internal;
        }
        setOnFrameAvailableListener(this::onFrameAvailable);
    }

    private native void nativeFrameAvailable(long internal);

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (mFrameLock) {
            // The flag is set before notify, so a frame that arrives before waitFrameAvailable
            // takes the lock is not lost. The waiter sees the flag and returns at once.
            mFrameAvailable = true;
            mFrameLock.notify();
        }
        // Unlocked fast path. The recheck under mFirstFrameLock makes sure the latch is set and notified
        // only once.
        if (mIsFirstFrameAvailable) {
            return;
        }
        synchronized (mFirstFrameLock) {
            if (!mIsFirstFrameAvailable) {
                mIsFirstFrameAvailable = true;
                mFirstFrameLock.notify();
            }
        }
    }

    public void setInternalObject(long internal) {
        synchronized (mNativeObjectLock) {
            m_internalObject = internal;
        }
    }

    public boolean waitFirstFrameAvailable() {
        // Unlocked fast path. The latch is never reset, so once a first frame has arrived every
        // later call returns immediately.
        if (mIsFirstFrameAvailable) {
            return true;
        }
        synchronized (mFirstFrameLock) {
            int waitCount = 0;
            try {
                // Waits at most 50 slices of 2 ms, about 100 ms in total, and a notify ends the
                // wait early.
                while (!mIsFirstFrameAvailable && waitCount < 50) {
                    mFirstFrameLock.wait(2);
                    waitCount++;
                }
            } catch (InterruptedException e) {
                Logger2.warnThrowable(TAG, "waitFrameAvailable: wait render failed", e);
                return false;
            }
            return true;
        }
    }

    public boolean waitFrameAvailable() {
        synchronized (mFrameLock) {
            // A frame that arrived before this call is consumed here without waiting. Clearing the
            // flag makes the next call wait for a newer frame.
            if (mFrameAvailable) {
                mFrameAvailable = false;
                return true;
            }
            int waitCount = 0;
            try {
                while (!mFrameAvailable && waitCount < 50) {
                    mFrameLock.wait(2);
                    waitCount++;
                }
            } catch (InterruptedException e) {
                Logger2.warnThrowable(TAG, "waitFrameAvailable: wait render failed", e);
                mFrameAvailable = false;
                return false;
            }
            // Cleared on return so that each frame signal satisfies only one call.
            mFrameAvailable = false;
            return true;
        }
    }
}
