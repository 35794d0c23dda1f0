/*
 * Parses raw bytes into a TrackEvent, marks it as a TRACK event for the PROD sink and hands it to
 * the dispatcher. A null parse result is dropped without dispatch.
 */
package app.tracking;

import app.util.AppUtils;

import tracking.TrackerHolder;

public final class TrackEventTask implements Runnable {

    public final byte[] data;
    public final int seqId;
    public final String key;
    public final int pid;

    public TrackEventTask(byte[] data, int seqId, String key, long time, int pid) {
        this.data = data;
        this.seqId = seqId;
        this.key = key;
        this.pid = pid;
    }

    @Override
    public final void run() {
        TrackEvent acquire = TrackEvent.parseEventFromBytes(this.data, this.seqId, this.key, this.pid);
        if (acquire != null) {
            acquire.trackType = TrackType.TRACK;
            acquire.sink = TrackEnvironment.PROD;
            UbtTracker.dispatcher.getClass();
            TrackEvent.buildEventKey(acquire);
            TrackerHolder.getTracker();
            TrackerHolder.getTracker();
            // dispatch runs inline when already on the track_ubt_pre thread, and otherwise posts
            // the work to UbtTracker's single-thread executor.
            UbtTracker.EventDispatcher.dispatch(acquire);
        }
    }
}
