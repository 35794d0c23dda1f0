package app.proto;

import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;

import app.proto.RecordMessage.Tag;

/**
 * Messages of the tracker (track.proto): the parts of a telemetry report (device record, session,
 * context, record, browser, event, ...) and the tracker record with its event, page and location.
 * Field numbers of the messages read by the app.proto parsers are theirs; the other fields are
 * numbered in declaration order. DeviceRecord has the fields the tracker writes (ConfigRecordParser,
 * whose DeviceRecord fields differ in type, stays out of the build).
 */
public final class TrackProto {
    public static final Descriptors.FileDescriptor descriptor = RecordMessage.fileDescriptor("app/proto/track.proto");

    private TrackProto() {
    }

    /** The app part of a report: sequence number, OS and start mode, session and orientation. */
    public static final class DeviceRecord extends RecordMessage<DeviceRecord, DeviceRecord.Builder> {
        public static final DeviceRecord DEFAULT_INSTANCE = new DeviceRecord();
        public static final Parser<DeviceRecord> PARSER = RecordMessage.parser(DeviceRecord.class);
        @Tag(1) public int recordHost;
        @Tag(2) public int recordLabel;
        @Tag(3) public int state;
        @Tag(4) public String recordName = "";
        @Tag(5) public String status = "";
        @Tag(6) public String flag = "";
        @Tag(7) public int recordPath;
        @Tag(8) public boolean debug;

        public static final class Builder extends RecordMessage.Builder<DeviceRecord, Builder> {
            public int recordHost;
            public int recordLabel;
            public int state;
            public String recordName = "";
            public String status = "";
            public String flag = "";
            public int recordPath;
            public boolean debug;
        }
    }

    public static final class SessionEvent extends RecordMessage<SessionEvent, SessionEvent.Builder> {
        public static final SessionEvent DEFAULT_INSTANCE = new SessionEvent();
        public static final ReportRecordParser PARSER = new ReportRecordParser();
        @Tag(1) public String name = "";
        @Tag(2) public String source = "";
        @Tag(3) public String deviceId = "";
        @Tag(4) public String osVersion = "";
        @Tag(5) public int appCount;
        @Tag(6) public int level;
        @Tag(7) public String carrierName = "";
        @Tag(8) public boolean enabled;
        @Tag(1000) public String locale = "";
        @Tag(1001) public String host = "";
        @Tag(1002) public String appVersion = "";
        @Tag(1003) public String buildNumber = "";
        @Tag(1004) public String owner = "";
        @Tag(1005) public String brand = "";
        @Tag(1006) public String model = "";
        @Tag(1007) public String os = "";
        @Tag(1008) public String locale2 = "";
        @Tag(1009) public long timestamp;
        @Tag(1010) public int count;
        @Tag(1011) public String appVersion2 = "";
        @Tag(1012) public String carrier = "";
        @Tag(1013) public String language = "";
        @Tag(1014) public String networkOperator = "";
        @Tag(1015) public String address = "";
        @Tag(1016) public int batteryLevel;
        @Tag(1017) public int height;
        @Tag(1018) public int rotation;
        @Tag(1019) public double latitude;
        @Tag(1020) public String extra = "";
        @Tag(1021) public String extraPayload = "";
        @Tag(1022) public String timestampText = "";
        @Tag(1023) public String gpuRenderer = "";
        @Tag(1024) public String encoderName = "";
        @Tag(1025) public String gpuVendor = "";
        @Tag(1026) public String cpuName = "";

        public static final class Builder extends RecordMessage.Builder<SessionEvent, Builder> {
            public String name = "";
            public String source = "";
            public String deviceId = "";
            public String osVersion = "";
            public int appCount;
            public int level;
            public String carrierName = "";
            public boolean enabled;
            public String locale = "";
            public String host = "";
            public String appVersion = "";
            public String buildNumber = "";
            public String owner = "";
            public String brand = "";
            public String model = "";
            public String os = "";
            public String locale2 = "";
            public long timestamp;
            public int count;
            public String appVersion2 = "";
            public String carrier = "";
            public String language = "";
            public String networkOperator = "";
            public String address = "";
            public int batteryLevel;
            public int height;
            public int rotation;
            public double latitude;
            public String extra = "";
            public String extraPayload = "";
            public String timestampText = "";
            public String gpuRenderer = "";
            public String encoderName = "";
            public String gpuVendor = "";
            public String cpuName = "";
        }
    }

    public static final class ContextMessage extends RecordMessage<ContextMessage, ContextMessage.Builder> {
        public static final ContextMessage DEFAULT_INSTANCE = new ContextMessage();
        public static final BatchRecordParser PARSER = new BatchRecordParser();
        @Tag(1) public String sourceId = "";
        @Tag(2) public String sourceName = "";
        @Tag(3) public String sourceType = "";
        @Tag(4) public String sourceVersion = "";
        @Tag(5) public String sourceUrl = "";
        @Tag(6) public String targetId = "";
        @Tag(7) public String targetName = "";
        @Tag(8) public String targetType = "";
        @Tag(9) public String targetVersion = "";
        @Tag(10) public String targetUrl = "";
        @Tag(11) public String routeId = "";
        @Tag(12) public String routeName = "";
        @Tag(13) public String routeType = "";
        @Tag(14) public String routeVersion = "";
        @Tag(15) public List<ByteString> waypoints = Collections.emptyList();
        @Tag(16) public String comment = "";
        @Tag(17) public String note = "";

        public static final class Builder extends RecordMessage.Builder<ContextMessage, Builder> {
            public String sourceId = "";
            public String sourceName = "";
            public String sourceType = "";
            public String sourceVersion = "";
            public String sourceUrl = "";
            public String targetId = "";
            public String targetName = "";
            public String targetType = "";
            public String targetVersion = "";
            public String targetUrl = "";
            public String routeId = "";
            public String routeName = "";
            public String routeType = "";
            public String routeVersion = "";
            public List<ByteString> waypoints = Collections.emptyList();
            public String comment = "";
            public String note = "";
        }
    }

    public static final class Record extends RecordMessage<Record, Record.Builder> {
        public static final Record DEFAULT_INSTANCE = new Record();
        public static final EventRecordParser PARSER = new EventRecordParser();
        @Tag(1) public String name = "";
        @Tag(2) public String category = "";
        @Tag(3) public double latitude;
        @Tag(4) public double longitude;
        @Tag(5) public LazyStringList tags = LazyStringArrayList.emptyList();
        @Tag(6) public String label = "";
        @Tag(7) public String source = "";
        @Tag(8) public ByteString payload = ByteString.EMPTY;
        @Tag(9) public String note = "";
        @Tag(11) public int kind;
        @Tag(12) public boolean enabled;
        @Tag(13) public int level;
        @Tag(14) public boolean active;
        @Tag(15) public boolean visible;
        @Tag(16) public boolean locked;
        @Tag(17) public String title = "";
        @Tag(19) public String description = "";
        @Tag(20) public long timestamp;
        @Tag(21) public boolean flagged;
        @Tag(22) public int count;

        public static final class Builder extends RecordMessage.Builder<Record, Builder> {
            public String name = "";
            public String category = "";
            public double latitude;
            public double longitude;
            public LazyStringList tags = LazyStringArrayList.emptyList();
            public String label = "";
            public String source = "";
            public ByteString payload = ByteString.EMPTY;
            public String note = "";
            public int kind;
            public boolean enabled;
            public int level;
            public boolean active;
            public boolean visible;
            public boolean locked;
            public String title = "";
            public String description = "";
            public long timestamp;
            public boolean flagged;
            public int count;
        }
    }

    public static final class BrowserInfo extends RecordMessage<BrowserInfo, BrowserInfo.Builder> {
        public static final BrowserInfo DEFAULT_INSTANCE = new BrowserInfo();
        public static final SessionRecordParser PARSER = new SessionRecordParser();
        @Tag(1) public int id;
        @Tag(2) public String browserName = "";
        @Tag(3) public int versionCode;
        @Tag(4) public String userAgent = "";
        @Tag(5) public String locale = "";
        @Tag(6) public String timezone = "";
        @Tag(7) public String platform = "";
        @Tag(8) public String vendor = "";
        @Tag(9) public int width;
        @Tag(10) public boolean trusted;
        @Tag(11) public String referrer = "";
        @Tag(12) public String cookie = "";
        @Tag(13) public String engine = "";
        @Tag(14) public int height;
        @Tag(15) public String encoding = "";
        @Tag(16) public String charset = "";
        @Tag(17) public int pageType;

        public static final class Builder extends RecordMessage.Builder<BrowserInfo, Builder> {
            public int id;
            public String browserName = "";
            public int versionCode;
            public String userAgent = "";
            public String locale = "";
            public String timezone = "";
            public String platform = "";
            public String vendor = "";
            public int width;
            public boolean trusted;
            public String referrer = "";
            public String cookie = "";
            public String engine = "";
            public int height;
            public String encoding = "";
            public String charset = "";
            public int pageType;
        }
    }

    public static final class EventRecord extends RecordMessage<EventRecord, EventRecord.Builder> {
        public static final EventRecord DEFAULT_INSTANCE = new EventRecord();
        public static final DeviceRecordParser PARSER = new DeviceRecordParser();
        @Tag(1) public String name = "";
        @Tag(4) public int typeId;
        @Tag(5) public int unit;
        @Tag(6) public int format;
        @Tag(7) public String description = "";
        @Tag(8) public int channel;
        @Tag(9) public String alias = "";
        @Tag(11) public long startTime;
        @Tag(12) public int count;
        @Tag(13) public int total;
        @Tag(14) public int status;
        @Tag(15) public int score;
        @Tag(16) public String note = "";
        @Tag(17) public String category = "";
        @Tag(21) public int group;
        @Tag(24) public String name2 = "";
        @Tag(26) public String suffix = "";
        @Tag(27) public int bucket;
        @Tag(28) public String origin = "";
        @Tag(29) public int slot;
        @Tag(30) public String device = "";
        @Tag(31) public boolean enabled;
        @Tag(32) public int weight;
        @Tag(33) public long timestamp;
        @Tag(34) public String key = "";
        @Tag(35) public String value = "";
        @Tag(36) public boolean verified;
        @Tag(37) public int rank;
        @Tag(38) public String attribute = "";
        @Tag(39) public String detail = "";
        @Tag(40) public String extra = "";
        @Tag(41) public String context = "";
        @Tag(42) public int actionType;
        @Tag(43) public int targetType;
        @Tag(44) public int builderType;
        @Tag(45) public int sourceType;
        @Tag(46) public int pid;

        public static final class Builder extends RecordMessage.Builder<EventRecord, Builder> {
            public String name = "";
            public int typeId;
            public int unit;
            public int format;
            public String description = "";
            public int channel;
            public String alias = "";
            public long startTime;
            public int count;
            public int total;
            public int status;
            public int score;
            public String note = "";
            public String category = "";
            public int group;
            public String name2 = "";
            public String suffix = "";
            public int bucket;
            public String origin = "";
            public int slot;
            public String device = "";
            public boolean enabled;
            public int weight;
            public long timestamp;
            public String key = "";
            public String value = "";
            public boolean verified;
            public int rank;
            public String attribute = "";
            public String detail = "";
            public String extra = "";
            public String context = "";
            public int actionType;
            public int targetType;
            public int builderType;
            public int sourceType;
            public int pid;
        }
    }

    public static final class TrackEvent extends RecordMessage<TrackEvent, TrackEvent.Builder> {
        public static final TrackEvent DEFAULT_INSTANCE = new TrackEvent();
        public static final MetricsRecordParser PARSER = new MetricsRecordParser();
        @Tag(1) public String url = "";
        @Tag(2) public String title = "";
        @Tag(3) public boolean secure;
        @Tag(4) public boolean visible;
        @Tag(5) public boolean cached;
        @Tag(6) public String referrer = "";
        @Tag(7) public int priority;
        @Tag(8) public int retries;
        @Tag(9) public int timeout;
        @Tag(10) public int maxSize;

        public static final class Builder extends RecordMessage.Builder<TrackEvent, Builder> {
            public String url = "";
            public String title = "";
            public boolean secure;
            public boolean visible;
            public boolean cached;
            public String referrer = "";
            public int priority;
            public int retries;
            public int timeout;
            public int maxSize;
        }
    }

    public static final class SessionInfo extends RecordMessage<SessionInfo, SessionInfo.Builder> {
        public static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
        public static final StatusRecordParser PARSER = new StatusRecordParser();
        @Tag(1) public String appId = "";
        @Tag(2) public String deviceId = "";
        @Tag(3) public int priority;
        @Tag(4) public int retries;
        @Tag(5) public int timeoutSeconds;
        @Tag(6) public String sessionKey = "";

        public static final class Builder extends RecordMessage.Builder<SessionInfo, Builder> {
            public String appId = "";
            public String deviceId = "";
            public int priority;
            public int retries;
            public int timeoutSeconds;
            public String sessionKey = "";
        }
    }

    /** The tracker record: the event, the page it happened on and the location. */
    public static final class TrackRecord extends RecordMessage<TrackRecord, TrackRecord.Builder> {
        public static final TrackRecord DEFAULT_INSTANCE = new TrackRecord();
        public static final Parser<TrackRecord> PARSER = RecordMessage.parser(TrackRecord.class);
        @Tag(1) public BrowserInfo query;
        @Tag(2) public EventRecord network;
        @Tag(3) public LocationRecord device;
        @Tag(4) public DeviceRecord deviceRecord;
        @Tag(5) public SessionEvent account;
        @Tag(6) public Label perf;
        @Tag(7) public ContextMessage contextBuilder;
        @Tag(8) public Record audioInfo;
        @Tag(9) public RouteInfo routeInfo;

        public boolean hasRouteInfo() {
            return routeInfo != null;
        }

        public RouteInfo getRouteInfo() {
            return routeInfo == null ? RouteInfo.DEFAULT_INSTANCE : routeInfo;
        }

        public BrowserInfo getQuery() {
            return query == null ? BrowserInfo.DEFAULT_INSTANCE : query;
        }

        public EventRecord getNetwork() {
            return network == null ? EventRecord.DEFAULT_INSTANCE : network;
        }

        public LocationRecord getDevice() {
            return device == null ? LocationRecord.DEFAULT_INSTANCE : device;
        }

        public static final class Builder extends RecordMessage.Builder<TrackRecord, Builder> {
            public BrowserInfo query;
            public EventRecord network;
            public LocationRecord device;
            public DeviceRecord deviceRecord;
            public SessionEvent account;
            public Label perf;
            public ContextMessage contextBuilder;
            public Record audioInfo;
            public RouteInfo routeInfo;
        }
    }

    /** The route a record was sent from; a record with a non-empty value is serialized with the prod key. */
    public static final class RouteInfo extends RecordMessage<RouteInfo, RouteInfo.Builder> {
        public static final RouteInfo DEFAULT_INSTANCE = new RouteInfo();
        public static final Parser<RouteInfo> PARSER = RecordMessage.parser(RouteInfo.class);
        @Tag(1) public String value = "";

        public String getValue() {
            return value;
        }

        public static final class Builder extends RecordMessage.Builder<RouteInfo, Builder> {
            public String value = "";
        }
    }

    public static final class LocationRecord extends RecordMessage<LocationRecord, LocationRecord.Builder> {
        public static final LocationRecord DEFAULT_INSTANCE = new LocationRecord();
        public static final Parser<LocationRecord> PARSER = RecordMessage.parser(LocationRecord.class);
        @Tag(1) public int depth;

        public static final class Builder extends RecordMessage.Builder<LocationRecord, Builder> {
            public int depth;
        }
    }

    public static final class EmptyRecord extends RecordMessage<EmptyRecord, EmptyRecord.Builder> {
        public static final EmptyRecord DEFAULT_INSTANCE = new EmptyRecord();
        public static final Parser<EmptyRecord> PARSER = RecordMessage.parser(EmptyRecord.class);

        public static final class Builder extends RecordMessage.Builder<EmptyRecord, Builder> {
        }
    }

    public static final class StringRecord extends RecordMessage<StringRecord, StringRecord.Builder> {
        public static final StringRecord DEFAULT_INSTANCE = new StringRecord();
        public static final Parser<StringRecord> PARSER = RecordMessage.parser(StringRecord.class);

        public static final class Builder extends RecordMessage.Builder<StringRecord, Builder> {
        }
    }

    /** The event part of a telemetry report. */
    public static final class Label extends RecordMessage<Label, Label.Builder> {
        public static final Label DEFAULT_INSTANCE = new Label();
        public static final Parser<Label> PARSER = RecordMessage.parser(Label.class);

        public static final class Builder extends RecordMessage.Builder<Label, Builder> {
        }
    }

    /** The client tracker part of a telemetry report. */
    public static final class TrackRecord3 extends RecordMessage<TrackRecord3, TrackRecord3.Builder> {
        public static final TrackRecord3 DEFAULT_INSTANCE = new TrackRecord3();
        public static final Parser<TrackRecord3> PARSER = RecordMessage.parser(TrackRecord3.class);

        public static final class Builder extends RecordMessage.Builder<TrackRecord3, Builder> {
        }
    }

    public enum PageType implements Internal.EnumLite {
        DEFAULT_2(0),
        UNRECOGNIZED(-1);

        private final int value;

        PageType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static PageType forNumber(int value) {
            return find(values(), value);
        }
    }

    public enum ActionType implements Internal.EnumLite {
        DEFAULT_4(0),
        click(1),
        pageview(2),
        UNRECOGNIZED(-1);

        private final int value;

        ActionType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static ActionType forNumber(int value) {
            return find(values(), value);
        }
    }

    /** How an event's record was built. */
    public enum Builder implements Internal.EnumLite {
        DEFAULT(0),
        UNRECOGNIZED(-1);

        private final int value;

        Builder(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static Builder forNumber(int value) {
            return find(values(), value);
        }
    }

    public enum TargetType implements Internal.EnumLite {
        DEFAULT(0),
        note_compose_target(1),
        UNRECOGNIZED(-1);

        private final int value;

        TargetType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static TargetType forNumber(int value) {
            return find(values(), value);
        }
    }

    public enum SourceType implements Internal.EnumLite {
        DEFAULT(0),
        UNRECOGNIZED(-1);

        private final int value;

        SourceType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static SourceType forNumber(int value) {
            return find(values(), value);
        }
    }

    public enum AppOsMode implements Internal.EnumLite {
        APP_OS_MODE_SILENT(0),
        UNRECOGNIZED(-1);

        private final int value;

        AppOsMode(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static AppOsMode forNumber(int value) {
            return find(values(), value);
        }
    }

    public enum AppStartMode implements Internal.EnumLite {
        APP_START_MODE_COLD(0),
        UNRECOGNIZED(-1);

        private final int value;

        AppStartMode(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static AppStartMode forNumber(int value) {
            return find(values(), value);
        }
    }

    public enum OrientationType implements Internal.EnumLite {
        DEFAULT_60(0),
        UNRECOGNIZED(-1);

        private final int value;

        OrientationType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return number(this, value);
        }

        public static OrientationType forNumber(int value) {
            return find(values(), value);
        }
    }

    /** The wire number of an enum constant; UNRECOGNIZED has none. */
    static int number(Enum<?> constant, int value) {
        if (value == -1 && constant.name().equals("UNRECOGNIZED")) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant with the number, or null (UNRECOGNIZED, the last constant, is never found). */
    static <E extends Internal.EnumLite> E find(E[] values, int number) {
        for (int i = 0; i < values.length - 1; i++) {
            if (values[i].getNumber() == number) {
                return values[i];
            }
        }
        return null;
    }
}
