package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;
import com.lorvodex.library.videoedit.callback.IXavPreviewDetectionListener;

import com.lorvodex.library.videoedit.engine.XavEngine;

import log.Logger2;

/**
 * @brief XavAVPlayer is for source playback
 */
public class XavAVPlayer {
    /**
     * Player type is fixed at construction.
     */
    public final int playerType;
    /**
     * 0 means there is no native player, either before creation or after destroy(). Every public
     * operation checks this first.
     */
    public long nativeHandle = 0;
    /**
     * This field is public and is not assigned in this class. play, seek and getDuration do
     * nothing while it is null or invalid.
     */
    public XavEditTimeline timeline = null;
    public boolean prepared = false;
    public long timelineDuration;


    /**
     * @brief Constructor for XavAVPlayer
     * @param player_type video player type.
     */
    public XavAVPlayer (int player_type) {
        playerType = player_type;
        nativeHandle = nativeCreateInstances(player_type);
        // This is set to true even if creation returned a 0 handle.
        prepared = true;
    }

    /**
     * @brief set XavPlayerSurfaceView for video rendering
     * @param view: XavPlayerSurfaceView
     * @return void
     */
    public final synchronized void attachSurfaceView(XavPlayerSurfaceView view) {
        if (!isValid()) return;
        nativeAttachVideoDisplayWindow(nativeHandle, view.getInternalObject());
    }

    /**
     * @brief set XavPlayerView for video rendering
     * @param view: XavPlayerView
     * @return void
     */
    public final synchronized void attachPlayerView(XavPlayerView view) {
        if (!isValid()) return;
        nativeAttachVideoDisplayWindow(nativeHandle, view.getInternalObject());
    }

    /**
     * @brief destroy function for XavAVPlayer
     * @return void
     */
    public final synchronized void destroy()
    {
        // Teardown order: pause, reclaim, destroy the handle, then zero it. Zeroing makes later
        // calls no-ops. The timeline is released separately, even when the handle was already 0.
        Logger2.debug("XavAVPlayer", "xav destroy");
        if (isValid()) {
            // pause and reclaimResources run here under this object's lock, which pause and their
            // isValid calls re-enter.
            pause();
            reclaimResources();
            nativeDestroyInstances(nativeHandle);
            nativeHandle = 0;
        }
        if (isTimelineValid()) {
            timeline.release();
        }
    }

    /**
     * @brief detach XavPlayerSurfaceView from XavAVPlayer
     * @param view: XavPlayerSurfaceView
     * @return void
     */
    public final synchronized void detachSurfaceView(XavPlayerSurfaceView view) {
        if (!isValid()) return;
        nativeDetachVideoDisplayWindow(nativeHandle, view.getInternalObject());
    }

    /**
     * @brief detach XavPlayerView from XavAVPlayer
     * @param view: XavPlayerView
     * @return void
     */
    public final synchronized void detachPlayerView(XavPlayerView view) {
        if (!isValid()) return;
        nativeDetachVideoDisplayWindow(nativeHandle, view.getInternalObject());
    }

    /**
     * Returns timelineDuration, or 0 when either the player or the timeline is invalid.
     */
    public final long getDuration() {
        Logger2.debug("XavAVPlayer", "xav get duration");
        if (!isValid() || !isTimelineValid()) return 0;
        return timelineDuration;
    }

    /**
     * @brief is xav playing
     * @return boolean
     */
    public final synchronized boolean isPlaying(){
        Logger2.debug("XavAVPlayer", "xav is playing");
        if (!isValid()) return false;
        return nativeGetState(nativeHandle) == XavEngine.STATE_PLAYING;
    }


    /**
     * An invalid timeline is logged at error level on every check.
     */
    public final synchronized boolean isTimelineValid() {
        if (timeline == null || timeline.invalidObject()) {
            Logger2.error("XavAVPlayer", "isValid: Timeline invalid instance");
            return false;
        }
        return true;
    }

    /**
     * Logs at error level on every call made after destroy().
     */
    public final synchronized boolean isValid() {
        if (nativeHandle == 0) {
            Logger2.error("XavAVPlayer", "isValid: invalid instance");
            return false;
        }
        return true;
    }

    /**
     * @brief pause current xav player
     * @return void
     */
    public final synchronized void pause() {
        Logger2.debug("XavAVPlayer", "xav pause ");
        if (!isValid()) return;
        nativePause(nativeHandle);
    }

    /**
     * @brief start playback xav from specific position
     * @param position: from that xav playback
     * @return void
     */
    public final synchronized void play(long position) {
        if (isValid() && isTimelineValid()) {
            // Plays from position to the end of the timeline. The last native argument is always
            // 0.
            nativePlaybackEditTimeline(nativeHandle, this.timeline.getInternalObject(), position, timelineDuration, 0);
        }
    }

    /**
     * @brief reclaim resources of XavAVPlayer
     * @return void
     */
    public final void reclaimResources() {
        Logger2.debug("XavAVPlayer", "xav is reclaimResources");
        if (!isValid()) return;
        nativeReclaimResources(nativeHandle);
    }

    /**
     * @brief seek for source of timeline
     * @param position is the time to seek
     * @return void
     */
    public final synchronized void seek(long position) {
        Logger2.debug("XavAVPlayer", "xav seek " + position);
        if (!isValid() || !isTimelineValid()) return;
        // Seeks with flags set to 0.
        nativeSeekREEditTimeline(nativeHandle, timeline.getInternalObject(), position, 0);
    }

    /**
     * @brief setPlaybackListener
     * @param listener: IXavPlaybackListener
     * @return void
     */
    public final void setPlaybackListener(IXavPlaybackListener listener) {
        Logger2.error("XavAVPlayer", "set play listener");
        if (!isValid()) return;
        nativeSetPlaybackListener(nativeHandle, listener);
    }

    /**
     * @brief setPreviewDetectionListener
     * @param listener: IXavPreviewDetectionListener
     * @return void
     */
    public final void setPreviewDetectionListener(IXavPreviewDetectionListener listener) {
        Logger2.error("XavAVPlayer", "set preview detection listener");
        if (!isValid()) return;
        nativeSetPreviewDetectInfoListener(nativeHandle, listener);
    }

    // ================================== native method =================================
    private long nativeCreateInstances(int player_type) { return XavEngine.createPlayer(player_type); }

    private void nativeDestroyInstances(long handle) { XavEngine.destroyPlayer(handle); }

    private boolean nativeAttachVideoDisplayWindow(long handle, long windowDisplay) { return XavEngine.attachWindow(handle, windowDisplay); }

    private boolean nativeDetachVideoDisplayWindow(long handle, long windowDisplay) { return XavEngine.detachWindow(handle, windowDisplay); }

    private void nativeReclaimResources(long handle) { XavEngine.pause(handle); }

    private boolean nativePlaybackEditTimeline(long handle, long timelineHandle, long startTime, long endTime, int position) { return XavEngine.playback(handle, timelineHandle, startTime, endTime); }


    private boolean nativeSeekREEditTimeline(long handle, long timelineHandle, long seekPosition, int flags) { return XavEngine.seek(handle, timelineHandle, seekPosition); }

    private boolean nativePause(long handle) { return XavEngine.pause(handle); }

    private void nativeSetPlaybackListener(long handle, IXavPlaybackListener listener) { XavEngine.setPlaybackListener(handle, listener); }

    private void nativeSetPreviewDetectInfoListener(long handle, IXavPreviewDetectionListener listener) { }

    private int nativeGetState(long handle) { return XavEngine.getState(handle); }
}
