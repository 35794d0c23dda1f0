package app.livephoto5;

import android.content.Context;

import com.soltarex.album.api.data.FileCompat;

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

    /**
     * The decoder for a picked file. Of the decoders only the resource-cache one is in the build
     * (the vendor ones stay out), so a live photo plays when its video and cover are in the cache.
     */
    static LivePhotoDecoder createDataSource(Context context, FileCompat file) {
        return new ResCacheLivePhotoDecoder(file);
    }
}
