package app.codec;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.writer.MessageWriter;

/**
 * Writes each message's bytes to a CodedOutputStream and flushes it, so the bytes reach the stream
 * under it after every write.
 */
public final class CodedMessageWriter<T extends MessageLite> implements MessageWriter<T> {
    private final CodedOutputStream output;

    /** Declared as the file-backed form does: opening a file may fail. */
    public CodedMessageWriter(CodedOutputStream output) throws FileNotFoundException {
        this.output = output;
    }

    @Override
    public void write(T message) throws IOException {
        message.writeTo(output);
        output.flush();
    }
}
