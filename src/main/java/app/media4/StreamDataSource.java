/*
 * Adapts a SeekableInputStream to MediaDataSource so Android media classes can read it at any
 * offset. The position field tracks where the reader stands, so a read at the current offset skips
 * the seek. A value of -1 marks the position as unknown after a failure and forces the next read
 * to seek.
 */
package app.media4;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    /**
     * Starts at 0, so the reader is taken to sit at offset 0 when it is passed in.
     */
    public long position;
    public final SeekableInputStream reader;

    public StreamDataSource(SeekableInputStream reader) {
        this.reader = reader;
    }

    /**
     * Leaves the reader open; whoever created it closes it.
     */
    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1L;
    }

    @Override
    public int readAt(long pos, byte[] buffer, int offset, int size) {
        if (size == 0) return 0;
        if (pos < 0L) return -1;

        SeekableInputStream reader = this.reader;
        try {
            if (this.position != pos) {
                // A forward jump past what available() reports is treated as end of data. With
                // position 100 and 50 bytes available, readAt(200) returns -1 without seeking.
                if (this.position >= 0L && pos >= this.position + reader.inputStream.available()) {
                    return -1;
                }

                reader.seek(pos);
                this.position = pos;
            }

            // Caps the read at available(), so one call may return fewer bytes than requested.
            int maxToRead = size;
            if (size > reader.inputStream.available()) {
                maxToRead = reader.inputStream.available();
            }
            int bytesRead = reader.read(buffer, offset, maxToRead);
            if (bytesRead >= 0) {
                this.position += (long) bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
            // fall through
        }

        // Marks the position as unknown, so the next readAt skips the end check and always seeks.
        this.position = -1L;
        return -1;
    }
}
