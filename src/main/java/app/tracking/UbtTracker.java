/*
 * Processes tracking events on one named worker thread and turns them into serialized TrackRecord
 * messages. dispatch moves each TrackEvent onto that thread, parseHybrid decodes or refreshes its
 * protobuf builders, and enqueue first offers it to TrackerCenter.eventQueue. Tracker events the
 * queue refuses are instead completed from shared TrackerCenter builders, serialized according to
 * their sink, and given to the tracker listener; PROD ones are also published to tracker state and
 * observers. Most shared builders are edited without a lock, so calls reach them one at a time
 * only when they come through the single-thread executor.
 */
package app.tracking;

import android.media.MediaCodecInfo;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import app.callbacks.LifecycleDispatcher;
import app.callbacks.LifecycleListener;
import app.codec.CodedMessageWriter;
import devkit.actions.TrackEventListener;
import app.log.TrackLogger;
import app.proto.TrackProto;
import app.support.EventSerializer;
import app.threads.ThreadPoolRegistry.NamedThreadFactory;
import app.util.AppUtils;
import app.writer.MessageWriter;

import lifecycle.callbacks.CallbackHub;
import lifecycle.callbacks.Callback;


import tracking.ErrorReporter;
import tracking.TrackerHolder;

import com.google.protobuf.CodedOutputStream;

public final class UbtTracker {

    /**
     * Key passed to EventSerializer.serialize for events whose sink is AUTO_TEST.
     */
    public static final int testKey = 1598878395;
    /**
     * Key passed to EventSerializer.serialize for PROD events whose record carries non-empty route
     * info.
     */
    public static final int prodKey = 1671418843;
    /**
     * Names the worker thread; dispatch compares the current thread's name against it to choose
     * between running inline and posting to the executor.
     */
    public static final String threadName = "track_ubt_pre";
    /**
     * One worker thread means posted events are parsed and built in submission order, never two at
     * once.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName, Thread.NORM_PRIORITY));
    public static final EventDispatcher dispatcher = new EventDispatcher();

    public static final class EventDispatcher {

        /**
         * Copies the parsed record into four builders that later steps edit separately. pid comes
         * from the record's network part and is 0 when that is absent.
         */
        public static void fillBuilders(TrackEvent trackEvent, TrackProto.TrackRecord trackRecord) {
            // Each call replaces all four builders with fresh copies from the record, discarding
            // any earlier edits made on this event.
            trackEvent.baseBuilder = trackRecord.toBuilder();
            trackEvent.networkBuilder = trackRecord.getNetwork().toBuilder();
            trackEvent.queryBuilder = trackRecord.getQuery().toBuilder();
            trackEvent.deviceBuilder = trackRecord.getDevice().toBuilder();
            TrackProto.TrackRecord.Builder baseBuilder = trackEvent.baseBuilder;
            int pid;
            if (baseBuilder != null) {
                TrackProto.EventRecord eventRecord = baseBuilder.network;
                if (eventRecord == null) {
                    eventRecord = TrackProto.EventRecord.DEFAULT_INSTANCE;
                }
                if (eventRecord != null) {
                    pid = eventRecord.pid;
                } else {
                    pid = 0;
                }
            } else {
                pid = 0;
            }
            trackEvent.pid = pid;
            // The key is built only after pid is stored, so buildEventKey sees the pid taken from
            // the record instead of the one the event had before.
            trackEvent.sessionId = TrackEvent.buildEventKey(trackEvent);
        }

        public static void dispatch(final TrackEvent trackEvent) {
            // contains with ignoreCase false is a case-sensitive substring test, so any thread
            // whose name includes track_ubt_pre counts as the worker. Running inline there avoids
            // posting a task that the same single thread could only start after the current one
            // finishes.
            if (kotlin.text.StringsKt.contains(Thread.currentThread().getName(), threadName, false)) {
                parseHybrid(trackEvent);
                enqueue(trackEvent);
            } else {
                // From any other thread the work is posted, so parseHybrid and enqueue run in that
                // order, after every event posted earlier.
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        dispatcher.getClass();
                        parseHybrid(trackEvent);
                        enqueue(trackEvent);
                    }
                });
            }
        }

        public static void enqueue(TrackEvent trackEvent) {
            LinkedBlockingDeque<TrackEvent> queue = TrackerCenter.eventQueue;
            int hasRoute;
            boolean offered;
            // The ready check, size check and offer sit under the queue's monitor, so two callers
            // cannot both pass the limit before either offers. Because the test is size <= 2000,
            // an event is still offered at size 2000, so this path can fill the queue to 2001
            // entries. At 2001, or while ready is false, the event is not queued.
            synchronized (queue) {
                boolean ready = TrackerCenter.ready.get();
                // hasRoute stays 0 unless the record built later carries non-empty route info.
                hasRoute = 0;
                if (ready && queue.size() <= 2000) {
                    TrackerHolder.getTracker().getClass();
                    offered = queue.offer(trackEvent);
                } else {
                    offered = false;
                }
            }
            // Queued events leave here; none of the building or serializing below runs for them.
            if (offered) {
                Objects.toString(trackEvent.eventType);
                TrackType trackType = trackEvent.trackType;
                if (trackType != null) {
                    trackType.name();
                }
                return;
            }
            EventType hybridType = EventType.EVENT_TYPE_HYBRID;
            EventType eventType = trackEvent.eventType;
            // A hybrid event with a payload that was not queued ends here without being serialized
            // or sent to the listener.
            if (hybridType == eventType && trackEvent.payload != null) {
                TrackerHolder.getTracker();
                TrackerHolder.getTracker().listener.getClass();
                return;
            }
            // Only unqueued tracker events are assembled and emitted directly; any other event
            // type reaching this point is left as it is.
            if (EventType.EVENT_TYPE_TRACKER == eventType) {
                // The listener list is iterated while holding the LifecycleDispatcher.instance
                // monitor, and each onLaunch runs inside that lock.
                synchronized (LifecycleDispatcher.instance) {
                    for (LifecycleListener listener : (ArrayList<LifecycleListener>) LifecycleDispatcher.listeners) {
                        listener.onLaunch();
                    }
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                }
                TrackProto.TrackRecord.Builder track = trackEvent.baseBuilder;
                int seqId = trackEvent.sequence;
                TrackProto.AppOsMode osMode = trackEvent.osMode;
                TrackProto.DeviceRecord.Builder heartBeatRecord = TrackerCenter.deviceInfoBuilder;
                TrackProto.DeviceRecord.Builder heartBeat;
                // The base device event is built from the event's sequence and OS mode under the
                // TrackerCenter.class lock. debug is forced to false before the builder is built
                // into the record's deviceRecord.
                synchronized (TrackerCenter.class) {
                    heartBeat = TrackerCenter.buildBaseEvent(seqId, osMode);
                    TrackerHolder.getTracker().listener.getClass();
                    heartBeat.debug = false;
                    heartBeat.onChanged();
                }
                track.getClass();
                track.deviceRecord = heartBeat.build();
                track.onChanged();
                // The session builder is created once and then kept in TrackerCenter, so each
                // tracker event overwrites the same fields on it rather than starting from an
                // empty message.
                if (TrackerCenter.sessionBuilder == null) {
                    TrackerCenter.sessionBuilder = TrackProto.SessionEvent.DEFAULT_INSTANCE.toBuilder();
                }
                TrackProto.SessionEvent.Builder sessionBuilder = TrackerCenter.sessionBuilder;
                // Formats the current time as year, month and day, then a hyphen, then hour,
                // minute and second on a 24-hour clock, in the default locale.
                String format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
                sessionBuilder.getClass();
                sessionBuilder.timestampText = format == null ? "" : format;
                sessionBuilder.onChanged();
                kotlin.Lazy encoderLazy = com.lorvodex.utils.core.CodecInfoHelper.encoderInfo;
                String str = "";
                // Preferences come from the pref_mediacodec file opened with mode 0. An absent key
                // reads as an empty string, and the null check also maps a null result to empty.
                String string = XYUtilsCenter.getContext().getSharedPreferences("pref_mediacodec", 0)
                        .getString("gpuRenderer", "");
                sessionBuilder.gpuRenderer = string != null ? string : "";
                sessionBuilder.onChanged();
                // encoderInfo is a Kotlin Lazy, so the codec lookup happens on its first getValue
                // and is reused afterwards. Without codec info, the encoder name becomes empty.
                MediaCodecInfo mediaEncoderAVCCodecInfo = (MediaCodecInfo) com.lorvodex.utils.core.CodecInfoHelper.encoderInfo.getValue();
                MessageWriter writer = null;
                String name;
                if (mediaEncoderAVCCodecInfo != null) {
                    name = mediaEncoderAVCCodecInfo.getName();
                } else {
                    name = null;
                }
                sessionBuilder.encoderName = name == null ? "" : name;
                sessionBuilder.onChanged();
                String string2 = XYUtilsCenter.getContext().getSharedPreferences("pref_mediacodec", 0).getString("gpuVendor", "");
                sessionBuilder.gpuVendor = string2 != null ? string2 : "";
                sessionBuilder.onChanged();
                String string3 = XYUtilsCenter.getContext().getSharedPreferences("pref_mediacodec", 0).getString("cpuName", "");
                sessionBuilder.cpuName = string3 != null ? string3 : str;
                sessionBuilder.onChanged();
                TrackerHolder.getTracker().getClass();
                sessionBuilder.latitude = 0.0;
                sessionBuilder.onChanged();
                // clone().buildPartial() snapshots the shared builder, so later edits to
                // TrackerCenter.sessionBuilder do not alter the session already attached to this
                // record. If required fields are missing, UninitializedMessageException propagates
                // out of enqueue and nothing reaches the listener.
                TrackProto.SessionEvent session = TrackerCenter.sessionBuilder.clone().buildPartial();
                if (!session.isInitialized()) {
                    throw new com.google.protobuf.UninitializedMessageException(session);
                }
                track.account = session;
                track.onChanged();
                if (TrackerCenter.perfBuilder == null) {
                    TrackerCenter.perfBuilder = TrackProto.Label.DEFAULT_INSTANCE.toBuilder();
                }
                // Same snapshot pattern for the shared perf label: it is created on first use,
                // then cloned and checked before being attached.
                TrackProto.Label perf = TrackerCenter.perfBuilder.clone().buildPartial();
                if (!perf.isInitialized()) {
                    throw new com.google.protobuf.UninitializedMessageException(perf);
                }
                track.perf = perf;
                track.onChanged();
                if (TrackProto.ActionType.forNumber(trackEvent.networkBuilder.actionType) == null) {
                    TrackProto.ActionType defaultType = TrackProto.ActionType.DEFAULT_4;
                }
                if (TrackerCenter.networkInfoBuilder == null) {
                    TrackerCenter.networkInfoBuilder = TrackProto.ContextMessage.DEFAULT_INSTANCE.toBuilder();
                }
                // targetName is cleared on the shared context builder before each snapshot, so no
                // earlier value reaches this record.
                TrackProto.ContextMessage.Builder networkInfoBuilder = TrackerCenter.networkInfoBuilder;
                networkInfoBuilder.getClass();
                networkInfoBuilder.targetName = "";
                networkInfoBuilder.onChanged();
                TrackProto.ContextMessage networkInfo = TrackerCenter.networkInfoBuilder.clone().buildPartial();
                if (!networkInfo.isInitialized()) {
                    throw new com.google.protobuf.UninitializedMessageException(networkInfo);
                }
                track.contextBuilder = networkInfo;
                track.onChanged();
                // A numeric action type with no enum constant maps to UNRECOGNIZED, which passes
                // the actionTypes check below only if that collection holds UNRECOGNIZED.
                TrackProto.ActionType actionType = TrackProto.ActionType.forNumber(trackEvent.networkBuilder.actionType);
                if (actionType == null) {
                    actionType = TrackProto.ActionType.UNRECOGNIZED;
                }
                if (TrackerCenter.sysInfoBuilder == null) {
                    TrackerCenter.sysInfoBuilder = TrackProto.Record.DEFAULT_INSTANCE.toBuilder();
                }
                // Name, category, flag and count on the shared system record are reset for every
                // tracker event, so earlier values never carry over.
                TrackProto.Record.Builder sysInfoBuilder = TrackerCenter.sysInfoBuilder;
                TrackerHolder.getTracker().listener.getClass();
                sysInfoBuilder.name = "";
                sysInfoBuilder.onChanged();
                TrackerHolder.getTracker().listener.getClass();
                sysInfoBuilder.category = "";
                sysInfoBuilder.onChanged();
                TrackerHolder.getTracker().listener.getClass();
                sysInfoBuilder.flagged = false;
                sysInfoBuilder.onChanged();
                TrackerHolder.getTracker().listener.getClass();
                sysInfoBuilder.count = 0;
                sysInfoBuilder.onChanged();
                // Longitude, latitude and timestamp are zeroed only when the event's action type
                // is in the tracker's actionTypes; otherwise the shared builder keeps what it
                // already had.
                if (TrackerHolder.getTracker().actionTypes.contains(actionType)) {
                    TrackProto.Record.Builder locationBuilder = TrackerCenter.sysInfoBuilder;
                    TrackerHolder.getTracker().listener.getClass();
                    locationBuilder.longitude = 0.0;
                    locationBuilder.onChanged();
                    TrackerHolder.getTracker().listener.getClass();
                    locationBuilder.latitude = 0.0;
                    locationBuilder.onChanged();
                    TrackerHolder.getTracker().listener.getClass();
                    locationBuilder.timestamp = 0L;
                    locationBuilder.onChanged();
                }
                TrackProto.Record sysInfo = TrackerCenter.sysInfoBuilder.clone().buildPartial();
                if (!sysInfo.isInitialized()) {
                    throw new com.google.protobuf.UninitializedMessageException(sysInfo);
                }
                track.audioInfo = sysInfo;
                track.onChanged();
                // The event's query and network builders are written back into baseBuilder here,
                // so edits made after fillBuilders, such as the timestamp from parseHybrid, appear
                // in the final record.
                TrackProto.BrowserInfo.Builder browserInfoBuilder = trackEvent.queryBuilder;
                if (browserInfoBuilder != null) {
                    TrackProto.TrackRecord.Builder recordBuilder = trackEvent.baseBuilder;
                    recordBuilder.getClass();
                    recordBuilder.query = browserInfoBuilder.build();
                    recordBuilder.onChanged();
                }
                TrackProto.EventRecord.Builder eventRecordBuilder = trackEvent.networkBuilder;
                if (eventRecordBuilder != null) {
                    TrackProto.TrackRecord.Builder recordBuilder = trackEvent.baseBuilder;
                    recordBuilder.getClass();
                    recordBuilder.network = eventRecordBuilder.build();
                    recordBuilder.onChanged();
                }
                // A record missing required fields makes this throw UninitializedMessageException,
                // ending the path before any serialization.
                TrackProto.TrackRecord trackRecord = trackEvent.baseBuilder.buildPartial();
                if (!trackRecord.isInitialized()) {
                    throw new com.google.protobuf.UninitializedMessageException(trackRecord);
                }
                TrackLogger.INSTANCE.log("ubt-native: seqId:" + trackEvent.sequence + ", eventType:" + trackEvent.eventType
                        + "\uff0c apiType:" + trackEvent.trackType + ", pid : " + trackEvent.pid + ", key : "
                        + trackEvent.sessionId);
                TrackEnvironment sink = trackEvent.sink;
                TrackerMode mode = trackEvent.trackerMode;
                // hasRoute becomes 1 only when route info is present and its value is not empty by
                // StringUtils.isEmpty; an empty value counts as no route.
                if (trackRecord.hasRouteInfo() && !com.lorvodex.utils.core.StringUtils.isEmpty(trackRecord.getRouteInfo().getValue())) {
                    hasRoute = 1;
                }
                // AUTO_TEST events are serialized with testKey. PROD events with a route use
                // prodKey. All other events go through the coded writer. Every event's bytes are
                // passed to the listener.
                switch (sink) {
                    case AUTO_TEST:
                        {
                            byte[] testBytes = EventSerializer.serialize(trackRecord, testKey).toByteArray();
                            TrackEventListener listener = TrackerHolder.getTracker().listener;
                            EventType trackerType = EventType.EVENT_TYPE_TRACKER;
                            listener.onTrackEvent(trackerType, trackRecord, testBytes, mode);
                            break;
                        }
                    default:
                        {
                            if (hasRoute != 0) {
                                byte[] routeBytes = EventSerializer.serialize(trackRecord, prodKey).toByteArray();
                                TrackEventListener listener = TrackerHolder.getTracker().listener;
                                EventType trackerType = EventType.EVENT_TYPE_TRACKER;
                                listener.onTrackEvent(trackerType, trackRecord, routeBytes, mode);
                                break;
                            }
                            int serializerVersion = EventSerializer.version;
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            try {
                                // If creating the writer throws FileNotFoundException,
                                // onSerializeFail is reported and writer stays null, so the write
                                // is skipped and the listener receives the empty stream's
                                // zero-length array.
                                LifecycleDispatcher.instance.onSerializeStart();
                                writer = new CodedMessageWriter<>(CodedOutputStream.newInstance(stream));
                            } catch (FileNotFoundException e) {
                                LifecycleDispatcher.instance.onSerializeFail();
                                e.printStackTrace();
                            }
                            if (writer != null) {
                                try {
                                    // A failed write reports onSerializeFail instead of
                                    // onSerializeEnd but does not stop the listener call below,
                                    // which receives whatever the stream holds.
                                    writer.write(trackRecord);
                                    LifecycleDispatcher.instance.onSerializeEnd();
                                } catch (Exception e) {
                                    LifecycleDispatcher.instance.onSerializeFail();
                                    ErrorReporter.INSTANCE.getClass();
                                }
                            }
                            byte[] bytes = stream.toByteArray();
                            TrackerHolder.getTracker().listener.onTrackEvent(EventType.EVENT_TYPE_TRACKER, trackRecord, bytes, mode);
                            break;
                        }
                }
                // Only PROD events are published to the tracker's state and to registered observers.
                // AUTO_TEST events stop after the listener.
                if (trackEvent.sink == TrackEnvironment.PROD) {
                    // The tracker state receives the finished record. Observers are then notified
                    // under EventObservers.lock, and onEvent gets no arguments.
                    TrackerHolder.getTracker().state.onNext(trackRecord);
                    synchronized (EventObservers.lock) {
                        for (EventObserver observer : (ArrayList<EventObserver>) EventObservers.observers) {
                            observer.onEvent();
                        }
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                }
            }
        }

        public static void parseHybrid(TrackEvent event) {
            EventType eventType = event.eventType;
            byte[] payload;
            // For a hybrid event with a payload, a 10-byte payload yields bytes 4 to 9, six bytes,
            // for the parser. With 4 bytes or fewer, until gives an empty range, so an empty array
            // is handed to the parser.
            if (eventType == EventType.EVENT_TYPE_HYBRID && (payload = event.payload) != null) {
                try {
                    // the serialized record follows a 4-byte header
                    byte[] trackRecordBytes = kotlin.collections.ArraysKt.sliceArray(payload, kotlin.ranges.RangesKt.until(4, payload.length));
                    fillBuilders(event, (TrackProto.TrackRecord) TrackProto.TrackRecord.PARSER.parseFrom(trackRecordBytes, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()));
                    ArrayList<Callback> arrayList = CallbackHub.listeners;
                    CallbackHub.dispatchAll(event);
                } catch (Exception e) {
                    TrackLogger.INSTANCE.logError("hybrid-ubt, step 1 - unSerialize fail , " + e);
                }
            } else if (eventType == EventType.EVENT_TYPE_TRACKER) {
                if (event.networkBuilder == null) {
                    event.networkBuilder = TrackProto.EventRecord.DEFAULT_INSTANCE.toBuilder();
                }
                TrackProto.EventRecord.Builder eventRecordBuilder = event.networkBuilder;
                TimestampSetter.INSTANCE.invoke(eventRecordBuilder);
                TrackProto.TrackRecord.Builder trackRecordBuilder = event.baseBuilder;
                TrackProto.EventRecord.Builder eventRecordBuilder2 = event.networkBuilder;
                trackRecordBuilder.getClass();
                trackRecordBuilder.network = eventRecordBuilder2.build();
                trackRecordBuilder.onChanged();
                ArrayList<Callback> arrayList2 = CallbackHub.listeners;
                CallbackHub.dispatchAll(event);
            }

            TrackProto.ActionType pageviewEnum = TrackProto.ActionType.pageview;
            TrackProto.EventRecord.Builder eventRecordBuilder3 = event.networkBuilder;
            TrackProto.ActionType actionType;
            if (eventRecordBuilder3 != null) {
                actionType = TrackProto.ActionType.forNumber(eventRecordBuilder3.actionType);
                if (actionType == null) {
                    actionType = TrackProto.ActionType.UNRECOGNIZED;
                }
            } else {
                actionType = null;
            }
            if (pageviewEnum == actionType) {
                TrackerHolder.getTracker();
            }
        }

        public EventDispatcher() {
        }
    }
}
