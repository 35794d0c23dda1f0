/*
 * Keeps tracker-wide state in statics: a single-thread scheduler, a blocking deque of TrackEvents,
 * a ready flag starting true, a counter that numbers parsed events, and volatile cached proto
 * builders that start null. buildBaseEvent clones the cached default DeviceRecord builder and
 * fills the copy per event with sequence, OS mode, cold start, session id and an orientation.
 */
package app.tracking;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import shared.SharedHelper;
import callbacks.SharedHelperHolder;
import tracking.TrackerHolder;
import app.threads.ThreadPoolRegistry.NamedThreadFactory;

import app.proto.TrackProto;

public final class TrackerCenter {
    public static final ScheduledExecutorService scheduler;
    public static final LinkedBlockingDeque<TrackEvent> eventQueue;
    public static final AtomicBoolean ready;
    /**
     * Handed out with getAndIncrement by TrackEvent.parseEventFromBytes, so parsed events get 0,
     * 1, 2 and so on, distinct across threads.
     */
    public static final AtomicInteger pendingCount;
    public static volatile TrackProto.DeviceRecord.Builder deviceInfoBuilder;
    public static volatile TrackProto.SessionEvent.Builder sessionBuilder;
    public static volatile TrackProto.ContextMessage.Builder networkInfoBuilder;
    public static volatile TrackProto.Record.Builder sysInfoBuilder;
    public static volatile TrackProto.Label.Builder perfBuilder;

    static {
        SharedHelper helper = SharedHelperHolder.SHARED_HELPER;
        System.currentTimeMillis();
        deviceInfoBuilder = null;
        sessionBuilder = null;
        networkInfoBuilder = null;
        sysInfoBuilder = null;
        perfBuilder = null;
        // A single thread runs scheduled tasks one after another, never two at once.
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("TrackerCenter", Thread.NORM_PRIORITY));
        eventQueue = new LinkedBlockingDeque<>();
        new LinkedBlockingDeque<>();
        ready = new AtomicBoolean(true);
        new AtomicBoolean(true);
        new AtomicBoolean(false);
        pendingCount = new AtomicInteger(0);
    }

    /**
     * Returns a copy of the cached default device record, filled with the given sequence and OS mode.
     */
    public static synchronized TrackProto.DeviceRecord.Builder buildBaseEvent(int sequence, TrackProto.AppOsMode mode) {
        // Static synchronized, so two first calls can't both create the cache, and no caller sees
        // it mid-clone.
        if (deviceInfoBuilder == null) {
            deviceInfoBuilder = TrackProto.DeviceRecord.DEFAULT_INSTANCE.toBuilder();
        }
        // Cloning keeps the per-event values below out of the cached template that later calls
        // copy.
        TrackProto.DeviceRecord.Builder builder = deviceInfoBuilder.clone();
        builder.recordHost = sequence;
        builder.onChanged();
        // getClass doubles as a null check: a null mode throws NullPointerException before
        // getNumber.
        mode.getClass();
        builder.recordLabel = mode.getNumber();
        builder.onChanged();

        TrackerHolder.getTracker().config.getClass();
        // Start mode is cold for every record built here.
        TrackProto.AppStartMode mode2 = TrackProto.AppStartMode.APP_START_MODE_COLD;
        mode2.getClass();
        builder.state = mode2.getNumber();
        builder.onChanged();

        TrackerHolder.getTracker().config.getClass();
        builder.recordName = "";
        builder.onChanged();

        TrackerHolder.getTracker().config.getClass();
        builder.status = "";
        builder.onChanged();

        String sessionId = TrackerHolder.getTracker().sessionId;
        // Stores an empty flag when the tracker's session id is null.
        builder.flag = sessionId == null ? "" : sessionId;
        builder.onChanged();

        TrackerHolder.getTracker().config.getClass();
        TrackProto.OrientationType forNumber = TrackProto.OrientationType.forNumber(0);
        if (forNumber == null) {
            forNumber = TrackProto.OrientationType.DEFAULT_60;
        }
        forNumber.getClass();
        builder.recordPath = forNumber.getNumber();
        builder.onChanged();

        return builder;
    }
}
