package app.telemetry;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Parser;

import app.proto.RecordMessage;

/** The client info of a telemetry report (client.proto). */
public final class ClientProto {
    public static final Descriptors.FileDescriptor descriptor = RecordMessage.fileDescriptor("app/telemetry/client.proto");

    private ClientProto() {
    }

    public static final class ClientInfo extends RecordMessage<ClientInfo, ClientInfo.Builder> {
        public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
        public static final Parser<ClientInfo> PARSER = RecordMessage.parser(ClientInfo.class);

        public static final class Builder extends RecordMessage.Builder<ClientInfo, Builder> {
        }
    }
}
