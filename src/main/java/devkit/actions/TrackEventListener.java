/*
 * Callback for track events; the default body does nothing, so implementers override it only when
 * needed.
 */
package devkit.actions;

import app.proto.TrackProto;

import app.tracking.EventType;
import app.tracking.TrackerMode;

public interface TrackEventListener {
    default void onTrackEvent(EventType type, TrackProto.TrackRecord record, byte[] payload, TrackerMode mode) {}
}
