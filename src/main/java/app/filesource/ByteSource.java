package app.filesource;

import java.io.InputStream;

/**
 * Bytes that can be measured and read from the start, e.g. a local file (LocalFileSource).
 */
public interface ByteSource {
    long getLength();

    InputStream openStream();
}
