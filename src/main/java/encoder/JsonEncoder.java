/*
 * Encodes one object to a Writer as JSON. Each write builds a fresh JsonValueWriter from the
 * registry's current tables and null flag, writes the value, then flushes.
 */
package encoder;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {

    public final EncoderRegistry config;

    public JsonEncoder(EncoderRegistry encoderRegistry) {
        this.config = encoderRegistry;
    }

    public final void write(Writer writer, x2.j batch) throws IOException {
        EncoderRegistry cfg = this.config;
        JsonValueWriter jsonValueWriter = new JsonValueWriter(writer, cfg.objectEncoders, cfg.valueEncoders, cfg.fallbackEncoder, cfg.ignoreNullValues);
        jsonValueWriter.writeValue(batch);
        jsonValueWriter.checkActive();
        // Pushes buffered JSON through to the caller's Writer; the Writer is left open.
        jsonValueWriter.writer.flush();
    }
}
