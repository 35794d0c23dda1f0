/*
 * Tracking kinds, each pairing a label with the number getValue returns: 0 for TRACK, 1
 * AUTO_TRACK, 2 HYBRID_TRACK.
 */
package app.tracking;

public enum TrackType {
    TRACK("手动埋点", 0),
    AUTO_TRACK("自动埋点", 1),
    HYBRID_TRACK("前端埋点", 2);

    private final String typeName;
    private final int value;

    TrackType(String typeName, int value) {
        this.typeName = typeName;
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
