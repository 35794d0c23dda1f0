package app.jpeg.metadata;

import java.io.InputStream;
import java.util.List;

import app.filesource.LocalFileSource;
import app.jpeg.segment.JpegSection;
import app.jpeg.segment.JpegSegmentReader;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The segments of the JPEG a file source holds, read on first use (null when it is no JPEG or
 * cannot be read).
 */
public final class XmpMetadataLoader {
    public final LocalFileSource source;
    public final Lazy<List<JpegSection>> segments;

    public XmpMetadataLoader(LocalFileSource source) {
        this.source = source;
        this.segments = LazyKt.lazy(() -> {
            try (InputStream in = source.openStream()) {
                return JpegSegmentReader.parse(in, false);
            } catch (Exception e) {
                return null;
            }
        });
    }
}
