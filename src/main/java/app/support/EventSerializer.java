package app.support;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;

/**
 * Frames a tracker record for the tracker listener: a 4-byte header holding the key (UbtTracker's
 * testKey or prodKey), then the record's bytes. The hybrid path reads records back the same way,
 * after the 4-byte header.
 */
public final class EventSerializer {
    public static final int version = 1;

    public static ByteString serialize(MessageLite record, int key) {
        byte[] body = record.toByteArray();
        return ByteString.copyFrom(ByteBuffer.allocate(4 + body.length).putInt(key).put(body).array());
    }
}
