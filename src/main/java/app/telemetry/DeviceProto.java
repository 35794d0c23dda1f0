package app.telemetry;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Parser;

import app.proto.RecordMessage;
import app.proto.RecordMessage.Tag;

/**
 * Messages of the device part of a telemetry report (device.proto): the device info and the failure
 * info it carries when the tracker could not read an event.
 */
public final class DeviceProto {
    public static final Descriptors.FileDescriptor descriptor = RecordMessage.fileDescriptor("app/telemetry/device.proto");

    private DeviceProto() {
    }

    public static final class DeviceInfo extends RecordMessage<DeviceInfo, DeviceInfo.Builder> {
        public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
        public static final Parser<DeviceInfo> PARSER = RecordMessage.parser(DeviceInfo.class);
        @Tag(1) public FailureInfo failureInfo;

        public static final class Builder extends RecordMessage.Builder<DeviceInfo, Builder> {
            public FailureInfo failureInfo;
        }
    }

    /** What failed (type), its level (the retry count) and name (the id flag). */
    public static final class FailureInfo extends RecordMessage<FailureInfo, FailureInfo.Builder> {
        public static final FailureInfo DEFAULT_INSTANCE = new FailureInfo();
        public static final Parser<FailureInfo> PARSER = RecordMessage.parser(FailureInfo.class);
        @Tag(1) public int type;
        @Tag(2) public int level;
        @Tag(3) public String name = "";

        public static final class Builder extends RecordMessage.Builder<FailureInfo, Builder> {
            public int type;
            public int level;
            public String name = "";
        }
    }
}
