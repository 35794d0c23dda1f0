/*
 * Represents one tracking record on its way out: proto builders for its parts plus delivery
 * metadata such as sequence, retries, session id, OS mode and event type. parseEventFromBytes
 * rebuilds an event from serialized TrackRecord bytes, numbering it from
 * TrackerCenter.pendingCount, or logs the failure and returns null. buildEventKey turns the page,
 * action, builder, target and source enums into a key joined by carets.
 */
package app.tracking;

import app.proto.TrackProto;
import app.telemetry.DeviceProto;
import app.tracker2.ConfigureTracker;
import callbacks.SharedHelperHolder;

public final class TrackEvent {
    public TrackProto.BrowserInfo.Builder queryBuilder;
    public TrackProto.Record.Builder sysInfoBuilder;
    public TrackProto.LocationRecord.Builder deviceBuilder;
    public TrackProto.EventRecord.Builder networkBuilder;
    public TrackProto.EmptyRecord.Builder recordBuilder;
    public TrackProto.StringRecord.Builder appInfoBuilder;
    public TrackProto.TrackRecord.Builder baseBuilder;
    /**
     * Set from TrackerCenter.pendingCount by parseEventFromBytes; an event built with the
     * constructor keeps 0.
     */
    public int sequence;
    /** The pid of the record's event (its network part), taken when a hybrid payload is parsed. */
    public int pid;
    public final TrackerMode trackerMode;
    public TrackProto.AppOsMode osMode;
    public String sessionId;
    public TrackEnvironment sink;
    public int retries;
    public byte[] payload;
    public EventType eventType;
    public TrackType trackType;

    public TrackEvent() {
        EventType defaultEventType = EventType.EVENT_TYPE_TRACKER;
        this.eventType = defaultEventType;
        TrackerMode defaultTrackerMode = TrackerMode.TRACKER_CACHE;
        this.trackerMode = defaultTrackerMode;
        this.osMode = TrackProto.AppOsMode.APP_OS_MODE_SILENT;
        this.sessionId = "";
        // Starts from an empty TrackRecord so a new event has a usable root builder;
        // parseEventFromBytes replaces it with the parsed record's builder.
        this.baseBuilder = TrackProto.TrackRecord.DEFAULT_INSTANCE.toBuilder();
        this.payload = null;
        this.eventType = defaultEventType;
    }

    /**
     * Joins five enum numbers with '^': page type from queryBuilder, then action, builder, target
     * and source type from networkBuilder. A null builder leaves its parts empty, and an unknown
     * raw number falls back to UNRECOGNIZED before getNumber. For example, a page type 3 that
     * names a PageType constant, with no networkBuilder, gives "3^^^^", and an event with neither
     * builder gives "^^^^".
     */
    public static String buildEventKey(TrackEvent event) {
        Object sourceTypeNumber = "";
        StringBuilder sb = new StringBuilder();
        Object str;
        if (event.queryBuilder != null) {
            TrackProto.PageType forNumber = TrackProto.PageType.forNumber(event.queryBuilder.pageType);
            if (forNumber == null) {
                forNumber = TrackProto.PageType.UNRECOGNIZED;
            }
            if (forNumber != null) {
                str = forNumber.getNumber();
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        sb.append(str).append("^");
        Object action;
        if (event.networkBuilder != null) {
            TrackProto.ActionType actionType = TrackProto.ActionType.forNumber(event.networkBuilder.actionType);
            if (actionType == null) {
                actionType = TrackProto.ActionType.UNRECOGNIZED;
            }
            if (actionType != null) {
                action = actionType.getNumber();
            } else {
                action = "";
            }
        } else {
            action = "";
        }
        sb.append(action).append("^");
        Object builderValue;
        if (event.networkBuilder != null) {
            TrackProto.Builder builderType = TrackProto.Builder.forNumber(event.networkBuilder.builderType);
            if (builderType == null) {
                builderType = TrackProto.Builder.UNRECOGNIZED;
            }
            if (builderType != null) {
                builderValue = builderType.getNumber();
            } else {
                builderValue = "";
            }
        } else {
            builderValue = "";
        }
        sb.append(builderValue).append("^");
        Object target;
        if (event.networkBuilder != null) {
            TrackProto.TargetType targetType = TrackProto.TargetType.forNumber(event.networkBuilder.targetType);
            if (targetType == null) {
                targetType = TrackProto.TargetType.UNRECOGNIZED;
            }
            if (targetType != null) {
                target = targetType.getNumber();
            } else {
                target = "";
            }
        } else {
            target = "";
        }
        sb.append(target).append("^");
        if (event.networkBuilder != null) {
            TrackProto.SourceType sourceType = TrackProto.SourceType.forNumber(event.networkBuilder.sourceType);
            if (sourceType == null) {
                sourceType = TrackProto.SourceType.UNRECOGNIZED;
            }
            if (sourceType != null) {
                sourceTypeNumber = sourceType.getNumber();
            }
        }
        sb.append(sourceTypeNumber);
        return sb.toString();
    }

    /**
     * Parses payloadByte as a TrackRecord with an empty extension registry and splits its network,
     * query and device parts into separate builders. appOsModeValue falls back to
     * APP_OS_MODE_SILENT when it names no mode; retry and idFlag become retries and sessionId. Any
     * exception in the try block is turned into a FailureInfo built from retry and idFlag, logged,
     * and answered with null, so callers must check for null.
     */
    public static TrackEvent parseEventFromBytes(byte[] payloadByte,
                                                 int retry, String idFlag, int appOsModeValue) {
        TrackEvent event;
        try {
            TrackProto.TrackRecord fromByteArray = (TrackProto.TrackRecord) TrackProto.TrackRecord
                    .PARSER
                    .parseFrom(payloadByte, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            event = new TrackEvent();
            event.baseBuilder = fromByteArray.toBuilder();
            // toBuilder copies each part into its own builder, so edits to networkBuilder,
            // queryBuilder or deviceBuilder leave baseBuilder's copy as parsed.
            event.networkBuilder = fromByteArray.getNetwork().toBuilder();
            event.queryBuilder = fromByteArray.getQuery().toBuilder();
            event.deviceBuilder = fromByteArray.getDevice().toBuilder();
            TrackProto.AppOsMode mode = TrackProto.AppOsMode.forNumber(appOsModeValue);
            if (mode == null) {
                mode = TrackProto.AppOsMode.APP_OS_MODE_SILENT;
            }
            event.osMode = mode;
            event.retries = retry;
            event.sessionId = idFlag;
            // Numbered only after parsing succeeds; getAndIncrement keeps numbers distinct across
            // threads.
            event.sequence = TrackerCenter.pendingCount.getAndIncrement();
        } catch (Exception e) {
            // report the failed transfer on the tracker's own event
            TrackerEventHolder holder = new TrackerEventHolder();
            ConfigureTracker configure = new ConfigureTracker(retry, idFlag);
            // Created on demand from the FailureInfo default so ConfigureTracker has a builder to
            // fill.
            if (holder.failureBuilder == null) {
                holder.failureBuilder = DeviceProto.FailureInfo.DEFAULT_INSTANCE.toBuilder();
            }
            configure.invoke(holder.failureBuilder);
            DeviceProto.FailureInfo.Builder failureBuilder = holder.failureBuilder;
            DeviceProto.DeviceInfo.Builder eventBuilder = holder.eventBuilder;
            // buildPartial skips the required-field check, so it is repeated by hand; an
            // uninitialized FailureInfo throws from inside the catch block instead of yielding
            // null.
            DeviceProto.FailureInfo failureInfo = failureBuilder.buildPartial();
            if (!failureInfo.isInitialized()) {
                throw new com.google.protobuf.UninitializedMessageException(failureInfo);
            }
            eventBuilder.failureInfo = failureInfo;
            eventBuilder.onChanged();
            SharedHelperHolder.SHARED_HELPER.d("transfer bytes to Tracker failed" + ": " + e);
            event = null;
        }
        return event;
    }
}
