/*
 * Hands detection and decoding to an OliveFeatureGate built over a local file source for the given
 * path. isLivePhoto2 returns the gate's isReady, and openStream passes the gate's stream through.
 * decodeInfo turns the gate's Source into a LivePhotoBean holding one entry per image plus the
 * micro video's offset and length. release drops the gate, and after that each method returns
 * false or null.
 */
package app.livephoto5;

import android.app.Application;

import com.soltarex.album.api.data.FileCompat;
import com.lorvodex.utils.XYUtilsCenter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.filesource.LocalFileSource;
import app.livephoto.model.ImageInfo;
import app.livephoto.model.MicroVideoInfo;
import app.olive.OliveFeatureGate;
import app.source.Source;
import app.source.SourceParam;
import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;
import media.item.CollectionUtils;

public final class ProxyLivePhotoDecoder implements LivePhotoDecoder {

    /**
     * Set in the constructor and cleared by release; every method checks it for null before use.
     */
    public OliveFeatureGate decoder;

    public ProxyLivePhotoDecoder(FileCompat fileCompat) {
        Application app = XYUtilsCenter.getApplication();
        String filePath = fileCompat.getPath();
        LocalFileSource fileSource = new LocalFileSource(filePath);
        SourceParam sourceParama = new SourceParam(fileSource);

        this.decoder = new OliveFeatureGate(app, sourceParama);
    }


    @Override
    public final boolean isLivePhoto2() {
        boolean isLivePhoto = false;
        try {
            if (decoder != null) {
                // Any exception from isReady is swallowed and reported as false.
                isLivePhoto = decoder.isReady();
            }
        } catch (Exception ignored) {
        }
        return isLivePhoto;
    }

    @Override
    public final LivePhotoBean decodeInfo() {
        if (decoder != null) {
            Source source = decoder.getSource();
            if (source != null) {
                List<ImageInfo> imageInfoList = source.images;
                List<CollectionUtils> imageFiles = new ArrayList<>();
                if (imageInfoList != null) {
                    for (Object imageInfo2 : imageInfoList) {
                        // Entries that are not ImageInfo are skipped. Each ImageInfo adds one
                        // CollectionUtils entry.
                        if (imageInfo2 instanceof ImageInfo) {
                            CollectionUtils imageItem = new CollectionUtils();

                            String mime = ((ImageInfo) imageInfo2).mime;

                            imageFiles.add(imageItem);
                        }
                    }
                }
                // Stays null when the source has no micro video, so the bean then carries image
                // entries without timing.
                LivePhotoTiming ccLivePhotoTiming = null;
                MicroVideoInfo microVideo2 = source.microVideo;
                if (microVideo2 != null) {
                    ccLivePhotoTiming = new LivePhotoTiming();
                    ccLivePhotoTiming.start = microVideo2.offset;
                    ccLivePhotoTiming.end = microVideo2.length;
                }
                // Type code 4 sets this bean apart from the 5 and 1 that the other decoders here
                // pass.
                return new LivePhotoBean(imageFiles, ccLivePhotoTiming, null,4);
            }
        }
        // Null when the gate was released or produced no source.
        return null;
    }

    @Override
    public final InputStream openStream() {
        return decoder != null ? decoder.openStream() : null;
    }

    @Override
    public final void release() {
        this.decoder = null;
    }
}
