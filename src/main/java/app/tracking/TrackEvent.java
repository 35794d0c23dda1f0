package app.tracking;

import proto.TrackProto;

public final class TrackEvent {
    public TrackProto.BrowserInfo.Builder queryBuilder;
    public TrackProto.SystemInfo.Builder sysInfoBuilder;
    public TrackProto.LocationRecord.Builder deviceBuilder;
    public TrackProto.EventRecord.Builder networkBuilder;
    public TrackProto.EmptyRecord.Builder recordBuilder;
    public TrackProto.StringRecord.Builder appInfoBuilder;
    public TrackProto.TrackRecord.Builder baseBuilder;
    public int sequence;
    public final TrackerMode trackerMode;
    public TrackProto.AppOsMode osMode;
    public String sessionId;
    public Environment2 sink;
    public int retries;
    public byte[] payload;
    public EventType eventType;
    public TrackType trackType;

    /**
     * Defaults are the tracker event type, silent OS mode, an empty session id, an empty
     * TrackRecord builder and a null payload. The other builders start null.
     */
    public TrackEvent() {
        EventType defaultEventType = EventType.EVENT_TYPE_TRACKER;
        this.eventType = defaultEventType;
        TrackerMode defaultTrackerMode = TrackerMode.TRACKER_CACHE;
        // trackerMode is final, so every event stays in TRACKER_CACHE.
        this.trackerMode = defaultTrackerMode;
        this.osMode = TrackProto.AppOsMode.APP_OS_MODE_SILENT;
        this.sessionId = "";
        this.baseBuilder = TrackProto.TrackRecord.DEFAULT_INSTANCE.toBuilder();
        this.payload = null;
        this.eventType = defaultEventType;
    }
}
