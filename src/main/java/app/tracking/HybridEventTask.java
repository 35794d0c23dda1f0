/*
 * Wraps a raw hybrid payload in a new TrackEvent numbered from TrackerCenter.pendingCount, tags it
 * HYBRID_TRACK for the PROD sink and dispatches it. A null payload creates and dispatches nothing.
 */
package app.tracking;

public final class HybridEventTask implements Runnable {

    public final byte[] data;

    public HybridEventTask(String source, byte[] data) {
        this.data = data;
    }

    @Override
    public final void run() {
        byte[] payload = this.data;
        TrackEvent trackEvent;
        if (payload == null) {
            trackEvent = null;
        } else {
            trackEvent = new TrackEvent();
            trackEvent.eventType = EventType.EVENT_TYPE_HYBRID;
            // The payload stays unparsed here; parseHybrid later skips its first 4 bytes and
            // decodes the rest as a TrackRecord.
            trackEvent.payload = payload;
            trackEvent.sequence = TrackerCenter.pendingCount.getAndIncrement();
        }
        if (trackEvent != null) {
            trackEvent.trackType = TrackType.HYBRID_TRACK;
            trackEvent.sink = TrackEnvironment.PROD;
            UbtTracker.dispatcher.getClass();
            UbtTracker.EventDispatcher.dispatch(trackEvent);
        }
    }
}
