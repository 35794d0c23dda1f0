package app.source;

import java.util.List;

import app.livephoto.model.MicroVideoInfo;

/**
 * What a DataSource read from a live photo file: its image entries (ImageInfo) and its micro
 * video, either of which may be absent.
 */
public final class Source {
    public final List<Object> images;
    public final MicroVideoInfo microVideo;

    public Source(List<Object> images, MicroVideoInfo microVideo) {
        this.images = images;
        this.microVideo = microVideo;
    }
}
