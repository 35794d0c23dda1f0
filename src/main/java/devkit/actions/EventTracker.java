/*
 * Holds the per-instance state for event tracking: a random session id, a no-op listener, a
 * subject that carries the latest track record, and an empty pending list and config map.
 */
package devkit.actions;

import app.proto.TrackProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.subjects.BehaviorSubject;

public final class EventTracker {
    public final ArrayList pending;
    public final String sessionId;
    public final NoOpTrackListener listener;
    /**
     * BehaviorSubject replays the latest record to each new subscriber; it starts with no value.
     */
    public final BehaviorSubject<TrackProto.TrackRecord> state;
    public final HashMap<String, String> config;
    /** Action types whose records get the location fields; none is listed unless added. */
    public final ArrayList<TrackProto.ActionType> actionTypes = new ArrayList<>();

    static {
        ArrayList<String> lifecycleEvents = new ArrayList<String>(Arrays.asList("onStart", "onResume"));
        AtomicBoolean enabled = new AtomicBoolean(false);
        TrackProto.PageType pageType = TrackProto.PageType.DEFAULT_2;
        TrackProto.ActionType actionType = TrackProto.ActionType.DEFAULT_4;
    }

    public EventTracker() {
        new ArrayList<String>();
        new ArrayList<String>();
        new ArrayList<String>();

        this.pending = new ArrayList<String>();
        this.config = new HashMap<String, String>();

        // A fresh random UUID per instance, so two trackers never share a session id.
        this.sessionId = UUID.randomUUID().toString();
        this.listener = new NoOpTrackListener();
        this.state = BehaviorSubject.create();
        BehaviorSubject.create();
    }
}
