/*
 * Parses raw event bytes into a TrackEvent, tags it AUTO_TRACK for the PROD sink and dispatches
 * it. A null parse result drops the event without any dispatch.
 */
package app.tracking;

import app.util.AppUtils;

import tracking.TrackerHolder;

public final class AutoTrackEventTask implements Runnable {

    public final byte[] data;
    public final int seqId;
    public final String key;
    public final int pid;

    public AutoTrackEventTask(byte[] data, int seqId, String key, long time, int pid) {
        this.data = data;
        this.seqId = seqId;
        this.key = key;
        this.pid = pid;
    }

    @Override
    public final void run() {
        TrackEvent trackEvent = TrackEvent.parseEventFromBytes(this.data, this.seqId, this.key, this.pid);
        if (trackEvent != null) {
            trackEvent.trackType = TrackType.AUTO_TRACK;
            // The PROD sink is what lets enqueue publish the built record to the tracker's state
            // and to event observers.
            trackEvent.sink = TrackEnvironment.PROD;
            UbtTracker.dispatcher.getClass();
            TrackEvent.buildEventKey(trackEvent);
            TrackerHolder.getTracker();
            TrackerHolder.getTracker();
            UbtTracker.EventDispatcher.dispatch(trackEvent);
        }
    }
}
