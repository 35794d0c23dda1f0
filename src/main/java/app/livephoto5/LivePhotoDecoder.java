package app.livephoto5;

import java.io.InputStream;

import livephoto2.LivePhotoBean;

/**
 * Common contract for vendor live-photo decoders; each implementation wraps a single file.
 */
public interface LivePhotoDecoder {
    LivePhotoBean decodeInfo();

    InputStream openStream();

    boolean isLivePhoto2();

    void release();
}
