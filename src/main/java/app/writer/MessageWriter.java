package app.writer;

import com.google.protobuf.MessageLite;

import java.io.IOException;

/** Writes messages to wherever the writer was opened on. */
public interface MessageWriter<T extends MessageLite> {
    void write(T message) throws IOException;
}
