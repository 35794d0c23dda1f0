/*
 * A buffered stream over a FileInputStream that reports end of stream once limit bytes have been
 * delivered, with position counting the bytes consumed. Both read methods cap their output at the
 * limit. available reports the bytes left before the limit, and close closes the file stream
 * directly.
 */
package streamlimit;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends BufferedInputStream {
    public final long limit;
    public long position = 0;
    public final InputStream source;

    @Override
    public final int read() throws IOException {
        if (position >= this.limit) {
            return -1;
        }
        int ret = super.read();
        if (ret != -1) {
            this.position += 1L;
        }
        return ret;
    }

    public final synchronized int read(byte[] array, int off, int len) throws IOException {
        if (this.position >= this.limit) {
            return -1;
        }
        // Trims the request to the bytes left; for example, limit 100, position 90 and len 32 give
        // len 10.
        if (this.position + len >= this.limit) {
            len = (int) (this.limit - this.position);
        }

        int readLength = super.read(array, off, len);
        if (readLength > 0) {
            position += readLength;
        }
        return readLength;
    }

    public LimitedInputStream(long limit, FileInputStream source) throws IOException {
        super(source);
        this.limit = limit;
        this.source = source;
        // position is still 0 here, so the skip of 0 bytes must report 0.
        if (this.source.skip(this.position) != this.position) {
            throw new IOException("Unable to skip to the position");
        }
    }

    @Override
    public final int available() {
        // Measured against the limit only, not against how many bytes the file actually holds.
        return (int) (this.limit - this.position);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}
