/*
 * Tracking event kinds, each holding the short type name getTypeName returns; new TrackEvents
 * start as EVENT_TYPE_TRACKER.
 */
package app.tracking;

public enum EventType {
    EVENT_TYPE_TRACKER("new-tracker"),
    EVENT_TYPE_APM("apm"),
    EVENT_TYPE_HYBRID("hybrid"),
    EVENT_TYPE_RECR("recr");

    private String typeName;

    EventType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return this.typeName;
    }
}
