package app.jpeg.segment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a JPEG into its segments (SOI not included). The scan segment (0xDA) keeps everything
 * after its marker, so writing the segments back gives the file again; with readMetaOnly the
 * reading stops before it. Null when the stream is no JPEG or is cut short.
 */
public final class JpegSegmentReader {
    private JpegSegmentReader() {
    }

    public static List<JpegSection> parse(InputStream stream, boolean readMetaOnly) throws IOException {
        InputStream in = new BufferedInputStream(stream);
        if (in.read() != 0xFF || in.read() != 0xD8) {
            return null;
        }
        List<JpegSection> sections = new ArrayList<>();
        int position = 2;
        while (true) {
            int b = in.read();
            if (b == -1) {
                return sections;
            }
            if (b != 0xFF) {
                return null;
            }
            int start = position;
            position++;
            int marker;
            do {
                marker = in.read();
                position++;
            } while (marker == 0xFF);
            if (marker == -1) {
                return null;
            }
            JpegSection section = new JpegSection();
            section.marker = marker;
            section.offset = start;
            if (marker == 0xDA) {
                if (readMetaOnly) {
                    return sections;
                }
                section.data = kotlin.io.ByteStreamsKt.readBytes(in);
                sections.add(section);
                return sections;
            }
            if (marker == 0xD9) {
                section.data = new byte[0];
                sections.add(section);
                return sections;
            }
            int high = in.read();
            int low = in.read();
            if (high == -1 || low == -1) {
                return null;
            }
            section.length = (high << 8) | low;
            if (section.length < 2) {
                return null;
            }
            section.data = new byte[section.length - 2];
            int read = 0;
            while (read < section.data.length) {
                int n = in.read(section.data, read, section.data.length - read);
                if (n == -1) {
                    return null;
                }
                read += n;
            }
            position += section.length;
            sections.add(section);
        }
    }
}
