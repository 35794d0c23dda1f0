package app.telemetry;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Parser;

import app.proto.RecordMessage;

/** The custom payload of a telemetry report (custom.proto). */
public final class CustomProto {
    public static final Descriptors.FileDescriptor descriptor = RecordMessage.fileDescriptor("app/telemetry/custom.proto");

    private CustomProto() {
    }

    public static final class CustomData extends RecordMessage<CustomData, CustomData.Builder> {
        public static final CustomData DEFAULT_INSTANCE = new CustomData();
        public static final Parser<CustomData> PARSER = RecordMessage.parser(CustomData.class);

        public static final class Builder extends RecordMessage.Builder<CustomData, Builder> {
        }
    }
}
