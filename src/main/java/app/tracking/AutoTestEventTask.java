/*
 * Turns raw event bytes into a TrackEvent, marks it as an auto-tracked event for the AUTO_TEST
 * sink and passes it to UbtTracker.EventDispatcher.dispatch. When parsing yields null, the task
 * does nothing.
 */
package app.tracking;

import app.util.AppUtils;

import tracking.TrackerHolder;

public final class AutoTestEventTask implements Runnable {

    public final byte[] data;
    public final int seqId;
    public final String key;
    public final int pid;

    public AutoTestEventTask(byte[] data, int seqId, String key, long time, int pid) {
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
            // With the AUTO_TEST sink, enqueue serializes the record with testKey and does not
            // publish it to tracker state or observers.
            trackEvent.sink = TrackEnvironment.AUTO_TEST;
            UbtTracker.dispatcher.getClass();
            TrackEvent.buildEventKey(trackEvent);
            TrackerHolder.getTracker();
            TrackerHolder.getTracker();
            UbtTracker.EventDispatcher.dispatch(trackEvent);
        }
    }
}
